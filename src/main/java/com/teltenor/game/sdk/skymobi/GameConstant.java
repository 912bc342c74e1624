/*
 * Holds the app ID, app key and sign key as public string constants.
 */
package com.teltenor.game.sdk.skymobi;

public class GameConstant {

	public static final String AppID = "YOUR_APP_ID";

	public static final String AppKey = "YOUR_APP_KEY";

	public static final String SignKey = "YOUR_SIGN_KEY";

}
