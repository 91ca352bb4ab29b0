/*
 * Returns true only when an active network exists and is connected. Unlike
 * Util.CheckNetworkEnable, it tells no handler.
 */
package com.cyledor.brave;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class HTTPMethod {

	/**
	 * Whether the device has a connected network.
	 */
	public static boolean networkAvailable(Context context) {
		NetworkInfo info = ((ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE))
				.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}
}
