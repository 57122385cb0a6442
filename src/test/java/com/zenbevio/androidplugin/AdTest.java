/*
 * Checks the banner and both interstitials against the ad stubs, which load, show and close
 * without a network, reading what the game was sent from the log the UnityPlayer stub writes. Each
 * test launches the activity and drives a manager directly or through ADManager. It then idles the
 * main looper so that posted loads, shows and closes have run before asserting. Private listeners
 * and ad objects are read with ReflectionHelpers, so a test can fire callbacks, such as failures,
 * that the stubs never raise on their own.
 */
package com.zenbevio.androidplugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.widget.FrameLayout;

import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.banner.BannerView;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.Collections;

public class AdTest extends PluginTest {
    @Test
    public void showBannerAddsItAtTheBottomAndHideRemovesIt() {
        launch();
        ADManager.ShowBanner();
        idle();
        BannerView banner = ADManager._banner.bannerView;
        // The params are FrameLayout ones, so the banner sits in a FrameLayout, bottom-centred at
        // 960×150 on this screen.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) banner.getLayoutParams();
        assertEquals(960, params.width);
        assertEquals(150, params.height);
        assertEquals(Gravity.BOTTOM | Gravity.CENTER, params.gravity);
        // The game is told the banner height in pixels as the argument.
        assertTrue(unity().contains("MyADManager.getBannerHeight(150)"));

        // A second show while the banner is up reuses the same view rather than adding another.
        ADManager.ShowBanner();
        idle();
        assertSame(banner, ADManager._banner.bannerView);

        // Hiding both detaches the view and clears the field, so the next show builds a new one.
        ADManager.HideBanner();
        idle();
        assertNull(banner.getParent());
        assertNull(ADManager._banner.bannerView);
    }

    @Test
    @Config(qualifiers = "w1080dp-h2400dp-port")
    public void portraitBannerTakesTheWholeWidth() {
        launch();
        // In portrait the width is the full 1080 screen width, and the height becomes 168 rather
        // than the landscape 150.
        assertEquals(1080, ADManager._banner.getBannerWidth());
        assertEquals(168, ADManager._banner.getBannerHeight());
    }

    @Test
    public void closedBannerGoesOnlyWhenNotOpened() {
        launch();
        ADManager.ShowBanner();
        idle();
        BannerView banner = ADManager._banner.bannerView;
        AdListener listener = ReflectionHelpers.getField(ADManager._banner, "adListener");
        // After an open, the next close is absorbed: the banner stays and CloseBanner is not sent.
        listener.onAdOpened();
        listener.onAdClosed();
        assertSame(banner, ADManager._banner.bannerView);
        assertFalse(unity().contains("MyADManager.CloseBanner()"));

        // A close with no open before it removes the banner from its parent and sends CloseBanner.
        listener.onAdClosed();
        assertNull(banner.getParent());
        assertTrue(unity().contains("MyADManager.CloseBanner()"));
    }

    @Test
    @Config(qualifiers = "w2400dp-h1080dp-land-440dpi")
    public void bannerMeasuresRoundToTheNearestPixel() {
        launch();
        // At 440 dpi the density is 440 / 160 = 2.75, so 50 dp is 137.5 px, expected as 138; back
        // again, 138 / 2.75 ≈ 50.18 gives 50.
        assertEquals(138, ADBannerManager.dip2px(activity, 50));
        assertEquals(50, ADBannerManager.px2dip(activity, 138));
    }

    @Test
    public void huaweiInterstitialShowsThenTellsTheGameAndLoadsTheNext() {
        launch();
        // Launch has already loaded the first ad, and its loaded callback led to exactly one
        // ADInterIsReady.
        assertEquals(1, Collections.frequency(unity(), "MyADManager.ADInterIsReady()"));
        ADManager._interstial.showInterstial();
        idle();
        // This is the whole log since launch: the stub opens then closes the ad, the game is sent
        // ShowBanner and HuaWeiInterFinish, and the reload that follows reports ready within the
        // same idle.
        assertEquals(Arrays.asList("MyADManager.ADInterIsReady()", "MyADManager.ShowBanner()",
                "MyADManager.HuaWeiInterFinish()", "MyADManager.ADInterIsReady()"), unity());
    }

    @Test
    public void huaweiInterstitialIsReadyOnlyWhenLoaded() {
        launch();
        // Reload starts a fresh load whose callback waits on the looper, so IsReady and
        // showInterstial both meet an unloaded ad.
        ADManager._interstial.Reload();
        ADManager._interstial.IsReady();
        ADManager._interstial.showInterstial();
        // Still one ready message: IsReady sent nothing for the pending ad, and the stub ignores a
        // show of an unloaded ad, so no finish follows the idle.
        assertEquals(1, Collections.frequency(unity(), "MyADManager.ADInterIsReady()"));
        idle();
        assertFalse(unity().contains("MyADManager.HuaWeiInterFinish()"));
        ADManager._interstial.IsReady();
        assertEquals("MyADManager.ADInterIsReady()", unity().get(unity().size() - 1));
    }

    @Test
    public void huaweiInterstitialFailureAndReload() {
        launch();
        Object ad = ReflectionHelpers.getField(ADManager._interstial, "interstitialAd");
        AdListener listener = ReflectionHelpers.getField(ADManager._interstial, "adListener");
        // Fired by hand, since the stub never fails; with code 3 the game is still sent
        // HuaWeiInterFinish, so it is not left waiting for an ad.
        listener.onAdFailed(3);
        assertEquals("MyADManager.HuaWeiInterFinish()", unity().get(unity().size() - 1));

        ADManager._interstial.Reload();
        // Reload replaces the InterstitialAd object rather than reloading the old one, and the new
        // one reports ready after idle.
        assertNotSame(ad, ReflectionHelpers.getField(ADManager._interstial, "interstitialAd"));
        idle();
        assertEquals("MyADManager.ADInterIsReady()", unity().get(unity().size() - 1));
    }

    @Test
    public void topOnInterstitialShowsWhenReadyElseLoads() {
        launch();
        // Loaded at launch; the TopOn side sends the game no ready message, which is why the log
        // after its first entry holds only ShowBanner.
        assertTrue(ADManager._atinterstial.isAdReady());
        ADManager._atinterstial.showInterstial();
        assertFalse(ADManager._atinterstial.isAdReady());
        // The first show cleared ready in the stub, so this second call finds no ad ready and
        // starts a load instead of showing.
        ADManager._atinterstial.showInterstial();
        idle();
        // one show: the game hears of the close once, and the next ad is loaded
        assertEquals(Collections.singletonList("MyADManager.ShowBanner()"), unity().subList(1, unity().size()));
        assertTrue(ADManager._atinterstial.isAdReady());
        // The three loads are the one at launch, the one started by the second show and the one
        // after the close.
        assertEquals(3, topOnLoads());
    }

    @Test
    public void topOnFailedLoadIsTriedAgainAfterTwoSeconds() throws Exception {
        launch();
        Object ad = ReflectionHelpers.getField(ADManager._atinterstial, "_interstitial");
        ATInterstitialListener listener = ReflectionHelpers.getField(ad, "listener");
        // The stub never fails a load, so the test fires the failure itself.
        listener.onInterstitialAdLoadFail(new AdError("3001", "no fill"));
        long start = System.nanoTime();
        waitFor(() -> topOnLoads() == 2);
        // The second load comes only after more than 1.9 s of real time, since the retry delay
        // runs on the wall clock and waitFor sleeps between looper rounds.
        assertTrue(System.nanoTime() - start > 1_900_000_000L);
    }

    /**
     * Counts successful TopOn loads by the line the plug-in logs under tag interstial_ads on each
     * onInterstitialAdLoaded, because the game is sent nothing for them.
     */
    private static int topOnLoads() {
        int loads = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("interstial_ads")) {
            if (item.msg.equals("interstial onInterstitialAdLoaded")) {
                loads++;
            }
        }
        return loads;
    }
}
