/*
 * Handles the buy view of one home product row. When the hosting BaseActivity reports a logged-in
 * user, it opens InvestmentActivity with the row's HomeResponse under the "invest" extra;
 * otherwise it opens LoginActivity.
 */
package com.selneno.app.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.selneno.app.base.network.response.HomeResponse;
import com.selneno.app.ui.activity.BaseActivity;
import com.selneno.app.ui.activity.InvestmentActivity;
import com.selneno.app.ui.activity.LoginActivity;

class HomeItemClickListener implements View.OnClickListener {
	final HomeAdapter adapter;
	final HomeResponse response;

	HomeItemClickListener(HomeAdapter adapter, HomeResponse response) {
		this.adapter = adapter;
		this.response = response;
	}

	@Override
	public void onClick(View v) {
		// The adapter's context must be a BaseActivity, or this cast fails on click.
		BaseActivity act = (BaseActivity) adapter.context;
		if (act.isLoggedIn()) {
			Intent intent = new Intent(adapter.context, InvestmentActivity.class);
			intent.putExtra("invest", response);
			adapter.context.startActivity(intent);
		} else {
			Intent intent = new Intent(adapter.context, LoginActivity.class);
			adapter.context.startActivity(intent);
		}
	}
}
