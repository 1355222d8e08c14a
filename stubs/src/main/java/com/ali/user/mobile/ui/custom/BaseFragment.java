package com.ali.user.mobile.ui.custom;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.ali.user.mobile.base.BaseFragmentActivity;

/**
 * Stand-in for the login SDK's fragment base, written from LoginFragment: the host activity (set
 * by the subclass in onAttach) and the progress, alert and keyboard helpers it hands on to.
 */
public class BaseFragment extends Fragment {
    protected BaseFragmentActivity mAttachedActivity;

    protected void showProgress(String msg) {
        if (mAttachedActivity != null) {
            mAttachedActivity.showProgress(msg);
        }
    }

    protected void dismissProgress() {
        if (mAttachedActivity != null) {
            mAttachedActivity.dismissProgress();
        }
    }

    protected void alert(String title, String message, String positive, DialogInterface.OnClickListener positiveListener,
                         String negative, DialogInterface.OnClickListener negativeListener) {
        if (mAttachedActivity != null) {
            mAttachedActivity.alert(title, message, positive, positiveListener, negative, negativeListener);
        }
    }

    protected void showInputMethodPannel(EditText view) {
        if (view == null) {
            return;
        }
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    protected void closeInputMethod(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
