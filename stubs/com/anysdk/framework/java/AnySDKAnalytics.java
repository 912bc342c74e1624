// Stand-in for AnySDK's analytics: logs the sessions.
package com.anysdk.framework.java;

public class AnySDKAnalytics {

	private static final AnySDKAnalytics instance = new AnySDKAnalytics();

	public static AnySDKAnalytics getInstance() {
		return instance;
	}

	/**
	 * Only logs the call in this stub; no analytics session is started.
	 */
	public void startSession() {
		AnySDK.log("startSession");
	}

	public void stopSession() {
		AnySDK.log("stopSession");
	}
}
