/*
 * Static device and package helpers. LogMessage reads the Charge.xml asset and the fidsms manifest
 * metadata. getUid reads the Wi-Fi MAC address and passes it to getMd5String to form a hex ID.
 * getMacAddress repeats the same Wi-Fi lookup but returns the raw address.
 */
package com.cyledor.brave;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;

public class LogSMSMessage implements Configuration {

	/**
	 * 读取Charge.xml及fidsms元数据
	 * @param context
	 */
	public static void LogMessage(Context context){
		try {
			
			
			// The asset is read in 4096-byte chunks until read returns -1, and each chunk is
			// decoded to a String on its own.
			InputStream ipInputStream= context.getAssets().open("Charge.xml");
			StringBuffer out = new StringBuffer();
			byte[] b = new byte[4096];
			for (int n; (n = ipInputStream.read(b)) != -1;) {
			    out.append(new String(b, 0, n));
			}
			out.toString();
			ApplicationInfo info=context.getPackageManager(). getApplicationInfo( 
					context.getPackageName(), PackageManager.GET_META_DATA);  
			info.metaData.getString("fidsms");
			} catch (IOException e) { 
				System.out.println("io输出异常"); 
				e.printStackTrace();
			} catch (PackageManager.NameNotFoundException e) { 
				System.out.println("nameyichan"); 
				e.printStackTrace(); 
			}
		
	}
	
	
	/**
	 * 获取MAC地址的MD5值，作为唯一ID
	 * @param context
	 * @return MAC地址的MD5值
	 */
	public static String getUid(Context context){
		WifiManager wm = (WifiManager) context.getSystemService(Context. WIFI_SERVICE);
		WifiInfo wi = wm.getConnectionInfo();
		boolean enabled = wm.isWifiEnabled();
		// If Wi-Fi is off or no connection info is available, the radio is switched on to read the
		// info again. It is switched back off only when it was off at entry, so its earlier state
		// is restored.
		if(!enabled||wi==null)
		{
			wm.setWifiEnabled(true);
			wi = wm.getConnectionInfo();
			if(!enabled) wm.setWifiEnabled(false);	
		}
		
		// A null MAC still reaches getMd5String, where pwd.getBytes throws inside its try, so the
		// result is then the empty string.
		String MacAddr = wi == null ? null : wi.getMacAddress();
		return getMd5String(MacAddr);
	}
	
	/**
	 * 获取Mac地址
	 * @param context
	 * @return 未经处理的wi.getMacAddress()值，无连接信息时为null
	 */
	public static String getMacAddress(Context context){
		WifiManager wm = (WifiManager) context.getSystemService(Context. WIFI_SERVICE);
		WifiInfo wi = wm.getConnectionInfo();
		boolean enabled = wm.isWifiEnabled();
		if(!enabled||wi==null)
		{
			wm.setWifiEnabled(true);
			wi = wm.getConnectionInfo();
			if(!enabled) wm.setWifiEnabled(false);	
		}
		return wi == null ? null : wi.getMacAddress();
		
	}
	
	/**
	 * Returns the MD5 of the UTF-8 bytes of pwd as 32 lowercase hex characters, or "" if any step
	 * of the hashing throws.
	 */
	public static String getMd5String(String pwd) {    
        MessageDigest messageDigest;  
        try {  
            messageDigest = MessageDigest.getInstance("MD5");  
            messageDigest.reset();  
            messageDigest.update(pwd.getBytes("UTF-8"));  
              
        } catch (Exception e) {  
            e.printStackTrace();  
            return "";  
        }  
        byte[] byteArray = messageDigest.digest();  
        StringBuffer md5StrBuff = new StringBuffer();  
       for (int i = 0; i < byteArray.length; i++) {              
            // Each byte is masked to 0..255 and padded to two digits, so 0x0A becomes "0a" rather
            // than "a" and the output length stays fixed.
            if (Integer.toHexString(0xFF & byteArray[i]).length() == 1)  
            {  
                md5StrBuff.append("0").append(Integer.toHexString(0xFF & byteArray[i]));  
            }  
            else  
            {  
                md5StrBuff.append(Integer.toHexString(0xFF & byteArray[i]));  
            }  
        }  
       return md5StrBuff.toString();
    }  
	
}
