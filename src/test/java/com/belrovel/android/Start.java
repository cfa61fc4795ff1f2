/*
 * Starts the local Backend, stores its setup address and launches MainActivity. It then waits
 * until the start-up has reached a result: a URL loaded in the web view, or the update screen or
 * the cannot-connect screen shown. Finally it prints the visibility of each screen part and stops
 * the server. It asserts nothing, so its output has to be read by a person.
 */
package com.belrovel.android;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import backend.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start (README): the host's part only. Launches MainActivity against the backend stand-in and prints the screen. */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        Backend backend = Backend.start();
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("setSetupURL", backend.setupUrl).commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Polls at most 100 times with 50 ms between tries, about 5 seconds in all. The sleep
        // gives the setup request time to be answered over the socket, and idle() runs whatever
        // was posted back to the main looper. On timeout the loop simply ends, and the lines below
        // print whatever state was reached.
        for (int i = 0; i < 100 && shadowOf(activity.webView).getLastLoadedUrl() == null
                && activity.updateLayout.getVisibility() != View.VISIBLE
                && activity.cantConnectView.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("splash:        " + shown(activity.splashLayout));
        System.out.println("loader:        " + shown(activity.loadingView));
        System.out.println("no network:    " + shown(activity.noNetView));
        System.out.println("update:        " + shown(activity.updateLayout));
        System.out.println("can't connect: " + shown(activity.cantConnectView) + " " + activity.cantConnectTextFa.getText());
        System.out.println("web view:      " + shown(activity.webView) + " " + shadowOf(activity.webView).getLastLoadedUrl());
        backend.stop();
    }

    private static String shown(View view) {
        // Looks only at the view's own visibility and not its parents'. INVISIBLE and GONE both
        // print as "hidden".
        return view.getVisibility() == View.VISIBLE ? "shown" : "hidden";
    }
}
