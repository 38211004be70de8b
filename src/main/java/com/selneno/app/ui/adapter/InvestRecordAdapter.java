/*
 * ListView adapter that renders investment rows from a list it holds by reference, so a caller
 * that changes that list and calls notifyDataSetChanged sees the change. Each row shows its name,
 * dates and rate text, an interest amount computed here from principal, rate and term, and the
 * expected payout of principal plus interest. The constructor's state chooses the amount label and
 * the status text.
 */
package com.selneno.app.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selneno.app.R;
import com.selneno.app.bean.InvestModel;

import java.util.ArrayList;

/**
 *  投资列表适配器
 */
public class InvestRecordAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<InvestModel> investList;
	private LayoutInflater inflater;
	/**
	 * Fixed for the adapter's lifetime; getView checks it against 1, 2 and 3.
	 */
	private int state;

	/**
	 * The context must be an Activity, because its inflater is taken here. Any other Context
	 * throws ClassCastException. state picks one label set for every row.
	 */
	public InvestRecordAdapter(Context context, ArrayList<InvestModel> investList,
			int state) {
		this.context = context;
		// The list itself is stored, not copied.
		this.investList = investList;
		inflater = ((Activity) this.context).getLayoutInflater();
		this.state = state;
	}

	public InvestModel getInvest(int position) {
		return investList.get(position);
	}

	@Override
	public int getCount() {
		return investList.size();
	}

	@Override
	public Object getItem(int position) {
		return getInvest(position);
	}

	@Override
	public long getItemId(int position) {
		// Row ids are positions, so they shift when the list changes and do not identify an
		// investment.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		InvestModel invest = getInvest(position);
		// Stays 0 when the rate text is empty, so the expected amount below is then just the
		// principal.
		double rateMoney = 0.00;

		// Only a new row is inflated and given a holder; a recycled row keeps its holder, and
		// every text below is set again so that values left from its last item are overwritten.
		if (convertView == null) {

			// attachToRoot is false because the ListView adds the returned row itself; parent is
			// passed only so that the layout params resolve.
			convertView = inflater.inflate(R.layout.item_list_invest, parent,
					false);

			InvestRecordViewHolder holder = new InvestRecordViewHolder(this);

			holder.nameText = (TextView) convertView
					.findViewById(R.id.invest_name_tx);

			holder.timeText = (TextView) convertView
					.findViewById(R.id.invest_time_tx);

			holder.rateText = (TextView) convertView
					.findViewById(R.id.invest_rate_tx);

			holder.endTimeText = (TextView) convertView
					.findViewById(R.id.invest_time_tx_end);

			holder.rateMoneyText = (TextView) convertView
					.findViewById(R.id.invest_rate_tx_money);
			holder.accrualText = (TextView) convertView
					.findViewById(R.id.invest_money_accrual);

			holder.capitalText = (TextView) convertView
					.findViewById(R.id.tx_invest_money_capital);
			holder.stateText = (TextView) convertView
					.findViewById(R.id.tx_invest_state);

			convertView.setTag(holder);

		}

		// Every row, new or recycled, carries its holder as its tag, so this cast holds.
		InvestRecordViewHolder holder = (InvestRecordViewHolder) convertView.getTag();
		// 投资列表名称
		holder.nameText.setText(invest.getName());
		// 累计收益
		holder.accrualText.setText(invest.getRate_foramt_w());
		// 投资时间
		holder.timeText.setText("投资日期:" + invest.getStart_date());
		// 利息
		if (TextUtils.isEmpty(invest.getRate_foramt_w())) {
			// Clearing the text matters for recycled rows, which would otherwise keep showing the
			// previous item's interest.
			holder.rateText.setText("");
		} else {
			// Simple daily interest rounded to cents: principal × rate% / 365 × days. E.g. 10000
			// at 7.2 for 30 days gives 59.178…, which rounds to 59.18. All three getters must hold
			// numeric strings, or parsing throws.
			rateMoney = Math.round(Double.parseDouble(invest.getU_load_money())
					* (Double.parseDouble(invest.getRate_foramt()) / 100)
					/ 365 * Integer.parseInt(invest.getRepay_time()) * 100) / 100.0;
			// The branch tests rate_foramt_w for emptiness, while the sum parses rate_foramt and
			// repay_time, with repay_time read as a number of days.
			holder.rateText.setText("利息：" + rateMoney + "元");
		}
		// 兑付时间
		holder.endTimeText.setText("兑付日期:"
				+ invest.getInterest_settlement_time());
		// 累计收益
		holder.accrualText.setText(invest.getRate_foramt_w());
		// 应到帐
		String mon = invest.getU_load_money();
		// Principal plus interest, e.g. 10000 + 59.18 = 10059.18. It is printed as a raw double,
		// so with no interest it shows as 10000.0.
		rateMoney = rateMoney + Double.parseDouble(mon);
		// u_load_money is parsed for every row, even when the interest branch was skipped, so it
		// must always be numeric.
		holder.rateMoneyText.setText("应到账:" + rateMoney);
		// 投资金额
		if (1 == state) {
			// Only states 1, 2 and 3 set these two texts.
			holder.capitalText.setText("投资" + invest.getU_load_money() + "元");
			holder.stateText.setText("融资中");
		}

		if (2 == state) {
			holder.capitalText.setText("持有" + invest.getU_load_money() + "元");
			holder.stateText.setText("持有中");
		}
		
		if (3 == state) {
			holder.capitalText.setText("兑付" + invest.getU_load_money() + "元");
			holder.stateText.setText("已兑付");
		}

		return convertView;

	}


}
