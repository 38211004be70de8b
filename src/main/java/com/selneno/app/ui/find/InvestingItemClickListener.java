/*
 * Opens ParticularsActivity for the clicked investment record. It passes the adapter's InvestModel
 * under "invest" and type 2, the same number InvestingFragment gives its adapter.
 */
package com.selneno.app.ui.find;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.selneno.app.bean.InvestModel;
import com.selneno.app.ui.activity.ParticularsActivity;

class InvestingItemClickListener implements AdapterView.OnItemClickListener {

	final InvestingFragment fragment;

	InvestingItemClickListener(InvestingFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent();
		intent.setClass(fragment.getActivity(), ParticularsActivity.class);
		intent.putExtra("invest", (InvestModel)parent.getAdapter().getItem(position));
		intent.putExtra("type", 2);
		fragment.startActivity(intent);
	}

}
