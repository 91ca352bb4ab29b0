/*
 * Checks the helpers behind the store: SIM operator codes to payment numbers, the product table,
 * MD5, and the MAC-based uid, including a device whose Wi-Fi manager gives no connection info.
 */
package com.cyledor.brave;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWifiManager;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

	@Test
	public void simOperatorMapsCarrierCodes() {
		String[] operators = { "46000", "46002", "46001", "46003", "", "46011" };
		// Read in pairs with operators: 46000 and 46002 give 1, 46001 gives 3, 46003 gives 2, an
		// empty code gives -1 and any other gives -2.
		int[] payments = { 1, 1, 3, 2, -1, -2 };
		for (int i = 0; i < operators.length; i++) {
			TestSupport.setSimOperator(operators[i]);
			assertEquals(operators[i], payments[i],
					SIMOperator.getSIMOperator(RuntimeEnvironment.getApplication()));
		}
	}

	@Test
	public void productTableKnowsFiveIdsAndSevenPayTypes() {
		// Position 3's id; payment 6 makes getPaymentString SHENZHOUFU.
		IAP_ProductInfo coins = new IAP_ProductInfo("2206636", 6);
		assertEquals("购买6000金币", coins.getName());
		assertEquals(10, coins.getFee());
		assertEquals("014", coins.getCMCC_ChargeID());
		assertEquals("SHENZHOUFU", coins.getPaymentString());

		// An id outside the table gives null, 0 and "" rather than throwing.
		IAP_ProductInfo unknown = new IAP_ProductInfo("1", -1);
		assertNull(unknown.getName());
		assertEquals(0, unknown.getFee());
		assertEquals("", unknown.getPaymentString());
		assertEquals("", IAP_ProductInfo.getPayType(7));
	}

	@Test
	public void md5OfTextAndOfTheMacAsUid() {
		Context app = RuntimeEnvironment.getApplication();
		// The well-known MD5 of "abc", as lowercase hex.
		assertEquals("900150983cd24fb0d6963f7d28e17f72", LogSMSMessage.getMd5String("abc"));
		assertEquals("", LogSMSMessage.getMd5String(null));
		// The uid is the MD5 of the MAC address.
		assertEquals(LogSMSMessage.getMd5String(LogSMSMessage.getMacAddress(app)),
				LogSMSMessage.getUid(app));
	}

	/** A Wi-Fi manager with no connection info, as some devices give. */
	@Implements(WifiManager.class)
	public static class ShadowNoConnectionInfo extends ShadowWifiManager {
		/**
		 * Replaces getConnectionInfo only; everything else keeps ShadowWifiManager's behaviour.
		 */
		@Implementation
		protected WifiInfo getConnectionInfo() {
			return null;
		}
	}

	@Test
	@Config(shadows = ShadowNoConnectionInfo.class)
	public void noConnectionInfoGivesNoMacAndAnEmptyUid() {
		Context app = RuntimeEnvironment.getApplication();
		assertNull(LogSMSMessage.getMacAddress(app));
		// With no MAC the uid is "", which matches getMd5String(null) above.
		assertEquals("", LogSMSMessage.getUid(app));
	}
}
