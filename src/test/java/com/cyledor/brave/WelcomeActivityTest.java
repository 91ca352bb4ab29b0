/*
 * Starts WelcomeActivity and checks that it opens BaseActivity and finishes. It then opens the
 * store with that intent and checks that its list shows the five product names in ITEM_IDS order.
 */
package com.cyledor.brave;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The launch: the splash fades in, then opens the store's product list. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

	@Test
	public void splashOpensTheStoreListingFiveProducts() {
		WelcomeActivity splash = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(BaseActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());

		// Each name comes from IAP_ProductInfo for the id at that position.
		ListAdapter products = Robolectric.buildActivity(BaseActivity.class, next).setup().get()
				.getListAdapter();
		String[] names = { "购买1500金币", "购买2600金币", "购买4500金币", "购买6000金币", "快速复活" };
		assertEquals(names.length, products.getCount());
		for (int i = 0; i < names.length; i++) {
			assertEquals(names[i], products.getItem(i));
		}
	}
}
