/*
 * Bridges the game's Unity code to AnySDK: each IGameSdk call arrives as a JSON string or a plain
 * call, and is passed on to the AnySDK user, IAP or analytics objects, mostly posted to the
 * activity's UI thread. Payment and role data parsed from the JSON are kept in public static
 * fields, so they outlive the call and other classes can read them. Errors and exit requests go
 * back to the game through SdkCallback. The lifecycle methods forward to PluginWrapper, start and
 * stop analytics sessions, and use isAppForeground to spot a return from background.
 */
package com.teltenor.game.sdk.skymobi;

import android.util.Log;

import com.anysdk.framework.PluginWrapper;
import com.anysdk.framework.java.AnySDK;
import com.anysdk.framework.java.AnySDKAnalytics;
import com.anysdk.framework.java.AnySDKIAP;
import com.anysdk.framework.java.AnySDKParam;
import com.anysdk.framework.java.AnySDKUser;
import com.tencent.tmgp.p2y9y.jiangxingtx.KingLandsPluginActivity;
import com.teltenor.game.sdk.base.IGameSdk;
import com.teltenor.game.sdk.base.SdkCallback;
import com.unity3d.player.UnityPlayer;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.util.EncodingUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class GameSdk implements IGameSdk {

	/**
	 * Keys for getExtraValue; only OPENID and INFO have a case there, so SIGN yields null.
	 */
	public static final int ExtraValueType_OPENID = 101;

	public static final int ExtraValueType_INFO = 102;

	public static final int ExtraValueType_SIGN = 103;
	
	/**
	 * Set by pay together with order, so both hold the most recent payment request.
	 */
	public static int amount;
	
	public static String order;
	
	/**
	 * The role fields are filled by enterUI for uiType 201 and sent in the role report.
	 */
	public static String rolename;
	
	public static String servername;
	
	public static String rolelevel;
	
	public static String serverId;
	
	public static String roleId;
	
	public static String Balance;

	/**
	 * Starts true; onStop clears it, and onResume calls the user plugin's "pause" function and
	 * sets it back, so that call runs once per return from background.
	 */
	public static boolean isAppForeground = true;
	
	/**
	 * Takes the "createtime" value in enterUI.
	 */
	String temp;
	
	String playerUpgrad;
	
	String createtime;
	

	@Override
	public void initSdk(String paramObj) {
	}
	@Override
	public void exitSdk() {
		Log.e("SUCCESS", "调用了exitSdk");
		// With a plugin exit dialog, channel "000116" also gets the game's exit callback (code 12)
		// before the plugin's exit runs; without one, only the game callback fires.
		if (AnySDKUser.getInstance().isFunctionSupported("exit")) {
			Log.e("SUCCESS", "sdk自带退出框");
			if("000116".equals(AnySDK.getInstance().getChannelId())){
				Log.e("SUCCESS", "渠道为wdj");
				SdkCallback.doExitSdkCallback(12, "调用自己的游戏退出框");
				Log.e("SUCCESS", "豌豆荚调用游戏退出框");
			}
			AnySDKUser.getInstance().callFunction("exit");
		}else {
			Log.e("SUCCESS", "调用游戏的退出框");
			SdkCallback.doExitSdkCallback(12, "调用自己的游戏退出框");
		}
	}

	/***
	 * SDK登陆接口
	 */
	@Override
	public void login(String jsJson) {
		// Runs on the activity's UI thread instead of the caller's thread.
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() { 
            @Override 
            public void run() { 
            	AnySDKUser.getInstance().login();
            } 
        }); 
	}
	
	@Override
	public void pay(String jsonStr) {
		try 
		{
			// Needs "tradeNo" and "mount"; bad JSON or a missing key throws and shows dialog code
			// 3 instead. Example: {"tradeNo":"A1","mount":6} sets order "A1" and amount 6.
			JSONObject js=new JSONObject(jsonStr);
			String trade_no=js.getString("tradeNo");
			int money=js.getInt("mount");
			amount=money;
			order=trade_no;
			UnityPlayer.currentActivity.runOnUiThread(new Runnable() { 
		        @Override 
		        public void run() { 
		        	// Resets the pay state and rebuilds the product info before paying; payment
		        	// starts only when there is exactly one IAP plugin, otherwise nothing happens.
		        	AnySDKIAP.getInstance().resetPayState();
					KingLandsPluginActivity.initData();
					ArrayList<String> plugins = AnySDKIAP.getInstance().getPluginId();  
					if(plugins.size() == 1) {
						//只有一个插件，直接启动充值
						AnySDKIAP.getInstance().payForProduct(plugins.get(0), KingLandsPluginActivity.mProductionInfo);  
					}
		        } 
		    }); 
		}
		catch (JSONException e1) 
		{
			SdkCallback.doDialogCallback(3,"初始化参数设置错误!");
		}
	}
	
	@Override
	public void enterUI(String jsonStr) {
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() { 
            @Override 
            public void run() { 
            	// Parsing runs inside the runnable, so a JSON error is caught and reported on the
            	// UI thread.
            	try {
        			JSONObject js=new JSONObject(jsonStr);
        			int uiType=js.getInt("uiType");
        			Log.i("GameSdk", "uiType="+uiType);
        			
        			switch (uiType) {
        			
        			// Only 201 is handled; optString does not throw, so absent role keys do not
        			// stop the report, unlike a missing uiType.
        			case 201://角色登陆，上报创建角色

        				roleId=js.optString("uid");
        				rolename=js.optString("roleName");
        				servername=js.optString("serverName");
        				rolelevel=js.optString("level");
        				serverId=js.optString("serverId");
        				temp=js.optString("createtime");
        				Balance=js.optString("balance");
        				Log.i("GameSdk", "201"+"rolename = "+rolename+"servername = "+servername
        						+"rolelevel = "+rolelevel+"serverId = "+serverId+"roleId ="+roleId);
        				
        				// Sent only if the channel supports the function; serverId and servername
        				// are passed as zoneId and zoneName.
        				if (AnySDKUser.getInstance().isFunctionSupported("submitLoginGameRole")) {
        					System.out.println("submitLoginGameRole");
    						Map<String, String> devInfo = new HashMap<String, String>();  
    						devInfo.put("roleId", roleId);
    						devInfo.put("roleName",rolename);
    						devInfo.put("roleLevel",rolelevel);
    						devInfo.put("zoneId",serverId);
    						devInfo.put("zoneName",servername);
    						devInfo.put("dataType","1");
    						devInfo.put("ext", "create");
    						AnySDKParam p = new AnySDKParam(devInfo);
    						AnySDKUser.getInstance().callFunction("submitLoginGameRole", p);
    					}
        				break;

        			default:
        				break;
        			}
        		} 
        		catch (JSONException e1) 
        		{
        			SdkCallback.doDialogCallback(3,"初始化参数设置错误!");
        		}
            } 
        }); 
		
	}

	@Override
	public String getExtraValue(int extraType) {
		// Stays null for any type without a case.
		String str=null;
		
		switch (extraType) {
		
		case ExtraValueType_OPENID:
			Log.i("GameSdk", "服务器验证userid"+KingLandsPluginActivity.userID);
			// Read from KingLandsPluginActivity's static fields at call time, so the value depends
			// on what was stored there before the call.
			str=KingLandsPluginActivity.userID;
			break;
			
		case ExtraValueType_INFO:
			Log.i("GameSdk", "服务器验证uid"+KingLandsPluginActivity.uid);
			str=KingLandsPluginActivity.uid;
			break;

		default:
			break;
	
		}
		return str;
	}

	@Override
	public int getSdkType() {
		return 1145;
	}

	@Override
	public void logout() {
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() { 
            @Override 
            public void run() { 
                if (AnySDKUser.getInstance().isFunctionSupported("logout")) {
    				AnySDKUser.getInstance().callFunction("logout");
    			}
            } 
        }); 
	}

	@Override
	public void onDestroy() {
		// The user plugin is destroyed before the AnySDK instance is released.
		AnySDKUser.getInstance().callFunction("destroy");
		AnySDK.getInstance().release();
	}

	@Override
	public void onPause() {
		PluginWrapper.onPause();
	}

	@Override
	public void onRestart() {
		PluginWrapper.onRestart();
	}

	@Override
	public void onResume() {
		// Paired with stopSession in onStop, so each foreground period gets its own session.
		AnySDKAnalytics.getInstance().startSession();
		if (!isAppForeground) {
			// 应用切换到前台
			AnySDKUser.getInstance().callFunction("pause");
			isAppForeground = true;
		}
		// The toolbar is shown again on every resume, not only after a return from background.
		KingLandsPluginActivity.showToolbar();
		System.out.println("onResume--》showToolBar");
		PluginWrapper.onResume();
	}

	@Override
	public void onStop() {
		PluginWrapper.onStop();
		AnySDKAnalytics.getInstance().stopSession();
		if (isAppForeground) {
			// 应用切换到后台
			isAppForeground = false;
		}
	}
	
	/**
	 * Reads the asset in a single read into a buffer sized by available() and decodes it as UTF-8;
	 * on any exception it prints the trace and returns "".
	 */
	public String getFromAssets(String fileName) {   
        String str = "";   
        try (InputStream in = UnityPlayer.currentActivity.getResources().getAssets().open(fileName)) {   
            int length = in.available();   
            byte[] buffer = new byte[length];   
            in.read(buffer);   
            str = EncodingUtils.getString(buffer, "UTF-8");   
        } catch (Exception e) {   
            e.printStackTrace();   
        }   
        return str;   
    } 
	
	/** 
	 * 获取packetid
	 */  
	String getPacketId() {   
		// Because getFromAssets returns "" on failure, a missing or empty asset file falls back to
		// "15180".
		String str = getFromAssets("cw_packetid.txt");   
		if (str == null || str.length() == 0)   
			str = "15180";   
		return str;   
	}

}
