/*
 * Opens PurchaseList alone with item 2206609 and checks both of its views. The carrier view is
 * chosen for payments 1 to 3. The method list is reached by p_more or opened directly for -1 and
 * -2. Purchase and method buttons set RESULT_OK with a payment, and close buttons set
 * RESULT_CANCELED.
 */
package com.cyledor.brave;

import static android.app.Activity.RESULT_CANCELED;
import static android.app.Activity.RESULT_OK;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PurchaseListTest {

	/**
	 * The intent carries only what BaseActivity sends: the item id and the SIM's payment number.
	 */
	private static PurchaseList open(int payment) {
		Intent intent = new Intent().putExtra("purchase_type", "2206609").putExtra("payment", payment);
		return Robolectric.buildActivity(PurchaseList.class, intent).setup().get();
	}

	private static String text(PurchaseList list, int id) {
		return ((TextView) list.findViewById(id)).getText().toString();
	}

	@Test
	public void carrierViewFillsItsTemplatesShowsTheOperatorAndBuysUnchanged() {
		// One logo per carrier payment, in order 1, 2, 3.
		int[] logos = { R.drawable.p_logo_cmcc, R.drawable.p_logo_cn, R.drawable.p_logo_ };
		for (int payment = 1; payment <= 3; payment++) {
			ImageView logo = open(payment).findViewById(R.id.p_operator_img);
			assertEquals(logos[payment - 1], shadowOf(logo.getDrawable()).getCreatedFromResId());
		}
		PurchaseList list = open(2);
		// Item 2206609 is 购买1500金币 at 3 yuan; each text fills one template with the name or the
		// fee.
		assertEquals("您将购买：购买1500金币", text(list, R.id.p_item_info));
		assertEquals("道具名称：购买1500金币", text(list, R.id.p_item_tv));
		assertEquals("资费：3元", text(list, R.id.p_item_cost_tv));
		assertEquals("确认支付3元：购买1500金币", text(list, R.id.p_purchase));
		list.findViewById(R.id.p_purchase).performClick();
		// The payment comes back as given (2 here), so BaseActivity bills the same carrier.
		assertEquals(RESULT_OK, shadowOf(list).getResultCode());
		assertEquals(2, shadowOf(list).getResultIntent().getIntExtra("payment", 0));
		assertTrue(list.isFinishing());
	}

	@Test
	public void carrierViewGoesToTheMethodListAndBackThenCloses() {
		PurchaseList list = open(1);
		list.findViewById(R.id.p_more).performClick();
		// The method list's header joins the fee and the name: 3 and 购买1500金币.
		assertEquals("请选择支付方式，3元：购买1500金币", text(list, R.id.pm_info_tv));
		list.findViewById(R.id.pm_back).performClick();
		// Back restores the carrier view, so its purchase button exists again.
		assertNotNull(list.findViewById(R.id.p_purchase));
		list.findViewById(R.id.p_close).performClick();
		assertEquals(RESULT_CANCELED, shadowOf(list).getResultCode());
		assertTrue(list.isFinishing());
	}

	@Test
	public void methodListReturnsAlipayUnionOrShenZhouFu() {
		int[] buttons = { R.id.pm_btn_alipay, R.id.pm_btn_yl, R.id.pm_btn_szf };
		for (int i = 0; i < buttons.length; i++) {
			// Payment -2 opens the method list directly. Button i returns 4 + i (Alipay 4,
			// UnionPay 5, ShenZhouFu 6) and keeps the item id.
			PurchaseList list = open(-2);
			list.findViewById(buttons[i]).performClick();
			assertEquals(RESULT_OK, shadowOf(list).getResultCode());
			assertEquals(4 + i, shadowOf(list).getResultIntent().getIntExtra("payment", 0));
			assertEquals("2206609", shadowOf(list).getResultIntent().getStringExtra("purchase_type"));
		}
	}

	@Test
	public void methodListAloneHidesBackIgnoresTheBackKeyAndWarnsOffline() {
		// No active network, so the method list warns as it opens.
		shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		PurchaseList list = open(-1);
		assertEquals("当前网络连接异常，无法使用更多支付方式", ShadowToast.getTextOfLatestToast());
		assertEquals(View.INVISIBLE, list.findViewById(R.id.pm_back).getVisibility());
		// With no carrier view to return to, the back key leaves the activity open, and only
		// pm_close ends it.
		list.onBackPressed();
		assertFalse(list.isFinishing());
		list.findViewById(R.id.pm_close).performClick();
		assertEquals(RESULT_CANCELED, shadowOf(list).getResultCode());
	}
}
