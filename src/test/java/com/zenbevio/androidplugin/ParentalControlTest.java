/*
 * Drives the four overlays as a user would: the play/rest cycle kept in SharedPreferences, the sum
 * and picture gates, and the parental panel's sliders and tabs. The saved strings go through
 * PluginTest. A test can therefore plant the cycle's state before a launch, or move a stamp while
 * the timer runs, then wait in real time for the overlay or value it expects. Gates are opened
 * through ADManager, then answered by tapping buttons and reading back texts and drawable names.
 */
package com.zenbevio.androidplugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ProgressBar;

import com.hello.GemDesign.huawei.R;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class ParentalControlTest extends PluginTest {
    /**
     * Indexed by digit, so DIGITS[7] is button7; type() relies on this to map each character of a
     * number to a key.
     */
    private static final int[] DIGITS = {R.id.button0, R.id.button1, R.id.button2, R.id.button3, R.id.button4,
            R.id.button5, R.id.button6, R.id.button7, R.id.button8, R.id.button9};
    private static final int[] ICONS = {R.id.icon1, R.id.icon2, R.id.icon3, R.id.icon4, R.id.icon5, R.id.icon6};
    /**
     * The picture gate's three slots, filled left to right by taps that hit a target.
     */
    private static final int[] SLOTS = {R.id.target1, R.id.target2, R.id.target3};

    /**
     * Stamps are epoch milliseconds stored as text; secondsAgo(125) is now minus 125000 ms.
     */
    private static String secondsAgo(int seconds) {
        return String.valueOf(System.currentTimeMillis() - seconds * 1000L);
    }

    /** Starts the app as if it had been running and stopped: the saved state then decides. */
    private void relaunch(String... keysAndValues) {
        // The first launch's timer is parked with setJisuan(true), so it cannot overwrite the
        // values saved next; the second launch then starts from them.
        launch();
        ADManager._zfcmjiazhang.setJisuan(true);
        for (int i = 0; i < keysAndValues.length; i += 2) {
            save(keysAndValues[i], keysAndValues[i + 1]);
        }
        launch();
    }

    @Test
    public void playCountsFromTheSavedStateUpToTheChosenLimitThenRests() throws Exception {
        // Index 1 with 1798 s counted and a stamp of now: the count reaches 1800, the limit for
        // index 1, and the rest overlay's button1 appears. The play stamp is then cleared and a
        // rest stamp is written.
        relaunch("gameIndex", "1", "_currentGameTime", "1798", "saveGameTime", secondsAgo(0));
        waitFor(() -> shows(R.id.button1));
        assertEquals("1800", saved("_currentGameTime"));
        assertEquals("", saved("saveGameTime"));
        assertFalse(saved("saveXiuXiTime").isEmpty());
    }

    @Test
    public void restCountsDownThenANewGamePhaseStarts() throws Exception {
        relaunch("xiuxiIndex", "1", "saveGameTime", "", "saveXiuXiTime", secondsAgo(125));
        // A rest at index 1 begun 125 s ago shows 600 − 125 = 475 s left, that is 07:55, so this
        // rest lasts 600 s.
        assertEquals("07:55", text(R.id.textView9));

        // Moving the stamp to 599 s ago leaves about 1 s. After that the rest overlay closes and a
        // new play phase starts with the count near zero.
        save("saveXiuXiTime", secondsAgo(599));
        waitFor(() -> activity.findViewById(R.id.button1) == null);
        assertEquals("", saved("saveXiuXiTime"));
        assertFalse(saved("saveGameTime").isEmpty());
        assertTrue(Integer.parseInt(saved("_currentGameTime")) <= 1);
    }

    @Test
    public void nothingCountsWhileAGateIsOpen() throws Exception {
        launch();
        ADManager.ShowZfcmJiSuan();
        idle();
        // The short wait lets a tick already under way land before the value is read; the next 1.5
        // s must then leave it unchanged.
        Thread.sleep(100);
        String count = saved("_currentGameTime");
        Thread.sleep(1500);
        assertEquals(count, saved("_currentGameTime"));
    }

    @Test
    public void restOverlayOpensTheSumGateInTheChosenLanguage() {
        // A rest stamped now, with no play stamp, opens the rest overlay in its default Chinese
        // text; its button1 opens the sum gate and sets the jisuan flag.
        relaunch("saveGameTime", "", "saveXiuXiTime", secondsAgo(0));
        assertTrue(hasWord("家长"));
        tap(R.id.button1);
        idle();
        assertFalse(hasWord("家长"));
        assertTrue(shows(R.id.textView8));
        assertTrue(ADManager._zfcmjiazhang.getJisuan());
        assertTrue(hasWord("退出"));

        // leaving the gate goes back to the rest, now in English
        ADManager._zfcmjiazhang.changeLanguage("en");
        // R.id.button is the gate's exit: it clears the jisuan flag, removes the sum and reopens
        // the rest overlay, which now uses the English set just before.
        tap(R.id.button);
        idle();
        assertFalse(ADManager._zfcmjiazhang.getJisuan());
        assertNull(activity.findViewById(R.id.textView8));
        assertTrue(hasWord("Parents"));
    }

    private int[] sum() {
        // The question reads like "23+41=": dropping '=' and splitting on '+' gives {23, 41}.
        String[] parts = text(R.id.textView8).replace("=", "").split("\\+");
        return new int[]{Integer.parseInt(parts[0]), Integer.parseInt(parts[1])};
    }

    private void type(int number) {
        for (char c : String.valueOf(number).toCharArray()) {
            // c - '0' turns the character into its digit, e.g. '4' → 4 → button4.
            tap(DIGITS[c - '0']);
        }
    }

    @Test
    public void rightSumOpensTheParentalPanel() throws Exception {
        launch();
        ADManager.ShowZfcmJiSuan();
        idle();
        int[] sum = sum();
        // The first operand is 10–69 and the total 20–80, so every answer has two digits.
        assertTrue(sum[0] >= 10 && sum[0] <= 69);
        assertTrue(sum[0] + sum[1] >= 20 && sum[0] + sum[1] <= 80);
        // Typing the whole answer opens the parental panel, seen by its progressBar1, and removes
        // the sum.
        type(sum[0] + sum[1]);
        waitFor(() -> shows(R.id.progressBar1));
        assertNull(activity.findViewById(R.id.textView8));
    }

    @Test
    public void wrongSumShowsTheCrossThenDealsAgain() throws Exception {
        launch();
        ADManager.ShowZfcmJiSuan();
        idle();
        View cross = activity.findViewById(R.id.imageView10);
        // The cross is hidden by alpha 0, not by visibility.
        assertEquals(0f, cross.getAlpha(), 0);
        // No total is below 20, so 0 cannot begin an answer and the cross shows at once.
        tap(R.id.button0);
        assertEquals(1f, cross.getAlpha(), 0);
        tap(R.id.button5);
        // While the cross shows, further digits are dropped and the field stays empty.
        assertEquals("", text(R.id.textView9));
        // The cross fades out and a new sum is dealt.
        waitFor(() -> cross.getAlpha() == 0);

        int total = sum()[0] + sum()[1];
        // Off by one but with the same tens digit, e.g. 47 → 48 and 59 → 58, so the first digit is
        // right and only the full answer brings the cross.
        type(total % 10 == 9 ? total - 1 : total + 1);
        assertEquals(1f, cross.getAlpha(), 0);
        assertEquals("", text(R.id.textView9));
    }

    @Test
    public void sumGateClearsAndRefreshes() {
        launch();
        ADManager.ShowZfcmJiSuan();
        idle();
        tap(R.id.button3);
        assertEquals("3", text(R.id.textView9));
        // button11 clears the typed digits.
        tap(R.id.button11);
        assertEquals("", text(R.id.textView9));
        tap(R.id.button3);
        // button10 deals a new question and clears the field; the new question keeps the two-digit
        // form.
        tap(R.id.button10);
        assertEquals("", text(R.id.textView9));
        assertTrue(text(R.id.textView8).matches("\\d\\d\\+\\d\\d="));
    }

    /** The icons whose faded images stand in the three slots. */
    private List<Integer> targets() {
        // Slot images are the faded "<name>_xu" form of an icon's image, so a slot showing zi_7_xu
        // matches the icon showing zi_7; results come in slot order, one per matching icon.
        List<Integer> found = new ArrayList<>();
        for (int slot : SLOTS) {
            String wanted = image(slot).replace("_xu", "");
            for (int icon : ICONS) {
                if (image(icon).equals(wanted)) {
                    found.add(icon);
                }
            }
        }
        return found;
    }

    @Test
    public void hanziGateOpensThePanelOnTheThreeTargets() throws Exception {
        launch();
        ADManager.ShowZfcmHanZi();
        idle();
        List<Integer> targets = targets();
        // Exactly one icon answers each slot.
        assertEquals(3, targets.size());
        tap(targets.get(0));
        assertEquals(image(targets.get(0)), image(SLOTS[0]));
        // A second tap on a target already placed takes no slot, which is why the third target
        // still lands in the third slot.
        tap(targets.get(0));
        tap(targets.get(1));
        tap(targets.get(2));
        // the repeated tap did not count, so the third target still took
        assertEquals(image(targets.get(2)), image(SLOTS[2]));
        // Once the third slot fills, the panel opens and the picture gate is removed.
        waitFor(() -> shows(R.id.progressBar1));
        assertNull(activity.findViewById(R.id.icon1));
    }

    @Test
    public void hanziGateMissRefreshAndExit() throws Exception {
        launch();
        ADManager.ShowZfcmHanZi();
        idle();
        int miss = R.id.icon1;
        // Keeps the last icon that is not a target; with six icons and three targets there is
        // always one.
        for (int icon : ICONS) {
            if (!targets().contains(icon)) {
                miss = icon;
            }
        }
        // A miss turns all three slots to zfcm_18 at once; later a new puzzle is dealt with faded
        // slots and three targets.
        tap(miss);
        for (int slot : SLOTS) {
            assertEquals("zfcm_18", image(slot));
        }
        waitFor(() -> image(SLOTS[0]).endsWith("_xu") && targets().size() == 3);

        tap(targets().get(0));
        // button10 deals a new puzzle even with a slot filled, so every slot is faded again.
        tap(R.id.button10);
        idle();
        for (int slot : SLOTS) {
            assertTrue(image(slot).endsWith("_xu"));
        }

        // The exit clears the jisuan flag at once, while the gate leaves later, so the test waits
        // for it.
        tap(R.id.button);
        assertFalse(ADManager._zfcmjiazhang.getJisuan());
        waitFor(() -> activity.findViewById(R.id.icon1) == null);
    }

    private void drag(int knob, int stop) {
        View from = activity.findViewById(knob);
        View to = activity.findViewById(stop);
        // Events go to the knob's parent panel, which handles the drag. The move keeps the knob's
        // row and stops 5 px inside the stop's left edge. No ACTION_UP is sent, so the panel acts
        // on the move alone.
        View panel = (View) from.getParent();
        float y = from.getY() + from.getHeight() / 2f;
        panel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, from.getX() + from.getWidth() / 2f, y, 0));
        panel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, to.getX() + 5, y, 0));
    }

    private int progress(int bar) {
        return ((ProgressBar) activity.findViewById(bar)).getProgress();
    }

    @Test
    public void parentalPanelSetsTheLimitsAndStartsANewGamePhase() throws Exception {
        // Saved indexes 2 and 3 place the play knob on imageView13 with progress 50, and the rest
        // knob on imageView24 with progress 75.
        relaunch("gameIndex", "2", "xiuxiIndex", "3");
        ADManager.ShowZfcmJiaZhang();
        idle();
        assertTrue(hasWord("确定"));
        assertEquals(activity.findViewById(R.id.imageView13).getTranslationX(), activity.findViewById(R.id.imageView1).getTranslationX(), 0);
        assertEquals(50, progress(R.id.progressBar1));
        assertEquals(activity.findViewById(R.id.imageView24).getTranslationX(), activity.findViewById(R.id.imageView0).getTranslationX(), 0);
        assertEquals(75, progress(R.id.progressBar2));

        // Dragged to imageView15, the play index becomes 4, saved at once, with progress 100 and
        // the knob moved onto that stop; index 2 → 50 and 4 → 100 is 25 per step.
        drag(R.id.imageView1, R.id.imageView15);
        assertEquals("4", saved("gameIndex"));
        assertEquals(100, progress(R.id.progressBar1));
        assertEquals(activity.findViewById(R.id.imageView15).getTranslationX(), activity.findViewById(R.id.imageView1).getTranslationX(), 0);
        // The rest knob on imageView21 gives index 0 and progress 5, not 0.
        drag(R.id.imageView0, R.id.imageView21);
        assertEquals("0", saved("xiuxiIndex"));
        assertEquals(5, progress(R.id.progressBar2));

        // OK closes the panel, clears the jisuan flag and stamps a new play phase, whose limit at
        // index 4 is 3600 s.
        tap(R.id.button);
        assertNull(activity.findViewById(R.id.progressBar1));
        assertFalse(ADManager._zfcmjiazhang.getJisuan());
        assertFalse(saved("saveGameTime").isEmpty());
        assertEquals(3600, ADManager._zfcmjiazhang.gamsTimes[ADManager._zfcmjiazhang._gameIndex]);

        // A language change made while the panel is closed shows the next time it opens.
        ADManager._zfcmjiazhang.changeLanguage("en");
        ADManager.ShowZfcmJiaZhang();
        idle();
        assertTrue(hasWord("OK"));
    }

    @Test
    public void parentalPanelTabsAndSharingLists() {
        launch();
        ADManager.ShowZfcmJiaZhang();
        idle();
        // The panel opens on its time tab, and the sharing tab's icons are not shown.
        assertTrue(shows(R.id.progressBar1) && shows(R.id.imageView61));
        assertFalse(shows(R.id.imageView28) || shows(R.id.imageView81));

        tap(R.id.imageView8);
        assertTrue(shows(R.id.imageView28) && shows(R.id.imageView29) && shows(R.id.imageView81));
        assertFalse(shows(R.id.progressBar1) || shows(R.id.imageView61));
        // Tapping the two sharing icons forwards first the GeRen and then the DiSanFang message to
        // the game.
        tap(R.id.imageView28);
        tap(R.id.imageView29);
        assertEquals("MyADManager.ShowGongXiangGeRen()", unity().get(unity().size() - 2));
        assertEquals("MyADManager.ShowGongXiangDiSanFang()", unity().get(unity().size() - 1));

        // imageView6 returns to the time tab.
        tap(R.id.imageView6);
        assertTrue(shows(R.id.progressBar1));
        assertFalse(shows(R.id.imageView28));
    }
}
