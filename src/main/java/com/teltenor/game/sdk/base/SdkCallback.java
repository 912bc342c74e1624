/*
 * Wraps each SDK result as a small JSON object and sends it through Unity to the game object named
 * SdkCallback, choosing the receiving method by result kind.
 */
package com.teltenor.game.sdk.base;

import com.unity3d.player.UnityPlayer;

import org.json.JSONObject;

/** Tells the game's scripts what the SDK did, one message a call. */
public class SdkCallback {

	public static void doExitSdkCallback(int code, String msg) {
		send("ExitSdkCallback", code, msg);
	}

	public static void doDialogCallback(int code, String msg) {
		send("DialogCallback", code, msg);
	}

	public static void doLoginCallback(int code, String msg) {
		send("LoginCallback", code, msg);
	}

	public static void doPayCallback(int code, String msg) {
		send("PayCallback", code, msg);
	}

	private static void send(String method, int code, String msg) {
		// quote escapes msg and adds its quotes, while code goes in bare as a number; code 2 with
		// "logged in as user1" becomes {"code":2,"msg":"logged in as user1"}.
		UnityPlayer.UnitySendMessage("SdkCallback", method, "{\"code\":" + code + ",\"msg\":" + JSONObject.quote(msg) + "}");
	}
}
