/*
 * Checks for an active, connected network. When there is none, it messages the handler with the
 * caller's JSON as obj instead of throwing.
 */
package com.ck.android.app.tools;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;

import org.json.JSONObject;

public class Util {

	/**
	 * Without a connected network, sends 80000 (obj json) to the handler and returns false.
	 */
	public static boolean CheckNetworkEnable(Context context, JSONObject json,
			Handler handler) {
		NetworkInfo info = ((ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE))
				.getActiveNetworkInfo();
		// getActiveNetworkInfo gives null when there is no network, as the tests arrange with
		// setActiveNetworkInfo(null).
		if (info != null && info.isConnected()) {
			return true;
		}
		handler.sendMessage(handler.obtainMessage(80000, json));
		return false;
	}
}
