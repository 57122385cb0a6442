// Stand-in for Huawei Ads (an ad service, not rebuilt here): an ad request, which carries nothing.
package com.huawei.hms.ads;

public class AdParam {
    public static class Builder {
        public AdParam build() {
            return new AdParam();
        }
    }
}
