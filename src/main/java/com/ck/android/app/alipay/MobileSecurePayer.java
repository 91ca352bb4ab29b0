/*
 * Starts a worker thread for the blocking Alipay call and returns at once. The true it returns
 * only means the thread was started, never that the payment went through.
 */
package com.ck.android.app.alipay;

import android.app.Activity;
import android.os.Handler;

import stubs.AlipayApp;

public class MobileSecurePayer {

	/**
	 * Hands the signed order to the Alipay app off the main thread; its answer comes back to the
	 * handler as Message(what, result).
	 */
	public boolean pay(final String info, final Handler handler,
			final int what, Activity activity) {
		new Thread() {
			public void run() {
				handler.sendMessage(handler.obtainMessage(what,
						AlipayApp.pay(info)));
			}
		}.start();
		return true;
	}
}
