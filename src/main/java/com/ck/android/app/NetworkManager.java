/*
 * Reads the server base URL into a static field, then runs each request on a new thread and
 * reports through an Android Handler. init sends 80001 or 80002. getOrderId posts back to the
 * handler's thread to hand the order to a payment. cancleOrder sends 90002. The static cancleOrder
 * uses the URL that an earlier constructor stored, so a NetworkManager must have been built first.
 */
package com.ck.android.app;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

import stubs.ShenZhouFu;
import stubs.UnionPayPlugin;

/**
 * Talks to the order server named by the "order_server" meta-data, always off the main thread.
 */
public class NetworkManager {
	/**
	 * Shared by every instance and by the static methods; each constructor overwrites it.
	 */
	private static String mServer;

	public NetworkManager(Context context) {
		try {
			mServer = context.getPackageManager().getApplicationInfo(
					context.getPackageName(), PackageManager.GET_META_DATA).metaData
					.getString("order_server");
		} catch (PackageManager.NameNotFoundException e) {
			// If the lookup fails, mServer keeps its earlier value. With none, request builds a
			// URL starting with "null", which throws MalformedURLException, an IOException, so
			// request returns null.
			e.printStackTrace();
		}
	}

	public static JSONObject addCallBack(JSONObject json, String key,
			String value) {
		try {
			json.put(key, value);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Returns the same object it was given, so puts can be chained; a failed put leaves it as
		// it was.
		return json;
	}

	/**
	 * The server's one-line answer, or null when it can't be reached or doesn't answer 200.
	 */
	private static String request(String path) {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(mServer + path)
					.openConnection();
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			try {
				if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
					return null;
				}
				// Only the first line of the body is kept, so a 200 with an empty body gives null,
				// the same as a failure.
				return new BufferedReader(new InputStreamReader(
						conn.getInputStream(), "UTF-8")).readLine();
			} finally {
				conn.disconnect();
			}
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}

	public void init(final Handler handler) {
		new Thread() {
			public void run() {
				// Only the presence of an answer is judged: any 200 with a first line counts as
				// success.
				handler.sendEmptyMessage(request("init") != null ? 80001 : 80002);
			}
		}.start();
	}

	/**
	 * type 5 pays the order by Alipay, 100 by UnionPay, 20 by ShenZhouFu; no order id sends 79999.
	 */
	public void getOrderId(final ProductInfo product, final int type,
			final String channel, final JSONObject callBackJson,
			final Handler handler) {
		new Thread() {
			public void run() {
				// type is the server's code, not BaseActivity's payment number; here 5 means
				// Alipay, while payment 5 means UnionPay.
				final String orderId = request("order?type=" + type
						+ "&channel=" + channel + "&money=" + product.getMoney());
				// Posted to the handler's thread so the progress dialog closes and the payment
				// starts there, not on this worker.
				handler.post(new Runnable() {
					public void run() {
						PayHelper.closeProgress();
						if (orderId == null) {
							handler.sendMessage(handler.obtainMessage(79999,
									callBackJson));
						} else if (type == 5) {
							PayHelper.pay(orderId, product);
						} else if (type == 100) {
							UnionPayPlugin.pay(orderId,
									new PayHelper.UpompResultHandler());
						} else {
							ShenZhouFu.pay(orderId,
									new PayHelper.SZFPayResultHandler());
						}
					}
				});
			}
		}.start();
	}

	/**
	 * Tells the server the order is cancelled, then sends 90002.
	 */
	public static void cancleOrder(final String orderId, final Handler handler) {
		new Thread() {
			public void run() {
				request("cancel?order_id=" + orderId);
				// Sent after the request whatever the server answered, including no answer.
				handler.sendEmptyMessage(90002);
			}
		}.start();
	}
}
