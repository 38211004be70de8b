/*
 * AlertDialog that shows a payment result message; the fragment sets the message and shows it.
 */
package com.selneno.app.ui.find;

import android.content.Context;

class PayResultDialog extends android.support.v7.app.AlertDialog {

        private final UserCenterFragment fragment;

        PayResultDialog(UserCenterFragment context, Context cont) {
            super(cont);
            fragment = context;

        }
    }//Class end
