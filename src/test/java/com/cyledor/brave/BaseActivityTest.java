/*
 * Checks the store's side of a purchase: the chooser intent it starts, the charge code each
 * carrier's SMS billing gets, the confirm dialog on payment 2, and the init toasts.
 */
package com.cyledor.brave;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import stubs.SmsBilling;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest extends TestSupport {

	@Test
	public void tapOpensTheChooserWithTheItemAndTheSimsPayment() {
		// 46003 maps to payment 2.
		setSimOperator("46003");
		mStore.getListView().performItemClick(null, 2, 0);
		Intent intent = shadowOf(mStore).getNextStartedActivityForResult().intent;
		assertEquals(PurchaseList.class.getName(), intent.getComponent().getClassName());
		assertEquals("2206634", intent.getStringExtra("purchase_type"));
		assertEquals(2, intent.getIntExtra("payment", 0));
	}

	@Test
	public void carrierBillingSendsEachCarriersCodeAndTellsTheOutcome() {
		setSimOperator("46000");
		SmsBilling.paid = true;
		choose(0, R.id.p_purchase);
		// The SmsBilling stub logs "carrier code"; position 0 with payment 1 sends charge id 011.
		assertEquals("1 011", lastLog("SmsBilling"));
		assertToast("购买成功：购买1500金币（CMCC）");

		setSimOperator("46001");
		SmsBilling.paid = false;
		choose(3, R.id.p_purchase);
		// Position 3 with payment 3 sends that item's CU fee code.
		assertEquals("3 130730007908", lastLog("SmsBilling"));
		assertToast("支付失败");
	}

	@Test
	public void telecomBillsOnlyAfterTheConfirmDialog() {
		setSimOperator("46003");
		IAP_ProductInfo info = new IAP_ProductInfo("2208888");
		choose(4, R.id.p_purchase);
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(info.getCN_MSG(), shadowOf(confirm).getMessage());
		confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		assertToast("支付已取消");
		// null shows that SmsBilling logged nothing in this test.
		assertEquals(null, lastLog("SmsBilling"));

		choose(4, R.id.p_purchase);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The dialog's button click reaches its listener through the main looper, so the looper is
		// idled before the log is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("2 " + info.getCN_FeeCode(), lastLog("SmsBilling"));
		assertToast("支付失败");
	}

	@Test
	public void initIsToldWhenTheOrderServerAnswersAndWhenItIsDown() {
		assertToast("初始化成功");
		mServer.stop(0);
		// A new store after the server stops: its init request fails and InitFail is told.
		Robolectric.buildActivity(BaseActivity.class).setup();
		assertToast("初始化失败");
	}
}
