/*
 * Drives PayHelper through the store as a player would, using the local OrderServer and the
 * payment stubs from TestSupport, then checks the toast the store shows. Two tests call PayHelper
 * and ResultChecker directly.
 */
package com.ck.android.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;

import com.ck.android.app.alipay.ResultChecker;
import com.cyledor.brave.R;
import com.cyledor.brave.TestSupport;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import stubs.UnionPayPlugin;

/** The SDK's payments, reached as the store reaches them: PurchaseList's method list, then PayHelper. */
@RunWith(RobolectricTestRunner.class)
public class PayHelperTest extends TestSupport {

	@Test
	public void alipayNeedsTheAppThenEndsCancelledWhenTheUserBacksOut() {
		choose(0, R.id.pm_btn_alipay);
		assertToast("未安装支付宝");

		PackageInfo alipay = new PackageInfo();
		alipay.packageName = "com.alipay.android.app";
		// Installing a package of that name in Robolectric is enough for the install check. The
		// AlipayApp stub then answers 6001, which ends as a cancel.
		shadowOf(mStore.getPackageManager()).installPackage(alipay);
		choose(0, R.id.pm_btn_alipay);
		assertToast("支付已取消");
	}

	@Test
	public void unionPayAndShenZhouFuReportThroughTheirHandlers() {
		// paid is static and reset in closeStore, so it holds only for this test.
		UnionPayPlugin.paid = true;
		choose(1, R.id.pm_btn_yl);
		assertToast("购买成功：购买2600金币（YINLIAN）");
		choose(1, R.id.pm_btn_szf);
		// ShenZhouFu.paid is still false, so the stub answers 90001.
		assertToast("支付失败");
	}

	@Test
	public void noOrderAndNoNetworkAreTold() {
		// With the server stopped, the order request returns null and the handler gets 79999.
		mServer.stop(0);
		choose(0, R.id.pm_btn_szf);
		assertToast("获取订单失败，请确保网络通畅");

		shadowOf((ConnectivityManager) mStore.getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(null);
		choose(0, R.id.pm_btn_yl);
		assertToast("无网络");
	}

	@Test
	public void aTamperedAlipayAnswerFailsAfterItsOrderIsReadBack() {
		// No purchase ran, so the statics that the check handler reads are set by hand.
		PayHelper.mListener = mStore;
		PayHelper.mCallBackJson = new JSONObject();
		String answer = "resultStatus={9000};memo={};result={"
				+ AliPayUtil.getOrderInfo("42", new ProductInfo("p", "1", "d"))
				+ "&success=\"true\"&sign_type=\"RSA\"&sign=\"AAAA\"}";
		assertTrue(new ResultChecker(answer).checkResult());
		// The sign AAAA fails, so checkSign gives 1 even though checkResult passed above.
		PayHelper.checkSignHandler.obtainMessage(1, answer).sendToTarget();
		assertToast("支付失败");
		assertEquals("订单被非法篡改，支付失败。",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());

		// result={} has no &sign_type=, so checkSign gives 0.
		ResultChecker unsigned = new ResultChecker("resultStatus={6001};memo={};result={}");
		assertEquals(0, unsigned.checkSign());
		assertFalse(unsigned.checkResult());
	}

	@Test
	public void imsiIsEnabledOnlyWithAReadySim() {
		PayHelper helper = new PayHelper(mStore);
		// Robolectric's default SIM state counts as ready.
		assertTrue(helper.IMSIEnable(mStore));
		shadowOf((TelephonyManager) mStore.getSystemService(Context.TELEPHONY_SERVICE))
				.setSimState(TelephonyManager.SIM_STATE_ABSENT);
		assertFalse(helper.IMSIEnable(mStore));
	}
}
