/*
 * Lists GetArticle items as image-only rows, loading each item's icon URL through BitmapUtils. On
 * first inflation, the image height is fixed from a screen-size value, so every row gets the same
 * height. The holder is stored as the row's tag for recycling.
 */
package com.selneno.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.ViewUtils;
import com.selneno.app.R;
import com.selneno.app.base.network.response.GetArticle;
import com.selneno.app.base.util.AppUtils;
import com.selneno.app.ui.activity.BaseActivity;

import java.util.List;

public class FindClassAdapter extends BaseAdapter {
	private Context context;
	private List<GetArticle> articles = null;
	private LayoutInflater inflater = null;
	private BitmapUtils imageLoader;
	public FindClassAdapter(Context context, List<GetArticle> articles) {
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
		FindClassViewHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_find_class, parent, false);
			holder = new FindClassViewHolder(this);
			ViewUtils.inject(holder, convertView);
			
			// The height is 0.44666… times the AppUtils screen-size value minus 32dp in pixels.
			// For example, 1080 minus 96 (32dp at density 3) is 984, and 984 times the factor is
			// about 439.5, truncated to 439. The context must be a BaseActivity for this cast.
			int imageHeight = (int) (0.44666666666666666 * (AppUtils.getScreenSize(1.0, (BaseActivity) this.context, 0) - AppUtils
					.dpToPx(context, 32.0F)));
			
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, imageHeight);
			// This runs only when the row is inflated; recycled rows keep the height set here.
			holder.image.setLayoutParams(layoutParams);
			
			convertView.setTag(holder);
		}else{
			holder = (FindClassViewHolder) convertView.getTag();
		}
		GetArticle article = articles.get(position);
		String url = article.getIcon();
		imageLoader.display(holder.image, url);
		return convertView;
	}
}
