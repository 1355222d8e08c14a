package com.ali.user.mobile.ui.widget.validator;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the login SDK's empty-field checker, written from LoginFragment: the buttons are
 * enabled only while every checked field that is on screen (it and its parents visible) holds text.
 */
public class EditTextHasNullChecker implements TextWatcher {
    private final List<Button> buttons = new ArrayList<Button>();
    private final List<EditText> views = new ArrayList<EditText>();

    public void addNeedEnabledButton(Button button) {
        buttons.add(button);
        validate();
    }

    public void addNeedCheckView(EditText view) {
        views.add(view);
        validate();
    }

    private static boolean visible(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.getVisibility() != View.VISIBLE) {
                return false;
            }
        }
        return true;
    }

    public void validate() {
        boolean enabled = true;
        for (EditText view : views) {
            if (visible(view) && view.getText().length() == 0) {
                enabled = false;
            }
        }
        for (Button button : buttons) {
            button.setEnabled(enabled);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        validate();
    }
}
