// Stand-in for AnySDK's PluginWrapper: logs the lifecycle it is handed.
package com.anysdk.framework;

import com.anysdk.framework.java.AnySDK;

public class PluginWrapper {

	public static void onPause() {
		AnySDK.log("PluginWrapper.onPause");
	}

	public static void onRestart() {
		AnySDK.log("PluginWrapper.onRestart");
	}

	public static void onResume() {
		AnySDK.log("PluginWrapper.onResume");
	}

	public static void onStop() {
		AnySDK.log("PluginWrapper.onStop");
	}
}
