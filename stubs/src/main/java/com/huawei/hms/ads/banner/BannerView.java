// Stand-in for Huawei Ads (an ad service, not rebuilt here): a grey strip in place of the banner.
// A load reports loaded later on the main looper, to the listener set by then, unless the view has
// been destroyed; opens, closes and failures come only from a test calling the listener.
package com.huawei.hms.ads.banner;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.BannerAdSize;

public class BannerView extends View {
    private AdListener adListener;

    public BannerView(Context context) {
        super(context);
        setBackgroundColor(Color.GRAY);
    }

    /**
     * Ignored here, as are the size and refresh below; Huawei's BannerView uses them for the ads
     * it requests.
     */
    public void setAdId(String adId) {}

    public void setBannerAdSize(BannerAdSize size) {}

    public void setBannerRefresh(long seconds) {}

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    public void loadAd(AdParam param) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) adListener.onAdLoaded();
            }
        });
    }

    public void destroy() {
        adListener = null;
    }
}
