package com.galnolor.mall.activity;

import com.galnolor.mall.content.callback.ResultCallback;
import com.galnolor.mall.model.ProductDetail2;
import com.galnolor.mall.popup.MessageToast;

/**
 * Receives the result of a claim and shows its message in the tip dialog.
 */
final class GameDataCallback implements ResultCallback {

	final GameActivtiy activity;

	GameDataCallback(GameActivtiy gameActivtiy) {
		activity = gameActivtiy;
	}

	@Override
	public final void onStart2() {
	}

	@Override
	public final void onResult(int i, Object object) {
		// Code 1 with a ProductDetail2 shows the tip dialog, and code 0 with one shows its errorDesc.
		// Other codes and payload types are ignored.
		if (i == 1) {
			// succeed
			if (object instanceof ProductDetail2) {
				ProductDetail2 productDetail = (ProductDetail2) object;

				activity.showTipDialog(productDetail.imageUrl);
			}
		} else {
			// failed
			if (i == 0) {
				if (object instanceof ProductDetail2) {
					ProductDetail2 productDetail = (ProductDetail2) object;
					new MessageToast(activity, productDetail.errorDesc);
					MessageToast.toast.show();
				}
			}
		}

	}

}
