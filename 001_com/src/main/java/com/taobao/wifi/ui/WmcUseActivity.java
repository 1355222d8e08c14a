/*
 * Shows a paged list of messages of one fixed type and lets the user open or act on each one. The
 * PagingListView asks for more items through its Pagingable callback, which starts a
 * MessageListTask. That task fetches the page after the last loaded message id through
 * MessageManager and hands the items back to the list. A long press opens a MessageActionDialog
 * whose action updates the adapter's message and starts a MessageDetailTask. A plain tap opens
 * WmcUseDetailActivity, but only when a network is available.
 */
package com.taobao.wifi.ui;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.taobao.wifi.R;
import com.taobao.wifi.app.AppConstants;
import com.taobao.wifi.app.EventTracker;
import com.taobao.wifi.app.WifiAssistApplication;
import com.taobao.wifi.business.service.MessageManager;
import com.taobao.wifi.business.mtop.MtopResult;
import com.taobao.wifi.business.mtop.wmcuse.MtopWmcUseQueryMessageServiceQueryMessageListByMessageTypeIdResponseData;
import com.taobao.wifi.business.mtop.wmcuse.MtopWmcUseResponseDataModelMsg;
import com.taobao.wifi.ui.view.widget.MessageActionDialog;
import com.taobao.wifi.ui.view.widget.PagingListView;
import com.taobao.wifi.utils.ui.UiHelper;
import com.taobao.wifi.wificonnect.utils.NetWorkUtils;

import java.util.List;

public class WmcUseActivity extends TwBaseActivity {

    private PagingListView pagingListView;

    private WmcUseListAdaper messageAdapter;

    private MessageManager messageService;

    /**
     * Holds the most recent action dialog. It is dismissed before a replacement is built and again
     * in onDestroy, so at most one is showing.
     */
    private MessageActionDialog actionDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_wmc_use);
        View titleView = findViewById(R.id.title_bar_text);
        setWmUserTitle(titleView);
        // 退出按钮默认退出当前页面
        findViewById(R.id.title_bar_back).setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                // If onBackPressed throws, finish() still closes the screen.
                try {
                    onBackPressed();
                } catch (Exception e) {
                    finish();
                }
            }
        });

        pagingListView = (PagingListView) findViewById(R.id.paging_list_view);
        messageAdapter = new WmcUseListAdaper();
        pagingListView.setAdapter(messageAdapter);
        // Starting with true lets the first onLoadMoreItems callback start a load. After that,
        // onPageLoaded passes the real flag back through onFinishLoading.
        pagingListView.setHasMoreItems(true);

        pagingListView.setPagingableListener(new PagingListView.Pagingable() {

            @Override
            public void onLoadMoreItems() {
                // Repeated callbacks after the last page start no further task.
                if (pagingListView.hasMoreItems()) {
                    new MessageListTask().execute();
                }
            }
        });

        pagingListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Closes any dialog still open from an earlier long press before a new one is
                // created.
                if (actionDialog != null && actionDialog.isShowing()) {
                    actionDialog.dismiss();
                }

                final MtopWmcUseResponseDataModelMsg msg = messageAdapter.getMessage(position);
                // When getMessage returns null, no dialog is shown, but the press is still
                // consumed below.
                if (msg != null) {
                    actionDialog = new MessageActionDialog(WmcUseActivity.this, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            messageAdapter.updateMessage(msg);
                            // The id is sent as a string, so id 42 becomes "42".
                            new MessageDetailTask().execute(msg.getId() + "");
                            actionDialog.dismiss();
                        }
                    });
                    actionDialog.show();
                }
                // Returning true consumes the long press, so the item click listener does not also
                // run for it.
                return true;
            }
        });

        pagingListView.setOnItemClickListener(new PagingListView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


                // Checking the network first means that with no connection the user gets a toast
                // and the detail screen is never started.
                NetWorkUtils.NetType netType = NetWorkUtils.netConnected(WifiAssistApplication.mContext);
                if (NetWorkUtils.NetType.NO_NET == netType) {
                    UiHelper.showToast(WmcUseActivity.this, R.string.network_err_tip);
                } else {
                    try {
                        MtopWmcUseResponseDataModelMsg data = messageAdapter.getMessage(position);

                        // The detail page reads the message itself from the "msg" extra, as
                        // WmcUseFragment passes it. Any exception here makes the tap do nothing.
                        Intent intent = new Intent(WmcUseActivity.this, WmcUseDetailActivity.class);
                        intent.putExtra("msg", data);


                        startActivity(intent);
                    } catch (Exception e) {
                    }
                }
            }
        });


        // Both task types call this manager from their background threads.
        messageService = new MessageManager(this);

        EventTracker.tbsWMCListPV();
        // -1 is Activity.RESULT_OK, which is the result reported to a caller that started this
        // screen for a result.
        setResult(-1);

    }

    public void setWmUserTitle(View view) {
        ((TextView) view).setText(R.string.msg_box);
    }

    @Override
    protected void onDestroy() {
        if (actionDialog != null && actionDialog.isShowing()) {
            actionDialog.dismiss();
        }
        super.onDestroy();
    }


    /**
     * Loads one page of messages, using the id of the last message already in the adapter as the
     * paging cursor.
     */
    class MessageListTask extends AsyncTask<Void, Void, MtopResult> {

        @Override
        protected MtopResult doInBackground(Void... params) {
            return fetchPage(params);
        }

        @Override
        protected void onPostExecute(MtopResult result) {
            onPageLoaded(result);
        }

        protected MtopResult fetchPage(Void... params) {
            // While the adapter is empty, or if the lookup throws, the exception is swallowed and
            // the id stays null. Otherwise, a last item with id 42 gives "42".
            String lastMessageId = null;
            try {
                lastMessageId = String.valueOf(messageAdapter.getMessage(messageAdapter.getCount()
                    - 1).getId());
            } catch (Exception e) {
            }

            // The page size comes from AppConstants.COMMON_PAGE_SIZE, and the third argument is
            // passed as the string "true".
            return messageService.queryMessageListByMessageTypeId(AppConstants.MESSAGE_TYPEID,
                AppConstants.COMMON_PAGE_SIZE, "true", lastMessageId);
        }

        protected void onPageLoaded(MtopResult result) {

            super.onPostExecute(result);

            // The flag stays false on a failed result, null data or an empty list, and that stops
            // further paging.
            boolean hasMoreItems = false;

            List<MtopWmcUseResponseDataModelMsg> items = null;

            if (result.isSuccess() && result.getData() != null) {
                MtopWmcUseQueryMessageServiceQueryMessageListByMessageTypeIdResponseData data = (MtopWmcUseQueryMessageServiceQueryMessageListByMessageTypeIdResponseData) result
                    .getData();

                if (data != null && data.getModel() != null && data.getModel().getList() != null
                    && data.getModel().getList().size() > 0) {
                    hasMoreItems = true;
                    items = data.getModel().getList();
                }
            }

            // Passing null items with false ends loading without adding rows.
            pagingListView.onFinishLoading(hasMoreItems, items);

            // The empty-state view is shown only when nothing has been loaded. Nothing here hides
            // it again.
            if (messageAdapter != null && messageAdapter.getCount() == 0) {
                findViewById(R.id.online_message_all_none).setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Requests the detail of a single message. It takes exactly one argument, the message id as a
     * string.
     */
    class MessageDetailTask extends AsyncTask<String, Void, MtopResult> {

        @Override
        protected MtopResult doInBackground(String... params) {
            return fetchDetail(params);
        }

        @Override
        protected void onPostExecute(MtopResult result) {
            onDetailLoaded(result);
        }


        protected MtopResult fetchDetail(String... params) {
            String messageId = params[0];
            return messageService.getMessageDetail(AppConstants.MESSAGE_TYPEID, messageId);
        }

        protected void onDetailLoaded(MtopResult result) {

            super.onPostExecute(result);
        }
    }
}
