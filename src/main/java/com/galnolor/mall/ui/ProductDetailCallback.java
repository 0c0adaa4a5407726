/*
 * Fills ExchangeDetailFragment from a successful product reply. It loads the picture with
 * Universal Image Loader, sets the name, points and price text, and stores pointsRequired, stock
 * and redeemedCount for ExchangeClickListener and ExchangeResultCallback. Failed replies and other
 * data types leave the screen unchanged.
 */
package com.galnolor.mall.ui;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.galnolor.mall.account.MainApplication;
import com.galnolor.mall.content.callback.ResultCallback;
import com.galnolor.mall.model.ProductInfo;

final class ProductDetailCallback implements ResultCallback {
    final ExchangeDetailFragment fragment;

    ProductDetailCallback(final ExchangeDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onStart2() {
    }

    @Override
    public final void onResult(final int result, final Object data) {
        if (result == 1 && data != null && data instanceof ProductInfo) {
            ProductInfo info = (ProductInfo) data;
            ImageLoader.getInstance().displayImage(info.pic, this.fragment.productImage, MainApplication.createDisplayOptions());
            this.fragment.nameText.setText(info.name);
            this.fragment.pointsRequired = info.count;
            this.fragment.stock = info.stock;
            this.fragment.pointsText.setText(info.count + "积分");
            this.fragment.priceText.setText(info.price + "元");
            // The reply's type field is used as the redeemed count; for example, type 12 with
            // stock 3 gives "12人已兑换（当前库存3件）".
            this.fragment.redeemedCount = info.type;
            this.fragment.stockText.setText(info.type + "人已兑换（当前库存" + info.stock + "件）");
        }
    }
}
