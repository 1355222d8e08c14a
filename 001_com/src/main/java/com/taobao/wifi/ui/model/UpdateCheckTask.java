/*
 * Checks the server for a newer client version and, when the task finishes, decides whether and
 * how to ask the user to update. The background step fetches the version response,
 * showUpdateResult compares its code with the installed one, and a dialog offers either an
 * optional or a forced update. Accepting starts UpdateService with the download URL; declining an
 * optional update records that version so automatic checks stop prompting for it. autoCheck
 * separates silent background checks from ones the user asked for, which also get feedback toasts.
 */
package com.taobao.wifi.ui.model;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import com.taobao.wifi.R;
import com.taobao.wifi.app.broadcast.LocalBroadcasts;
import com.taobao.wifi.business.ParallelAsyncTask;
import com.taobao.wifi.business.mtop.MtopResult;
import com.taobao.wifi.business.mtop.login.MtopAlicomTaowifiCommonClientVersionResponseData;
import com.taobao.wifi.business.service.ServerSyncService;
import com.taobao.wifi.ui.view.widget.CommonHintDialog;
import com.taobao.wifi.app.Constants;
import com.taobao.wifi.utils.applog.AppLogUtils;
import com.taobao.wifi.utils.common.StringUtils;
import com.taobao.wifi.utils.common.UserPrefs;
import com.taobao.wifi.utils.ui.UiHelper;

/**
 * 异步更新
 */
public class UpdateCheckTask extends ParallelAsyncTask {
  Activity activity;
  /**
   * True for automatic checks: no toasts on errors or when already up to date, and declined
   * versions are skipped.
   */
  boolean autoCheck;

  /**
   * Assigned before the dialog is shown, so the click listeners that close it always find it set.
   */
  CommonHintDialog hintDialog;

  ServerSyncService versionChecker;
  String downloadUrl;
  @Override
  protected Object doInBackground(Object[] params) {
    // The parameters are cast, but checkVersion does not read them.
    String[] vars=(String[])params;
    return checkVersion(vars);
  }

  @Override
  protected void onPostExecute(Object object) {
    showUpdateResult((MtopResult)object);
  }

  public UpdateCheckTask(Activity activity, Boolean autoCheck) {
    this.activity = activity;
    this.autoCheck = autoCheck;
   }

  protected MtopResult checkVersion(String... params) {
    versionChecker=new ServerSyncService(activity);
    MtopResult<MtopAlicomTaowifiCommonClientVersionResponseData> result=versionChecker.checkVersionUpdate();
    // Its result is discarded; only the version response is returned.
    versionChecker.getApSsids();
    return result;
  }

  protected void showUpdateResult(MtopResult result)  {
    if(result==null){
      super.onPostExecute(result);
      return;
    }
    if(!result.isSuccess()){
      if(!autoCheck){
        UiHelper.showToast(activity,R.string.network_exception);
      }
      super.onPostExecute(result);
      return;
    }
    MtopAlicomTaowifiCommonClientVersionResponseData data=(MtopAlicomTaowifiCommonClientVersionResponseData)result.getData();
    if(data==null){
      return;
    }
    int newVersionCode = 0;
    boolean forceUpdate=false;
    Boolean flag = false;
    // Update type 2 marks a forced update.
    if(data.getUpdateType()==2){
      forceUpdate=true;
    }
    downloadUrl=data.getClientDownloadURL();
    try {
      // A non-numeric code leaves newVersionCode at 0 and flag false, so it is handled like "no
      // new version".
      newVersionCode = Integer.parseInt(data.getClientCode());
      int versionCode = Constants.getVersionCode();
      // Strictly newer only: an equal code is treated as current.
      if (versionCode < newVersionCode)
        flag = true;
      AppLogUtils.appendLog("versionCode=" + newVersionCode+",oldVersionCode="+versionCode);
    } catch (NumberFormatException e) {
      e.printStackTrace();
      AppLogUtils.appendLog(e.getMessage());
    }
    final int finalVersionCode = newVersionCode;
    if (flag == null)
      return;

    if (!flag && !autoCheck) {
      UiHelper.showToast(activity, activity.getString(R.string.no_new_version));
      return;
    }

    if (!flag && autoCheck) {
      return;
    }

    if (StringUtils.isEmpty(downloadUrl)) {
      super.onPostExecute(result);
      return;
    }
    // Manual checks skip this filter and always prompt.
    if (autoCheck && !shouldPrompt(finalVersionCode)) {
      return;
    }
    final String lbtnName, rbtnName, message;
    View.OnClickListener lListener, rListener;
    if (forceUpdate) {
      lbtnName = activity.getString(R.string.update_exit);
      rbtnName = activity.getString(R.string.update_download);
      message = activity.getString(R.string.force_update_message);
      // Forced update: either button exits the app; the right one first starts the download
      // service.
      lListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          LocalBroadcasts.exit();
          hintDialog.close();
        }
      };
      rListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          startDownload(finalVersionCode);
          LocalBroadcasts.exit();
          hintDialog.close();
        }
      };
    } else {
      lbtnName = activity.getString(R.string.cancel);
      rbtnName = activity.getString(R.string.certain);
      message = activity.getString(R.string.update_message);
      lListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          // Remembers the declined version for shouldPrompt.
          UserPrefs.setUserPref("last_update_version_code", finalVersionCode);
          hintDialog.close();
        }
      };
      rListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
          startDownload(finalVersionCode);
          hintDialog.close();
        }
      };
    }

    hintDialog = new CommonHintDialog(activity, "版本检测", message, lbtnName, rbtnName, lListener, rListener);
    // The dialog is skipped while the activity is finishing, since it could not be shown there.
    if (!activity.isFinishing() && hintDialog != null)
      hintDialog.show();
    super.onPostExecute(result);
  }

  private void startDownload(int finalVersionCode) {
    // The extra keys must match those read in UpdateService.onStartCommand.
    Intent intent = new Intent(activity, UpdateService.class);
    intent.putExtra("url", downloadUrl);
    intent.putExtra("versionCode", finalVersionCode);
    intent.putExtra("appName", activity.getString(R.string.app_name));
    activity.startService(intent);
  }

  /**
   * Prompts only for a version newer than the last one declined, which defaults to 0. Example:
   * declined 120 and the server offers 120, returns false; it offers 121, returns true.
   */
  private Boolean shouldPrompt(int versionCode) {
    int timeStamp = UserPrefs.getUserPref("last_update_version_code", 0);
    AppLogUtils.appendLog("versionCode=" + versionCode + ",取消更新的版本=" + timeStamp);
    if (versionCode <= timeStamp)
      return false;
    return true;
  }


}
