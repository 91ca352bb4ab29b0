/*
 * Maps the SIM operator code reported by TelephonyManager to the SMS channel codes from IGlobal's
 * list: 1, 2 or 3.
 */
package com.cyledor.brave;

import android.content.Context;
import android.telephony.TelephonyManager;

public class SIMOperator implements Configuration {
	private static final String OPERATOR_CMCC1 = "46000";
	private static final String OPERATOR_CMCC2 = "46002";
	private static final String OPERATOR_UNICOM = "46001";
	private static final String OPERATOR_CHINANET = "46003";
	
	public static int getSIMOperator(Context context){
		TelephonyManager tel = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		String operator = tel.getSimOperator();
		// Returns -2 when the code is non-empty but matches none of the four constants, and -1
		// when it is null or empty. For example, 46002 gives 1 and 46003 gives 2.
		int payment=-2;
		if (operator != null && !operator.equals("")) { 
			if (operator.equals(OPERATOR_CMCC1) || operator.equals(OPERATOR_CMCC2)) { 
				payment=1;
			}else {
				if(operator.equals(OPERATOR_UNICOM)){
					payment=3;
				}else{
					if(operator.equals(OPERATOR_CHINANET)){
						payment=2;
					}
				}
			}
		}else{
			payment=-1;
		}
		
		return payment;
	}

}
