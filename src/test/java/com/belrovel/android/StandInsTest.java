/*
 * Drives MainActivity against the stub libraries and checks what the user would see. It covers
 * JS-bridge toasts shown as AlertView banners, the exit and confirm dialogs, the crop flow through
 * CropImageActivity, the font on every text, and MotionHelper passing visibility and elevation to
 * the views it refers to. launch() runs before each test: it stores a setup address and a tether
 * colour, starts the activity, and sends file-path callbacks into got. The helper methods each
 * check one step and are called in order by the @Test methods, so each one reads the most recent
 * banner, dialog or started activity.
 */
package com.belrovel.android;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import alerts.AlertView;
import android.app.*;
import android.content.Intent;
import android.graphics.*;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.*;
import android.webkit.WebChromeClient;
import android.widget.*;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import java.io.*;
import motion.MotionHelper;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StandInsTest {
    MainActivity m;
    /**
     * Holds the last Uri[] given to a file-path callback; it is an array so that lambdas can
     * assign into it. It starts as {{Uri.EMPTY}} so that it is not null before any result, and it
     * becomes null when a crop fails.
     */
    Uri[][] got = {{Uri.EMPTY}};

    @Before public void launch() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("setSetupURL", "http://127.0.0.1:9/").putString("setTetherColor", "#123456").commit();
        m = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Catches the result of the first crop in cropping(). The later crops get their callbacks
        // through onShowFileChooser instead.
        m.filePathCallback = u -> got[0] = u;
    }

    /**
     * Assumes the view's background is a plain ColorDrawable; any other background throws
     * ClassCastException and fails the test.
     */
    static int bg(View v) {
        return ((ColorDrawable) v.getBackground()).getColor();
    }

    void banner(int icon, int color, String title) {
        ViewGroup d = (ViewGroup) m.getWindow().getDecorView();
        // AlertBanner.show adds the banner to the decor view last, so the newest banner is the
        // final child. The test calls the bridge on the main thread, so runOnUiThread runs the add
        // at once and no idle() is needed.
        AlertView a = (AlertView) d.getChildAt(d.getChildCount() - 1);
        assertTrue(a.isShown());
        assertEquals(title, a.title.getText().toString());
        assertEquals("msg", a.text.getText().toString());
        // getCreatedFromResId gives the drawable resource the icon was loaded from, so this checks
        // which icon was chosen and not only that one was set.
        assertEquals(icon, shadowOf(a.icon.getDrawable()).getCreatedFromResId());
        assertEquals(m.getColor(color), bg(a));
    }

    /**
     * The two calls run in order. The second banner is found because it is added after the first,
     * while the first one's 3-second removal has not yet run.
     */
    @Test public void banners() {
        m.new JsBridge().toastSuccess("msg");
        banner(R.drawable.ic_check_white_24dp, R.color.success_green, "موفق");
        m.new JsBridge().toastErrors("msg");
        banner(R.drawable.ic_error_outline_black_24dp, R.color.holo_red_light, "خطا");
    }

    /**
     * Reads the most recently created AlertDialog and checks its title, message, icon and button
     * colours. -1 is DialogInterface.BUTTON_POSITIVE, which must take the colour stored in
     * setTetherColor by launch(). -2 is BUTTON_NEGATIVE, which must have a fixed colour.
     */
    AlertDialog dialog(String title, String message) {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        ShadowAlertDialog s = shadowOf(d);
        assertTrue(d.isShowing());
        assertEquals(title, s.getTitle().toString());
        assertEquals(message, s.getMessage().toString());
        assertEquals(R.drawable.warning, s.getIconId());
        assertEquals(Color.parseColor("#123456"), bg(d.getButton(-1)));
        assertEquals(0xFFA9A7A8, bg(d.getButton(-2)));
        return d;
    }

    /**
     * Clicks the button, then runs the main looper so that any dismissal or follow-up posted by
     * the click takes effect. It returns whether the dialog is still open.
     */
    boolean click(AlertDialog d, int which) {
        d.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return d.isShowing();
    }

    /**
     * The steps depend on their order. Back must be handled (true) and must open the exit dialog;
     * its negative button closes the dialog without finishing the activity. The confirm dialog's
     * positive button must load the azlaghvConfirmed call into the web view. A second back
     * followed by the positive button must finish the activity.
     */
    @Test public void dialogs() {
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        assertTrue(m.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertFalse(click(dialog("خروج ؟", "میخوای از کوین هاب عمارت خارج شی ؟"), -2));
        assertFalse(m.isFinishing());
        m.new JsBridge().azlaghvMotmaenid("sure?");
        assertFalse(click(dialog("مطمئنی ؟", "sure?"), -1));
        assertEquals("Javascript:azlaghvConfirmed();", shadowOf(m.webView).getLastLoadedUrl());
        m.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertFalse(click(dialog("خروج ؟", "میخوای از کوین هاب عمارت خارج شی ؟"), -1));
        assertTrue(m.isFinishing());
    }

    /**
     * Writes a 40x20 PNG into the cache directory and returns its file Uri, to be used as the crop
     * input.
     */
    Uri image() throws IOException {
        File f = new File(m.getCacheDir(), "in.png");
        try (OutputStream o = new FileOutputStream(f)) {
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        return Uri.fromFile(f);
    }

    void crop(Uri pick) {
        ShadowActivity.IntentForResult i = shadowOf(m).getNextStartedActivityForResult();
        assertEquals(203, i.requestCode);
        Activity c = Robolectric.buildActivity(CropImageActivity.class, i.intent).setup().get();
        if (pick != null) {
            Intent p = shadowOf(c).getNextStartedActivityForResult().intent;
            assertEquals(Intent.ACTION_GET_CONTENT + "image/*", p.getAction() + p.getType());
            shadowOf(c).receiveResult(p, Activity.RESULT_OK, new Intent().setData(pick));
        }
        assertTrue(c.isFinishing());
        m.onActivityResult(203, shadowOf(c).getResultCode(), shadowOf(c).getResultIntent());
    }

    /**
     * Decodes the file the callback received and checks its format and size in a single string.
     * For example, a 40x20 PNG input must come back as "image/jpeg 40x20".
     */
    void cropped(int w, int h) throws IOException {
        BitmapFactory.Options o = new BitmapFactory.Options();
        byte[] b = java.nio.file.Files.readAllBytes(new File(got[0][0].getPath()).toPath());
        BitmapFactory.decodeByteArray(b, 0, b.length, o);
        assertEquals("image/jpeg " + w + "x" + h, o.outMimeType + " " + o.outWidth + "x" + o.outHeight);
    }

    /**
     * Three crops run in a row. The first is a picked image with no picker, which must keep its
     * 40x20 size. The second comes after the "profile" selector type, which opens the picker; the
     * 40x20 image must come back as 20x20. The third is a file that does not exist, which must
     * hand null to the callback.
     */
    @Test public void cropping() throws Exception {
        m.onActivityResult(m.cropPickRequestCode, Activity.RESULT_OK, new Intent().setData(image()));
        crop(null);
        cropped(40, 20);
        m.new JsBridge().setUploadSelectorType("profile");
        WebChromeClient wc = shadowOf(m.webView).getWebChromeClient();
        wc.onShowFileChooser(m.webView, u -> got[0] = u, null);
        crop(image());
        cropped(20, 20);
        wc.onShowFileChooser(m.webView, u -> got[0] = u, null);
        crop(Uri.fromFile(new File("/none.png")));
        assertNull(got[0]);
    }

    /**
     * Walks the tree recursively and requires every TextView, Buttons included since Button
     * extends TextView, to use typeface t.
     */
    void texts(View v, Typeface t) {
        if (v instanceof TextView) assertEquals(t, ((TextView) v).getTypeface());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), t);
    }

    @Test public void font() {
        Typeface t = Typeface.createFromAsset(m.getAssets(), "fonts/iransans.ttf");
        // Makes sure the asset really loaded, so the later checks cannot pass merely because every
        // view kept the default typeface.
        assertNotEquals(Typeface.DEFAULT, t);
        assertEquals(t, m.tryButton.getTypeface());
        texts(m.findViewById(android.R.id.content), t);
    }

    /**
     * Builds a ConstraintLayout holding splash, the helper and webup, in that order. The helper's
     * attributes make it invisible with a 3px elevation and refer to both ids. Because "3px" is
     * given in pixels, the expected translationZ is exactly 3 whatever the screen density. The
     * check on w, which is added after the helper, needs the ids to be looked up once all three
     * children are in place.
     */
    @Test public void motionHelper() {
        ConstraintLayout l = new ConstraintLayout(m);
        View v = new View(m), w = new View(m);
        v.setId(R.id.splash);
        w.setId(R.id.webup);
        MotionHelper h = new MotionHelper(m, Robolectric.buildAttributeSet().addAttribute(android.R.attr.visibility, "invisible")
                .addAttribute(android.R.attr.elevation, "3px").addAttribute(R.attr.constraint_referenced_ids, "splash, webup").build()) {};
        l.addView(v);
        l.addView(h);
        l.addView(w);
        m.setContentView(l);
        assertEquals(View.INVISIBLE, w.getVisibility());
        assertEquals(3f, v.getTranslationZ(), 0);
        // Changing the helper's own visibility must also change the visibility of the views it
        // refers to.
        h.setVisibility(View.GONE);
        assertEquals(View.GONE, v.getVisibility());
    }
}
