/*
 * Keeps a single selection among PayMethodAdapter's methods. A click marks this row's method
 * selected, clears the previous one, records the new index and refreshes the list.
 */
package com.selneno.app.ui.adapter;

import android.view.View;

import com.selneno.app.bean.InchargeActPayment_listModel;

class PaymentItemClickListener implements View.OnClickListener {
	final PayMethodAdapter adapter;
	private int position = 0;
	private PaymentViewHolder holder = null;

	public PaymentItemClickListener(PayMethodAdapter adapter, int position, PaymentViewHolder holder) {
		this.adapter = adapter;
		this.position = position;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		// A null or empty list, an index past the end, or a click on the row already selected does
		// nothing. A selectedIndex of -1 means nothing is selected yet, so nothing is cleared.
		// With row 2 selected, clicking row 0 selects 0 and deselects 2.
		if ((adapter.methods != null) && (adapter.methods.size() > 0)) {
			if ((position < adapter.methods.size()) && (adapter.selectedIndex != position)) {
				InchargeActPayment_listModel model = adapter.methods.get(position);
				model.setIsSelect(true);
				if (adapter.selectedIndex != -1) {
					adapter.methods.get(adapter.selectedIndex).setIsSelect(false);
				}
				adapter.selectedIndex = position;
				adapter.notifyDataSetChanged();
			}
		}
	}

}
