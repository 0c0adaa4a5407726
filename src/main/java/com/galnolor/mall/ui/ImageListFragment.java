/*
 * Shows a titled column of square, full-width images for the grade description loaded by
 * MemberGradeRequest. setUserVisibleHint starts that load with a ProductCallback for this
 * fragment, and setImages rebuilds the container from a list of image URLs. onCreateView inflates
 * the layout once and reuses it, detaching it from any old parent, and gives the more view a fresh
 * BackClickListener3 on each call.
 */
package com.galnolor.mall.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.galnolor.mall.R;
import com.galnolor.mall.account.MainApplication;
import com.galnolor.mall.device.DeviceInfo;
import com.galnolor.mall.request.MemberGradeRequest;

import java.util.List;

public final class ImageListFragment extends Fragment {
	private View rootView;

	private LinearLayout container;

	TextView titleView;

	private View moreView;

	private LinearLayout.LayoutParams imageParams;

	private MemberGradeRequest loader = new MemberGradeRequest();

	/**
	 * Clears the container before adding, so each call replaces the previous images. Every entry
	 * must be a URL string, and onCreateView must already have run, since it sets container and
	 * imageParams.
	 */
	protected final void setImages(List imageList) {
		container.removeAllViews();
		int size = imageList.size();
		for (int i = 0; i < size; i++) {
			ImageView imageView = new ImageView(getActivity());
			imageView.setLayoutParams(imageParams);
			ImageLoader.getInstance().displayImage((String) imageList.get(i),
					imageView, MainApplication.createDisplayOptions());
			container.addView(imageView);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.vipdetail_imagelist, null);
			int screenWidth = DeviceInfo.getInstance().getScreenWidth();
			// Width and height both equal the screen width, giving 1:1 images.
			imageParams = new LinearLayout.LayoutParams(screenWidth,
					screenWidth);

			titleView = (TextView) rootView.findViewById(R.id.vip_image_title);
			moreView = rootView.findViewById(R.id.vip_image_more);
			this.container = (LinearLayout) rootView
					.findViewById(R.id.vip_image_container);
		}
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null) {
			parent.removeView(rootView);
		}
		moreView.setOnClickListener(new BackClickListener3(this));
		return rootView;
	}

	@Override
	public final void setUserVisibleHint(boolean isVisibleToUser) {
		// Starts a load on every visibility change, whether the fragment is being shown or hidden.
		loader.loadGradeDesc(new ProductCallback(this));
		super.setUserVisibleHint(isVisibleToUser);
	}
}
