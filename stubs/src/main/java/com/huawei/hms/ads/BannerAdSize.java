// Stand-in for Huawei Ads (an ad service, not rebuilt here): the banner size asked for.
package com.huawei.hms.ads;

public class BannerAdSize {
    public static final BannerAdSize BANNER_SIZE_360_57 = new BannerAdSize();
}
