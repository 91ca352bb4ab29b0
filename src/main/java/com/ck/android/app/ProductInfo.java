/*
 * Fixed after construction. money stays text, so the order request and getOrderInfo send it
 * exactly as given, e.g. "3" for a 3-yuan item.
 */
package com.ck.android.app;

/**
 * What is sold: its name, its price in yuan and its description.
 */
public class ProductInfo {
	private String name;
	private String money;
	private String desc;

	public ProductInfo(String name, String money, String desc) {
		this.name = name;
		this.money = money;
		this.desc = desc;
	}

	public String getName() {
		return name;
	}

	public String getMoney() {
		return money;
	}

	public String getDesc() {
		return desc;
	}
}
