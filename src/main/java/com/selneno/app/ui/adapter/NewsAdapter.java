/*
 * Shows a list of GetNews messages. Each row gets a fixed title, the creation time formatted from
 * Unix seconds, and the content with its HTML removed and full-width characters turned into their
 * ASCII forms. The static toHalfWidth helper does that conversion and can be called on any string.
 */
package com.selneno.app.ui.adapter;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.selneno.app.R;
import com.selneno.app.base.network.response.GetNews;
import com.selneno.app.base.util.DateUtil;

import java.util.List;

/**
 * 消息适配器
 */
public class NewsAdapter extends BaseAdapter {
	private Context context;
	private List<GetNews> news = null;
	private LayoutInflater inflater = null;

	/**
	 * 构造函数
	 * 
	 * @param context
	 *            上下文
	 * @param news
	 *            数据集
	 */
	public NewsAdapter(Context context, List<GetNews> news) {
		this.context = context;
		this.news = news;
		this.inflater = LayoutInflater.from(context);
	}

	/**
	 * 单个字节全角字符转换半角字符
	 */
	public static String toHalfWidth(String text) {
		// A null text throws NullPointerException; an empty one returns an empty string.
		char c[] = text.toCharArray();
		for (int i = 0; i < c.length; i++) {
			// U+3000, the ideographic space, becomes an ordinary space.
			if (c[i] == '\u3000') {
				c[i] = ' ';
			} else if (c[i] > '\uFF00' && c[i] < '\uFF5F') {
				// Full-width forms U+FF01 to U+FF5E sit 65248 (0xFEE0) above ASCII 0x21 to 0x7E,
				// so subtracting maps each to its half-width form, e.g. U+FF21 'Ａ' becomes U+0041
				// 'A'. All other characters are left unchanged.
				c[i] -= 65248;
			}
		}
		String returnString = new String(c);
		return returnString;
	}

	@Override
	public int getCount() {
		return news.size();
	}

	@Override
	public Object getItem(int position) {
		return news.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		NewsViewHolder holder = null;
		// 每次都重新创建列表项，不复用 convertView
		if (true) {
			convertView = inflater.inflate(R.layout.item_listview_news, parent,
					false);
			holder = new NewsViewHolder(this);
			holder.titleText = (TextView) convertView
					.findViewById(R.id.textView_item_titel);
			holder.dateText = (TextView) convertView
					.findViewById(R.id.textView_item_date);
			holder.contentText = (TextView) convertView
					.findViewById(R.id.textView_item_text);
			holder.image = (ImageView) convertView
					.findViewById(R.id.imageView_listview_item);
			convertView.setTag(holder);
		} else {
			holder = (NewsViewHolder) convertView.getTag();
		}
		GetNews getNews = news.get(position);
		holder.titleText.setText("系统消息");
		holder.dateText
				.setText(DateUtil.formatUnixSeconds(getNews.getCreate_time()));
		// 去除HTML标签
		Spanned spanned = Html.fromHtml(getNews.getContent());
		// Converting the Spanned to a String drops the styling, leaving plain text for the
		// half-width pass.
		String repString = toHalfWidth(spanned.toString());
		holder.contentText.setText(repString);
		return convertView;
	}
}
