/*
 * Holds the views of one cart row so the adapter can fill them without looking them up again. The
 * public fields are assigned by the code that inflates the row, and cart ties the holder to its
 * adapter.
 */
package com.galnolor.mall.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

public final class CartItemHolder {
	
	public ImageView thumbnail;
	public TextView title;
	public TextView price;
	public TextView subtotal;
	public EditText countInput;
	public Button decreaseButton;
	public Button increaseButton;
	public Button exchangeButton;
	public CheckBox selectBox;
	public View infoArea;
	public View editArea;
	public View deleteArea;
	public View increaseArea;
	public View decreaseArea;
	public TextView quantityLabel;
	final CartAdapter cart;
	
	public CartItemHolder(CartAdapter adaper){
		this.cart = adaper;
	}
}
