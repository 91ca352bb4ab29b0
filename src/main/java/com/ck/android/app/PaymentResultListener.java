/*
 * BaseActivity implements all three and ignores the success arguments, using its own saved
 * purchase instead.
 */
package com.ck.android.app;

/**
 * Told by PayHelper how a payment ended.
 */
public interface PaymentResultListener {

	public void PaymentSuccess(String product, int channel, String price);

	public void PaymentFail();

	public void PaymentCancel();

}
