/*
 * Wraps an interstitial ad for a Unity activity. setActivity must run before initInterstial, which
 * builds the ad, attaches a listener and starts the first load. The listener keeps an ad queued:
 * it reloads two seconds after each failed load and again after each close, and on close it also
 * asks the Unity object MyADManager to run ShowBanner. showInterstial shows a ready ad or, when
 * none is ready, only requests a load.
 */
package com.zenbevio.androidplugin;

import android.app.Activity;
import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.unity3d.player.UnityPlayer;

public class ADATInterstialManager {
	/**
	 * Static, so the activity set through any instance is shared by every instance of this class.
	 */
	private static Activity _activity = null;
	
	/**
	 * Null until initInterstial runs, and showInterstial and isAdReady dereference it, so
	 * initInterstial must be called first.
	 */
	private ATInterstitial _interstitial = null;

	public void setActivity(Activity activity){
		_activity = activity;
	}

	public void initInterstial(){
		_interstitial = new ATInterstitial(_activity, "YOUR_TOPON_PLACEMENT_ID"); 
		_interstitial.setAdListener(new ATInterstitialListener() {
			@Override
			public void onInterstitialAdLoaded() {
				onInterstitialSuccess();
				Log.i("interstial_ads", "interstial onInterstitialAdLoaded");				
			}

			@Override
			public void onInterstitialAdLoadFail(AdError adError) {
				Log.i("interstial_ads", "interstial onInterstitialAdLoadFail--error_code = "+adError.getCode() + "--"+adError.getDesc());	

				// Retry loading after two seconds
				java.util.Timer timer = new java.util.Timer();
				// Each failure schedules one new reload after 2000 ms on a fresh Timer thread, which
				// ends once it has run, so retries repeat for as long as loads keep failing.
				java.util.TimerTask task = new java.util.TimerTask()
				{
					public void run ()
					{
						_interstitial.load();
						timer.cancel();
					}
				};
				timer.schedule(task, 2000);
			}

			@Override
			public void onInterstitialAdClicked(ATAdInfo atAdInfo) {
				Log.i("interstial_ads", "interstial onInterstitialAdClicked : "+atAdInfo.toString());
			}

			@Override
			public void onInterstitialAdShow(ATAdInfo atAdInfo) {
				Log.i("interstial_ads", "interstial onInterstitialAdShow : "+atAdInfo.toString());
			}

			@Override
			public void onInterstitialAdClose(ATAdInfo atAdInfo) {
				Log.i("interstial_ads", "interstial onInterstitialAdClose : "+atAdInfo.toString());
				onInterstitialCloseComplete();
				// Starts the next load right after a close so an ad can be ready for the following
				// show.
				_interstitial.load();
			}

			@Override
			public void onInterstitialAdVideoStart(ATAdInfo atAdInfo) {
				Log.i("interstial_ads", "interstial onInterstitialAdVideoStart : "+atAdInfo.toString());
			}

			@Override
			public void onInterstitialAdVideoEnd(ATAdInfo atAdInfo) {
				Log.i("interstial_ads", "interstial onInterstitialAdVideoEnd : "+atAdInfo.toString());
			}

			@Override
			public void onInterstitialAdVideoError(AdError adError) {
				Log.i("interstial_ads", "interstial onInterstitialAdVideoError--error_code = "+adError.getCode() +"--"+adError.getDesc());	
			}
		});
		_interstitial.load();
	}

	public void showInterstial(){
		// When no ad is ready, nothing is shown on this call, and the load only prepares for a
		// later call.
		if(_interstitial.isAdReady()){
			_interstitial.show(_activity);
		}else{
			_interstitial.load();
		}
	}

	public boolean isAdReady(){
		return _interstitial.isAdReady();
	}

	/**
	 * Has no body, so a successful load sends nothing to Unity.
	 */
	public static void onInterstitialSuccess(){
		
	}

	public static void onInterstitialCloseComplete(){
		UnityPlayer.UnitySendMessage("MyADManager","ShowBanner","");
	}

	
}
