// Stand-in for AnySDK's sign-in: every login succeeds with a fresh user id.
package com.anysdk.framework.java;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class AnySDKUser {

	public static final int LOGIN_SUCCESS = 2;

	private static final AnySDKUser instance = new AnySDKUser();

	public static final Set<String> supported = new HashSet<String>(
			Arrays.asList("exit", "logout", "submitLoginGameRole", "showToolBar"));

	private AnySDKListener listener;

	private String userID;

	private int logins;

	public static AnySDKUser getInstance() {
		return instance;
	}

	public void setListener(AnySDKListener listener) {
		this.listener = listener;
	}

	public boolean isFunctionSupported(String name) {
		return supported.contains(name);
	}

	public void callFunction(String name) {
		AnySDK.log("callFunction " + name);
	}

	public void callFunction(String name, AnySDKParam param) {
		AnySDK.log("callFunction " + name + " " + param.values);
	}

	/**
	 * Succeeds at once with no sign-in screen; AnySDK's login opens the channel's sign-in and
	 * reports later.
	 */
	public void login() {
		userID = "user" + ++logins;
		AnySDK.log("login " + userID);
		listener.onCallBack(LOGIN_SUCCESS, "logged in as " + userID);
	}

	public String getUserID() {
		return userID;
	}
}
