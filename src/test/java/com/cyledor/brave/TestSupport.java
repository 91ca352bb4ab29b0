/*
 * Before each test, starts the OrderServer on the port named in the manifest's order_server
 * meta-data and opens a BaseActivity. After each test, stops the server and clears the stubs'
 * static paid flags. choose walks a purchase from the list through PurchaseList and back.
 * assertToast waits for answers that come from worker threads.
 */
package com.cyledor.brave;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.sun.net.httpserver.HttpServer;

import java.net.URL;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import stubs.OrderServer;
import stubs.ShenZhouFu;
import stubs.SmsBilling;
import stubs.UnionPayPlugin;

/**
 * What the tests share: an open store with the order-server stand-in on the manifest's port, a
 * purchase made through the store and PurchaseList, and waiting for what the player is told.
 */
public class TestSupport {
	protected HttpServer mServer;
	protected BaseActivity mStore;

	@Before
	public void openStore() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		String server = app.getPackageManager().getApplicationInfo(app.getPackageName(),
				PackageManager.GET_META_DATA).metaData.getString("order_server");
		// Started before the store, since onCreate sends the init request at once.
		mServer = OrderServer.start(new URL(server).getPort());
		mStore = Robolectric.buildActivity(BaseActivity.class).setup().get();
	}

	@After
	public void closeStore() {
		mServer.stop(0);
		// The flags are static and outlive a test, so each is reset here.
		SmsBilling.paid = false;
		UnionPayPlugin.paid = false;
		ShenZhouFu.paid = false;
	}

	public static void setSimOperator(String operator) {
		shadowOf((TelephonyManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.TELEPHONY_SERVICE)).setSimOperator(operator);
	}

	/** Taps the product at position, presses button in PurchaseList and hands its result back. */
	public PurchaseList choose(int position, int button) {
		mStore.getListView().performItemClick(null, position, 0);
		// Robolectric records the chooser intent but doesn't start it, so PurchaseList is built
		// from it below.
		ShadowActivity.IntentForResult started = shadowOf(mStore).getNextStartedActivityForResult();
		PurchaseList list = Robolectric.buildActivity(PurchaseList.class, started.intent).setup().get();
		list.findViewById(button).performClick();
		// Hands back the code and intent PurchaseList set, which calls the store's
		// onActivityResult.
		shadowOf(mStore).receiveResult(started.intent, shadowOf(list).getResultCode(),
				shadowOf(list).getResultIntent());
		return list;
	}

	public static void assertToast(final String text) {
		// Orders and payments answer from other threads and post to the main looper, so the looper
		// is idled until the toast shows.
		idleUntil(() -> ShadowToast.showedToast(text));
		assertTrue(text, ShadowToast.showedToast(text));
	}

	public static String lastLog(String tag) {
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(tag);
		// The latest message logged under tag, or null when there is none.
		return logs.isEmpty() ? null : logs.get(logs.size() - 1).msg;
	}

	static void idleUntil(BooleanSupplier done) {
		// At most 500 rounds of idling plus a 10 ms sleep, about 5 seconds, before the caller's
		// assert decides.
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				// An interrupt ends the wait early; the assert that follows still checks the
				// condition.
				return;
			}
		}
	}
}
