/*
 * Plays one full session for a person to watch rather than to check: the activity starts, the
 * game's part sets a role, logs in, pays, logs out and exits, and the activity then runs on to
 * destruction. Nothing is asserted; the stubs' log lines show each step.
 */
package com.teltenor.game.sdk.skymobi;

import com.tencent.tmgp.p2y9y.jiangxingtx.KingLandsPluginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** The start: launches the game's activity and plays the game scripts' part. */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void run() {
		// Sends Robolectric's log to the console, so every stub call prints as it happens.
		ShadowLog.stream = System.out;
		ActivityController<KingLandsPluginActivity> game = Robolectric.buildActivity(KingLandsPluginActivity.class).setup();
		GameSdk sdk = new GameSdk();
		System.out.println("sdk type " + sdk.getSdkType() + ", packet id " + sdk.getPacketId());
		// The role comes before pay so the order carries role r7, level 12 and server 3.
		sdk.enterUI("{\"uiType\":201,\"uid\":\"r7\",\"roleName\":\"Hero\",\"level\":\"12\",\"serverId\":\"3\"}");
		sdk.login("{}");
		System.out.println("open id " + sdk.getExtraValue(GameSdk.ExtraValueType_OPENID)
				+ ", info " + sdk.getExtraValue(GameSdk.ExtraValueType_INFO));
		sdk.pay("{\"tradeNo\":\"T100\",\"mount\":6}");
		sdk.logout();
		sdk.exitSdk();
		game.pause().stop().restart().resume().pause().stop().destroy();
	}
}
