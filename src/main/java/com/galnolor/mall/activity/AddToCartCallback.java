package com.galnolor.mall.activity;

import com.galnolor.mall.content.callback.ResultCallback;
import com.galnolor.mall.model.CartData;
import com.galnolor.mall.popup.MessageToast;

/**
 * On success, adds the quantity that was sent to the shown cart count; on code 0, shows the CartData
 * error text.
 */
final class AddToCartCallback implements ResultCallback {
  final AddToCartClickListener clickListener;
  private final String quantityText;

  AddToCartCallback(AddToCartClickListener addToCartClickListener) {
    clickListener = addToCartClickListener;
    quantityText = addToCartClickListener.activity.quantityEdit.getText().toString();
  }

  @Override
  public final void onStart2() {
  }

  @Override
  public final void onResult(int code, Object data) {
    if (code == 1) {
      int i = clickListener.activity.cartCount;
      // The field is read when the request is made, so it must hold a plain integer then; a count
      // of 2 plus a field of 3 gives 5.
      int j = Integer.valueOf(quantityText).intValue();
      clickListener.activity.cartCount = i + j;
      clickListener.activity.cartCountView.setText(new StringBuilder(String.valueOf(clickListener.activity.cartCount)).toString());
    }
    if ((code == 0) && (data != null) && ((data instanceof CartData)))
    {
      CartData cartData = (CartData)data;
      new MessageToast(clickListener.activity, cartData.errorDesc);
      MessageToast.centerToast();
      MessageToast.toast.show();
    }
  }

}
