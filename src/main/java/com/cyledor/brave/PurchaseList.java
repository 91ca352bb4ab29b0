/*
 * Lets the user confirm a purchase or pick another payment channel, then returns the choice to the
 * calling activity through setResult. onCreate reads purchase_type and payment from the launching
 * intent and fills itemInfo and cost via customInfo. It then shows the confirmation layout for
 * channel codes 1 to 3, or the channel list for any other code. Buttons in both layouts share one
 * listener, which writes the chosen code into the received bundle and finishes with RESULT_OK, or
 * finishes with RESULT_CANCELED when the user closes.
 */
package com.cyledor.brave;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

public class PurchaseList extends Activity implements Configuration {

	private int payment;
	
	private Intent intent;
	private Bundle bundle;
	private AlertDialog exchangeDialog;
	private EditText exchangeET;
	
	boolean IsNet;
	private boolean isSMS;
	private String itemID;
	private String itemInfo;
	private int cost;
	
	/**
	 * Handles the ids of both layouts, since each layout registers this same listener. It uses the
	 * intent and bundle captured in onCreate.
	 */
	private View.OnClickListener mListener= new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.p_close:
				PurchaseList.this.setResult(RESULT_CANCELED, intent);
				PurchaseList.this.finish();
				break;
			// 从更多方式点击其中一种支付方式
			case R.id.pm_btn_alipay:
				// Overwrites the payment code that was passed in, so the caller reads 4, 5 or 6
				// for the channel picked on the list screen.
				bundle.putInt("payment", 4);
				intent.putExtras(bundle);
				PurchaseList.this.setResult(RESULT_OK, intent);
				PurchaseList.this.finish();
				break;
			case R.id.pm_btn_yl:
				bundle.putInt("payment", 5);
				intent.putExtras(bundle);
				PurchaseList.this.setResult(RESULT_OK, intent);
				PurchaseList.this.finish();
				break;
			case R.id.pm_btn_szf:
				bundle.putInt("payment", 6);
				intent.putExtras(bundle);
				PurchaseList.this.setResult(RESULT_OK, intent);
				PurchaseList.this.finish();
				break;
			case R.id.pm_close:
				PurchaseList.this.setResult(RESULT_CANCELED, intent);
				PurchaseList.this.finish();
				break;
			case R.id.pm_back:
				// 当从当前支付方式转向更多支付方式时，返回按钮执行回退操作
				if(isSMS){
					customPurchaseViews();
					break;
				}
				// 否则返回按钮关闭页面
				PurchaseList.this.setResult(RESULT_CANCELED, intent);
				PurchaseList.this.finish();
				break;
			// 当前支付方式中购买按钮和更多支付方式按钮点击操作
			case R.id.p_purchase:
				// The bundle goes back unchanged, so the caller receives the same payment code it
				// sent.
				intent.putExtras(bundle);
				PurchaseList.this.setResult(RESULT_OK, intent);
				PurchaseList.this.finish();
				break;
			case R.id.p_more:
				customChooseView();
				break;
			default:
				break;
			}
		}
	};
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		intent=getIntent();
		// The extras must be present and hold purchase_type; otherwise this line or the equals
		// calls in customInfo throw NullPointerException.
		bundle=getIntent().getExtras();
		itemID=bundle.getString("purchase_type");
		payment=bundle.getInt("payment");
		// The network check only shows a toast, and the flow continues whether or not a connection
		// is available.
		IsNet=HTTPMethod.networkAvailable(this);
		if(!IsNet)
			Toast.makeText(this, "当前网络连接异常，无法使用更多支付方式", Toast.LENGTH_SHORT).show();
		customInfo();
		// Codes 1, 2 and 3 are the SMS channels in IGlobal's list.
		isSMS=payment==1||payment==3||payment==2;
		
		if(isSMS){
			customPurchaseViews();
		}else{
			customChooseView();
		}
	}

	/**
	 * Uses the same item IDs, names and prices as IAP_ProductInfo. An unknown ID leaves itemInfo
	 * null and cost 0.
	 */
	public void customInfo(){
		if(itemID.equals("2206609")){
			itemInfo="购买1500金币";
			cost=3;
		}else if(itemID.equals("2206610")){
			itemInfo="购买2600金币";
			cost=5;
		}else if(itemID.equals("2206634")){
			itemInfo="购买4500金币";
			cost=8;
		}else if(itemID.equals("2206636")){
			itemInfo="购买6000金币";
			cost=10;
		}else if(itemID.equals("2208888")){
			itemInfo="快速复活";
			cost=1;
		}
	}
	
	public void customPurchaseViews(){
		setContentView(R.layout.purchase_operator);
		ImageView oper_IV=(ImageView)findViewById(R.id.p_operator_img);
		ImageButton close_btn=(ImageButton)findViewById(R.id.p_close);
		Button comfirmPurchase_btn=(Button)findViewById(R.id.p_purchase);
		Button more_btn=(Button)findViewById(R.id.p_more);
		TextView item_info=(TextView)findViewById(R.id.p_item_info);
		TextView item_info2=(TextView)findViewById(R.id.p_item_tv);
		TextView cost_info=(TextView)findViewById(R.id.p_item_cost_tv);
		// The texts in the layout act as format templates. The button template takes cost first
		// and itemInfo second, so the argument order must match the template.
		item_info.setText(String.format(item_info.getText().toString(), itemInfo));
		item_info2.setText(String.format(item_info2.getText().toString(), itemInfo));
		cost_info.setText(String.format(cost_info.getText().toString(), cost));
		comfirmPurchase_btn.setText(String.format(comfirmPurchase_btn.getText().toString(), cost,itemInfo));
		
		// Code 1 keeps the image from the layout; only codes 2 and 3 replace it.
		if(payment==2){
			oper_IV.setImageResource(R.drawable.p_logo_cn);
		}else if(payment==3){
			oper_IV.setImageResource(R.drawable.p_logo_);
		}
		comfirmPurchase_btn.setOnClickListener(mListener);
		close_btn.setOnClickListener(mListener);
		more_btn.setOnClickListener(mListener);
	}
	
	public void customChooseView(){
		setContentView(R.layout.purchase_more);
		ImageButton back_btn=(ImageButton)findViewById(R.id.pm_back);
		ImageButton close_btn=(ImageButton)findViewById(R.id.pm_close);
		TextView itemInfo_TV=(TextView)findViewById(R.id.pm_info_tv);
		Button exchange_btn=(Button)findViewById(R.id.pm_btn_exchange);
		Button szf_btn=(Button)findViewById(R.id.pm_btn_szf);
		Button yl_btn=(Button)findViewById(R.id.pm_btn_yl);
		Button alipay_btn=(Button)findViewById(R.id.pm_btn_alipay);
		
		// The back button is only active when a confirmation layout exists to return to. Otherwise
		// it is hidden but still takes up its space.
		if(isSMS){
			back_btn.setOnClickListener(mListener);
		}else{
			back_btn.setVisibility(View.INVISIBLE);
		}
		
		
		close_btn.setOnClickListener(mListener);
		exchange_btn.setOnClickListener(mListener);
		szf_btn.setOnClickListener(mListener);
		yl_btn.setOnClickListener(mListener);
		alipay_btn.setOnClickListener(mListener);

		
		itemInfo_TV.setText(String.format(itemInfo_TV.getText().toString(), cost,itemInfo));
	}
	
	/**
	 * The empty body ignores the system back key, so the activity can only close through its own
	 * buttons, each of which sets a result.
	 */
	@Override
	public void onBackPressed() {
		// 屏蔽手机后退键，只能通过页面按钮关闭
		
	}

}
