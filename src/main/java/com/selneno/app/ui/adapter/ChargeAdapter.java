/*
 * Binds a list of Charge records to ListView rows. Each row shows the creation time split into a
 * date line and a clock line, a fixed payment-channel label, a paid or unpaid status, and the
 * amount with a leading plus sign. A row is inflated only when no recycled view is offered, and
 * its TextViews are cached in a ChargeViewHolder stored as the view's tag. The adapter reads the
 * list passed to the constructor directly.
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
import com.selneno.app.bean.Charge;
import com.selneno.app.base.util.DateUtil;

import java.util.ArrayList;

/**
 * 充值、提现列表
 * 
 */
public class ChargeAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<Charge> charges;
	private LayoutInflater inflater;

	public ChargeAdapter(Context context, ArrayList<Charge> charges) {
		this.context = context;
		this.charges = charges;
		// The context must be an Activity; any other Context throws ClassCastException here.
		inflater = ((Activity) this.context).getLayoutInflater();
	}

	public Charge getCharge(int position) {
		return charges.get(position);
	}

	@Override
	public int getCount() {
		return charges.size();
	}

	@Override
	public Object getItem(int position) {
		return getCharge(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Charge c = getCharge(position);

		if (convertView == null) {

			convertView = inflater.inflate(
					R.layout.item_listview_money_documentary, null);

			ChargeViewHolder holder = new ChargeViewHolder(this);

			holder.timeText = (TextView) convertView
					.findViewById(R.id.time_tx);

			holder.bankNameText = (TextView) convertView
					.findViewById(R.id.bankname_tx);

			holder.cardEndText = (TextView) convertView
					.findViewById(R.id.bankcard_end_code_tx);

			holder.statusText = (TextView) convertView
					.findViewById(R.id.status_tx);

			holder.moneyText = (TextView) convertView
					.findViewById(R.id.money_tx);

			convertView.setTag(holder);

		}

		// This works for both fresh and recycled rows, because every inflated row gets its holder
		// tag above.
		ChargeViewHolder holder = (ChargeViewHolder)convertView.getTag();

        String timeText = "" ;

        if(!TextUtils.isEmpty(c.getCreate_time())){

            // create_time holds Unix seconds as a decimal string, and multiplying by 1000 gives
            // milliseconds, e.g. "1500000000" becomes 1500000000000. A non-numeric value throws
            // NumberFormatException.
            long createTime = Long.parseLong(c.getCreate_time()) * 1000L ;

            String date = DateUtil.formatTimestamp(createTime, "yyyy.MM.dd");

            String time = DateUtil.formatTimestamp(createTime, "HH:mm");

            timeText = new StringBuffer().append(date).append("\n").append(time).toString();

            holder.timeText.setText(timeText);

        }else{

            // The placeholder is written explicitly so a recycled row does not keep the previous
            // item's time.
            holder.timeText.setText("----.--.--");

        }

		holder.bankNameText.setText("宝付支付");

        // Only the exact code "CSD000" shows as paid; a null or any other code shows as unpaid.
        holder.statusText.setText(TextUtils.equals("CSD000", c.getCode()) ? "已支付" : "未支付");

		holder.moneyText.setText("+"+c.getAmount());
		
		return convertView;
	}

}
