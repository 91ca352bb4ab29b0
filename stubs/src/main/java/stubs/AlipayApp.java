package stubs;

/**
 * Stand-in for the Alipay app, which can't be had here: it answers every order like a user who
 * backs out of the payment (resultStatus 6001), so nothing is ever paid.
 */
public class AlipayApp {

	public static String pay(String orderInfo) {
		return "resultStatus={6001};memo={操作已经取消。};result={}";
	}
}
