/*
 * Drives GameSdk under Robolectric against the stubbed AnySDK and Unity, which write each call to
 * the Android log, and checks the log text each action leaves. Each test builds and resumes the
 * real activity first, then clears the log so only the test's own calls remain. The stubs keep
 * static state, so a test that changes channelId, supported functions or pay plugins puts it back,
 * and user ids keep growing across tests.
 */
package com.teltenor.game.sdk.skymobi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.anysdk.framework.java.AnySDK;
import com.anysdk.framework.java.AnySDKIAP;
import com.anysdk.framework.java.AnySDKUser;
import com.tencent.tmgp.p2y9y.jiangxingtx.KingLandsPluginActivity;
import com.unity3d.player.UnityPlayer;

import java.util.Map;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GameSdkTest {

	/**
	 * The dialog message GameSdk sends when its JSON input cannot be parsed or lacks a field it
	 * needs.
	 */
	private static final String BAD_JSON = "SdkCallback.DialogCallback {\"code\":3,\"msg\":\"初始化参数设置错误!\"}";

	private final GameSdk sdk = new GameSdk();

	private ActivityController<KingLandsPluginActivity> game;

	private String started;

	@Before
	public void start() {
		// setup() runs create, start and resume, so the calls of the first resume land in started.
		game = Robolectric.buildActivity(KingLandsPluginActivity.class).setup();
		started = log();
		ShadowLog.reset();
	}

	/**
	 * Only the AnySDK and Unity tags count; messages are joined by newlines in log order.
	 */
	private static String log() {
		return ShadowLog.getLogs().stream().filter(l -> l.tag.matches("AnySDK|Unity"))
				.map(l -> l.msg).collect(Collectors.joining("\n"));
	}

	@Test
	public void startInitialisesAnySdkAndFirstResumeStartsSession() {
		assertSame(game.get(), UnityPlayer.currentActivity);
		assertEquals("init YOUR_APP_ID YOUR_APP_KEY YOUR_SIGN_KEY\nstartSession\ncallFunction showToolBar\n"
				+ "PluginWrapper.onResume", started);
	}

	@Test
	public void loginKeepsUserAndTellsGame() {
		sdk.login("{}");
		// The stub numbers logins across the whole run, so the expected id is read back rather
		// than fixed.
		String user = AnySDKUser.getInstance().getUserID();
		assertEquals(user, sdk.getExtraValue(GameSdk.ExtraValueType_OPENID));
		assertEquals("logged in as " + user, sdk.getExtraValue(GameSdk.ExtraValueType_INFO));
		assertNull(sdk.getExtraValue(GameSdk.ExtraValueType_SIGN));
		assertEquals("login " + user + "\nSdkCallback.LoginCallback {\"code\":2,\"msg\":\"logged in as " + user + "\"}", log());
	}

	@Test
	public void enterUiSubmitsRoleOnlyFor201() {
		// uiType 202 submits nothing, truncated JSON gives the dialog, and 201 submits the role
		// with absent fields as empty strings, dataType 1 and ext create.
		sdk.enterUI("{\"uiType\":202,\"uid\":\"r2\"}");
		sdk.enterUI("{\"uiType\":");
		sdk.enterUI("{\"uiType\":201,\"uid\":\"r1\",\"roleName\":\"Hero\",\"serverId\":\"5\"}");
		assertEquals(BAD_JSON + "\ncallFunction submitLoginGameRole {ext=create, roleId=r1, dataType=1, roleName=Hero, "
				+ "zoneId=5, roleLevel=, zoneName=}", log());
	}

	@Test
	public void payRunsTheOnePayPluginWithOrderAndRole() {
		// This sets role r1 for the order; the reset leaves only the payment's own log.
		sdk.enterUI("{\"uiType\":201,\"uid\":\"r1\"}");
		ShadowLog.reset();
		sdk.pay("{\"tradeNo\":\"T9\",\"mount\":6}");
		Map<String, String> info = KingLandsPluginActivity.mProductionInfo;
		assertEquals("6 T9 r1", info.get("Product_Price") + " " + info.get("EXT") + " " + info.get("Role_Id"));
		assertEquals("resetPayState\npayForProduct pay1 " + info
				+ "\nSdkCallback.PayCallback {\"code\":1,\"msg\":\"unpaid: " + info + "\"}", log());
	}

	@Test
	public void payWithBadJsonOrTwoPluginsPaysNothing() {
		// Without mount GameSdk sends the dialog and pays nothing; with two pay plugins it resets
		// the pay state but calls no plugin.
		sdk.pay("{\"tradeNo\":\"T9\"}");
		AnySDKIAP.pluginIds.add("pay2");
		sdk.pay("{\"tradeNo\":\"T9\",\"mount\":6}");
		// pluginIds is static, so the extra plugin is taken out before other tests run.
		AnySDKIAP.pluginIds.remove("pay2");
		assertEquals(BAD_JSON + "\nresetPayState", log());
	}

	@Test
	public void logoutAsksAnySdk() {
		sdk.logout();
		assertEquals("callFunction logout", log());
	}

	@Test
	public void exitUsesSdkExitOrGameDialogByChannel() {
		String dialog = "SdkCallback.ExitSdkCallback {\"code\":12,\"msg\":\"调用自己的游戏退出框\"}";
		// Three setups in turn: default channel with exit supported, channel 000116, then exit
		// unsupported; the expected log gives which reach the SDK's exit and which the game's own
		// exit dialog, code 12.
		sdk.exitSdk();
		AnySDK.channelId = "000116";
		sdk.exitSdk();
		AnySDK.channelId = "000001";
		AnySDKUser.supported.remove("exit");
		sdk.exitSdk();
		AnySDKUser.supported.add("exit");
		assertEquals("callFunction exit\n" + dialog + "\ncallFunction exit\n" + dialog, log());
	}

	@Test
	public void lifecycleReachesAnySdkAndSendsPauseOncePerReturn() {
		// Traced from the log: stop ends the session, the resume after restart starts one and also
		// calls pause, and the later resume without a stop starts a session but sends no pause.
		game.pause().stop().restart().resume().pause().resume().destroy();
		assertEquals("PluginWrapper.onPause\nPluginWrapper.onStop\nstopSession\nPluginWrapper.onRestart\n"
				+ "startSession\ncallFunction pause\ncallFunction showToolBar\nPluginWrapper.onResume\n"
				+ "PluginWrapper.onPause\nstartSession\ncallFunction showToolBar\nPluginWrapper.onResume\n"
				+ "callFunction destroy\nrelease", log());
	}

	@Test
	public void packetIdFallsBackWithoutAsset() {
		// Under Robolectric there is no asset to read, so the fixed fallback comes back.
		assertEquals("15180", sdk.getPacketId());
	}
}
