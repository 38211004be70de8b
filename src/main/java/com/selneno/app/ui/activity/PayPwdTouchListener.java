/*
 * Shows the password field's text in plain form while a finger is down on the bound view, and
 * masks it again on release or cancel.
 */
package com.selneno.app.ui.activity;

import android.text.Selection;
import android.text.Spannable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

class PayPwdTouchListener implements View.OnTouchListener {
     final UpdatePayPwdActivity activity;

    public PayPwdTouchListener(UpdatePayPwdActivity activity, EditText field) {
        this.activity = activity;
        this.passwordField = field;
    }


    /**
     * Field initializers run before the constructor body, so this null is replaced by the field
     * passed to the constructor.
     */
    private EditText passwordField = null;


    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                passwordField.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                break;
            case MotionEvent.ACTION_UP:
                passwordField.setTransformationMethod(PasswordTransformationMethod.getInstance());
                break;
            case MotionEvent.ACTION_CANCEL:
                passwordField.setTransformationMethod(PasswordTransformationMethod.getInstance());
                break;
        }
        // After switching the transformation, the field is redrawn and the cursor is put after the
        // last character, so typing carries on at the end.
        passwordField.postInvalidate();
        CharSequence text = passwordField.getText();
        if (text instanceof Spannable) {
            Selection.setSelection((Spannable) text, text.length());
        }
        // Returning false leaves the event unconsumed, so the view's own touch and click handling
        // still runs.
        return false;
    }

}
