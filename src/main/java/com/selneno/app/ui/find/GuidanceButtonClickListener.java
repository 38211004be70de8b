/*
 * Forwards a click on the guide's enter button to GuidanceLastFragment.goToWelcome, which leaves
 * the guide.
 */
package com.selneno.app.ui.find;

import android.view.View;

class GuidanceButtonClickListener implements View.OnClickListener {

	final GuidanceLastFragment fragment;

	GuidanceButtonClickListener(GuidanceLastFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		fragment.goToWelcome();
	}

}
