package com.cyledor.brave;

import android.os.Bundle;

/**
 * Payment codes here must match IAP_ProductInfo.getPayType and the values PurchaseList returns in
 * its result bundle.
 */
public interface IGlobal {
	
	/**
	 * @param payment
	 * 				0 兑换码
	 * 				1 移动短信
	 * 				2 电信短信
	 * 				3 联通短信
	 * 				4 支付宝
	 * 				5 银联
	 * 				6 神州付
	 * @param bundle
	 */
	public void sentBackExchange(int payment, Bundle bundle);

}
