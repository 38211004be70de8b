/*
 * Handles the invest button of one product row. If the application holds user info, it opens
 * InvestmentActivity with the row's InvestModel under the "invest" extra; otherwise it opens
 * LoginActivity. The login test reads the application's user info, not an activity's flag.
 */
package com.selneno.app.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.selneno.app.SelnenoApplication;
import com.selneno.app.bean.InvestModel;
import com.selneno.app.ui.activity.InvestmentActivity;
import com.selneno.app.ui.activity.LoginActivity;

class InvestClickListener implements View.OnClickListener {
	final InvestAdapter adapter;
	final InvestModel model;

	InvestClickListener(InvestAdapter adapter, InvestModel model) {
		this.adapter = adapter;
		this.model = model;
	}

	@Override
	public void onClick(View v) {
		if (SelnenoApplication.getInstance().getUserInfo() != null) {
			Intent intent = new Intent(adapter.context, InvestmentActivity.class);
			intent.putExtra("invest", model);
			adapter.context.startActivity(intent);
		} else {
			adapter.context.startActivity(new Intent(adapter.context, LoginActivity.class));
		}
	}

}
