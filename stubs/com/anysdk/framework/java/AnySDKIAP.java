// Stand-in for AnySDK's billing: every payment answers unpaid.
package com.anysdk.framework.java;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

public class AnySDKIAP {

	public static final int PAY_FAIL = 1;

	private static final AnySDKIAP instance = new AnySDKIAP();

	public static final ArrayList<String> pluginIds = new ArrayList<String>(Arrays.asList("pay1"));

	private AnySDKListener listener;

	public static AnySDKIAP getInstance() {
		return instance;
	}

	public void setListener(AnySDKListener listener) {
		this.listener = listener;
	}

	public void resetPayState() {
		AnySDK.log("resetPayState");
	}

	public ArrayList<String> getPluginId() {
		return pluginIds;
	}

	/**
	 * Answers at once, always PAY_FAIL; AnySDK's call starts the channel's payment and reports
	 * through the listener later.
	 */
	public void payForProduct(String pluginId, Map<String, String> info) {
		AnySDK.log("payForProduct " + pluginId + " " + info);
		listener.onCallBack(PAY_FAIL, "unpaid: " + info);
	}
}
