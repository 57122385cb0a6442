/*
 * Test base that builds the real activity under Robolectric, so ADManager and every overlay start
 * as on a device. It offers helpers over the state the plug-in shares: the SharedPreferences file
 * "data", the UnityPlayer stub's log and the view tree. The main looper is paused, so posted work
 * runs when a test idles it. The plug-in's timers run on the wall clock, which is why waitFor both
 * advances the looper and sleeps.
 */
package com.zenbevio.androidplugin;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hello.GemDesign.huawei.UnityPlayerActivity;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Launches the app as Android does and reads what the game would be told. */
@RunWith(RobolectricTestRunner.class)
public abstract class PluginTest {
    /**
     * The activity from the last launch; a second launch replaces it and, through ADManager's
     * static fields, every part the tests reach.
     */
    UnityPlayerActivity activity;

    @After
    public void parkTheCycle() {
        // The play/rest timer thread outlives the test; parked, it leaves the next test alone.
        if (ADManager._zfcmjiazhang != null) {
            ADManager._zfcmjiazhang.setJisuan(true);
        }
    }

    UnityPlayerActivity launch() {
        // setup() takes the activity through create, start and resume, so onCreate has run
        // setActivity before this returns.
        activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        return activity;
    }

    static SharedPreferences data() {
        // Mode 0 is MODE_PRIVATE; the name must match the plug-in's file, since tests both plant
        // and read the cycle's state here.
        return RuntimeEnvironment.getApplication().getSharedPreferences("data", 0);
    }

    static void save(String key, String value) {
        // commit writes synchronously, so the value is in place before the next launch or timer
        // tick reads it.
        data().edit().putString(key, value).commit();
    }

    static String saved(String key) {
        // A missing key reads as "", the same as a cleared stamp.
        return data().getString(key, "");
    }

    static void idle() {
        // Runs every task due now on the paused main looper without moving its clock.
        shadowOf(getMainLooper()).idle();
    }

    /** Runs the main looper until done holds; the plug-in's timers run in real time. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 200 rounds of 50 ms of looper time plus 50 ms of real sleep, about 10 s, before
        // failing. Looper time lets delayed posts run; the sleep lets real-time threads advance.
        for (int i = 0; i < 200; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(50);
        }
        fail("timed out");
    }

    /** What the game has been sent, as "object.method(argument)". */
    static List<String> unity() {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("UnityPlayer")) {
            // Each entry is already "object.method(argument)", so tests compare plain strings.
            messages.add(item.msg);
        }
        return messages;
    }

    boolean shows(int id) {
        View view = activity.findViewById(id);
        // A view that is not in the tree counts as not shown.
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    void tap(int id) {
        // performClick runs the click listener at once, on the test thread, without the looper.
        activity.findViewById(id).performClick();
    }

    String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The drawable's resource name, e.g. "zi_7_xu". */
    String image(int id) {
        ImageView view = activity.findViewById(id);
        // Robolectric's drawable shadow keeps the resource id the drawable was made from; this
        // turns it into its entry name.
        return activity.getResources().getResourceEntryName(shadowOf(view.getDrawable()).getCreatedFromResId());
    }

    boolean hasWord(String word) {
        return hasWord(activity.getWindow().getDecorView(), word);
    }

    private static boolean hasWord(View view, String word) {
        // Searches the whole window depth-first; only a match of the full text counts.
        if (view instanceof TextView && word.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (hasWord(group.getChildAt(i), word)) {
                    return true;
                }
            }
        }
        return false;
    }
}
