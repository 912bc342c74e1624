// Stand-in for AnySDK's result listener.
package com.anysdk.framework.java;

public interface AnySDKListener {

	void onCallBack(int code, String msg);
}
