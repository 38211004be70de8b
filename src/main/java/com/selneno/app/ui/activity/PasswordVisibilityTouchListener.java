/*
 * Press-to-reveal for the login password field: the text shows while a finger is down and is
 * masked again on release or cancel. Other actions, such as moves, keep the current mode.
 */
package com.selneno.app.ui.activity;

import android.text.Selection;
import android.text.Spannable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;

class PasswordVisibilityTouchListener implements View.OnTouchListener {
    /**
     * 登录
     */
    private final LoginActivity activity;

    /*package*/ PasswordVisibilityTouchListener(LoginActivity activity) {
        this.activity = activity;
    }

    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) { //显示密码
            activity.pwdEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else if (action == MotionEvent.ACTION_UP) { //隐藏密码
            activity.pwdEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else if (action == MotionEvent.ACTION_CANCEL) { //隐藏密码
            activity.pwdEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // This runs on every touch event, not only on a mode change. The cursor ends up after the
        // last character, for example at position 6 for a six-character password.
        activity.pwdEt.postInvalidate();
        //切换后将EditText光标置于末尾
        CharSequence charSequence = activity.pwdEt.getText();
        if (charSequence instanceof Spannable) {
            Spannable spanText = (Spannable) charSequence;
            Selection.setSelection(spanText, charSequence.length());
        }
        // Returning false lets the touch continue to the view's own handling.
        return false;
    }
}
