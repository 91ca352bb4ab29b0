/*
 * Builds the Alipay order string and signs it with the merchant key from PartnerConfig.
 * getOrderInfo quotes each value and joins the pairs with &. For example, order "42" with
 * ProductInfo("p", "1", "d") ends &subject="p"&body="d"&total_fee="1".
 */
package com.ck.android.app;

import android.util.Base64;

import com.ck.android.app.alipay.PartnerConfig;

import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

public class AliPayUtil {

	public static String getOrderInfo(String orderId, ProductInfo product) {
		return "partner=\"" + PartnerConfig.PARTNER + "\"&seller=\""
				+ PartnerConfig.SELLER + "\"&out_trade_no=\"" + orderId
				+ "\"&subject=\"" + product.getName() + "\"&body=\""
				+ product.getDesc() + "\"&total_fee=\"" + product.getMoney()
				+ "\"";
	}

	/**
	 * SHA1withRSA with the merchant's private key (PKCS8, Base64); "" when the key can't be read.
	 */
	public static String sign(String content) {
		try {
			Signature signature = Signature.getInstance("SHA1WithRSA");
			signature.initSign(KeyFactory.getInstance("RSA").generatePrivate(
					new PKCS8EncodedKeySpec(Base64.decode(
							PartnerConfig.RSA_PRIVATE, Base64.DEFAULT))));
			signature.update(content.getBytes("UTF-8"));
			// NO_WRAP leaves out the line breaks that DEFAULT would insert every 76 characters, so
			// the signature comes back as one line.
			return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}
}
