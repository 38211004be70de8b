/*
 * Click listener that hands each tap straight to the add-card activity's requestValidateCode; it
 * keeps no state besides that activity reference.
 */
package com.selneno.app.ui.activity;

import android.view.View;

class AddBankCardSendCodeListener implements View.OnClickListener
{
  final AddBankCardActivity activity;

  AddBankCardSendCodeListener(AddBankCardActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    this.activity.requestValidateCode();
  }
}
