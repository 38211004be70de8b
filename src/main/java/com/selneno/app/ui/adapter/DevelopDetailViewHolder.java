/*
 * Holds the views of one article row. Each annotated field is looked up by its id when
 * ViewUtils.inject runs on the row, and the adapter field links the holder back to its
 * DevelopDetailAdapter.
 */
package com.selneno.app.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.selneno.app.R;

/**
 * 对理财详情列表的ListItem项组件的统一处理
 */
class DevelopDetailViewHolder {
	//日期
	@ViewInject(R.id.textView_develop_item_data)
	TextView dateText;
	@ViewInject(R.id.textView_develop_item_sumbit)
	TextView titleText;
	@ViewInject(R.id.textView_develop_item_content)
	TextView contentText;
	@ViewInject(R.id.imageView_develop_img)
	ImageView image;
	final DevelopDetailAdapter	adapter;

	DevelopDetailViewHolder(DevelopDetailAdapter adapter) {
		this.adapter = adapter;

	}

}
