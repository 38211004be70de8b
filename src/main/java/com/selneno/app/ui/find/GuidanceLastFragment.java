/*
 * Shows the guide's last page: an image button that opens WelcomeActivity and finishes the current
 * activity. The image array can be passed to the constructor. When the no-argument constructor is
 * used, as the system does when it recreates a fragment, bindViews loads the array from resources
 * instead.
 */
package com.selneno.app.ui.find;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.selneno.app.R;
import com.selneno.app.ui.activity.WelcomeActivity;

@SuppressLint("ValidFragment")
public class GuidanceLastFragment extends BaseFragment {

	private ImageView enterButton;
	private TypedArray images;  

	public GuidanceLastFragment() {
	}
	
	public GuidanceLastFragment(TypedArray images){
		this.images = images;  
	}
	
	final void goToWelcome(){
		Intent intent = new Intent();
		intent.setClass(getActivity(), WelcomeActivity.class);
		startActivity(intent);
		// Finishing the host activity removes the guide from the back stack, so pressing Back on
		// the welcome screen does not come back here.
		getActivity().finish();
		
	}

	private void bindViews(View view) {
		enterButton = (ImageView) view.findViewById(R.id.imageView_guidance_bt);
		if (images == null) {
			images = getResources().obtainTypedArray(R.array.arrImageId);
		}
		// Always uses index 2. When the array is loaded from resources, this is the same image
		// GuidanceFragment shows for position 2.
		enterButton.setImageDrawable(images.getDrawable(2));
		enterButton.setOnClickListener(new GuidanceButtonClickListener(this));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_guidance_bt, container, false);

		bindViews(view);

		return view;
	}

}
