/*
 * Holds one payment row's icon, name, description and check box; unlike the other holders it keeps
 * no adapter reference.
 */
package com.selneno.app.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.selneno.app.view.ImageCheckBox;

class PaymentViewHolder {
	public ImageView icon = null;
	public TextView nameText = null;
	public TextView descriptionText = null;
	public ImageCheckBox checkBox = null;
}
