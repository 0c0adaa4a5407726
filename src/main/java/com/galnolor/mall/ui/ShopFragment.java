/*
 * Hosts the menu list screen. It builds its views once, then on every onCreateView attaches a new
 * ProductAdapter and CartRequest and requests the menu list, whose reply CategoryCallback writes
 * into items. Its package-level fields are shared with the adapter and callbacks, which read the
 * screen width, items and cart API and update the cart count and badge. It also takes the cart
 * reply itself, setting the badge from the server count on resume, and handles taps on the back
 * and cart areas.
 */
package com.galnolor.mall.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galnolor.mall.R;
import com.galnolor.mall.activity.MainActivity;
import com.galnolor.mall.content.callback.ResultCallback;
import com.galnolor.mall.device.DeviceInfo;
import com.galnolor.mall.model.CartData;
import com.galnolor.mall.request.CartRequest;
import com.galnolor.mall.request.LoveLifeRequest;
import com.galnolor.mall.request.RequestManager;
import com.galnolor.mall.widgets.CustomListView;

import java.util.ArrayList;
import java.util.List;

public final class ShopFragment extends Fragment implements View.OnClickListener, ResultCallback {
	private Context context;
	private CustomListView listView;
	private LinearLayout backLayout;
	private LinearLayout cartLayout;
	private TextView titleView;
	private View rootView;
	/**
	 * Badge view and its count; CartCallback adds one per added product, and onResult replaces the
	 * count with the server's value.
	 */
	TextView cartCountView;
	int cartCount;
	ProductAdapter adapter;
	CartRequest cartApi;
	private LoveLifeRequest productApi;
	/**
	 * Starts empty so getCount returns 0 before the first reply, and CategoryCallback replaces the
	 * whole list.
	 */
	List items = new ArrayList();
	int screenWidth;

	public ShopFragment() {
	}

	/**
	 * A null context here is replaced by the activity in onCreateView.
	 */
	public ShopFragment(Context context) {
		this.context = context;
	}

	@Override
	public final void onStart2() {
	}

	@Override
	public final void onResult(int code, Object data) {
		// Only CartData replies change the badge, and the code argument is not checked.
		if (data instanceof CartData) {
			CartData cartData = (CartData) data;
			if (cartData != null) {
				this.cartCount = cartData.cartCount;
				this.cartCountView.setText(String.valueOf(this.cartCount));
			}
		}
	}

	@Override
	public final void onClick(View v) {
		if (v.getId() == R.id.top_head_layout_back) {
			getActivity().onBackPressed();
		} else if (v.getId() == R.id.cart_layout) {
			Intent intent = new Intent(getActivity(),
					MainActivity.class);
			intent.putExtra("IntentTOCARTPOSITION", 2);
			startActivity(intent);
		}
	}

	@Override
	public final View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

		if (this.context == null) {
			this.context = getActivity();
		}
		// Views and listeners are set up once and kept across onCreateView calls, and the view is
		// detached from any old parent before reuse.
		if (this.rootView == null) {
			this.rootView = inflater.inflate(R.layout.do_your_self_activity, null);
			this.screenWidth = DeviceInfo.getInstance().getScreenWidth();
			this.listView = ((CustomListView) rootView
					.findViewById(R.id.doyourself_listview));
			this.backLayout = ((LinearLayout) rootView
					.findViewById(R.id.top_head_layout_back));
			((RelativeLayout) rootView.findViewById(R.id.top_head_title))
					.setBackgroundColor(Color.parseColor("#f8f8f8"));
			((ImageView) rootView.findViewById(R.id.top_head_layout_backicon))
					.setImageResource(R.drawable.ic_back_green);
			this.cartLayout = ((LinearLayout) this.rootView
					.findViewById(R.id.cart_layout));
			this.cartCountView = ((TextView) this.rootView
					.findViewById(R.id.good_num));
			this.titleView = ((TextView) rootView.findViewById(R.id.top_head_layout_title));
			this.titleView.setTextColor(Color.parseColor("#88cc00"));
			this.titleView.setText(getResources().getString(R.string.title_do_it_yourself));

			this.backLayout.setOnClickListener(this);
			this.cartLayout.setOnClickListener(this);
		}
		ViewGroup viewgroup = (ViewGroup) this.rootView.getParent();
		if (viewgroup != null) {
			viewgroup.removeView(this.rootView);
		}
		// onDestroyView clears the adapter, so a new adapter and new requests are made on every
		// view creation.
		this.productApi = new LoveLifeRequest();
		this.adapter = new ProductAdapter(this, this.context);
		this.cartApi = new CartRequest();
		this.listView.setAdapter(this.adapter);
		// The menu request is sent after the adapter is attached, so its reply can refresh the
		// list through fragment.adapter.
		this.productApi.loadLoveLife("1", "1", new CategoryCallback(this));
		return this.rootView;
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
	}

	@Override
	public final void onDestroyView() {
		this.adapter = null;
		super.onDestroyView();
	}

	@Override
	public final void onResume() {
		super.onResume();
		// The cart count is fetched only with a running session, and its reply comes back to
		// onResult above.
		if (RequestManager.getInstance().running) {
			this.cartApi.receive(this);
		}
	}
}
