package com.selneno.app.ui.activity;

import android.view.View;

class AddBankCardClickListener implements View.OnClickListener
{
  final AddBankCardActivity activity;

  AddBankCardClickListener(AddBankCardActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    this.activity.requestValidateCode();
  }
}
