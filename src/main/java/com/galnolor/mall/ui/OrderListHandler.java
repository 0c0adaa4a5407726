/*
 * Main-thread dispatcher for cart events posted by the adapter and the loaders. A FLAG_ITEM
 * message recomputes the total and rebuilds the price-tier rows; bundle messages carry a flag, a
 * row pos and an item id, and start a delete or a quantity update whose callbacks later use the
 * cached row index; a maxItems message refreshes rows after more price tiers arrive.
 */
package com.galnolor.mall.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.galnolor.mall.adapter.CartAdapter;
import com.galnolor.mall.popup.MessageToast;

import java.math.BigDecimal;

final class OrderListHandler extends Handler {

	final CartFragment owner;

	OrderListHandler(CartFragment cartfragment) {
		owner = cartfragment;
	}

	@Override
	public final void handleMessage(Message message) {
		// Messages arriving before the adapter exists are dropped.
		if (owner.adapter == null) {
			return;
		}
		if (message.what == CartAdapter.FLAG_ITEM) { // 监听list中的checkbox事件
			owner.totalPrice = owner.calculateTotal();

			BigDecimal bigdecimal1 = new BigDecimal(owner.totalPrice
					.doubleValue());
			owner.totalPriceView.setText((new StringBuilder()).append(
					bigdecimal1.setScale(2, 4)).toString());
			owner.updateSelectAll();
			// Previously added tier rows are removed before the fresh list is added, so they are
			// not shown twice.
			if (owner.selectedProducts != null) {
				owner.adapter.removeItems(owner.selectedProducts);
			}
			owner.selectedProducts = owner.getPriceTiers();
			if (owner.selectedProducts != null) {
				owner.adapter.addItems(owner.selectedProducts);
			}
			owner.adapter.notifyDataSetChanged();
		}
		else if(message.getData() != null){
			
			// Message.getData never returns null, so every message other than FLAG_ITEM lands
			// here; any key it lacks reads as 0.
			Bundle data = message.getData();
			
			int flag = data.getInt("flag");
			// pos is the row index the callbacks later use on cartItems. A delete refused while
			// another runs leaves the running one's index in place.
			if (flag != CartAdapter.FLAG_EXTRA || !owner.allChecked) {
				owner.cachedCount = data.getInt("pos");
			}
			if (flag == CartAdapter.FLAG_EXTRA) { // 删除item
				int position = data.getInt("id");
				// allChecked stays true while a previous delete is still running
				if(!owner.allChecked){
				owner.cartLoader.remove((new StringBuilder()).append(position)
							.toString(), new DeleteCallback(this)); // 给服务器传被删item的id
				}else if(owner.allChecked){
					if (owner.getActivity() != null) {
						// The toast says deletion is in progress and asks the user to wait.
						new MessageToast(owner.getActivity(), "正在删除，请稍后");
						MessageToast.centerToast();
						MessageToast.toast.show();
					}
				}
				
			}
			if (flag == CartAdapter.FLAG_INCREASE) { 
				int pid = data.getInt("id");
				int num = data.getInt("num");
				// Sends item id and target quantity as decimal strings; NumChangeCallback then
				// writes the reply into row cachedCount.
				owner.cartLoader.update((new StringBuilder()).append(pid)
						.toString(), (new StringBuilder()).append(num)
						.toString(), new NumChangeCallback(this));
			}
		}
		
		
		// sent after more price tiers were loaded
		if (message.what == CartFragment.maxItems) {

			// Tier rows are swapped only while the edit button reads 编辑; in any other state the
			// adapter is just refreshed.
			if ("编辑".equals(owner.editView.getText()
					.toString())) {
				if (owner.selectedProducts != null) {
					owner.adapter.removeItems(owner.selectedProducts);
				}
				owner.selectedProducts = owner.getPriceTiers();
				if (owner.selectedProducts != null) {
					owner.adapter.addItems(owner.selectedProducts);
				}
			} 
			owner.adapter.notifyDataSetChanged();
		}

	}
}
