/*
 * Reports a tap on a product row to ProductListAdapter's handler as an itemClickWhat message, with
 * arg1 set to the item's numeric id and arg2 to its position.
 */
package com.galnolor.mall.adapter;

import android.os.Message;
import android.view.View;

import java.util.Map;

final class ProductItemClickListener implements View.OnClickListener {
	
	
	private final int position;

	ProductItemClickListener(ProductListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	final ProductListAdapter adapter;

	@Override
	public final void onClick(View v) {
		if(adapter.items.size() != 0){
			Message msg = new Message();
			msg.what = ProductListAdapter.itemClickWhat;
			msg.arg1 = Integer.valueOf((String) ((Map) adapter.items.get(position)).get("id"));
			msg.arg2 = position;
			// handleMessage runs at once on the calling thread, unlike sendMessage; handler must
			// be assigned before any tap.
			adapter.handler.handleMessage(msg);
		}
	}
	
	

}
