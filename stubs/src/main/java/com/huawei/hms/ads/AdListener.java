// Stand-in for Huawei Ads (an ad service, not rebuilt here): the callbacks a banner or an
// interstitial reports to, each doing nothing unless overridden.
package com.huawei.hms.ads;

public class AdListener {
    public void onAdLoaded() {}
    public void onAdFailed(int errorCode) {}
    public void onAdClosed() {}
    public void onAdClicked() {}
    public void onAdOpened() {}
    public void onAdLeave() {}
    public void onAdImpression() {}
}
