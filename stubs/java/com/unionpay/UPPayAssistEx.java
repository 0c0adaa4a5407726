package com.unionpay;

import android.app.Activity;
import android.content.Intent;

/**
 * Stand-in for the UnionPay SDK, which no registry serves: starts the given pay activity for a
 * result, which comes back to the activity's onActivityResult with the extra "pay_result" (see
 * com.unionpay.uppay.PayActivity).
 */
public final class UPPayAssistEx {
	static final int REQUEST_CODE = 10;

	private UPPayAssistEx() {
	}

	/** Returns 0: the pay activity was started. */
	public static int startPayByJAR(Activity activity, Class<?> payActivity, String spId,
			String sysProvider, String orderInfo, String mode) {
		activity.startActivityForResult(new Intent(activity, payActivity), REQUEST_CODE);
		return 0;
	}
}
