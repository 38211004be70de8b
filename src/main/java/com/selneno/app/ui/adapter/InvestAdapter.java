/*
 * Lists investable products in a ListView. Each row shows the name, rate, term, minimum amount, a
 * round progress bar with its value, a category icon and an invest button. Rows are recycled
 * through an InvestViewHolder. The button's state is derived from the start flag, the deal status
 * and the remaining time. Each bind attaches an InvestClickListener for the row's model, which
 * opens the investment screen or the login screen.
 */
package com.selneno.app.ui.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.selneno.app.R;
import com.selneno.app.bean.InvestModel;
import com.selneno.app.view.RoundProgressBar;

import java.util.ArrayList;

public class InvestAdapter extends BaseAdapter {
	/**
	 * Package-visible so InvestClickListener can start activities from it.
	 */
	Context context;
	private LayoutInflater inflater;
	private ArrayList<InvestModel> models;

	public InvestAdapter(Context context, ArrayList<InvestModel> models) {
		this.context = context;
		this.models = models;
		inflater = LayoutInflater.from(this.context);
	}

	public InvestModel getInvestModel(int position) {
		return models.get(position);
	}

	@Override
	public int getCount() {
		return models.size();
	}

	@Override
	public Object getItem(int position) {
		return getInvestModel(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		final InvestModel model = getInvestModel(position);
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_listview_invest, null);
			InvestViewHolder holder = new InvestViewHolder(this);
			holder.nameText = (TextView) convertView.findViewById(R.id.name_tx);
			holder.rateText = (TextView) convertView.findViewById(R.id.rate_tx);
			holder.repayTimeText = (TextView) convertView.findViewById(R.id.repay_time_tx);
			holder.repayTimeTypeText = (TextView) convertView.findViewById(R.id.repay_time_type_tx);
			holder.minLoanMoneyText = (TextView) convertView.findViewById(R.id.min_load_money_tx);
			holder.actionButton = (Button) convertView.findViewById(R.id.bid_invest_btn);
			holder.sortIcon = (ImageView) convertView.findViewById(R.id.imageView_sort_icon);

			holder.progressBar = (RoundProgressBar) convertView.findViewById(R.id.frag_main_center_item_rp);
			// The bar is initialized and told to hide its own text once per inflated row; the
			// number is shown in the separate progress text view instead.
			holder.progressBar.init();
			holder.progressBar.setTextIsDisplayable(false);
			holder.progressText = (TextView) convertView.findViewById(R.id.progress_rate_tx);
			convertView.setTag(holder);

		}

		InvestViewHolder holder = (InvestViewHolder) convertView.getTag();
		holder.nameText.setText(model.getName());
		holder.rateText.setText(model.getRate());
		holder.repayTimeText.setText(model.getRepay_time());
		holder.repayTimeTypeText.setText(model.getRepay_time_type_format());
		holder.minLoanMoneyText.setText(model.getMin_loan_money());
		// The same progress point feeds the bar and the text, so 45 is passed to the bar and shown
		// as "45".
		holder.progressBar.setProgress(model.getProgress_point());
		holder.progressText.setText(String.valueOf(model.getProgress_point()));
		holder.actionButton.setEnabled(true);
		// A row that has not started shows a fixed label and a disabled button. Deal status "1"
		// with time left enables the button for investing. Otherwise, including status "1" with no
		// time left, the button shows the formatted status and is disabled. The deal status must
		// not be null.
		if (!model.isStart()) {
			holder.actionButton.setText("未开始");
			holder.actionButton.setEnabled(false);
		} else if (model.getDeal_status().equals("1")) {
			if (model.getRemain_time() > 0) {
				holder.actionButton.setText("我要投资");
				holder.actionButton.setEnabled(true);
			} else {
				holder.actionButton.setText(model.getDeal_status_format_string());
				holder.actionButton.setEnabled(false);
			}
		} else {
			holder.actionButton.setText(model.getDeal_status_format_string());
			holder.actionButton.setEnabled(false);
		}

		// Categories 1 to 4 map to icons 0 to 3 of arrSortIcon, so cate_id "3" shows icon 2.
		// cate_id must parse as an integer. The typed array is recycled once the icon has been
		// chosen.
		TypedArray arrSortIcon = context.getResources().obtainTypedArray(R.array.arrSortIcon);
		if (Integer.parseInt(model.getCate_id()) == 1) {
			holder.sortIcon.setImageDrawable(arrSortIcon.getDrawable(0));
		}
		if (Integer.parseInt(model.getCate_id()) == 2) {
			holder.sortIcon.setImageDrawable(arrSortIcon.getDrawable(1));
		}
		if (Integer.parseInt(model.getCate_id()) == 3) {
			holder.sortIcon.setImageDrawable(arrSortIcon.getDrawable(2));
		}
		if (Integer.parseInt(model.getCate_id()) == 4) {
			holder.sortIcon.setImageDrawable(arrSortIcon.getDrawable(3));
		}
		arrSortIcon.recycle();
		// A fresh listener on every bind keeps a recycled button tied to the model now displayed.
		holder.actionButton.setOnClickListener(new InvestClickListener(this, model));

		return convertView;
	}
}
