/*
 * Reads identifiers for the device and the installed package from an Android Context, and falls
 * back to fixed defaults whenever a lookup throws. getAppVersionTag joins the package name, the
 * version code and the result of getChannel with underscores. getChannel reads one string from the
 * application's manifest metadata.
 */
package com.badlogic.gdx.helper;

import app.runtime.guard.CallGuard;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

public class DeviceInfo {

	public static String getDeviceId(Context context) {
		CallGuard.mark(CallGuard.isEnabled() ? 1 : 0);
		String deviceID;
		try {
			TelephonyManager telephonyManager = (TelephonyManager) context
					.getSystemService(context.TELEPHONY_SERVICE);
			// Any exception, including a null service, is caught and leaves the fixed dash string.
			deviceID = telephonyManager.getDeviceId();
		} catch (Exception e) {
			deviceID = "---------------";
		}
		return deviceID;
	}

	public static String getAppVersionTag(Context context) {
		String versionTag = "";
		CallGuard.mark(CallGuard.isEnabled() ? 1 : 0);
		try {
			PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			String packageName = info.packageName;
			int version = info.versionCode;
			String channel = getChannel(context);
			// For package "a.b" with version code 12 and no channel entry, the tag is "a.b_12_no".
			versionTag = packageName + "_" + version + "_" + channel;
		} catch (PackageManager.NameNotFoundException e) {
			
		} catch (NullPointerException e) {
			
		}
		// An empty string comes back when either caught exception occurs.
		return versionTag;
	}
	
	public static String getChannel(Context context) {
		CallGuard.mark(CallGuard.isEnabled() ? 1 : 0);
		String channel = "no";
		try {
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA);
			// metaData is null when the manifest declares no meta-data, and that
			// NullPointerException keeps "no". A missing key returns null instead, which the check
			// below handles.
			channel = info.metaData.getString("UMENG_CHANNEL");
		} catch (PackageManager.NameNotFoundException e) {
		} catch (NullPointerException e) {
	
		}
		if (channel == null)
			channel = "no";
		return channel;
	}
	
}
