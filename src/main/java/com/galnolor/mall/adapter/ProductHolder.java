/*
 * Caches the views of one product row so ProductListAdapter can rebind a recycled row without
 * searching its layout again.
 */
package com.galnolor.mall.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class ProductHolder {
	
	TextView price;
	TextView name;
	TextView memberName;
	ImageView image;
	View clickArea;
	final ProductListAdapter adapter;
	
	public ProductHolder(ProductListAdapter adapter){
		this.adapter = adapter;
	}
	
	
	
}
