/*
 * Shows one points-exchange product. onCreateView builds the view once, reattaches it on later
 * calls, and wires the back and exchange buttons. Each onResume reloads the product through
 * GoodsDetailRequest, and ProductDetailCallback fills the text views and the stock, points and
 * redeemed fields. The click listeners and result callbacks read and change those package-private
 * fields directly, so they are state shared between this fragment and its helpers.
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

import com.galnolor.mall.R;
import com.galnolor.mall.device.DeviceInfo;
import com.galnolor.mall.request.GoodsDetailRequest;
import com.galnolor.mall.request.PointsRequest;

public final class ExchangeDetailFragment extends Fragment {
    private GoodsDetailRequest productLoader;
    private View rootView;
    private TextView exchangeButton;
    private View backButton;
    /**
     * redeemedCount and stock are set from the product reply and adjusted locally after a
     * successful exchange.
     */
    int redeemedCount;
    int stock;
    /**
     * pointsRequired stays 0 until the product detail arrives.
     */
    int pointsRequired;
    PointsRequest exchangeRequest;
    String productId;
    /**
     * quantity is the value given to the constructor and is compared against pointsRequired before
     * an order is offered.
     */
    int quantity;
    ImageView productImage;
    TextView nameText;
    TextView pointsText;
    TextView priceText;
    TextView stockText;
    LinearLayout.LayoutParams layoutParams;

    /**
     * Used by the system when it recreates the fragment; ExchangeProductDetailActivity then puts a
     * new one for its product in its place.
     */
    public ExchangeDetailFragment() {
        this(null, 0);
    }

    public ExchangeDetailFragment(String productId, int quantity) {
        this.productLoader = new GoodsDetailRequest();
        this.exchangeRequest = new PointsRequest();
        this.productId = productId;
        this.quantity = quantity;
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        if (this.rootView == null) {
            this.rootView = inflater.inflate(R.layout.activity_exchangedetail, null);
            this.productImage = (ImageView) this.rootView.findViewById(R.id.img);
            // Makes a square image as wide as the screen, for example 1080 by 1080 on a 1080-pixel
            // display.
            int screenWidth = DeviceInfo.getInstance().getScreenWidth();
            this.layoutParams = new LinearLayout.LayoutParams(screenWidth, screenWidth);
            this.productImage.setLayoutParams(layoutParams);
            this.nameText = (TextView) this.rootView.findViewById(R.id.name);
            this.pointsText = (TextView) this.rootView.findViewById(R.id.points);
            this.priceText = (TextView) this.rootView.findViewById(R.id.price);
            this.stockText = (TextView) this.rootView.findViewById(R.id.exchangepoints);
            this.exchangeButton = (TextView) this.rootView.findViewById(R.id.exchange);
            this.backButton = this.rootView.findViewById(R.id.detail_back_line);
            this.backButton.setOnClickListener(new DetailBackClickListener(this));
        }

        final ViewGroup parent = (ViewGroup) this.rootView.getParent();
        // The cached view may still sit in an earlier container, and Android throws when a view
        // that has a parent is added again, so it is detached first.
        if (parent != null) {
            parent.removeView(this.rootView);
        }

        // The exchange listener is set on every call, while the back listener is set only at first
        // inflation.
        this.exchangeButton.setOnClickListener(new ExchangeClickListener(this));
        return this.rootView;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Reloading on each resume refreshes stock and counts after the user comes back from the
        // login or address screens.
        this.productLoader.requestGoodsDetail(this.productId, new ProductDetailCallback(this));
    }
}
