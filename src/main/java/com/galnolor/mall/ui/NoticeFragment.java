/*
 * Notice screen that shows a title above a column of square images. onCreateView inflates the
 * layout once and then starts an ApkDescRequest: with no actionFlag extra it loads the
 * update-notice pictures, otherwise the event notice. The request answers through onResult, which
 * adds one ImageView per returned URL to the container.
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
import com.galnolor.mall.content.callback.ResultCallback;
import com.galnolor.mall.device.DeviceInfo;
import com.galnolor.mall.model.GiftGroup;
import com.galnolor.mall.request.ApkDescRequest;

import java.util.List;

public final class NoticeFragment extends Fragment implements View.OnClickListener, ResultCallback {

	private View rootView;
	private LinearLayout imageContainer;
	private TextView titleText;
	/**
	 * Square size, screen width by screen width, shared by every image added.
	 */
	private LinearLayout.LayoutParams imageLayoutParams;
	private View backButton;

	@Override
	public final void onStart2() {
	}
	
	@Override
	public final void onResult(int status, Object arg) {
		if (status == 1) {
			if (arg instanceof GiftGroup) {
				GiftGroup giftGroup = (GiftGroup) arg;
				// A reply that arrives after the fragment has left its activity adds nothing.
				if (getActivity() != null) {
					int position = 0;
					List gifts = giftGroup.gifts;
					for (int k = gifts.size(); position < k; position++) {
						ImageView imageView = new ImageView(getActivity());
						imageView.setLayoutParams(imageLayoutParams);
						// The view is attached first and filled later by the image loader when the
						// picture arrives.
						imageContainer.addView(imageView);
						ImageLoader.getInstance()
								.displayImage(
										(String) gifts.get(position),
										imageView, MainApplication.createDisplayOptions());
					}

				}
			}

		}
	}

	@Override
	public final void onClick(View view) {
		if (getActivity() != null) {
			getActivity().onBackPressed();
		}
	}

	@Override
	public final View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup parent, @Nullable Bundle data) {
		// The inflated view is kept between calls and rebuilt only after onDestroyView clears it.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.notice, null);
			imageContainer = (LinearLayout) rootView.findViewById(R.id.notice_image_container);
			backButton = rootView.findViewById(R.id.back_btn);
			backButton.setOnClickListener(this);
			titleText = (TextView) rootView.findViewById(R.id.title);
			// DeviceInfo must already hold an Activity, since the first width lookup measures
			// through it.
			int width = DeviceInfo.getInstance().getScreenWidth();
			imageLayoutParams = new LinearLayout.LayoutParams(width, width);
		}
		// Detaches a reused root from its old parent, since a view can have only one parent.
		ViewGroup parentContainer = (ViewGroup) rootView.getParent();
		if (parentContainer != null) {
			parentContainer.removeView(rootView);
		}
		ApkDescRequest descRequest = new ApkDescRequest();
		String flag = getActivity().getIntent().getStringExtra("actionFlag");

		if (flag == null) {
			titleText.setText(R.string.apk_update_btn_notice);
			descRequest.loadApkPics(this);
		} else {
			titleText.setText("活动通知");
			descRequest.loadEventNotice(this);
		}

		return rootView;
	}

	@Override
	public final void onDestroyView() {
		super.onDestroyView();
		// Clearing the root makes the next onCreateView inflate a new layout with an empty image
		// container.
		rootView = null;
		backButton = null;
	}
}
