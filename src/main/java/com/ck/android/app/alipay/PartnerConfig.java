package com.ck.android.app.alipay;

/**
 * 商家配置文件
 */
public class PartnerConfig {

	//合作身份者id
	public static final String PARTNER = "YOUR_PARTNER_ID";
	//卖家账户
	public static final String SELLER = "YOUR_SELLER_ID";
	//商戶的私鑰
	public static final String RSA_PRIVATE = "YOUR_RSA_PRIVATE_KEY";
	//支付宝的公鑰
	public static final String RSA_ALIPAY_PUBLIC = 
			"MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC3cq0kkvyCXQzadrDSkXgyHPsXhEXnznV+tG3C1kaKgFQIlN32DK2RDhZW1O95MWze+yckqp7TZdSHQoOsFnhSGJmjyAJx2FXj1eVlfAXhtxYBrNpj4g4uhc5zohmb2DF7Xua2OA/gyzEbR90c+68N/IbfAwfxNLO2HvRp4vdPZwIDAQAB";
	/**
	 * 支付插件名称
	 */
	public static final String ALIPAY_PLUGIN_NAME = "Alipay_PunchBox.apk";
	
}
