/*
 * One click listener is shared by the fragment's eight menu items and dispatches on the clicked
 * view's id. Bank, recharge and withdraw need both a login and a bound bank account, while
 * investment, money record, share and settings need only a login. Any of these clicked while
 * logged out opens LoginActivity instead. The VIP item only shows a toast, whatever the login
 * state.
 */
package com.selneno.app.ui.find;

import android.content.Intent;
import android.view.View;

import com.selneno.app.R;
import com.selneno.app.ui.activity.BankCardListActivity;
import com.selneno.app.ui.activity.InvestDocumentaryActivity;
import com.selneno.app.ui.activity.LoginActivity;
import com.selneno.app.ui.activity.MoneyRecordActivity;
import com.selneno.app.ui.activity.RechargeActivity;
import com.selneno.app.ui.activity.UserSettingActivity;
import com.selneno.app.ui.activity.WithdrawActivity;

class MenuClickListener implements View.OnClickListener
{

	private final UserCenterFragment fragment;

	MenuClickListener(UserCenterFragment context)
	{
		fragment = context;
	}


	@Override public void onClick(View v)
	{

		// Ids not listed here fall to default and are ignored, so a new menu item needs both a
		// case here and a setOnClickListener call in the fragment.
		switch (v.getId())
		{
			case R.id.bank_item:
				// Login is checked before the binding state, so a logged-out user always goes to
				// LoginActivity whatever isBankBound would return.
				if (fragment.getBaseActivity().isLoggedIn())
				{
					if (fragment.getBaseActivity().isBankBound())
					{
						fragment.startActivity(new Intent(fragment.getBaseActivity(), BankCardListActivity.class));
					}
					else
					{
						// When the account is not bound, the fragment's dialog is shown; its
						// confirm view leads to AttestationNoActivity instead of the bank list.
						fragment.showDialog("绑定托管账户");    //未绑定托管账户,显示绑定托管对话框
					}
				}
				else
				{
					fragment.startActivity(new Intent(fragment.getBaseActivity(), LoginActivity.class));
				}
				break;
			case R.id.recharge_item:
				if (fragment.getBaseActivity().isLoggedIn())
				{
					if (fragment.getBaseActivity().isBankBound())
					{
						fragment.startActivity(new Intent(fragment.getBaseActivity(), RechargeActivity.class));
					}
					else
					{
						fragment.showDialog("绑定托管账户");    //未绑定托管账户,显示绑定托管对话框
					}
				}
				else
				{
					fragment.startActivity(new Intent(fragment.getBaseActivity(), LoginActivity.class));
				}
				break;
			case R.id.withdraw_item:
				if (fragment.getBaseActivity().isLoggedIn())
				{
					if (fragment.getBaseActivity().isBankBound())
					{
						fragment.startActivity(new Intent(fragment.getBaseActivity(), WithdrawActivity.class));
					}
					else
					{
						fragment.showDialog("绑定托管账户");    //未绑定托管账户,显示绑定托管对话框
					}
				}
				else
				{
					fragment.startActivity(new Intent(fragment.getBaseActivity(), LoginActivity.class));
				}
				break;
			case R.id.investment_item:
				if (fragment.getBaseActivity().isLoggedIn())
				{
					fragment.startActivity(new Intent(fragment.getBaseActivity(), InvestDocumentaryActivity.class));
				}
				else
				{
					fragment.startActivity(new Intent(fragment.getBaseActivity(), LoginActivity.class));
				}
				break;
			case R.id.money_documentary_item:
				if (fragment.getBaseActivity().isLoggedIn())
				{
					fragment.startActivity(new Intent(fragment.getBaseActivity(), MoneyRecordActivity.class));
				}
				else
				{
					fragment.startActivity(new Intent(fragment.getBaseActivity(), LoginActivity.class));
				}
				break;
			case R.id.share_item:
				if (fragment.getBaseActivity().isLoggedIn())
				{
					// Share starts no activity here; it sends a request, and the share sheet opens
					// only when the reply arrives.
					fragment.requestShare();
				}
				else
				{
					fragment.startActivity(new Intent(fragment.getBaseActivity(), LoginActivity.class));
				}
				break;
			case R.id.user_setting_item:
				if (fragment.getBaseActivity().isLoggedIn())
				{
					fragment.startActivity(new Intent(fragment.getBaseActivity(), UserSettingActivity.class));
				}
				else
				{
					fragment.startActivity(new Intent(fragment.getBaseActivity(), LoginActivity.class));
				}
				break;
			case R.id.vip_item:
				// Shown regardless of login state, since this case has no isLoggedIn check.
				fragment.getBaseActivity().showToast("敬请期待");
				break;
			default:
				break;
		}
	}
}//Class end
