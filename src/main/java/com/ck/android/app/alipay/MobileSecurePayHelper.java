/*
 * Tells whether the Alipay package is installed by asking the PackageManager for its info. Flag 0
 * requests nothing extra, and an absent package throws NameNotFoundException, which becomes false.
 */
package com.ck.android.app.alipay;

import android.content.Context;
import android.content.pm.PackageManager;

public class MobileSecurePayHelper {
	private Context mContext;

	public MobileSecurePayHelper(Context context) {
		mContext = context;
	}

	/**
	 * Whether the Alipay app is installed.
	 */
	public boolean detectMobile_sp() {
		try {
			mContext.getPackageManager().getPackageInfo(
					"com.alipay.android.app", 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}
}
