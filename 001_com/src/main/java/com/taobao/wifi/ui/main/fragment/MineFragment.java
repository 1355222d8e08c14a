package com.taobao.wifi.ui.main.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.wifi.R;
import com.taobao.wifi.business.ParallelAsyncTask;
import com.taobao.wifi.business.mtop.MtopResult;
import com.taobao.wifi.business.mtop.activate.MtopAlicomTaowifiShareGetResponseData;
import com.taobao.wifi.business.service.ActivateManager;
import com.taobao.wifi.ui.BaseFragment;
import com.taobao.wifi.ui.DrawerActivity;
import com.taobao.wifi.ui.MessageActivity;
import com.taobao.wifi.ui.MineTimeActivity;
import com.taobao.wifi.ui.SettingsActivity;
import com.taobao.wifi.ui.model.UpdateCheckTask;
import com.taobao.wifi.ui.record.OnlineRecordActivity;
import com.taobao.wifi.ui.settings.AboutAndHelpActivity;
import com.taobao.wifi.ui.settings.FeedbackActivity;
import com.taobao.wifi.ui.settings.MineDeviceActivity;
import com.taobao.wifi.ui.settings.ShareActivity;

/**
 * “我的”：首页左侧抽屉（以及主页 MINE 标签）。每行进入一个属于用户自己的页面，最后一行检查更新。
 */
public class MineFragment extends BaseFragment implements View.OnClickListener {

    private static final int[] ROW_IDS = {
            R.id.mine_account, R.id.mine_time, R.id.mine_message, R.id.mine_online_record,
            R.id.mine_settings, R.id.mine_feedback, R.id.mine_about, R.id.mine_share, R.id.mine_update
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.fragment_mine, container, false);
        for (int id : ROW_IDS) {
            fragmentView.findViewById(id).setOnClickListener(this);
        }
        return fragmentView;
    }

    @Override
    public void onClick(View v) {
        Class<?> target = null;
        switch (v.getId()) {
            case R.id.mine_account:
                target = MineDeviceActivity.class;
                break;
            case R.id.mine_time:
                target = MineTimeActivity.class;
                break;
            case R.id.mine_message:
                target = MessageActivity.class;
                break;
            case R.id.mine_online_record:
                target = OnlineRecordActivity.class;
                break;
            case R.id.mine_settings:
                target = SettingsActivity.class;
                break;
            case R.id.mine_feedback:
                target = FeedbackActivity.class;
                break;
            case R.id.mine_about:
                target = AboutAndHelpActivity.class;
                break;
            case R.id.mine_share:
                // 分享页要带上 share.get 取回的分享码和分享内容
                new ShareLoadTask(getActivity()).executeParallel();
                break;
            case R.id.mine_update:
                // 手动检查：没有新版本时也提示；UpdateCheckTask 按 String[] 取参数
                new UpdateCheckTask(getActivity(), false).executeParallel(new String[0]);
                break;
        }
        if (target != null) {
            startActivity(new Intent(getActivity(), target));
        }
        if (getActivity() instanceof DrawerActivity) {
            ((DrawerActivity) getActivity()).closeDrawer();
        }
    }

    static class ShareLoadTask extends ParallelAsyncTask<Void, Void, MtopResult<MtopAlicomTaowifiShareGetResponseData>> {
        private final Activity activity;

        ShareLoadTask(Activity activity) {
            this.activity = activity;
        }

        @Override
        protected MtopResult<MtopAlicomTaowifiShareGetResponseData> doInBackground(Void... params) {
            return new ActivateManager(activity).getShareCode();
        }

        @Override
        protected void onPostExecute(MtopResult<MtopAlicomTaowifiShareGetResponseData> result) {
            MtopAlicomTaowifiShareGetResponseData data = result.isSuccess() ? result.getData() : null;
            ShareActivity.launch(activity, data == null ? null : data.getCode(), data);
        }
    }
}
