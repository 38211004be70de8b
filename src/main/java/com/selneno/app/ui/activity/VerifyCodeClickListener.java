/*
 * Confirms a bank-card deletion: when the code field is non-empty it calls deleteBankCard with the
 * phone fixed at construction and the typed code, otherwise it shows a toast asking for the code.
 */
package com.selneno.app.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

class VerifyCodeClickListener implements View.OnClickListener
{
	final BankCardListActivity activity;
	final EditText editText;
	final String phone;

	VerifyCodeClickListener(final BankCardListActivity activity, final EditText editText, final String phone)
	{
		this.activity = activity;
		this.editText = editText;
		this.phone = phone;
	}

	@Override
	public void onClick(View view)
	{
		if (!TextUtils.isEmpty(editText.getText().toString()))
		{
			activity.deleteBankCard(phone, editText.getText().toString());
		}
		else
		{
			activity.showToast("请输入验证码");
		}
	}
}
