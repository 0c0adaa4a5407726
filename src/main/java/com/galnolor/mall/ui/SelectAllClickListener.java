/*
 * Select-all checkbox handler for the cart: it sets every row's checked state to match the box,
 * skipping rows of type 1, then recomputes the total and relabels the checkout button with the
 * number of units selected.
 */
package com.galnolor.mall.ui;

import android.view.View;

import com.galnolor.mall.adapter.CartAdapter;

import java.math.BigDecimal;
import java.util.Map;

final class SelectAllClickListener implements View.OnClickListener {
	final CartFragment owner;

	SelectAllClickListener(CartFragment cartfragment) {
		owner = cartfragment;
	}

	@Override
	public final void onClick(View view) {
		// Counts units, not rows, and is summed only when selecting, so clearing the box labels
		// the button 结算(0).
		int i = 0;
		if (((Boolean) (Boolean) owner.selectAllBox.isChecked()).booleanValue()) {
			for (int j = 0; j < owner.cartInfo.cartItems.size(); j++) {
				if(!"1".equals(((Map) owner.cartInfo
						.cartItems.get(j)).get("type"))){
					// checkedStates is static and keyed by row index, shared with CartAdapter.
					CartAdapter.checkedStates.put(j, true);
					// num must be a decimal string; rows with num 2 and 3 plus one type-1 row give
					// i = 5 and the label 结算(5).
					i += Integer.valueOf((String) ((Map) owner.cartInfo.cartItems
							.get(j)).get("num")).intValue();
				}
				
			}
			owner.adapter.notifyDataSetChanged();
			owner.totalPrice = owner.calculateTotal();
			BigDecimal bigdecimal = new BigDecimal(owner.totalPrice
					.doubleValue());
			owner.totalPriceView.setText((new StringBuilder())
					.append(bigdecimal.setScale(2, 4)).toString());     
		}else{
			for (int j = 0; j < owner.cartInfo.cartItems
					.size(); j++) {
				if(!"1".equals(((Map) owner.cartInfo
						.cartItems.get(j)).get("type"))){
					CartAdapter.checkedStates.put(j, false);
				}
				
			}
			owner.adapter.notifyDataSetChanged();
			owner.totalPrice = owner.calculateTotal();
			BigDecimal bigdecimal = new BigDecimal(owner.totalPrice
					.doubleValue());
			owner.totalPriceView.setText((new StringBuilder())
					.append(bigdecimal.setScale(2, 4)).toString());
		}
		owner.checkoutButton.setText((new StringBuilder())
				.append("结算(").append(i).append(")").toString());
	}
}
