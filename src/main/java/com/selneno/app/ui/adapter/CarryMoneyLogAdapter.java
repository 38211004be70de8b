/*
 * Shows CarryMoneyLog records in a ListView. Each row holds the entry's time, bank name, a fixed
 * channel label, a status and the amount. The time is built from a timestamp in seconds. The
 * status label is derived from the entry's result code.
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
import com.selneno.app.base.util.DateUtil;
import com.selneno.app.bean.CarryMoneyLog;

import java.util.ArrayList;

public class CarryMoneyLogAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;
	private ArrayList<CarryMoneyLog> logs;

	public CarryMoneyLogAdapter(Context context, ArrayList<CarryMoneyLog> logs) {
		this.context = context;
		this.logs = logs;
		// The context must be an Activity; any other Context fails this cast when the adapter is
		// constructed.
		inflater = ((Activity) this.context).getLayoutInflater();
	}

	public CarryMoneyLog getCarryMoneyLog(int position) {
		return logs.get(position);
	}

	@Override
	public int getCount() {
		return logs.size();
	}

	@Override
	public Object getItem(int position) {
		return getCarryMoneyLog(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		CarryMoneyLog log = getCarryMoneyLog(position);
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_listview_money_documentary, null);
			CarryMoneyLogViewHolder holder = new CarryMoneyLogViewHolder(this);
			holder.timeText = (TextView) convertView.findViewById(R.id.time_tx);
			holder.bankNameText = (TextView) convertView.findViewById(R.id.bankname_tx);
			holder.cardNoText = (TextView) convertView.findViewById(R.id.bankcard_end_code_tx);
			holder.statusText = (TextView) convertView.findViewById(R.id.status_tx);
			holder.moneyText = (TextView) convertView.findViewById(R.id.money_tx);
			convertView.setTag(holder);
		}

		CarryMoneyLogViewHolder holder = (CarryMoneyLogViewHolder) convertView.getTag();
		// create_time holds seconds as a digit string, and multiplying by 1000 gives milliseconds,
		// so "60" becomes 60000. The date and the hour:minute time are joined on two lines.
		if(!TextUtils.isEmpty(log.getCreate_time())) {
			String mmdd = DateUtil.formatTimestamp(Long.parseLong(log.getCreate_time()) * 1000, "yyyy.MM.dd");
			String time = DateUtil.formatTimestamp(Long.parseLong(log.getCreate_time()) * 1000, "HH:mm");
			StringBuffer buffer = new StringBuffer();
			buffer.append(mmdd).append("\n").append(time);
			holder.timeText.setText(buffer.toString());
		}else {
			holder.timeText.setText("");
		}

		holder.bankNameText.setText(log.getBank_name());

		String cardno = log.getBankcard();
		holder.cardNoText.setText("宝付支付" + "");

		if ("0".equals(log.getStatus())) {

		} else if ("1".equals(log.getStatus())) {

		} else if ("2".equals(log.getStatus())) {

		} else if ("3".equals(log.getStatus())) {

		}
		// Only the code "CSD000" shows the completed label. Any other non-empty code shows the
		// failure label, and an empty or null code shows the pending label. TextUtils.equals
		// accepts a null code.
		if (TextUtils.equals("CSD000", log.getCode())) {
			holder.statusText.setText("已完成");
		} else if (!TextUtils.isEmpty(log.getCode())) {
			holder.statusText.setText("提现失败");
		} else {
			holder.statusText.setText("待处理");
		}
		holder.moneyText.setText(log.getAmount());

		return convertView;
	}
}
