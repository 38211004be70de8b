/*
 * Passes a home list click on to HomeFragment.handleItemClick with the row position and the
 * adapter's item cast to InvestModel, so getItem must return an InvestModel or null for every row.
 */
package com.selneno.app.ui.find;

import android.view.View;
import android.widget.AdapterView;

import com.selneno.app.bean.InvestModel;

class HomeItemClickListener implements AdapterView.OnItemClickListener {

	final HomeFragment fragment;
	
	HomeItemClickListener(HomeFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		fragment.handleItemClick((InvestModel)parent.getAdapter().getItem(position), position);
	}

}
