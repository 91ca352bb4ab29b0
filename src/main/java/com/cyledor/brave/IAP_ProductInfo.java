/*
 * Holds the billing details of one purchasable item. The constructor picks the details by item ID,
 * and the getters read them back. The two-argument constructor first fills the item fields, then
 * stores a payment-channel label looked up through the static getPayType. No field has a setter,
 * so an instance does not change after it is built.
 */
package com.cyledor.brave;

public class IAP_ProductInfo implements Configuration {

	
	private String itemID;
	private int fee;
	private String Name;
	private String CMCC_ChargeID;
	private String CN_FeeCode;
	private String CU_FeeCode;
	private String CN_MSG;
	
	private String TAG;
	private boolean isRepeated;
	private String exchangeCode;
	private String payment;
	/**
	 * payment is one of the numeric channel codes listed in IGlobal (0 to 6). It is turned into
	 * its label here, so getPaymentString returns that label rather than the number.
	 */
	public IAP_ProductInfo(String itemID,int payment){
		this(itemID);
		this.payment=getPayType(payment);
	}

	/**
	 * Only the five item IDs below are recognised. Any other ID leaves every field except itemID
	 * at its default, so getFee returns 0, getIsRepeated returns false and the other string
	 * getters return null. A null itemID throws NullPointerException at the first equals call.
	 */
	public IAP_ProductInfo(String itemID) {
		this.itemID=itemID;
		if( itemID.equals("2206609")){
			fee=3;
			Name="购买1500金币";
			TAG="COIN_1500";
			CMCC_ChargeID="011";
			
			CN_FeeCode="0311C091351102220177211102220170790140010058000000000000000000000000";
			CU_FeeCode="130730007905";
			isRepeated=true;
			exchangeCode="199";
			// The confirmation text is built after Name and fee are assigned, so it embeds their
			// values; for 2206609 it quotes a fee of 3.
			CN_MSG="是否确定"+Name+"?\n点击确定将会发送一条"+fee+"元短信，不含信息费。";
		}else if(itemID.equals("2206634")){
			fee=8;
			Name="购买4500金币";
			TAG="COIN_4500";
			CMCC_ChargeID="013";
			CN_FeeCode="0811C091351102220177211102220170810140010058000000000000000000000000";
			CU_FeeCode="130730007907";
			isRepeated=true;
			exchangeCode="399";
			CN_MSG="是否确定"+Name+"?\n点击确定将会发送一条"+fee+"元短信，不含信息费。";
		}else if(itemID.equals("2206610")){
			fee=5;
			Name="购买2600金币";
			TAG="COIN_2600";
			CMCC_ChargeID="012";
			CN_FeeCode="0511C091351102220177211102220170800140010058000000000000000000000000";
			CU_FeeCode="130730007906";
			isRepeated=true;
			exchangeCode="299";
			CN_MSG="是否确定"+Name+"?\n点击确定将会发送一条"+fee+"元短信，不含信息费。";
		}else if(itemID.equals("2206636")){
			fee=10;
			Name="购买6000金币";
			TAG="COIN_6000";
			CMCC_ChargeID="014";
			CN_FeeCode="1011C091351102220177211102220170820140010058000000000000000000000000";
			CU_FeeCode="130730007908";
			isRepeated=true;
			exchangeCode="499";
			CN_MSG="是否确定"+Name+"?\n点击确定将会发送一条"+fee+"元短信，不含信息费。";
		}else if(itemID.equals("2208888")){
			fee=1;
			Name="快速复活";
			TAG="RESURRECT";
			CMCC_ChargeID="010";
			CN_FeeCode="0111C091351102220177211102220170830140010058000000000000000000000000";
			CU_FeeCode="130516001166";
			isRepeated=true;
			exchangeCode="599";
			CN_MSG="是否确定"+Name+"?\n点击确定将会发送一条"+fee+"元短信，不含信息费。";
		}
	}
	
	
	/**
	 * Codes outside 0..6 fall to default and return the empty string, so for example -1 gives ""
	 * and is never null.
	 */
	public static String getPayType(int payment){
		String payType="";
		switch (payment) {
		case 0:
			payType="EXCHANGE";
			break;
		case 1:
			payType="CMCC";
			break;
		case 2:
			payType="CHINANET";
			break;
		case 3:
			payType="UNICOM";
			break;
		case 4:
			payType="ZHIFUBAO";
			break;
		case 5:
			payType="YINLIAN";
			break;
		case 6:
			payType="SHENZHOUFU";
			break;

		default:
			break;
		}
		return payType;
	}
	
	public String getitemID(){
		return itemID;
	}
	public int getFee(){
		return fee;
	}
	public String getName(){
		return Name;
	}
	public String getCMCC_ChargeID(){
		return CMCC_ChargeID;
	}
	public String getCN_MSG(){
		return CN_MSG;
	}
	public String getCN_FeeCode(){
		return CN_FeeCode;
	}
	public boolean getIsRepeated(){
		return isRepeated;
	}
	
	public String getTAG(){
		return TAG;
	}
	
	public String getCU_FeeCode(){
		return CU_FeeCode;
	}
	
	public String getPaymentString(){
		
		return payment;
	}
	
	public String getExchangeCode(){
		return exchangeCode;
	}

}
