/*
 * Robolectric tests of MainActivity's startup, page events, back key, deep links, JavaScript
 * bridge and permission results. start stores a setup URL and builds a new activity and bridge, so
 * each call replaces c, a and j. By default the setup URL gets no answer, which leaves the
 * can't-connect view shown. Helpers read the web view's last loaded URL, the next started
 * activity, the newest alert dialog and the banner added to the decor view.
 */
package com.belrovel.android;

import static android.view.KeyEvent.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import alerts.AlertView;
import android.app.*;
import android.content.*;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.*;
import android.webkit.*;
import backend.Backend;
import java.util.List;
import java.util.function.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Default preferences shared with the activity; values written here are the ones it reads when
     * it starts.
     */
    SharedPreferences p = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    ActivityController<MainActivity> c;
    MainActivity a;
    MainActivity.JsBridge j;

    MainActivity start(String url) {
        p.edit().putString("setSetupURL", url).commit();
        c = Robolectric.buildActivity(MainActivity.class).setup();
        a = c.get();
        j = a.new JsBridge();
        return a;
    }

    @Before public void refused() {
        start("http://127.0.0.1:9/");
    }

    /**
     * Polls up to 100 times, 50 ms apart (about 5 seconds), running main-looper work each time; it
     * doesn't assert, so callers check the condition themselves.
     */
    void until(BooleanSupplier b) throws InterruptedException {
        for (int i = 0; i < 100 && !b.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle();
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static boolean shown(View v) {
        return v.getVisibility() == View.VISIBLE;
    }

    String url() {
        return shadowOf(a.webView).getLastLoadedUrl();
    }

    Intent next() {
        return shadowOf(a).getNextStartedActivity();
    }

    String banner() {
        ViewGroup d = (ViewGroup) a.getWindow().getDecorView();
        // The banner is the decor view's last child, and it counts only when that child is an
        // AlertView.
        View v = d.getChildAt(d.getChildCount() - 1);
        return v instanceof AlertView ? ((AlertView) v).title.getText().toString() : null;
    }

    AlertDialog dialog(String message) {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(d.isShowing());
        assertEquals(message, shadowOf(d).getMessage().toString());
        return d;
    }

    /**
     * Starts with url, waits for the can't-connect view and fails if that view never appears.
     */
    MainActivity fails(String url) throws Exception {
        start(url);
        until(() -> shown(a.cantConnectView));
        assertTrue(shown(a.cantConnectView));
        return a;
    }

    @Test public void start() throws Exception {
        // The welcome video follows the saved colour mode; after switching to dark, the URI ends
        // in a different resource.
        assertTrue(shadowOf(a.welcomeVideo).getVideoURIString().endsWith("/2131755010"));
        p.edit().putString("setColorMode", "dark").commit();
        assertTrue(shadowOf(fails("http://127.0.0.1:9/").welcomeVideo).getVideoURIString().endsWith("/2131755008"));
        assertEquals(a.getString(R.string.cantConnectToSV), a.cantConnectTextFa.getText().toString());
        // Pressing try again recreates the activity, so the controller then holds a new instance.
        a.cantConnectTryButton.performClick();
        idle();
        assertNotSame(a, c.get());

        // Against a local backend, the setup's site address is loaded and stored; with lastVersion
        // set to 2, the update layout is shown instead and its button opens the update link.
        Backend b = Backend.start();
        try {
            start(b.setupUrl);
            until(() -> url() != null);
            assertEquals(b.siteUrl, url());
            assertEquals(b.siteUrl, p.getString("setSiteUI", null));
            b.lastVersion = 2;
            start(b.setupUrl);
            until(() -> shown(a.updateLayout));
            assertNull(url());
            a.updateButton.performClick();
            assertEquals(b.siteUrl + "download", next().getDataString());
            // An empty JSON body and a 500 status both end on the can't-connect view.
            b.setupBody = "{}";
            fails(b.setupUrl);
            b.status = 500;
            fails(b.setupUrl);
        } finally {
            b.stop();
        }

        // With no active network, the can't-connect view shows the lost-network text instead.
        shadowOf((ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertTrue(shown(start("http://127.0.0.1:9/").cantConnectView));
        assertEquals(a.getString(R.string.lostnet), a.cantConnectTextFa.getText().toString());
    }

    /**
     * Gives the web view a history entry with this title and reports full progress, as a finished
     * page load would.
     */
    void load(String title) {
        shadowOf(a.webView).pushEntryToHistory(title);
        shadowOf(a.webView).getWebChromeClient().onProgressChanged(a.webView, 100);
        idle();
    }

    @Test public void pageLoad() throws Exception {
        until(() -> shown(a.cantConnectView));
        a.cantConnectView.setVisibility(View.GONE);
        // With the loader open, the first title hides every overlay and shows the web view.
        j.setNativeLoaderStatus("open");
        load("CoinHub android native");
        assertFalse(shown(a.loadingView) || shown(a.progressView) || shown(a.splashLayout) || shown(a.cantConnectView));
        assertTrue(shown(a.webView));
        // The second title keeps the loading view up and shows a toast; a title of Error brings up
        // the can't-connect view.
        load("Just a moment... Cloudflare");
        assertTrue(shown(a.loadingView));
        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertFalse(shown(a.cantConnectView));
        load("Error");
        assertTrue(shown(a.cantConnectView));

        // A web view error shows the no-network view; trying again hides it and reloads once.
        shadowOf(a.webView).getWebViewClient().onReceivedError(a.webView, -2, "", "u");
        assertTrue(shown(a.noNetView));
        a.tryButton.performClick();
        assertFalse(shown(a.noNetView));
        assertEquals(1, shadowOf(a.webView).getReloadInvocations());

        // The page's alert appears as a dialog with its message, and the JS result is confirmed.
        JsResult r = new JsResult(x -> {});
        assertTrue(shadowOf(a.webView).getWebChromeClient().onJsAlert(a.webView, "u", "hi", r));
        dialog("hi");
        assertTrue(r.getResult());
    }

    @Test public void backKey() {
        KeyEvent down = new KeyEvent(ACTION_DOWN, KEYCODE_BACK);
        // While the sweet alert is marked open, back asks the page to close it rather than
        // leaving.
        j.sweetalertViewStatus("open");
        a.onKeyDown(KEYCODE_BACK, down);
        assertEquals("Javascript:closeSweetalertView();", url());
        // After sessions are reset and a recording has started, back returns false and closes the
        // camera.
        j.resetAllSessions("");
        a.startCameraRecording();
        assertFalse(a.onKeyDown(KEYCODE_BACK, down));
        assertFalse(shown(a.cameraContainer));
        // the exit dialog that follows: StandInsTest.dialogs
    }

    @Test public void deepLinks() {
        // Each deep link must open the progress dialog, load the wallets page under the saved site
        // address and show its paired banner; the unknown suffix shows none.
        p.edit().putString("setSiteUI", "http://s/").commit();
        String[] links = {"callbackToman_movafagh", "موفق", "callbackToman_namovafagh", "نا موفق", "callbackToman_x", null};
        for (int i = 0; i < 6; i += 2) {
            // refused builds a fresh activity, so each link starts from a clean screen.
            refused();
            a.onNewIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("coinhub://" + links[i])));
            idle();
            assertTrue(a.progressDialog.isShowing());
            assertEquals("http://s/wallets", url());
            assertEquals(links[i + 1], banner());
        }
        // A link in the launching intent behaves like one delivered through onNewIntent.
        a = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("coinhub://callbackToman_movafagh"))).setup().get();
        idle();
        assertTrue(a.progressDialog.isShowing());
        assertEquals("موفق", banner());
    }

    // Runs r as the page's bridge thread does, once the views are laid out, so a change off the UI thread throws.
    static void offMain(Runnable r) throws Throwable {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        Throwable[] t = new Throwable[1];
        Thread b = new Thread(r);
        // The worker's uncaught exception is captured and rethrown after join, which turns it into
        // a test failure.
        b.setUncaughtExceptionHandler((x, e) -> t[0] = e);
        b.start();
        b.join();
        if (t[0] != null) throw t[0];
        idle();
    }

    @Test public void bridge() throws Throwable {
        j.closeDialogLoders("");
        j.setNativeLoaderStatus("open");
        // open and close passed to setNativeLoaderStatus toggle the loading view directly.
        assertTrue(shown(a.loadingView));
        j.setNativeLoaderStatus("close");
        assertFalse(shown(a.loadingView));
        j.setThemeColor("#111111");
        j.setTetherColor("#222222");
        assertEquals("#111111#222222", p.getString("setThemeColor", "") + p.getString("setTetherColor", ""));
        // Dark mode saves the mode, paints the status bar the given colour and clears the
        // light-status-bar flag; light mode sets that flag.
        j.setColorMode("dark", "#000000");
        idle();
        assertEquals("dark", p.getString("setColorMode", ""));
        assertEquals(Color.BLACK, a.getWindow().getStatusBarColor());
        int light = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        assertEquals(0, a.getWindow().getDecorView().getSystemUiVisibility() & light);
        j.setColorMode("light", "#ffffff");
        idle();
        assertEquals(light, a.getWindow().getDecorView().getSystemUiVisibility() & light);
        j.setStatusbarcolor("#123456");
        assertEquals(Color.parseColor("#123456"), a.getWindow().getStatusBarColor());

        // All three open methods start a browsable ACTION_VIEW intent for the URL.
        for (Consumer<String> o : List.<Consumer<String>>of(j::openWeb, j::openBrowser, j::openDargah)) {
            o.accept("http://u/");
            Intent i = next();
            assertTrue(Intent.ACTION_VIEW.equals(i.getAction()) && i.hasCategory(Intent.CATEGORY_BROWSABLE));
            assertEquals("http://u/", i.getDataString());
        }

        // Each of these shows the shared progress dialog, and closeDialogLoders hides it again.
        for (Consumer<String> d : List.<Consumer<String>>of(j::showGeneralLoadingDialogStatus,
                j::uploadingViewStatus, j::showDarHaleBarresiDialog, j::showUpdaringViewDialogStatus)) {
            d.accept("");
            assertTrue(a.progressDialog.isShowing());
            j.closeDialogLoders("");
            assertFalse(a.progressDialog.isShowing());
        }

        // The last six dialogs shown carry messages 1 to 6 in call order, and each closes on its
        // positive button.
        j.khataToaster("1");
        j.hoshdarToaster("2");
        j.alertError("3");
        j.kharidoforooshSuccessToaster("4");
        j.dalilsViewText("t", "5");
        j.notificationViewText("t", "6");
        List<Dialog> s = ShadowDialog.getShownDialogs();
        for (int i = 1; i <= 6; i++) {
            AlertDialog d = (AlertDialog) s.get(s.size() - 7 + i);
            assertEquals("" + i, shadowOf(d).getMessage().toString());
            d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle();
            assertFalse(d.isShowing());
        }

        // Every pop-up status key that its bridge method set open must read open, and
        // resetAllSessions must then set every one of them to close.
        String[] keys = {"setNotificationViewStatus", "setSideMenuViewStatus", "setSweetalertViewStatus", "setSweetalertTYPE2ViewStatus",
                "setPopCards", "setTrknshPop1", "setTrknshPop2", "setTomanVarizPop", "setTomanBardashtPop", "setPage2OpenStatus",
                "setEnteghalPoolPop", "setEnteghalPoolPop2", "setTetherVarizPopStatus", "setTetherBardashtPopStatus", "setFiltersPopStatus"};
        j.changeNotificationViewStatus("open");
        j.changeSideMenuViewStatus("open");
        j.sweetalertViewStatus("open");
        j.sweetalertTYPE2ViewStatus("open");
        j.setPopCardsViewStatus1("open");
        j.setTrknshPopStatus1("open");
        j.setTrknshPopStatus2("open");
        j.tomanVarizPopStatus("open");
        j.tomanBardashtPopStatus("open");
        j.page2OpenStatus("open");
        j.enteghalPoolPop("open");
        j.enteghalPoolPop2("open");
        j.tetherVarizPopStatus("open");
        j.tetherBardashtPopStatus("open");
        j.filtersPopStatus("open");
        for (String k : keys) assertEquals(k, "open", p.getString(k, ""));
        j.resetAllSessions("");
        for (String k : keys) assertEquals(k, "close", p.getString(k, ""));

        // An unknown upload type leaves the earlier saved type, video, in place.
        j.setUploadSelectorType("video");
        j.setUploadSelectorType("other");
        assertEquals("video", p.getString("setUploadSelectorType", ""));
        j.reloadWUP("");
        assertEquals(1, shadowOf(a.webView).getReloadInvocations());
        a.startCameraRecording();
        // setCapVideoText must hand its change to the UI thread, because offMain fails on any view
        // change made from the worker.
        offMain(() -> j.setCapVideoText("back"));
        assertEquals("back", a.backCamText.getText().toString());

        // Without a saved ID, updateFCM loads nothing; once UserFCM_ID is set, it posts a task
        // that loads the updateFCM call with that ID.
        j.updateFCM("");
        assertNull(url());
        p.edit().putString("UserFCM_ID", "abc").commit();
        j.updateFCM("");
        idle();
        assertEquals("Javascript:updateFCM(\"abc\");", url());
    }

    @Test public void deniedPermissionAndState() {
        // A denied audio permission for video opens no camera; a denied camera permission for
        // photo shows a dialog whose positive button opens this app's details settings.
        a.onRequestPermissionsResult(9875, new String[]{"android.permission.CAMERA", "android.permission.RECORD_AUDIO"}, new int[]{0, -1});
        assertFalse(shown(a.cameraContainer));
        a.onRequestPermissionsResult(9876, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA"}, new int[]{0, -1});
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent i = next();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", i.getAction());
        assertEquals("package:com.belrovel.android", i.getDataString());

        // serviceState must still be true after the activity is recreated.
        a.serviceState = true;
        c.recreate();
        assertTrue(c.get().serviceState);
    }
}
