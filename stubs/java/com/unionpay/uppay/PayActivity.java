package com.unionpay.uppay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Stand-in for the UnionPay pay screen, which no registry serves. There is no UnionPay here: it
 * ends at once with "pay_result" = "cancel", so nothing is ever paid. Only a test's own call to
 * setNextResult changes the next answer.
 */
public class PayActivity extends Activity {
	private static String nextResult;

	/** Test-only: the next pay screen ends with this "pay_result" ("success", "fail" or "cancel"). */
	public static void setNextResult(String payResult) {
		nextResult = payResult;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String payResult = nextResult != null ? nextResult : "cancel";
		nextResult = null;
		setResult(RESULT_OK, new Intent().putExtra("pay_result", payResult));
		finish();
	}
}
