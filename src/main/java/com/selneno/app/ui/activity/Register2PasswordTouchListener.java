/*
 * Touch listener for Register2Activity's password field. It swaps the field's transformation
 * method on press and release, then repaints the field and moves the cursor on every touch event.
 */
package com.selneno.app.ui.activity;

import android.text.Selection;
import android.text.Spannable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;

/**
 * Shows the password in plain text only while the finger is down; release or cancel masks it
 * again.
 */
class Register2PasswordTouchListener implements View.OnTouchListener {
     final Register2Activity activity;

    Register2PasswordTouchListener(Register2Activity activity){
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Other actions, such as ACTION_MOVE, keep the current transformation but still reach the
        // redraw and cursor steps below.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // HideReturnsTransformationMethod shows the characters as typed instead of as
                // dots.
                activity.passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                break;
            case MotionEvent.ACTION_UP:
                activity.passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                break;
            // Without this case, a cancelled gesture, e.g. when a parent takes over the touch,
            // would leave the text visible.
            case MotionEvent.ACTION_CANCEL:
                activity.passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                break;
        }
        // Redraw and move the cursor to the end so it stays after the last character once the
        // transformation changes.
        activity.passwordEdit.postInvalidate();
        CharSequence text = activity.passwordEdit.getText();
        // The instanceof check guards the cast; Selection needs a Spannable, which the Editable
        // text of an EditText is.
        if (text instanceof Spannable) {
            Selection.setSelection((Spannable) text, text.length());
        }
        // Returning false lets the view's own touch handling, such as clicks, still run.
        return false;
    }
}
