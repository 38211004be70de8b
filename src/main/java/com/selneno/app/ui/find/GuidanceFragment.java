/*
 * Shows one page of the introductory guide. The page position arrives in the arguments bundle;
 * onCreate reads it and loads the image array, and onCreateView turns the position into an index
 * and sets that image. The TypedArray is obtained in onCreate and recycled in onDestroy, so it is
 * valid only between those calls, which covers onCreateView.
 */
package com.selneno.app.ui.find;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.selneno.app.R;

public class GuidanceFragment extends BaseFragment {

	private int pageIndex;
	private ImageView imageView;
	private int position;
	private TypedArray images;  
	
	private void bindViews(View view) {
		imageView = (ImageView) view.findViewById(R.id.imageView_guidance);
		imageView.setImageDrawable(images.getDrawable(pageIndex));
	}

	public static final GuidanceFragment newInstance(int position) {
		GuidanceFragment fragment = new GuidanceFragment();
		Bundle bundle = new Bundle();

		bundle.putInt("position", position);
		fragment.setArguments(bundle);

		return fragment;
	}

	
	@Override  
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_guidance, container, false);
		// Must run before bindViews, because bindViews reads pageIndex to choose the drawable.
		setPageIndex(position);
		bindViews(view);
		return view;
	}

	public void setPageIndex(int position) {
		// Positions 0, 1 and 2 map to the same index. Any other value leaves pageIndex unchanged,
		// and that is 0 on a new instance, so position 5 shows the first image.
		switch (position) {
			case 0:
				this.pageIndex = 0;
				break;
			case 1:
				this.pageIndex = 1;
				break;
			case 2:
				this.pageIndex = 2;
				break;
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// getArguments must be non-null here, so instances have to be created through newInstance.
		position = getArguments().getInt("position"); 
		images = getResources().obtainTypedArray(R.array.arrImageId);
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		images.recycle();
	}

}
