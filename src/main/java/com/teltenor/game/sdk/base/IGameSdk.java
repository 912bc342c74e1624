/*
 * Declares the calls a channel SDK answers, most taking JSON text from the game, plus
 * pass-throughs for the Android activity lifecycle.
 */
package com.teltenor.game.sdk.base;

/** What the game's scripts call on a channel SDK. */
public interface IGameSdk {

	void initSdk(String paramObj);
	void exitSdk();
	void login(String jsJson);
	void pay(String jsonStr);
	void enterUI(String jsonStr);
	String getExtraValue(int extraType);
	int getSdkType();
	void logout();
	void onDestroy();
	void onPause();
	void onRestart();
	void onResume();
	void onStop();
}
