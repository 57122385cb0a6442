/*
 * Checks that one launch sets every part going: the banner is sized, both interstitials load, and
 * a play phase is stamped and counted.
 */
package com.zenbevio.androidplugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StartTest extends PluginTest {
    @Test
    public void launchSetsEveryPartGoing() throws Exception {
        launch();
        // banner sized from the 2400x1080 landscape screen
        assertEquals(960, ADManager._banner.getBannerWidth());
        assertEquals(150, ADManager._banner.getBannerHeight());
        // both interstitials load; the game hears of the Huawei one
        assertTrue(unity().contains("MyADManager.ADInterIsReady()"));
        assertTrue(ADManager._atinterstial.isAdReady());
        // a game phase is stamped and the timer counts it
        assertFalse(saved("saveGameTime").isEmpty());
        // The count runs on a real-time timer, so this waits until the saved count reaches 1.
        waitFor(() -> Integer.parseInt(saved("_currentGameTime")) >= 1);
    }
}
