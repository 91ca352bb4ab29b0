package stubs;

import android.os.Handler;

/**
 * Stand-in for ShenZhouFu's card payment, which can't be had here: it answers the order's handler
 * 90001 (not paid), or 90000 once a test has set paid.
 */
public class ShenZhouFu {
	public static boolean paid;

	public static void pay(String orderId, Handler handler) {
		handler.sendEmptyMessage(paid ? 90000 : 90001);
	}
}
