// Stand-in for AnySDK's function parameter.
package com.anysdk.framework.java;

import java.util.Map;

public class AnySDKParam {

	final Map<String, String> values;

	public AnySDKParam(Map<String, String> values) {
		this.values = values;
	}
}
