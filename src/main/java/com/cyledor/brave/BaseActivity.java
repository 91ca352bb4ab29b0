/*
 * Lists five products and, on a tap, opens PurchaseList with the item id and the SIM's payment
 * number. On an OK result it pays by the number PurchaseList returns: 1 to 3 through SmsBilling, 4
 * to 6 through PayHelper. Outcomes return through PaymentResultListener and InitListener and are
 * shown as toasts. mPayment and mBundle carry the last chosen purchase from onActivityResult to
 * PaymentSuccess.
 */
package com.cyledor.brave;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.ck.android.app.InitHelper;
import com.ck.android.app.PayHelper;
import com.ck.android.app.PaymentResultListener;
import com.ck.android.app.ProductInfo;

import stubs.SmsBilling;

/**
 * The store: lists the products, lets PurchaseList choose the payment, then pays that way.
 */
public class BaseActivity extends ListActivity implements IGlobal,
		PaymentResultListener, InitHelper.InitListener {

	/**
	 * The index is the list position: position 2 opens PurchaseList with "2206634".
	 */
	private static final String[] ITEM_IDS = { "2206609", "2206610",
			"2206634", "2206636", "2208888" };

	private PayHelper mPayHelper;
	private int mPayment;
	private Bundle mBundle;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String[] names = new String[ITEM_IDS.length];
		for (int i = 0; i < ITEM_IDS.length; i++) {
			names[i] = new IAP_ProductInfo(ITEM_IDS[i]).getName();
		}
		setListAdapter(new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_1, names));
		LogSMSMessage.LogMessage(this);
		mPayHelper = new PayHelper(this);
		InitHelper.init(this, this);
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		Intent intent = new Intent(this, PurchaseList.class);
		intent.putExtra("purchase_type", ITEM_IDS[position]);
		// SIMOperator gives 1, 2 or 3 for a known carrier, -1 for an empty code and -2 for any
		// other code. PurchaseList shows its carrier view for 1 to 3 and its method list for -1
		// and -2.
		intent.putExtra("payment", SIMOperator.getSIMOperator(this));
		startActivityForResult(intent, 0);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		// A cancelled or backed-out chooser returns here, leaving mPayment and mBundle as the
		// previous purchase left them.
		if (resultCode != RESULT_OK) {
			return;
		}
		mBundle = data.getExtras();
		// May differ from the payment sent, since the method list returns 4, 5 or 6.
		mPayment = mBundle.getInt("payment");
		final IAP_ProductInfo info = new IAP_ProductInfo(
				mBundle.getString("purchase_type"));
		ProductInfo product = new ProductInfo(info.getName(),
				String.valueOf(info.getFee()), info.getName());
		switch (mPayment) {
		case 1:
			SmsBilling.pay(mPayment, info.getCMCC_ChargeID(), this);
			break;
		case 2:
			// Payment 2 bills only on the positive button; the negative one reports a cancel, and
			// SmsBilling is never called.
			new AlertDialog.Builder(this).setMessage(info.getCN_MSG())
					.setPositiveButton("确定", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							SmsBilling.pay(mPayment, info.getCN_FeeCode(),
									BaseActivity.this);
						}
					}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							PaymentCancel();
						}
					}).show();
			break;
		case 3:
			SmsBilling.pay(mPayment, info.getCU_FeeCode(), this);
			break;
		case 4:
			mPayHelper.startAliPay(product, this);
			break;
		case 5:
			mPayHelper.startUnion(product, this);
			break;
		case 6:
			mPayHelper.startSZFPay(product, this);
			break;
		// Any other number does nothing, and no outcome is reported.
		default:
			break;
		}
	}

	public void sentBackExchange(int payment, Bundle bundle) {
		IAP_ProductInfo info = new IAP_ProductInfo(
				bundle.getString("purchase_type"), payment);
		tell("购买成功：" + info.getName() + "（" + info.getPaymentString() + "）");
	}

	public void PaymentSuccess(String product, int channel, String price) {
		// The arguments are ignored; mPayment and mBundle from the last onActivityResult say what
		// was bought.
		sentBackExchange(mPayment, mBundle);
	}

	public void PaymentFail() {
		tell("支付失败");
	}

	public void PaymentCancel() {
		tell("支付已取消");
	}

	public void InitSuccess() {
		tell("初始化成功");
	}

	public void InitFail() {
		tell("初始化失败");
	}

	private void tell(String text) {
		Toast.makeText(this, text, Toast.LENGTH_LONG).show();
	}
}
