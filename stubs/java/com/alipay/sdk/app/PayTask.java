package com.alipay.sdk.app;

import android.app.Activity;

/**
 * Stand-in for the Alipay SDK, which no registry serves. There is no Alipay here: every payment
 * ends as if the user cancelled it (status 6001), so nothing is ever paid. Only a test's own call
 * to setNextResult changes the next answer.
 */
public class PayTask {
	private static String nextStatus;
	private static String nextMemo;

	public PayTask(Activity activity) {
	}

	/**
	 * Blocks until the payment ends, then answers "resultStatus={..};memo={..};result={..}".
	 */
	public String pay(String orderInfo) {
		String status = "6001";
		String memo = "用户取消";
		synchronized (PayTask.class) {
			if (nextStatus != null) {
				status = nextStatus;
				memo = nextMemo;
				nextStatus = null;
			}
		}
		return "resultStatus={" + status + "};memo={" + memo + "};result={}";
	}

	/**
	 * Test-only: the next pay call answers with this status ("9000" is paid) and memo.
	 */
	public static synchronized void setNextResult(String resultStatus, String memo) {
		nextStatus = resultStatus;
		nextMemo = memo;
	}
}
