/*
 * Loads and shows an interstitial ad for a Unity activity and reports outcomes to the Unity object
 * MyADManager. Start, or Reload after dropping the old ad, creates the ad and calls
 * loadInterstial. A load success sends ADInterIsReady and a failure sends HuaWeiInterFinish. A
 * close sends ShowBanner, then HuaWeiInterFinish. setActivity must run first.
 */
package com.zenbevio.androidplugin;

import android.app.Activity;
import android.util.Log;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.InterstitialAd;
import com.unity3d.player.UnityPlayer;

public class ADInterstialManager {
	private static Activity _activity = null;
	private InterstitialAd interstitialAd = null;
	private AdListener adListener = null;


	public void setActivity(Activity activity){
		_activity = activity;
	}

    public void Start(){
        initInterstial();
    }

	public void initInterstial(){
		interstitialAd = new InterstitialAd(_activity);
		interstitialAd.setAdId("YOUR_INTERSTITIAL_AD_ID");
		loadInterstial();
	}
	
	/**
	 * Each call requests an ad and installs a new listener in place of the previous one.
	 */
	public void loadInterstial(){
		// 请求插屏广告
		com.huawei.hms.ads.AdParam adParam = new com.huawei.hms.ads.AdParam.Builder().build();
		interstitialAd.loadAd(adParam);
		 adListener = new AdListener() {
			@Override
			public void onAdLoaded() {
				Log.i("ads_inter" ,"获取广告成功，loaded:" +interstitialAd.isLoaded());
				UnityPlayer.UnitySendMessage("MyADManager","ADInterIsReady","");
			}

			@Override
			public void onAdFailed(int errorCode) {
				Log.i("ads_inter" ,"获取广告失败，errorCode："+errorCode);
				UnityPlayer.UnitySendMessage("MyADManager","HuaWeiInterFinish","");
			}
			@Override
			public void onAdClosed() {
				UnityPlayer.UnitySendMessage("MyADManager","ShowBanner","");
				UnityPlayer.UnitySendMessage("MyADManager","HuaWeiInterFinish","");
 			}
			@Override
			public void onAdClicked() {

			}

			@Override
			public void onAdOpened() {

			}

			@Override
			public void onAdLeave() {

			}

			@Override
			public void onAdImpression(){}
		};
		Log.i("ads_inter" ,"开始获取广告");
		interstitialAd.setAdListener(adListener);
	}

	public void showInterstial(){
		if(interstitialAd!=null && interstitialAd.isLoaded()){
			interstitialAd.show(_activity);
			Log.i("ads_inter" , "show");
			// Requests another ad right after showing, for the next call.
			loadInterstial();
			}else{
				Log.i("ads_inter" , "show error");
				loadInterstial();
				if(interstitialAd!=null && interstitialAd.isLoaded()){
					interstitialAd.show(_activity);
					Log.i("ads_inter" , "show");
				}
			}
	}

	/**
	 * Sends ADInterIsReady only when an ad is loaded. Otherwise nothing goes back to Unity.
	 */
	public void IsReady(){
		if(interstitialAd!= null && interstitialAd.isLoaded()){
			Log.i("ads_inter" , "激励广告 插页准备完成");
			UnityPlayer.UnitySendMessage("MyADManager","ADInterIsReady","");
		}
	}
	public void Reload(){
		interstitialAd = null;
		Start();
	}	
}
