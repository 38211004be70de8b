/*
 * Lists payment methods from InchargeActPayment_listModel items. Each row shows a name, an
 * optional description, and an ImageCheckBox whose state mirrors the model's isSelect flag. Rows
 * are inflated with the activity's inflater and cached through PaymentViewHolder tags. Each bind
 * attaches a PaymentItemClickListener that gets this adapter, the row position and the holder. A
 * null list is treated as empty.
 */
package com.selneno.app.ui.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.selneno.app.R;
import com.selneno.app.bean.InchargeActPayment_listModel;
import com.selneno.app.ui.activity.BaseActivity;
import com.selneno.app.view.ImageCheckBox;

import in.srain.cube.image.ImageLoader;

import java.util.List;

public class PayMethodAdapter extends BaseAdapter
{

	List<InchargeActPayment_listModel> methods = null;

	private BaseActivity activity = null;

	public PayMethodAdapter(final List<InchargeActPayment_listModel> methods,
			final BaseActivity activity)
	{
		this.methods = methods;
		this.activity = activity;

		imageLoader = in.srain.cube.image.ImageLoaderFactory.create(activity);
		final in.srain.cube.image.impl.DefaultImageLoadHandler config = new in.srain.cube.image.impl.DefaultImageLoadHandler(activity);
		config.setLoadingImageColor(Color.WHITE);
		// The loader is created again with a handler whose loading colour is white, and this
		// second instance is the one the field keeps.
		imageLoader = in.srain.cube.image.ImageLoaderFactory.create(activity, config);

	}

	int				selectedIndex	= 0;

	@Override
	public int getCount()
	{
		return methods != null ? methods.size() : 0;
	}

	@Override
	public Object getItem(final int position)
	{
		// Returns null for a null list or a position at or past the end; getView skips binding
		// when it gets null.
		return methods != null && position < methods.size() ? methods
				.get(position) : null;
	}

	@Override
	public long getItemId(final int position)
	{
		return position;
	}

	private ImageLoader imageLoader;

	@Override
	public View getView(final int position, View convertView,
			final ViewGroup parent)
	{
		PaymentViewHolder methodViewHolder;
		if (convertView == null)
		{
			methodViewHolder = new PaymentViewHolder();

			final LayoutInflater inflater = this.activity
					.getLayoutInflater();
			convertView = inflater.inflate(
					R.layout.item_lsv_pay_online_method, null);

			methodViewHolder.icon = (ImageView) convertView
					.findViewById(R.id.item_lsv_pay_online_method_img_method);

			methodViewHolder.nameText = (TextView) convertView
					.findViewById(R.id.item_lsv_pay_online_method_txt_method_name);

			methodViewHolder.descriptionText = (TextView) convertView
					.findViewById(R.id.item_lsv_pay_online_method_txt_method_description);
			methodViewHolder.checkBox = (ImageCheckBox) convertView
					.findViewById(R.id.item_lsv_pay_online_method_check_select);

			convertView.setTag(methodViewHolder);
		} else
		{
			methodViewHolder = (PaymentViewHolder) convertView.getTag();
		}

		final InchargeActPayment_listModel model = (InchargeActPayment_listModel) getItem(position);

		if (model != null)
		{
			if (model.getLogo() != null)
			{
			}

			if (model.getClass_name() != null)
				methodViewHolder.nameText.setText(model.getClass_name());

			if (model.getDescription() != null
					&& model.getDescription().length() > 0)
			{
				// Visibility is set in both branches so a recycled row does not keep the previous
				// item's description state.
				methodViewHolder.descriptionText.setVisibility(View.VISIBLE);
				methodViewHolder.descriptionText.setText(model.getDescription());
			}
			else
				methodViewHolder.descriptionText.setVisibility(View.GONE);

			// The check state is written in both cases for the same recycling reason.
			if (model.isSelect())
				methodViewHolder.checkBox.setCheckState(true);
			else
				methodViewHolder.checkBox.setCheckState(false);

			// A new listener replaces the one from the row's earlier binding, so it carries the
			// row's current position.
			methodViewHolder.checkBox
					.setOnClickListener(new PaymentItemClickListener(this,
							position, methodViewHolder));

		}
		return convertView;
	}

}
