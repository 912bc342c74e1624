// Stand-in for AnySDK, the channel SDK that no registry serves: logs each call (tag "AnySDK").
// channelId, AnySDKUser.supported and AnySDKIAP.pluginIds are plain fields that a test may change.
package com.anysdk.framework.java;

import android.app.Activity;
import android.util.Log;

public class AnySDK {

	private static final AnySDK instance = new AnySDK();

	public static String channelId = "000001";

	public static AnySDK getInstance() {
		return instance;
	}

	public static void log(String call) {
		Log.i("AnySDK", call);
	}

	public void init(Activity activity, String appId, String appKey, String signKey) {
		log("init " + appId + " " + appKey + " " + signKey);
	}

	public String getChannelId() {
		return channelId;
	}

	public void release() {
		log("release");
	}
}
