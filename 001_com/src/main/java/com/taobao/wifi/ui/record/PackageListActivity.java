/*
 * Shows the list of exchange packages, lets the user spend coins on one, and keeps the coin
 * balance and usable-time labels current. onCreate loads packages only when a network is present.
 * A successful package load fills the list and then starts the coin load, so coin figures are
 * fetched only after packages succeed. An exchange button click stores the package id, asks for
 * confirmation in a dialog, rechecks the network and runs the exchange; a successful exchange
 * reloads the coins. The three background tasks share the activity's requesters, views and
 * selectedPackageId, and onDestroy cancels all three.
 */
package com.taobao.wifi.ui.record;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.wifi.R;
import com.taobao.wifi.app.EventTracker;
import com.taobao.wifi.app.WifiAssistApplication;
import com.taobao.wifi.business.BizErrorCodes;
import com.taobao.wifi.business.ParallelAsyncTask;
import com.taobao.wifi.business.amount.AmountNotifier;
import com.taobao.wifi.business.mtop.MtopResult;
import com.taobao.wifi.business.mtop.coin.MtopAlicomTaowifiUserCoinResponseData;
import com.taobao.wifi.business.mtop.packages.MtopAlicomTaowifiPackagesResponseData;
import com.taobao.wifi.business.mtop.tiaffic.MtopAlicomTaowifiTrafficExchangeResponseData;
import com.taobao.wifi.business.packages.Packages;
import com.taobao.wifi.business.service.CoinRequester;
import com.taobao.wifi.business.service.PackagesService;
import com.taobao.wifi.business.service.TrafficService;
import com.taobao.wifi.business.service.WebPageLauncher;
import com.taobao.wifi.ui.TwBaseActivity;
import com.taobao.wifi.ui.WebViewActivity;
import com.taobao.wifi.ui.view.widget.CommonHintDialog;
import com.taobao.wifi.utils.common.ErrorRemind;
import com.taobao.wifi.utils.ui.UiHelper;
import com.taobao.wifi.wificonnect.utils.NetWorkUtils;

import java.util.List;

/**
 * 流量兑换界面
 */
public class PackageListActivity extends TwBaseActivity implements View.OnClickListener {

    /**
     * Requesters are created in onCreate and used by the background tasks, so no task may start
     * before onCreate has run.
     */
    private TrafficService trafficExchangeRequester;
    private CoinRequester coinRequester;
    private PackagesService packagesRequester;
    /**
     * Supplies the web page URL opened by both get-coins buttons.
     */
    private WebPageLauncher taojinbiHelper;

    /**
     * There is one field per request kind. Each is replaced by a new instance only when empty or
     * finished, because a finished AsyncTask cannot be executed again. onDestroy cancels and
     * clears each one.
     */
    private TrafficExchangeTask trafficExchangeTask;
    private PackagesTask packagesTask;
    private UserCoinTask userCoinTask;

    /**
     * Holds the decimal text of the last clicked package tag (tag 12 gives "12"). It is read when
     * the exchange result is tracked, so a second click before the first result arrives changes
     * what is tracked.
     */
    private String selectedPackageId;

    /**
     * Rows are rebuilt in showPackageList. onDestroy sets this to null after removing its
     * children.
     */
    public LinearLayout packageListLayout;
    public TextView tvUsableTime;
    public TextView tvTaoCoins;

    /**
     * Holds the confirmation dialog for the latest exchange click. Its buttons close it, and
     * onDestroy closes it if one was created.
     */
    CommonHintDialog hintDialog;

    /**
     * Runs the exchange for one package id on a background task; the id arrives as params[0] in
     * exchangeInBackground.
     */
    private void exchangePackage(Integer packageId) {
        if ((null == trafficExchangeTask) || (AsyncTask.Status.FINISHED == trafficExchangeTask.getStatus())) {
            trafficExchangeTask = new TrafficExchangeTask();
        }
        trafficExchangeTask.executeParallel(new Integer[]{packageId});
    }

    private void loadPackages() {
        if ((null == packagesTask) || (AsyncTask.Status.FINISHED == packagesTask.getStatus())) {
            packagesTask = new PackagesTask();
        }
        packagesTask.executeParallel(new Void[0]);
    }

    /**
     * Also called after a successful package load and after a successful exchange, so the balance
     * shown follows each change.
     */
    private void loadUserCoin() {
        if ((null == userCoinTask) || (AsyncTask.Status.FINISHED == userCoinTask.getStatus())) {
            userCoinTask = new UserCoinTask();
        }
        userCoinTask.executeParallel(new Void[0]);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange);
        packageListLayout = (LinearLayout) findViewById(R.id.linear_exchange_list);
        tvUsableTime = (TextView) findViewById(R.id.tv_usable_time);
        // Placeholder until UserCoinTask fills in the real amount.
        tvUsableTime.setText(getString(R.string.tao_coin_exchange_time, "--"));
        tvTaoCoins = (TextView) findViewById(R.id.tv_tao_coins);
        coinRequester = new CoinRequester(this);
        trafficExchangeRequester = new TrafficService(this);
        packagesRequester = new PackagesService(this);

        taojinbiHelper = new WebPageLauncher(this);

        ((TextView) findViewById(R.id.title_bar_text)).setText(getString(R.string.exchange_packages));
        ((TextView) findViewById(R.id.activity_title_bar_right_text)).setText(getString(R.string.get_tao_coins));
        ((TextView) findViewById(R.id.activity_title_bar_right_text)).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.activity_title_bar_right_text)).setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_get_tao_coins)).setOnClickListener(this);
        ((ImageView) findViewById(R.id.title_bar_back)).setOnClickListener(this);
        ((LinearLayout) findViewById(R.id.traffic_record_btn)).setOnClickListener(this);
        ((LinearLayout) findViewById(R.id.exchange_introduction)).setOnClickListener(this);
        // Without a network no request is sent and the list stays empty; loadPackages is called
        // only from here.
        NetWorkUtils.NetType type = NetWorkUtils.netConnected(WifiAssistApplication.mContext);
        if (NetWorkUtils.NetType.NO_NET == type) {
            UiHelper.showToast(this, R.string.network_not_connected);
        } else {
            loadPackages();
        }
        EventTracker.tbsExchangeTimePV();
    }

    /**
     * Replaces all rows with one PackageItemView per package. Each row's exchange button carries
     * the package id as an Integer tag, which onClick reads back.
     */
    private void showPackageList(List<Packages> packagesList) {
        // Results can arrive after the activity starts finishing, and onDestroy nulls
        // packageListLayout, so this guard keeps the layout from being touched then.
        if (!this.isFinishing()) {
            packageListLayout.removeAllViews();
            for (Packages aPackage : packagesList) {
                // indexOf returns the first equal entry, so packages that compare equal share that
                // first index.
                int index = packagesList.indexOf(aPackage);
                PackageItemView entryItem = new PackageItemView(this, index);
                TextView tvDuration = (TextView) entryItem.findViewById(R.id.tv_package_duration);
                TextView tvConsume = (TextView) entryItem.findViewById(R.id.tv_package_consume);
                TextView tvExchange = (TextView) entryItem.findViewById(R.id.btn_exchange);
                // The activity handles this click in its btn_exchange case.
                tvExchange.setOnClickListener(this);
                tvExchange.setTag(Integer.valueOf(aPackage.packageId));
                tvDuration.setText(getString(R.string.minutes, aPackage.duration));
                tvConsume.setText(getString(R.string.tao_coins_exchange, aPackage.consumption));
                packageListLayout.addView(entryItem);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Removes rows and cancels every pending request. A cancelled AsyncTask gets onCancelled
        // instead of onPostExecute, so no result reaches the released views.
        super.onDestroy();
        if (packageListLayout != null) {
            packageListLayout.removeAllViews();
        }
        packageListLayout = null;
        if (trafficExchangeTask != null) {
            trafficExchangeTask.cancel(true);
            trafficExchangeTask = null;
        }

        if (packagesTask != null) {
            packagesTask.cancel(true);
            packagesTask = null;
        }
        if (userCoinTask != null) {
            userCoinTask.cancel(true);
            userCoinTask = null;
        }
        // Closing the dialog keeps its window from outliving the activity.
        if (hintDialog != null) {
            hintDialog.close();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.title_bar_back:
            finish();
            break;
        // Both the title-bar text and the tv_get_tao_coins button open the same coin page.
        case R.id.activity_title_bar_right_text:
        case R.id.tv_get_tao_coins:
            EventTracker.ctrlClickedOnPage(getActivityNameForTBS(), "gettaocoins");
            String url = taojinbiHelper.getTaojinbiUrl();
            WebViewActivity.callMe(this, url, getString(R.string.tao_coin), true);
            break;
        case R.id.btn_exchange:
            // The tag set in showPackageList is kept twice: as text for tracking and as the
            // Integer sent to the exchange.
            selectedPackageId = ((Integer) v.getTag()) + "";
            final Integer integer = ((Integer) v.getTag());
            // The left button only dismisses the dialog.
            View.OnClickListener lListener = new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    hintDialog.close();
                }
            };
            // The right button confirms. The network is checked again here because it may have
            // dropped since the list loaded.
            View.OnClickListener rListener = new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    hintDialog.close();
                    NetWorkUtils.NetType type = NetWorkUtils.netConnected(WifiAssistApplication.mContext);
                    if (NetWorkUtils.NetType.NO_NET == type) {
                        UiHelper.showToast(PackageListActivity.this, R.string.network_not_connected);
                    } else {
                        exchangePackage(integer);
                    }
                }
            };
            hintDialog = new CommonHintDialog(PackageListActivity.this, getString(R.string.custom_dialog_title),
                    getString(R.string.exchange_sure), getString(R.string.cancel_btn), getString(R.string.exchange),
                    lListener, rListener);
            hintDialog.show();
            break;
        case R.id.exchange_introduction:
            EventTracker.ctrlClickedOnPage(getActivityNameForTBS(), "exchangeintroduction");
            startActivity(new Intent(PackageListActivity.this, TrafficExchangeInfoActivity.class));
            break;
        case R.id.traffic_record_btn:
            EventTracker.ctrlClickedOnPage(getActivityNameForTBS(), "trafficrecord");
            startActivity(new Intent(PackageListActivity.this, TrafficRecordActivity.class));
            break;
        default:
            break;
        }

    }

    /**
     * Fetches the package list off the main thread, then on the main thread fills the list and
     * chains the coin request.
     */
    class PackagesTask extends ParallelAsyncTask {

        @Override
        protected Object doInBackground(Object... params) {
            // Casts the arguments back to Void[]; loadPackages passes an empty Void array.
            return fetchPackages((Void[]) params);
        }

        @Override
        protected void onPostExecute(final Object result) {
            handleResult((MtopResult) result);
        }

        protected MtopResult fetchPackages(Void... params) {
            MtopResult result = packagesRequester.requestPackages();
            return result;
        }

        /**
         * A null result shows nothing. On failure, codes listed in BizErrorCodes.mErrMap get their
         * mapped message, and any other code gets the generic network toast.
         */
        protected void handleResult(MtopResult result) {
            if (null != result) {
                if (result.isSuccess()) {
                    final MtopAlicomTaowifiPackagesResponseData data = (MtopAlicomTaowifiPackagesResponseData) result
                            .getData();
                    if (data != null) {
                        if ((null != data) && (data.getResult() != null)) {
                            showPackageList(data.getResult());
                        }
                    }
                    // The coin request starts after any successful response, even when the data or
                    // its list is null.
                    loadUserCoin();
                } else {
                    if (null != result && BizErrorCodes.mErrMap.containsKey(result.getErrCode())) {
                        ErrorRemind.EorMsgRemind(PackageListActivity.this, result.getErrCode());
                    } else {
                        UiHelper.showToast(PackageListActivity.this,
                                getString(R.string.network_exception));
                    }

                }
            }
            super.onPostExecute(result);
        }

    }

    /**
     * Fetches the user's coin balance and fills the coin and usable-time labels, with the same
     * error handling as the package task.
     */
    class UserCoinTask extends ParallelAsyncTask {

        @Override
        protected Object doInBackground(Object... params) {
            return fetchUserCoin((Void[]) params);
        }

        @Override
        protected void onPostExecute(Object result) {
            handleResult((MtopResult) result);
        }

        protected MtopResult fetchUserCoin(Void... params) {
            MtopResult result = coinRequester.requestUserCoin();
            return result;
        }

        protected void handleResult(MtopResult r) {
            MtopAlicomTaowifiUserCoinResponseData userCoinData;
            if (null != r) {
                if (r.isSuccess()) {
                    userCoinData = (MtopAlicomTaowifiUserCoinResponseData) r.getData();
                    if (null != userCoinData) {
                        // The coin text goes in as returned, while the coin amount is formatted
                        // into the exchange-time string, replacing the "--" placeholder.
                        PackageListActivity.this.tvTaoCoins.setText(userCoinData.getCoin());
                        PackageListActivity.this.tvUsableTime.setText(
                                getString(R.string.tao_coin_exchange_time, Integer.valueOf(userCoinData.getCoinAmount())));
                    }
                } else {
                    if (null != r && BizErrorCodes.mErrMap.containsKey(r.getErrCode())) {
                        ErrorRemind.EorMsgRemind(PackageListActivity.this, r.getErrCode());
                    } else {
                        UiHelper.showToast(PackageListActivity.this,
                                getString(R.string.network_exception));
                    }
                }
            }
            super.onPostExecute(r);
        }
    }

    /**
     * Sends one exchange request and reports its outcome by toast and tracking.
     */
    class TrafficExchangeTask extends ParallelAsyncTask {

        @Override
        protected Object doInBackground(Object... params) {
            return exchangeInBackground((Integer[]) params);
        }

        @Override
        protected void onPostExecute(final Object result) {
            handleResult((MtopResult) result);
        }

        protected MtopResult exchangeInBackground(Integer... params) {
            // Only the first argument is used; exchangePackage always passes exactly one id.
            MtopResult result = trafficExchangeRequester.requesTrafficExchange(params[0]);
            return result;
        }

        protected void handleResult(MtopResult r) {
            MtopAlicomTaowifiTrafficExchangeResponseData data;
            String toast;
            if (null != r) {
                if (r.isSuccess()) {
                    data = (MtopAlicomTaowifiTrafficExchangeResponseData) r.getData();
                    // A successful response without data returns at once, with no amount update,
                    // toast, coin reload or tracking.
                    if (null == data) {
                        return;
                    }
                    AmountNotifier.updateAmount(data, false);
                    toast = getString(R.string.exchange_success);
                    // exchange success, then refresh the coin and time
                    loadUserCoin();
                    UiHelper.showToast(PackageListActivity.this, toast);
                    // Tracks with selectedPackageId as it stands now, which is the last clicked
                    // package.
                    EventTracker.onPackageExchangeTracked(selectedPackageId, "success");
                } else {
                    if (null != r && BizErrorCodes.mErrMap.containsKey(r.getErrCode())) {
                        ErrorRemind.EorMsgRemind(PackageListActivity.this, r.getErrCode());
                    } else {
                        UiHelper.showToast(PackageListActivity.this,
                                getString(R.string.network_exception));
                    }
                    // Every failure with a non-null result is tracked as "fail", whichever message
                    // was shown.
                    EventTracker.onPackageExchangeTracked(selectedPackageId, "fail");

                }
            }
            super.onPostExecute(r);
        }
    }
}
