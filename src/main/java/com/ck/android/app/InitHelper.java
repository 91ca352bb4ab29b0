/*
 * Keeps the caller's listener in a static field, then starts the server round-trip on a worker
 * thread. A second init replaces the first listener.
 */
package com.ck.android.app;

import android.content.Context;

/**
 * Starts the SDK: one round-trip with the order server. PayHelper's handler then tells mlistener
 * (80001 success, 80002 failure).
 */
public class InitHelper {

	public interface InitListener {
		public void InitSuccess();

		public void InitFail();
	}

	static InitListener mlistener;

	public static void init(Context context, InitListener listener) {
		mlistener = listener;
		new NetworkManager(context).init(PayHelper.MainSDKHandler);
	}
}
