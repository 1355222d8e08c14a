/*
 * Runs the account-and-password login screen for the TAOBAO_ACCOUNT login type. onAttach and
 * onCreate set up the LoginBusiness and the history store before onCreateView builds the views,
 * listeners and risk-data observers. Login history is read on a background thread, then posted to
 * the main thread through the handler to fill the dropdown adapter and prefill the account. The
 * prefill comes from the argument LoginParam or from the newest history entry. The login button
 * copies the inputs into the single shared mLoginParam and passes it to LoginBusiness.login, and
 * results come back through LoginResultListener. isDropdownAccount decides what getAccount
 * returns: the unaltered history account kept in mCurrentSelectedAccount, or the raw field text,
 * which for a history pick is the AccountUtil.hideAccount form.
 */
package com.ali.user.mobile.ui.custom.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ali.user.mobile.base.BaseFragmentActivity;
import com.ali.user.mobile.core.dataprovider.DataProviderFactory;
import com.ali.user.mobile.core.dataprovider.DefaultAppProvider;
import com.ali.user.mobile.core.info.AppInfo;
import com.ali.user.mobile.core.thread.BackgroundExecutor;
import com.ali.user.mobile.core.thread.MainThreadExecutor;
import com.ali.user.mobile.core.util.ResourceUtil;
import com.ali.user.mobile.core.util.StringUtil;
import com.ali.user.mobile.db.LoginHistoryOperater;
import com.ali.user.mobile.login.LoginType;
import com.ali.user.mobile.login.biz.LoginBusiness;
import com.ali.user.mobile.login.data.RDSWraper;
import com.ali.user.mobile.login.filter.LoginResultFilter;
import com.ali.user.mobile.login.history.LoginHistory;
import com.ali.user.mobile.login.param.LoginParam;
import com.ali.user.mobile.login.param.LoginValidType;
import com.ali.user.mobile.login.ui.adapter.LoginHistoryAdapter;
import com.ali.user.mobile.security.ui.R;
import com.ali.user.mobile.ui.custom.BaseFragment;
import com.ali.user.mobile.ui.custom.activity.LoginActivity;
import com.ali.user.mobile.ui.widget.AUAutoCompleteTextView;
import com.ali.user.mobile.ui.widget.AUCheckCodeGetter;
import com.ali.user.mobile.ui.widget.AUInputBox;
import com.ali.user.mobile.ui.widget.AUTitleBar;
import com.ali.user.mobile.ui.widget.ScrollListener;
import com.ali.user.mobile.ui.widget.validator.EditTextHasNullChecker;
import com.ali.user.mobile.utils.AccountUtil;
import com.ali.user.mobile.utils.DrawableUtil;
import com.ali.user.mobile.utils.MonitorUtil;
import com.ali.user.mobile.utils.SecurityUtil;
import com.alipay.aliusergw.biz.shared.processer.login.UnifyLoginRes;
import com.taobao.statistic.TBS;

import java.util.ArrayList;
import java.util.List;

/**
 * onAttach and onCreate are final, so subclasses cannot change the order in which the host
 * activity is captured and the services are built.
 */
public abstract class LoginFragment extends BaseFragment
{
    private AUAutoCompleteTextView                      mAccountCompleteTextView;
    private AUInputBox                                  mPasswordInputBox;
    private AUCheckCodeGetter                           mLoginCheckCodeGetter;
    private Button                                      mLoginButton;
    private AUTitleBar                                  mTitleBar;
    private LoginBusiness                               mLoginBusinessManager;
    private TextView                                    mRegistView;
    private TextView                                    mFindPwdView;
    /**
     * Set up in initNullChecker with the login button as the button it controls and the account,
     * password and check-code inputs as watched views; onCheckCodeRefresh calls validate again
     * once the check-code box becomes visible.
     */
    private EditTextHasNullChecker                      mHasNullChecker     = new EditTextHasNullChecker();
    private LoginClickListener                          loginClickListener  = new LoginClickListener();
    private LoginResultListener                         loginResultListener = new LoginResultListener();
    private LoginHistoryListener                        loginHistoryListener = new LoginHistoryListener();
    private LoginCheckcodeListener                      checkcodeListener   = new LoginCheckcodeListener();
    /**
     * Replaced by the "key_loginParam" argument whenever arguments exist. The text watcher,
     * getLoginParams and cleanData all change this one instance, so check-code, scene and token
     * values carry over between attempts until one of them clears them.
     */
    private LoginParam                                  mLoginParam         = new LoginParam();
    /**
     * Assigned on background threads in readRecentHistory and deleteAccount and read on the main
     * thread; it stays null until the first history read finishes.
     */
    private List<LoginHistory>                          loginHistoryList;
    /**
     * Holds the unaltered account of the chosen history entry; getAccount returns it instead of
     * the field text while isDropdownAccount is true.
     */
    private String                                      mCurrentSelectedAccount;

    /** hasClickedSwithArrow:box click,false fold,true unfold **/
    private boolean                                     isDropdownAccount, hasClickedSwithArrow;
    /**
     * Created in setRecentList on the main thread, so it is null until history has loaded;
     * onSwitchArrowCLicked checks for that.
     */
    private LoginHistoryAdapter<LoginHistory>           mLoginHistoryAdapter;
    private ImageView                                   mHeadImage;
    private String                                      mHeadImageUrl;
    private View                                        mScreenContainers, mViewContainers;
    private LoginHistoryOperater                       mHistoryOperatorManager;
    /**
     * Bound to the main looper so that background tasks and delayed scrolls can touch views
     * safely.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /** isNeedInputMethodPannel:true need inputMethond，false no keyboard display **/
    private boolean                                     isNeedInputMethodPannel = true;
    /**
     * Restored from the "scrollerHight" saved-state key; with the default 0, setScrollerHight
     * scrolls the container back to the top.
     */
    private int                                         scrollerHight           = 0;
    /**
     * Taken from the "startTime" argument, or set to the current time when that is missing or not
     * positive; the page-load event reports the time elapsed since this value.
     */
    public long                                        mRenderStartTime;
    /**
     * Restored from the "headImage" saved-state key; when false, the head image is never shown,
     * loaded or set.
     */
    private boolean                                     isNeedHeadImage         = false;

    @Override
    public final void onAttach(final Activity aty) {
        super.onAttach(aty);
        // The activity must be a LoginActivity whose layout contains loginContainer; another host
        // type fails on these casts.
        mAttachedActivity = (BaseFragmentActivity) aty;
        mScreenContainers = ((LoginActivity)aty).findViewById(R.id.loginContainer);
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onCreateView, so mLoginBusinessManager already exists when initListener sets
        // isFromRegist on it.
        initService();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        String fragment = null;

        // On re-creation, the layout name, keyboard flag, scroll offset and head-image flag come
        // back from the saved bundle; on a first creation they keep their field defaults.
        if (savedInstanceState != null) {
            fragment = savedInstanceState.getString("key_fragment_login");
            // 读取keyboard标志位
            isNeedInputMethodPannel = savedInstanceState.getBoolean("isNeedInputMethodPannel");
            scrollerHight = savedInstanceState.getInt("scrollerHight");
            isNeedHeadImage = savedInstanceState.getBoolean("headImage",false);
        }

        // A missing or blank saved name falls back to the default login layout, which ResourceUtil
        // then resolves to an id by name.
        if (StringUtil.isBlank(fragment)) {
            fragment = "alimember_fragment_login";
        }

        final int layoutId = ResourceUtil.getLayoutId(fragment);
        final View rootLayout = inflater.inflate(layoutId, container, false);
        // Order matters: initListener and initRds use the views that initView looks up.
        initView(rootLayout);
        initListener();
        initRds();

        // Two delays stack here: 200 ms in this callback plus 100 ms inside setScrollerHight, so
        // the container scrolls about 300 ms after the password text changes, which gives the
        // keyboard time to appear.
        mPasswordInputBox.addScrollListenerTextWatcher(new ScrollListener() {
            @Override
            public void scroll() {
                // 延迟滚动
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setScrollerHight();
                    }
                }, 200);
            }
        });

        mPasswordInputBox.setEditTextOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View arg0, MotionEvent arg1) {
                // 延迟滚动
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setScrollerHight();
                    }
                }, 200);
                // Returning false lets the EditText still handle the touch itself, for focus and
                // cursor placement.
                return false;
            }
        });

        return rootLayout;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes any progress dialog opened by getLoginParams, then releases the history store and
        // the login business created in initService.
        dismissProgress();
        mHistoryOperatorManager.close();
        mLoginBusinessManager.release();
    }

    /**
     * 检查返回值
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Trace: resultCode 0 always clears the check code and password and returns without
        // calling super. For 258, action "quit" does the same; any other 258 result rebuilds the
        // params and logs in again, then falls through to super. The && binds tighter than ||, so
        // a null intent with 258 takes the login path.
        if(requestCode == 257 &&
                (resultCode == 258 || resultCode == 0)) {
            if(data != null && "quit".equals(data.getStringExtra("action")) || resultCode == 0) {
                cleanData();
                mPasswordInputBox.setText((CharSequence)"");
                return;
            } else {
                getLoginParams(mLoginParam);
                mLoginBusinessManager.login(mLoginParam);
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    private void initService() {
        // Passing loginResultListener routes login callbacks, such as check-code refreshes and
        // re-login errors, back into this fragment.
        mLoginBusinessManager = new LoginBusiness(mAttachedActivity, LoginType.TAOBAO_ACCOUNT, loginResultListener);
        mHistoryOperatorManager = new LoginHistoryOperater();
    }

    private void initView(final View rootLayout) {
        // Views are found by resource name through ResourceUtil; the head image is optional, so
        // its lookup result is null-checked before use.
        mTitleBar = (AUTitleBar) ResourceUtil.findViewById(rootLayout, "titlebar");
        mViewContainers = ResourceUtil.findViewById(rootLayout, "viewContainers");
        mAccountCompleteTextView = (AUAutoCompleteTextView) ResourceUtil.findViewById(rootLayout, "accountInput");
        mPasswordInputBox = (AUInputBox) ResourceUtil.findViewById(rootLayout, "passwordInput");
        mLoginCheckCodeGetter = (AUCheckCodeGetter) ResourceUtil.findViewById(rootLayout, "checkCodeGetter");
        mLoginButton = (Button) ResourceUtil.findViewById(rootLayout, "loginButton");
        mRegistView = (TextView) ResourceUtil.findViewById(rootLayout, "linkRegister");
        mFindPwdView = (TextView) ResourceUtil.findViewById(rootLayout, "linkFindPwd");
        mHeadImage = (ImageView) ResourceUtil.findViewById(rootLayout, "headImage");

        if (isNeedHeadImage && mHeadImage!=null) {
            mHeadImage.setVisibility(View.VISIBLE);
        }
    }

    private void initListener() {
        // 获取预填账号
        Bundle argBundle = getArguments();

        // Without arguments, the mLoginParam created with the field and a zero start time are
        // kept.
        if (argBundle != null) {
            mLoginParam = (LoginParam) argBundle.get("key_loginParam");
            mLoginBusinessManager.isFromRegist = argBundle.getBoolean("from_register");
            mRenderStartTime = argBundle.getLong("startTime");
        }

        if (mRenderStartTime <= 0) {
            mRenderStartTime = System.currentTimeMillis();
        }

        mTitleBar.setBackButtonListener(loginClickListener);

        // 登录框事件处理
        mAccountCompleteTextView.setCleanButtonOnClickListener(loginClickListener);
        mAccountCompleteTextView.getDownArrowView().setOnClickListener(loginClickListener);

        // 验证码点击处理
        mLoginCheckCodeGetter.setCheckCallback(checkcodeListener);

        // 登录按钮点击处理
        mLoginButton.setOnClickListener(loginClickListener);
        mFindPwdView.setOnClickListener(loginClickListener);
        mRegistView.setOnClickListener(loginClickListener);

        // 填写录入检查
        initNullChecker();

        // 设置下拉框属性
        mAccountCompleteTextView.getInputView().setDropDownHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mAccountCompleteTextView.getInputView().setDropDownBackgroundResource(R.drawable.alimember_history_user_down);
        // A threshold of 1 lets history suggestions appear after the first typed character;
        // initAccount and the arrow handler change it for a while.
        mAccountCompleteTextView.getInputView().setThreshold(1);

        mAccountCompleteTextView.getInputView().addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Any edit to the account throws away the check code, scene, token and validation type
            // from the previous account, and hides the check-code box.
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // 登录账号改变，清空用户选择
                mLoginParam.checkCodeId = null;
                mLoginParam.checkCode = null;
                mLoginParam.scene = null;
                mLoginParam.token = null;
                mLoginParam.validateTpye = null;
                mLoginCheckCodeGetter.setVisibility(View.GONE);
            }

            // Only acts while the field shows a history account. Typing into it finds the head
            // image of an entry whose account equals the new text, then always empties the field
            // and drops the selection. Clearing re-enters this watcher with the flag already
            // false, so there is no loop. Example: with history [a@x, bb], typing "bb" first sets
            // the default image for a@x, then loads the image for bb.
            @Override
            public void afterTextChanged(Editable s) {
                if (isDropdownAccount) {
                    if (s.length() > 1) {
                        for (LoginHistory loginHistory : loginHistoryList) {
                            if (s.toString().equals(loginHistory.loginAccount)) {
                                mHeadImageUrl = loginHistory.headImg;
                                loadHeadImg();
                                break;
                            } else {
                                setHeadImg(ResourceUtil.findDrawableById("alimember_account_headimage"));
                            }
                        }
                    }

                    isDropdownAccount = false;
                    mCurrentSelectedAccount = "";
                    s.clear();
                }

            }
        });

        // Reset before the asynchronous history read, which sets it again only if it prefills a
        // history account.
        isDropdownAccount = false;

        // 读取登录历史
        readRecentHistory();

        mAccountCompleteTextView.getInputView().setInputType(32);

        // The find-password link is hidden only when the data provider is a DefaultAppProvider
        // that reports isFindPWDDegrade.
        if (DataProviderFactory.getDataProvider() instanceof DefaultAppProvider
                && ((DefaultAppProvider) DataProviderFactory.getDataProvider()).isFindPWDDegrade()) {
            mFindPwdView.setVisibility(View.GONE);
        }

        // The load time is the current time minus mRenderStartTime: with a start of 1000 and a
        // current time of 1450, 450 ms is reported; without a start argument it is close to 0.
        TBS.Ext.commitEvent("Page_Login", 65178, "load", System.currentTimeMillis() - mRenderStartTime, "",
                new String[] { "" });

        // A local broadcast reaches only receivers registered in this app's process through
        // LocalBroadcastManager.
        LocalBroadcastManager mLocalBroadcastManager = LocalBroadcastManager.getInstance(mAttachedActivity.getApplicationContext());
        Intent intent = new Intent("com.ali.user.sdk.login.OPEN");
        mLocalBroadcastManager.sendBroadcast(intent);
    }

    private void initNullChecker() {
        // Both the account and password EditTexts and the check-code EditText are watched, so the
        // hidden check-code box is part of the check too.
        mHasNullChecker.addNeedEnabledButton(mLoginButton);
        mHasNullChecker.addNeedCheckView(mAccountCompleteTextView.getInputView());
        mAccountCompleteTextView.getInputView().addTextChangedListener(mHasNullChecker);
        mHasNullChecker.addNeedCheckView(mPasswordInputBox.getEtContent());
        mPasswordInputBox.getEtContent().addTextChangedListener(mHasNullChecker);
        mLoginCheckCodeGetter.getCheckCodeInput().getEtContent().addTextChangedListener(mHasNullChecker);
        mHasNullChecker.addNeedCheckView(mLoginCheckCodeGetter.getCheckCodeInput().getEtContent());
    }

    private void initRds() {
        // RDSWraper receives the account input as the edit view, the account input and the login
        // button as observed views, and both containers as screen views; mScreenContainers comes
        // from onAttach.
        List<EditText> editViews = new ArrayList<EditText>();
        editViews.add(mAccountCompleteTextView.getInputView());

        List<View> views = new ArrayList<View>();
        views.add(mAccountCompleteTextView.getInputView());
        views.add(mLoginButton);

        List<View> screenViews = new ArrayList<View>();
        screenViews.add(mScreenContainers);
        screenViews.add(mViewContainers);

        RDSWraper.initObserveViews(editViews, views, screenViews);
    }

    private final void updateRds(String currentAccount, String accountType, String page) {
        RDSWraper.initPage(mAttachedActivity, currentAccount, accountType, page);
    }

    private class LoginResultListener implements LoginResultFilter {
        /**
         * Success and error are left empty here; only check-code refreshes and re-login errors
         * change this screen.
         */
        @Override
        public void onSuccess(final UnifyLoginRes unifyLoginRes) { }

        @Override
        public void onError(final UnifyLoginRes unifyLoginRes) { }

        @Override
        public void onCheckCodeRefresh(final Drawable checkCodeDrawable) {
            // A null drawable keeps the previous image, but the box is still shown, its animation
            // stopped and the null checker re-run.
            if (checkCodeDrawable != null) {
                mLoginCheckCodeGetter.setCheckCodeImg(checkCodeDrawable);
            }

            mLoginCheckCodeGetter.setVisibility(View.VISIBLE);
            mLoginCheckCodeGetter.stopAnimation();
            mHasNullChecker.validate();
        }

        @Override
        public void onErrorReLogin() {
            // The account is kept; only the check code, scene, token and extern params are cleared
            // and the check-code box is hidden.
            cleanData();
        }
    }

    private void readRecentHistory() {
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // The history is read off the main thread with the fixed type "taobao";
                // setRecentList then moves to the main thread before touching views.
                loginHistoryList = mHistoryOperatorManager.getHistoryList("taobao");
                setRecentList();
            }
        });
    }

    private void setRecentList() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Item clicks go to loginClickListener, through the R.id.name branch, and long
                // clicks go to loginHistoryListener for deletion.
                mLoginHistoryAdapter = new LoginHistoryAdapter<LoginHistory>(mAttachedActivity, loginHistoryListener,
                        loginClickListener, loginHistoryList);
                mLoginHistoryAdapter.setEms(mAccountCompleteTextView.getEms());
                mAccountCompleteTextView.getInputView().setAdapter(mLoginHistoryAdapter);

                updateRecentList();
                updateRds(mCurrentSelectedAccount, "taobao", "login");
            }
        });
    }

    /**
     * 清理掉token等信息，保留账号信息。
     */
    private void cleanDataHodler() {
        // Leaves checkCode and checkCodeId in place; cleanData clears those before calling this.
        if (mLoginParam != null) {
            mLoginParam.scene = null;
            mLoginParam.token = null;
            mLoginParam.externParams = null;
        }
    }

    /**
     * 清理掉token及验证码信息，保留账号信息。
     */
    protected  void cleanData() {
        // Protected so subclasses can reset the per-attempt login state; each step is
        // null-checked, so it can run before the views exist.
        if (mLoginParam != null) {
            mLoginParam.checkCodeId = null;
            mLoginParam.checkCode = null;
        }

        cleanDataHodler();

        if (mLoginCheckCodeGetter != null) {
            mLoginCheckCodeGetter.setVisibility(View.GONE);
        }
    }

    private void updateRecentList() {
        boolean isArrowDownViewDisplay = false;

        // The down arrow shows only when history has at least one entry; INVISIBLE keeps its space
        // in the layout.
        if (loginHistoryList != null && loginHistoryList.size() > 0) {
            isArrowDownViewDisplay = true;
        }

        mAccountCompleteTextView.getDownArrowView().setVisibility(
                ((isArrowDownViewDisplay) ? View.VISIBLE : View.INVISIBLE));

        String inputedAccount = mAccountCompleteTextView.getInputView().getText().toString();

        // A prefilled account from the arguments wins over history. It is shown as given, with the
        // flag false, so getAccount reads the field text.
        if (mLoginParam != null && !TextUtils.isEmpty(mLoginParam.loginAccount)) {
            // 需要设置预填账号，下拉表示位false
            isDropdownAccount = false;

            mCurrentSelectedAccount = mLoginParam.loginAccount;

            String loginAccount = mCurrentSelectedAccount;

            initAccount(loginAccount);

            // With no token, either the password box gets focus and the keyboard, or, when the
            // saved flag turned the keyboard off, the login runs at once with whatever password
            // the box holds.
            if (TextUtils.isEmpty(mLoginParam.token)) {
                if(isNeedInputMethodPannel) {
                    showInputMethodPannel((EditText) mPasswordInputBox.getEtContent());
                } else {
                    getLoginParams(mLoginParam);
                    mLoginBusinessManager.login(mLoginParam);
                }

            }
        } else if (isDropdownAccount || TextUtils.isEmpty(inputedAccount)) {
            // 历史账号列表刷新
            isDropdownAccount = false;

            // Entry 0 is treated as the newest login and is selected by default.
            if (loginHistoryList.size() > 0) {
                LoginHistory latestLoginHistory = loginHistoryList.get(0);

                if (latestLoginHistory != null) {
                    // 默认选中最近登录记录
                    mCurrentSelectedAccount = latestLoginHistory.loginAccount;

                    // The field shows the hideAccount form, while mCurrentSelectedAccount keeps
                    // the unaltered account sent at login.
                    String latestLoginAccount = AccountUtil.hideAccount(mCurrentSelectedAccount);

                    initAccount(latestLoginAccount);
                    // Set only after initAccount's setText, so the text watcher does not treat the
                    // prefill as a user edit and clear it.
                    isDropdownAccount = true;

                    if(isNeedInputMethodPannel) {
                        showInputMethodPannel((EditText) mPasswordInputBox.getEtContent());
                    }

                    mHeadImageUrl = latestLoginHistory.headImg;
                    loadHeadImg();
                }
            } else {
                // With no history, the account field is emptied and the keyboard opens on it
                // instead.
                mAccountCompleteTextView.getInputView().setText(null);

                if(isNeedInputMethodPannel) {
                    showInputMethodPannel(mAccountCompleteTextView.getInputView());
                }
            }
        }
    }

    private void initAccount(String latestLoginAccount) {
        // Example: with the old threshold 1, it is raised to Integer.MAX_VALUE so setText cannot
        // open the suggestion list, then set back to 1.
        int oldValue = mAccountCompleteTextView.getInputView().getThreshold();

        mAccountCompleteTextView.getInputView().setThreshold(Integer.MAX_VALUE);
        mAccountCompleteTextView.getInputView().requestFocus();

        if (!TextUtils.isEmpty(latestLoginAccount)) {
            mAccountCompleteTextView.getInputView().setText(latestLoginAccount);
            mAccountCompleteTextView.getInputView().setSelection(latestLoginAccount.length());
        }

        mAccountCompleteTextView.getInputView().setThreshold(oldValue);
    }

    /**
     * 填充登录所需要的参数
     * @param loginParam
     */
    private void getLoginParams(final LoginParam loginParam) {
        // Opens the progress dialog that onDestroy later closes. A non-empty scene from an earlier
        // check-code challenge turns WITH_PWD into WITH_CHECK.
        showProgress("登录中...");
        loginParam.loginAccount = getAccount();
        loginParam.loginPassword = mPasswordInputBox.getEtContent().getText().toString();
        loginParam.validateTpye = LoginValidType.WITH_PWD;
        loginParam.loginType = LoginType.TAOBAO_ACCOUNT.getType();

        if (!TextUtils.isEmpty(loginParam.scene)) {
            loginParam.validateTpye = LoginValidType.WITH_CHECK;
        }

        loginParam.tid = AppInfo.getInstance().getTid();

        // 启动安全，检测病毒木马
        SecurityUtil.startAntiTrojan(getAccount(), mAttachedActivity.getApplicationContext());

        // Read last, and an empty string when the check-code box is hidden or blank, since getText
        // never returns null here.
        loginParam.checkCode = mLoginCheckCodeGetter.getCheckCodeInput().getEtContent().getText().toString();
    }

    private String getAccount() {
        // Example: when history account a@x is picked and shown through hideAccount, this returns
        // a@x, not the field text.
        return isDropdownAccount ? mCurrentSelectedAccount : mAccountCompleteTextView
                .getInputView().getText().toString();
    }

    private void onAccountItemClick(View view) {
        mAccountCompleteTextView.getInputView().setThreshold(1);

        // The adapter tags each item view with its LoginHistory; this method depends on that tag
        // being present.
        LoginHistory loginHistory = (LoginHistory) view.getTag();
        String selectedUserName = AccountUtil.hideAccount(loginHistory.loginAccount);

        mHeadImageUrl = loginHistory.headImg;
        loadHeadImg();

        // Switching to a different history account clears any password typed for the previous one;
        // picking the same account keeps it.
        if (TextUtils.isEmpty(mCurrentSelectedAccount) || !mCurrentSelectedAccount.equals(loginHistory.loginAccount)) {
            // 切换用户，清空之前输入的密码
            mCurrentSelectedAccount = loginHistory.loginAccount;
            mPasswordInputBox.getEtContent().setText(null);
        }

        // 选定用户之前把isDropdownAccount设置为false
        isDropdownAccount = false;

        if (!TextUtils.isEmpty(selectedUserName)) {
            mAccountCompleteTextView.getInputView().setText(selectedUserName);
            mAccountCompleteTextView.getInputView().setSelection(selectedUserName.length());
        }

        mAccountCompleteTextView.getInputView().requestFocus();

        // 设置当前选定的用户为"历史记录的用户",保存用户的选择意图
        isDropdownAccount = true;

        mAccountCompleteTextView.getInputView().dismissDropDown();
    }

    /**
     * 监听事件的统一处理
     */
    private class LoginClickListener implements View.OnClickListener {
        @Override
        /**
         * 点击事件处理
         */
        public void onClick(final View view) {
            // Resource ids for the login, register and find-password views are resolved by name on
            // each click and compared with the clicked view's id.
            int viewId = view.getId();

            if (viewId == ResourceUtil.getViewId("loginButton")) {
                // 点击登录按钮
                TBS.Page.buttonClicked("Button_login");
                // The click time and the LoginCost event begin here, so login cost is measured
                // from the button press.
                mLoginBusinessManager.mClickStartTime = System.currentTimeMillis();
                TBS.Ext.commitEventBegin("Event_LoginCost", null);

                // 收起键盘
                closeInputMethod(mLoginButton);

                getLoginParams(mLoginParam);
                mLoginBusinessManager.login(mLoginParam);

                MonitorUtil.writeLog("login", "loginAccountInputView", getAccount(), mAttachedActivity);
            } else if (viewId == ResourceUtil.getViewId("linkRegister")) {
                TBS.Page.buttonClicked("Button_Reg");
                mLoginBusinessManager.toRegist(mAttachedActivity, null);

                MonitorUtil.writeLog("register", "loginAccountInputView", getAccount(), mAttachedActivity);
            } else if (viewId == ResourceUtil.getViewId("linkFindPwd")) {
                TBS.Page.buttonClicked("Button_getPwd");
                mLoginBusinessManager.toForgetPassword(mAttachedActivity);

                MonitorUtil.writeLog("forget", "loginAccountInputView", null, mAttachedActivity);
            } else if (viewId == R.id.accountSwithArrow) {
                onSwitchArrowCLicked();
            } else if (viewId == R.id.name) {
                onAccountItemClick(view);
            } else if (viewId == R.id.title_bar_back_button) {
                TBS.Page.buttonClicked("Button_back");
                MonitorUtil.writeLog("cancel", "loginAccountInputView", null, mAttachedActivity);
                closeInputMethod(mLoginButton);

                // The cast requires the host to be a LoginActivity, as in onAttach.
                if (mAttachedActivity != null) {
                    ((LoginActivity) mAttachedActivity).finishCurrentAndNotify();
                }
            } else if (viewId == R.id.accountClearButton) {
                // Clearing the account resets the head image to the default drawable.
                setHeadImg(ResourceUtil.findDrawableById("alimember_account_headimage"));
            }
        }

    }

    private class LoginHistoryListener implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(final View view) {
            // Deletion happens only after the user confirms; the tag is read when the user
            // confirms, not when the long press happens.
            alert("", "您确认删除此历史记录?", "确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    LoginHistory loginHistory = (LoginHistory) view.getTag();
                    deleteAccount(loginHistory);

                    MonitorUtil.writeLog("delete", "loginAccountSelectView", null, mAttachedActivity);
                    mHeadImageUrl = null;
                    setHeadImg(ResourceUtil.findDrawableById("alimember_account_headimage"));
                }
            }, "取消", null);
            
            // Returning true consumes the long press, so the item's click handler does not also
            // run.
            return true;
        }
    }

    private void deleteAccount(final LoginHistory loginHistory) {
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {

                // Runs on a background thread; the list is reloaded, and the UI updated, only when
                // at least one row was deleted.
                int row = mHistoryOperatorManager.deleteLoginHistory(
                        loginHistory.loginAccount, loginHistory.loginType);

                if (row > 0) {
                    // 更新历史列表
                    loginHistoryList = mHistoryOperatorManager.getHistoryList(loginHistory.loginType);
                    notifyChange(loginHistory);
                }
            }
        });
    }

    private void notifyChange(final LoginHistory loginHistory) {
        // Back on the main thread, the adapter gets the new list, and updateRecentList may prefill
        // the new newest entry if the field is empty or still holds a history account.
        handler.post(new Runnable() {
            @Override
            public void run() {
                mLoginHistoryAdapter.afterDeleteHistory(loginHistoryList);
                mLoginHistoryAdapter.notifyDataSetChanged();
                updateRecentList();
            }

        });
    }

    /**
     * 校验码处理回调
     */
    private class LoginCheckcodeListener implements AUCheckCodeGetter.CheckCodeGetCallback {

        @Override
        public void onRefresh() {
            TBS.Page.buttonClicked("Button_refreshCode");

            // 开始加载
            mLoginBusinessManager.reloadCheckCode();
        }
    }

    public void loadHeadImg() {
        // Does nothing when head images are off or the view is missing. The URL is read when the
        // task runs, so a later assignment before then wins, and a failed download leaves the
        // current image.
        if (isNeedHeadImage && mHeadImage != null) {
            BackgroundExecutor.execute(new Runnable() {
                @Override
                public void run() {

                    Drawable drawable = DrawableUtil.getDrawableFromUrl(mHeadImageUrl);
                    if(drawable != null) {
                        setHeadImg(drawable);
                    }
                }
            });
        }
    }

    private void setHeadImg(final Drawable drawable) {
        // Called from background tasks, so it moves to the main thread and checks the same flags
        // again before changing the view.
        MainThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                if (mHeadImage != null && isNeedHeadImage) {
                    mHeadImage.setImageDrawable(drawable);
                }
            }
        });
    }

    private void setScrollerHight() {
        // 延迟滚动
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Scrolls the view container vertically to the saved offset; with the default 0 it
                // goes back to the top.
                mViewContainers.scrollTo(0, scrollerHight);
            }
        }, 100);
    }

    private void onSwitchArrowCLicked() {
        // The first click closes the keyboard and opens the list 200 ms later, and the filter runs
        // with a null constraint; the next click closes the list. Both paths leave the threshold
        // at 0.
        if (!hasClickedSwithArrow) {

            // 隐藏本已经弹出的键盘
            super.closeInputMethod(mAccountCompleteTextView);

            hasClickedSwithArrow = true;
            TBS.Page.buttonClicked("List_pullDown");

            // 延迟展开
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mAccountCompleteTextView.getInputView().showDropDown();
                    mAccountCompleteTextView.getInputView().setThreshold(0);
                }
            }, 200);

            if (mLoginHistoryAdapter != null) {
                Filter filter = mLoginHistoryAdapter.getFilter();
                if(filter != null) {
                    filter.filter(null);
                }
            }

            MonitorUtil.writeLog("dropdown", "loginAccountSelectView", null, mAttachedActivity);
        } else {
            hasClickedSwithArrow = false;
            mAccountCompleteTextView.getInputView().dismissDropDown();
            mAccountCompleteTextView.getInputView().setThreshold(0);
        }
    }
}
