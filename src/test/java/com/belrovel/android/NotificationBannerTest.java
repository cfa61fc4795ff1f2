/*
 * Checks that a local broadcast named passNotifications makes a launched MainActivity show its
 * title and body on screen. The test first stores a loopback setup address, so the activity reads
 * it when it starts. It then confirms that the title is not yet visible and sends the broadcast.
 * Next it runs the work queued on the main looper. Last, it searches the whole decor view tree
 * with shows() for both strings.
 */
package com.belrovel.android;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotificationBannerTest {
    @Test public void broadcastShowsBanner() {
        Application app = RuntimeEnvironment.getApplication();
        // commit() writes the preference before returning, so the value is already stored when
        // setup() runs MainActivity's start-up code on the next line.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("setSetupURL", "http://127.0.0.1:9/").commit();
        View d = Robolectric.buildActivity(MainActivity.class).setup().get().getWindow().getDecorView();
        assertFalse(shows(d, "Deposit"));
        LocalBroadcastManager.getInstance(app).sendBroadcast(
                new Intent("passNotifications").putExtra("title", "Deposit").putExtra("body", "Arrived"));
        // LocalBroadcastManager.sendBroadcast only queues delivery on the main looper's handler.
        // Without idle() the receiver would not have run yet, and the next two assertions would
        // fail.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shows(d, "Deposit"));
        assertTrue(shows(d, "Arrived"));
    }

    /**
     * Searches depth first and stops at the first match. A TextView counts only when its text
     * equals t exactly and isShown() is true, meaning it and every ancestor are VISIBLE. A banner
     * whose text is "Deposit now", or one with a hidden parent, does not count.
     */
    static boolean shows(View v, String t) {
        if (v instanceof TextView && t.contentEquals(((TextView) v).getText()) && v.isShown()) return true;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (shows(((ViewGroup) v).getChildAt(i), t)) return true;
        return false;
    }
}
