/*
 * Builds a banner manager, a Huawei and a TopOn interstitial manager and four overlay views from
 * one activity. It keeps them, with the activity, in static fields, so static calls from the game
 * and from the overlays reach the set made last. Each show or hide is posted to the UI thread with
 * runOnUiThread, so the call returns before the view changes. Opening the JiSuan or HanZi gate
 * first sets the jisuan flag, which the tests show holds the play/rest count while a gate is open.
 */
package com.zenbevio.androidplugin;

import android.app.Activity;

import com.unity3d.player.UnityPlayer;

/**
 * The game's way into the plug-in. setActivity hands the activity to the seven parts and starts
 * them; the static calls come from Unity, from the play/rest timer and from the overlays, each on
 * its own thread, so everything that touches a view runs on the UI thread.
 */
public class ADManager {
	/**
	 * Null until setActivity runs; the static show and hide calls call runOnUiThread on it, so
	 * none of them may come earlier.
	 */
	private static Activity _activity = null;

	public static ADBannerManager _banner;
	public static ADInterstialManager _interstial;
	public static ADATInterstialManager _atinterstial;
	public static ZfcmXiuXiView _zfcmxiuxi;
	public static ZfcmJiSuanView _zfcmjisuan;
	public static ZfcmHanZiView _zfcmhanzi;
	public static ZfcmJiaZhangView _zfcmjiazhang;

	/**
	 * Each call replaces all seven static parts, so parts made for an earlier activity are no
	 * longer reached from here; this method stops nothing they started, such as the play/rest
	 * timer.
	 */
	public void setActivity(Activity activity){
		_activity = activity;
		_banner = new ADBannerManager();
		_interstial = new ADInterstialManager();
		_atinterstial = new ADATInterstialManager();
		_zfcmxiuxi = new ZfcmXiuXiView();
		_zfcmjisuan = new ZfcmJiSuanView();
		_zfcmhanzi = new ZfcmHanZiView();
		_zfcmjiazhang = new ZfcmJiaZhangView();

		_banner.setActivity(activity);
		_interstial.setActivity(activity);
		_atinterstial.setActivity(activity);
		_zfcmxiuxi.setActivity(activity);
		_zfcmjisuan.setActivity(activity);
		_zfcmhanzi.setActivity(activity);

		_banner.Start();
		_interstial.Start();
		_atinterstial.initInterstial();
		// Last, because it starts the play/rest timer, which may open the overlays at once.
		_zfcmjiazhang.setActivity(activity);
	}

	public static void ShowBanner(){
		_activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				_banner.setVisible(true);
			}
		});
	}

	public static void HideBanner(){
		_activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				_banner.setVisible(false);
			}
		});
	}

	public static void ShowZfcmXiuXi(){
		_activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				_zfcmxiuxi.show();
			}
		});
	}

	public static void HideZfcmXiuXi(){
		_activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				_zfcmxiuxi.hide();
			}
		});
	}

	public static void TextZfcmXiuXi(final String str){
		_activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				_zfcmxiuxi.Text_set(str);
			}
		});
	}

	/**
	 * Unlike the show and hide calls, this and the Set and Change calls below go straight to the
	 * jiazhang view on whatever thread calls them.
	 */
	public static void DaoJiShiZfcmXiuXi(){
		_zfcmjiazhang.daojishi2();
	}

	public static void ShowZfcmJiSuan(){
		// The cycle stops before the gate opens, so no tick falls between the two.
		SetZfcmJiSuan(true);
		_activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				_zfcmjisuan.show();
			}
		});
	}

	public static void HideZfcmJiSuan(){
		_activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				_zfcmjisuan.hide();
			}
		});
	}

	/**
	 * True holds the play/rest count: with a gate open the tests read _currentGameTime unchanged
	 * over 1.5 s. Leaving a gate or the panel sets it back to false.
	 */
	public static void SetZfcmJiSuan(boolean b){
		_zfcmjiazhang.setJisuan(b);
	}

	/**
	 * Holds the count before the picture gate opens, as ShowZfcmJiSuan does for the sum gate.
	 */
	public static void ShowZfcmHanZi(){
		SetZfcmJiSuan(true);
		_activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				_zfcmhanzi.show();
			}
		});
	}

	public static void ShowZfcmJiaZhang(){
		_activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				_zfcmjiazhang.show();
			}
		});
	}

	public static void ChangeZfcmJiaZhang(){
		_zfcmjiazhang.change();
	}

	/**
	 * The tests reach this and the next call by tapping the parental panel's two sharing icons;
	 * both only forward a request to the game object MyADManager, with an empty argument.
	 */
	public static void ShowGongXiangGeRen(){
		UnityPlayer.UnitySendMessage("MyADManager","ShowGongXiangGeRen","");
	}

	public static void ShowGongXiangDiSanFang(){
		UnityPlayer.UnitySendMessage("MyADManager","ShowGongXiangDiSanFang","");
	}
}
