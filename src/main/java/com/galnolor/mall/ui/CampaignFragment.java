/*
 * Shows a full-width campaign banner whose image comes from a request made with the stored URL,
 * and routes taps on it. onCreateView restores the URL from saved state if needed, builds the
 * views once, sizes the banner and makes a new request on every call. BannerCallback2 then fills
 * in product and the image. handleClick reads product to choose between opening login, passing
 * text to the host or opening a product page.
 */
package com.galnolor.mall.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.galnolor.mall.R;
import com.galnolor.mall.activity.LoginActivity;
import com.galnolor.mall.activity.ProductDetailActivity;
import com.galnolor.mall.listener.SelectionListener;
import com.galnolor.mall.device.DeviceInfo;
import com.galnolor.mall.model.PayInfo;
import com.galnolor.mall.request.ActivityRequest;
import com.galnolor.mall.request.RequestManager;

public final class CampaignFragment extends Fragment {
	SelectionListener host;
	PayInfo product;
	ProgressBar progressBar;
	ImageView bannerImage;
	private View rootView;
	private View clickArea;
	private int screenWidth;
	private ActivityRequest imageHelper = new ActivityRequest();
	private String imageUrl;

	/**
	 * Used when the fragment is re-created; the URL then comes from the saved state in
	 * onCreateView.
	 */
	public CampaignFragment() {
	}

	public CampaignFragment(String url) {
		imageUrl = url;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saved so that a fragment re-created through the empty constructor can still request its
		// banner.
		outState.putString("campaign_image_url", imageUrl);
	}

	protected final void handleClick() {
		// While the request manager's running flag is false, a tap opens the login screen whatever
		// the product is.
		if (!RequestManager.getInstance().running) {
			if (getActivity() != null) {
				startActivity(new Intent(getActivity(), LoginActivity.class));
			}
		} else if (product != null) {
			String action = product.amount;
			// The product's amount field picks the action: "1" sends payType to the host, and "2"
			// opens the product detail page with status as the product id. Any other value, or a
			// null product, does nothing.
			if ("1".equals(action)) {
				String text = product.payType;
				if (host != null) {
					host.onSelectWithText(0, text);
				}
			} else if ("2".equals(action)) {
				String productId = product.status;
				if (getActivity() != null) {
					Intent intent = new Intent(getActivity(), ProductDetailActivity.class);
					intent.putExtra("BundleKeyProductId", productId);
					startActivity(intent);
				}
			}
		}
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		screenWidth = DeviceInfo.getInstance().getScreenWidth();
		// A URL given to the constructor takes priority over the saved one.
		if (imageUrl == null && savedInstanceState != null) {
			imageUrl = savedInstanceState.getString("campaign_image_url");
		}
		if (rootView == null) {
			if (getActivity() != null) {
				// The cast requires the activity to implement SelectionListener.
				host = (SelectionListener) getActivity();
			}
			rootView = inflater.inflate(R.layout.fragment_campaign, null);
			progressBar = (ProgressBar) rootView.findViewById(R.id.campaign_image_progress);
			bannerImage = (ImageView) rootView.findViewById(R.id.campaign_image);
			clickArea = rootView.findViewById(R.id.campaign_image_switch);
			clickArea.setOnClickListener(new CampaignCloseListener(this));
		}
		// rootView may still be attached to a previous container because it is reused.
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null) {
			parent.removeView(rootView);
		}
		// Banner keeps a fixed 640x1481 aspect ratio at full screen width
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(screenWidth, screenWidth * 1481 / 640);
		// For a 1080-pixel-wide screen the height is 1080*1481/640 = 2499, with integer division
		// dropping the .1875.
		bannerImage.setLayoutParams(layoutParams);
		bannerImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
		bannerImage.setOnClickListener(new BannerClickListener(this));
		// Runs on every onCreateView, so returning to the fragment fetches the banner again; a
		// null imageUrl is passed along unchanged.
		imageHelper.requestActivity(imageUrl, new BannerCallback2(this));
		return rootView;
	}
}
