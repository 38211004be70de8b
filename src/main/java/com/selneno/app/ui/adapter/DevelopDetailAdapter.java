/*
 * Shows a list of GetArticle items. Each row has an icon loaded through xUtils BitmapUtils, a
 * date, a title and HTML-rendered content. A DevelopDetailViewHolder, filled by annotation
 * injection, is kept as each row's tag so recycled rows are rebound without new lookups.
 */
package com.selneno.app.ui.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.ViewUtils;
import com.selneno.app.R;
import com.selneno.app.base.network.response.GetArticle;
import com.selneno.app.base.util.DateUtil;

import java.util.List;

/**
 * 理财详情的适配器，数据项为 GetArticle
 */
public class DevelopDetailAdapter extends BaseAdapter {
	private Context context;
	private List<GetArticle> articles = null;
	private LayoutInflater inflater = null;
	private BitmapUtils imageLoader;

	/**
	 * 构造方法
	 * 
	 * @param context
	 *            上下文
	 * @param articles
	 *            数据集
	 */
	public DevelopDetailAdapter(Context context, List<GetArticle> articles) {
		this.context = context;
		this.articles = articles;
		this.inflater = LayoutInflater.from(context);
		imageLoader = new BitmapUtils(context);
	}

	@Override
	public int getCount() {
		return articles.size();
	}

	@Override
	public Object getItem(int position) {
		return articles.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DevelopDetailViewHolder holder = null;
		if (convertView == null) {
			// Passing the parent with attachToRoot false resolves the layout's root params against
			// the list without adding the view to it.
			convertView = inflater.inflate(R.layout.item_develop_detail, parent,
					false);
			holder = new DevelopDetailViewHolder(this);
			// Fills the holder's @ViewInject fields from the matching ids in the just-inflated
			// row.
			ViewUtils.inject(holder, convertView);
			convertView.setTag(holder);
		} else {
			holder = (DevelopDetailViewHolder) convertView.getTag();
		}
		GetArticle article = articles.get(position);
		String url = article.getIcon();
		imageLoader.display(holder.image, url);
		// Only the first ten characters of the formatted time are kept, so formatUnixSeconds must
		// return at least ten characters or subSequence throws.
		holder.dateText.setText(DateUtil
				.formatUnixSeconds(article.getCreate_time()).subSequence(0, 10));
		holder.titleText.setText(article.getTitle());
		// Html.fromHtml turns the content's markup into styled text instead of showing the raw
		// tags.
		holder.contentText.setText(Html.fromHtml(article.getContent()));
		return convertView;
	}


}
