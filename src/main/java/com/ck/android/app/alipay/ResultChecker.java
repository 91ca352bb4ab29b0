/*
 * Parses the Alipay answer as plain text. checkSign verifies the signed part and checkResult looks
 * for the success flag; each works on its own.
 */
package com.ck.android.app.alipay;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

/**
 * Reads the Alipay app's answer: resultStatus={…};memo={…};result={content&sign_type="RSA"&sign="…"}.
 */
public class ResultChecker {
	private String mContent;

	public ResultChecker(String content) {
		mContent = content;
	}

	/**
	 * 0 when the result has no signed part, 1 when its sign fails, 2 when it verifies against
	 * Alipay's public key.
	 */
	public int checkSign() {
		int start = mContent.indexOf("result={");
		int end = mContent.indexOf("&sign_type=");
		// Searching from end skips any &sign=" inside the signed content. Below, 7 is the length
		// of &sign=" and 8 the length of result={.
		int sign = mContent.indexOf("&sign=\"", end);
		if (start < 0 || end < 0 || sign < 0) {
			return 0;
		}
		try {
			Signature signature = Signature.getInstance("SHA1WithRSA");
			signature.initVerify(KeyFactory.getInstance("RSA").generatePublic(
					new X509EncodedKeySpec(Base64.decode(
							PartnerConfig.RSA_ALIPAY_PUBLIC, Base64.DEFAULT))));
			// For the test's answer, this is the order info plus &success="true": the text between
			// result={ and &sign_type=.
			signature.update(mContent.substring(start + 8, end).getBytes("UTF-8"));
			sign += 7;
			// A sign with no closing quote makes substring throw, which is caught and gives 1, the
			// same as a bad sign such as "AAAA".
			if (signature.verify(Base64.decode(
					mContent.substring(sign, mContent.indexOf('"', sign)),
					Base64.DEFAULT))) {
				return 2;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 1;
	}

	public boolean checkResult() {
		// Independent of checkSign: a tampered answer carrying success="true" still passes here.
		return mContent.contains("success=\"true\"");
	}
}
