package stubs;

import android.util.Log;

import com.ck.android.app.PaymentResultListener;

/**
 * Stand-in for the carriers' SMS billing (1 China Mobile, 2 China Telecom, 3 China Unicom), which
 * needs their SDKs and a SIM: it logs the charge code it would send and calls PaymentFail, or
 * PaymentSuccess once a test has set paid.
 */
public class SmsBilling {
	public static boolean paid;

	public static void pay(int carrier, String code,
			PaymentResultListener listener) {
		Log.i("SmsBilling", carrier + " " + code);
		if (paid) {
			listener.PaymentSuccess(code, carrier, null);
		} else {
			listener.PaymentFail();
		}
	}
}
