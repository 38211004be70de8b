/*
 * Drives the home ListView, which mixes two row kinds. Product rows show loan terms and a buy
 * view; banner rows show a colored background, a picture, a caption and a title. getItemViewType
 * maps each HomeResponse to one of the two kinds, so the ListView only hands back a recycled row
 * of the same kind. getView inflates the matching layout and fills one shared HomeViewHolder
 * class, leaving the fields for the other layout null. Product rows attach a HomeItemClickListener
 * that opens the investment screen or the login screen.
 */
package com.selneno.app.ui.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selneno.app.R;
import com.selneno.app.base.network.response.HomeResponse;

import java.util.ArrayList;

public class HomeAdapter extends BaseAdapter {
	Context context;
	ArrayList<HomeResponse> items;
	LayoutInflater inflater;
	/**
	 * The two view types also serve as indexes into layoutIds, so they must stay 0 and 1 and match
	 * the array's order.
	 */
	private final int typeNormal = 0;
	private final int typeBanner = 1;
	/**
	 * The array's length is the view type count, so a new row kind needs both a layout here and a
	 * matching type constant.
	 */
	private int layoutIds[] = new int[] { R.layout.item_listview_home, R.layout.item_listview_home2 };

	public HomeAdapter(Context context, ArrayList<HomeResponse> items) {
		this.context = context;
		this.items = items;
		inflater = LayoutInflater.from(this.context);
	}

	public HomeResponse getHomeResponse(int position) {
		return items.get(position);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return getHomeResponse(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getItemViewType(int position) {
		// 根据类型判断ViewType
		HomeResponse response = getHomeResponse(position);
		// Only type 1 becomes a product row; every other value, including unexpected ones, is
		// treated as a banner.
		if (response.getType() == 1) {
			return typeNormal;
		} else {
			return typeBanner;
		}
	}

	@Override
	public int getViewTypeCount() {
		// ListView requires every value returned by getItemViewType to be below this count, and
		// with two layouts the types 0 and 1 fit.
		return layoutIds.length;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final HomeResponse response = getHomeResponse(position);
		int type = getItemViewType(position);

		// A recycled convertView always has this position's view type, so its tag already holds
		// the matching set of views.
		if (convertView == null) {
			switch (type) {
			case typeNormal:
				HomeViewHolder homeViewHolder = new HomeViewHolder(this);
				convertView = inflater.inflate(layoutIds[typeNormal], null);
				homeViewHolder.nameText = (TextView) convertView.findViewById(R.id.name_tx);
				homeViewHolder.rateText = (TextView) convertView.findViewById(R.id.rate_tx);
				homeViewHolder.minLoanMoneyText = (TextView) convertView.findViewById(R.id.min_load_money_tx);
				homeViewHolder.repayTimeText = (TextView) convertView.findViewById(R.id.repay_time_tx);
				homeViewHolder.needMoneyText = (TextView) convertView.findViewById(R.id.need_money_tx);
				homeViewHolder.statusText = (TextView) convertView.findViewById(R.id.status_tx);
				homeViewHolder.buyView = convertView.findViewById(R.id.buy_view);
				convertView.setTag(homeViewHolder);
				break;
			case typeBanner:
				HomeViewHolder bannerViewHolder = new HomeViewHolder(this);
				convertView = inflater.inflate(layoutIds[typeBanner], null);
				bannerViewHolder.icon = (ImageView) convertView.findViewById(R.id.home_listview_img);
				bannerViewHolder.titleText = (TextView) convertView.findViewById(R.id.home_listview_txtitle);
				bannerViewHolder.contentText = (TextView) convertView.findViewById(R.id.home_listview_txcontent);
				bannerViewHolder.itemLayout = (LinearLayout) convertView.findViewById(R.id.home_listview_itme);
				convertView.setTag(bannerViewHolder);
				break;
			}
		}

		HomeViewHolder homeViewHolder = (HomeViewHolder) convertView.getTag();
		switch (type) {
		case typeNormal:
			homeViewHolder.nameText.setText(response.getName());
			homeViewHolder.rateText.setText(response.getRate());
			// min_load_money and need_money are format resources that are filled with the item's
			// values.
			homeViewHolder.minLoanMoneyText.setText(context.getResources().getString(R.string.min_load_money, response.getMin_loan_money()));
			homeViewHolder.repayTimeText.setText(response.getRepay_time() + response.getRepay_time_type_format() + "期限");
			homeViewHolder.buyView.setOnClickListener(new HomeItemClickListener(this, response));
			// There are three states. A row that has not started disables the buy view. Status "1"
			// with time remaining enables it and shows the remaining amount. Anything else,
			// including status "1" with no time left, disables it and shows the formatted status.
			// Each branch sets both enabled state and visibility, because recycled rows may come
			// from any state. The deal status must not be null.
			if (!response.isStart()) {
				homeViewHolder.statusText.setText("未开始");
				homeViewHolder.buyView.setEnabled(false);
				homeViewHolder.needMoneyText.setVisibility(View.GONE);
			} else if (response.getDeal_status().equals("1")) {
				if (response.getRemain_time() > 0) {
					homeViewHolder.buyView.setEnabled(true);
					homeViewHolder.needMoneyText.setVisibility(View.VISIBLE);
					homeViewHolder.needMoneyText.setText(context.getResources().getString(R.string.need_money, response.getNeed_money()));
					homeViewHolder.statusText.setText("立即投资");
				} else {
					homeViewHolder.buyView.setEnabled(false);
					homeViewHolder.needMoneyText.setVisibility(View.GONE);
					homeViewHolder.statusText.setText(response.getDeal_status_format_string());
				}
			} else {
				homeViewHolder.buyView.setEnabled(false);
				homeViewHolder.needMoneyText.setVisibility(View.GONE);
				homeViewHolder.statusText.setText(response.getDeal_status_format_string());
			}
			break;
		case typeBanner:
			// Positions 1 to 3 each set a fixed color and caption and use picture index position
			// minus 1, so position 2 uses picture 1.
			TypedArray arrImagePage = context.getResources().obtainTypedArray(R.array.arrImagePage);
			if (position == 1) {
				homeViewHolder.itemLayout.setBackgroundColor(Color.parseColor("#f77d5c"));
				homeViewHolder.icon.setImageDrawable(arrImagePage.getDrawable(0));
				homeViewHolder.contentText.setText("放心投资国企央企上市公司");
			}
			if (position == 2) {
				homeViewHolder.itemLayout.setBackgroundColor(Color.parseColor("#f7af5c"));
				homeViewHolder.icon.setImageDrawable(arrImagePage.getDrawable(1));
				homeViewHolder.contentText.setText("信用托付助您稳定财富增长");
			}
			if (position == 3) {
				homeViewHolder.itemLayout.setBackgroundColor(Color.parseColor("#8dd8ae"));
				homeViewHolder.icon.setImageDrawable(arrImagePage.getDrawable(2));
				homeViewHolder.contentText.setText("专业人士为您专业管理财富");
			}
			// The typed array is obtained on every bind and is recycled here, once the picture has
			// been read.
			arrImagePage.recycle();
			// The title is taken from getDealcids() at position minus 1. Position 0 gives index
			// -1, and a null or short array also throws. Either exception is printed and the title
			// is left unchanged.
			try {
				homeViewHolder.titleText.setText(response.getDealcids()[position - 1]);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		}

		return convertView;
	}
}
