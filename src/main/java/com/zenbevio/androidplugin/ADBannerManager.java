/*
 * Places a bottom-centred banner ad over a Unity activity and reports its state to the Unity
 * object MyADManager. Start measures the screen to fix the banner's pixel size and must run before
 * initBanner, which builds the view at that size, adds it to the content view and loads it.
 * is_close_banner decides whether a close event tears the view down. It turns false when the ad
 * opens, so the close that follows an opened ad keeps the banner.
 */
package com.zenbevio.androidplugin;

import android.app.Activity;
import android.graphics.Point;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.BannerAdSize;
import com.huawei.hms.ads.banner.BannerView;
import com.unity3d.player.UnityPlayer;

public class ADBannerManager {
	private static Activity _activity = null;

	public BannerView bannerView;

	/**
	 * Pixel size set by Start. Both stay 0 until then, so calling initBanner first gives a 0x0
	 * layout.
	 */
	public int __width;

	public int __height;

	boolean banner_visible = false;
	
	boolean is_close_banner = true;

	private FrameLayout.LayoutParams __layoutParams = null;

	private boolean _isLoad = false;

	private AdListener adListener = null;
	
	public int _banner_y = 0;
	
	boolean isReady = false;
	
	public void setActivity(Activity activity){
		_activity = activity;
	}

	public void Start(){
		Point screenSize = new Point();
		_activity.getWindowManager().getDefaultDisplay().getSize(screenSize);

		// Landscape uses 1/2.5 of the long side: 2400x1080 gives width round(960)=960 and height
		// (int)(960/6.4)=150. Portrait uses the full width: 1080 gives height (int)168.75=168.
		if (screenSize.x > screenSize.y) {
			__width = (int) Math.round(Math.max(screenSize.x, screenSize.y)/2.5);
			__height = (int) (__width / 6.4);
		} else {
			__width = screenSize.x;
			__height = (int) (__width / 6.4);
		}

		Log.i("__width__height" , "screenSize.x" + screenSize.x + "screenSize.y" + screenSize.y + "__width:" + __width + "__height:" +__height);
	}

	public void initBanner(){
		if(_isLoad){
			return;
		}
		// onAdFailed resets _isLoad but leaves bannerView set, so a later call still returns here
		// until closeBanner clears the view.
		if(bannerView != null) return;

		_isLoad = true;

		bannerView = new BannerView(_activity);
		bannerView.setAdId("YOUR_BANNER_AD_ID");

		bannerView.setBannerAdSize(BannerAdSize.BANNER_SIZE_360_57); // 广告位尺寸
		bannerView.setBannerRefresh(60);

		__layoutParams = new FrameLayout.LayoutParams( __width, __height);
		__layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER;
		_activity.addContentView(bannerView, __layoutParams);

		AdParam adParam = new AdParam.Builder().build();
		bannerView.loadAd(adParam);
		adListener = new AdListener() {
			@Override
			public void onAdLoaded() {
				Log.i("ads_banner" , "获取广告成功");
				onBannerSuccess();
				loadBanner();
				is_close_banner = true;
			}

			@Override
			public void onAdFailed(int errorCode) {
				_isLoad = false;
				Log.i("ads_banner" , "获取广告失败:" + errorCode);
			}

			@Override
			public void onAdClosed() {
				// 广告关闭
				Log.i("ads_banner" , "onAdClosed");
				// A close that follows onAdOpened is skipped, and the flag is reset to true so the
				// next close removes the view.
				if(is_close_banner){
					closeBanner();
					onBannerClose();
				}
				is_close_banner = true;
			}

			@Override
			public void onAdClicked() {
				// 广告点击
				Log.i("ads_banner" , "onAdClicked");
			}

			@Override
			public void onAdOpened() {
				is_close_banner = false;
				Log.i("ads_banner" , "onAdOpened");
			}

			@Override
			public void onAdLeave() {
				// 离开广告页面
				Log.i("ads_banner" , "onAdLeave");
			}
		};
		// 设置广告状态的回调函数
		bannerView.setAdListener(adListener);
	}

	public void loadBanner(){
		changeBannerY();
		Log.i("ads_banner" , "width = " + __width +"----height = " + __height);
	}

	void setVisible(boolean bvisible){
		banner_visible = bvisible;

		if(!bvisible){
			if(is_close_banner && bannerView != null){
				closeBanner();
				Log.i("ads_banner" , "HideBanner 2");
			}
			is_close_banner = false;
		}else{
			initBanner();
		}
	}

	public void closeBanner(){
		// Expects a non-null, attached banner, as left by initBanner. Clearing both the view and
		// _isLoad lets the next initBanner build a new one.
		ViewGroup container = (ViewGroup)bannerView.getParent();
		container.removeView(bannerView);
		_isLoad = false;
		bannerView.destroy();
		bannerView = null;
		Log.i("ads_banner" , "closeBanner");

	}

	public int getBannerHeight(){
		return __height+_banner_y;
	}

	public int getBannerWidth(){
		return __width;
	}

	 /**
	  * Rounds to the nearest pixel: 50 dp at density 2.75 gives (int)(137.5+0.5)=138.
	  */
	 public static int dip2px(Activity context, int dpValue) {
	        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
	    }

    public static int px2dip(Activity context, int pxValue) {
        return (int)(pxValue / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public void changeBannerY(){
		Log.i("ads_banner" ,"change Admob Banner Y"+_banner_y);
		// Only edits the stored params object, which is null until initBanner creates it.
		if(__layoutParams!=null)
			__layoutParams.topMargin = _banner_y;
    }
    
    public void onBannerSuccess(){
		UnityPlayer.UnitySendMessage("MyADManager","getBannerHeight",String.valueOf(__height));
		
    }
    
    public void onBannerClose(){
    	UnityPlayer.UnitySendMessage("MyADManager","CloseBanner","");
    }
	
}
