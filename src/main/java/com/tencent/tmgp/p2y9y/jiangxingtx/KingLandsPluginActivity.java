/*
 * Starts AnySDK with the GameConstant keys when the activity is created, wires its login and
 * payment results to SdkCallback, and forwards each lifecycle step to a GameSdk. A successful
 * login also keeps the user's ids in static fields. initData copies the current order and role
 * from GameSdk's static fields into the shared map that goes with a payment.
 */
package com.tencent.tmgp.p2y9y.jiangxingtx;

import android.os.Bundle;

import com.anysdk.framework.java.AnySDK;
import com.anysdk.framework.java.AnySDKIAP;
import com.anysdk.framework.java.AnySDKUser;
import com.teltenor.game.sdk.base.SdkCallback;
import com.teltenor.game.sdk.skymobi.GameConstant;
import com.teltenor.game.sdk.skymobi.GameSdk;
import com.unity3d.player.UnityPlayerActivity;

import java.util.HashMap;
import java.util.Map;

/** The game's activity: starts AnySDK and hands it its lifecycle. */
public class KingLandsPluginActivity extends UnityPlayerActivity {

	public static String userID;

	public static String uid;

	public static Map<String, String> mProductionInfo = new HashMap<String, String>();

	private GameSdk gameSdk;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AnySDK.getInstance().init(this, GameConstant.AppID, GameConstant.AppKey, GameConstant.SignKey);
		// Only success updates userID and uid, so a failed login keeps the last user; every code,
		// failures included, still reaches the game.
		AnySDKUser.getInstance().setListener((code, msg) -> {
			if (code == AnySDKUser.LOGIN_SUCCESS) {
				userID = AnySDKUser.getInstance().getUserID();
				uid = msg;
			}
			SdkCallback.doLoginCallback(code, msg);
		});
		// Payment results reach the game unchanged, code and message as AnySDK gives them.
		AnySDKIAP.getInstance().setListener(SdkCallback::doPayCallback);
		gameSdk = new GameSdk();
	}

	/**
	 * Reads whatever GameSdk's static fields hold at call time, so the order and role must be set
	 * first; amount 6 with order T9 gives Product_Price "6" and EXT "T9".
	 */
	public static void initData() {
		mProductionInfo.clear();
		mProductionInfo.put("Product_Price", String.valueOf(GameSdk.amount));
		mProductionInfo.put("EXT", GameSdk.order);
		mProductionInfo.put("Role_Id", GameSdk.roleId);
		mProductionInfo.put("Role_Name", GameSdk.rolename);
		mProductionInfo.put("Role_Grade", GameSdk.rolelevel);
		mProductionInfo.put("Role_Balance", GameSdk.Balance);
		mProductionInfo.put("Server_Id", GameSdk.serverId);
		mProductionInfo.put("Server_Name", GameSdk.servername);
	}

	/**
	 * A channel that does not report showToolBar gets no call at all rather than an error.
	 */
	public static void showToolbar() {
		if (AnySDKUser.getInstance().isFunctionSupported("showToolBar")) {
			AnySDKUser.getInstance().callFunction("showToolBar");
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		gameSdk.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		gameSdk.onResume();
	}

	@Override
	protected void onStop() {
		super.onStop();
		gameSdk.onStop();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		gameSdk.onRestart();
	}

	@Override
	protected void onDestroy() {
		// GameSdk is shut down before the activity, so its SDK teardown runs while the activity
		// still exists.
		gameSdk.onDestroy();
		super.onDestroy();
	}
}
