/*
 * Holds the single image view of a class row, injected by id, plus its owning adapter.
 */
package com.selneno.app.ui.adapter;

import android.widget.ImageView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.selneno.app.R;

class FindClassViewHolder {
	@ViewInject(R.id.class_list_image)
	ImageView image;

	final FindClassAdapter adapter;
	FindClassViewHolder(FindClassAdapter adapter) {
		this.adapter = adapter;
	}

}
