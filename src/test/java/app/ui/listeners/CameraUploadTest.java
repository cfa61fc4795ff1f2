/*
 * Robolectric tests of the page's upload flow. The bridge sets an upload type and the web chrome
 * client's file chooser opens a dialog. Each dialog button then leads to the in-app camera, a
 * gallery or crop picker, or a null answer. The setup URL gets no answer, so the page never loads.
 * Sounds the media player is asked to play are captured, and every chooser answer is collected in
 * got in arrival order.
 */
package app.ui.listeners;

import static android.app.AlertDialog.BUTTON_NEGATIVE;
import static android.app.AlertDialog.BUTTON_NEUTRAL;
import static android.app.AlertDialog.BUTTON_POSITIVE;
import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;

import com.belrovel.android.MainActivity;
import com.belrovel.android.R;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import com.otaliastudios.cameraview.controls.Facing;

@RunWith(RobolectricTestRunner.class)
public class CameraUploadTest {
    /**
     * Permissions a photo upload needs; ALL adds audio recording, which video needs too.
     */
    static final String[] PHOTO = {"android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA"};
    static final String[] ALL = {PHOTO[0], PHOTO[1], PHOTO[2], "android.permission.RECORD_AUDIO"};
    /**
     * Chooser answers in arrival order; a null entry means the chooser was answered with no file.
     */
    final List<Uri[]> got = new ArrayList<>();
    final List<DataSource> sounds = new ArrayList<>();
    ActivityController<MainActivity> ctl;
    MainActivity a;

    @Before
    public void up() {
        // The setup request goes to an address where nothing answers, so these tests exercise only
        // the upload flow.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("setSetupURL", "http://127.0.0.1:9/").commit();
        // Every sound the activity plays is logged and given media info, so shadow playback has
        // data to use.
        ShadowMediaPlayer.setMediaInfoProvider(s -> {
            sounds.add(s);
            return new ShadowMediaPlayer.MediaInfo();
        });
        ctl = Robolectric.buildActivity(MainActivity.class).setup();
        a = ctl.get();
    }

    /** The page asks for a file of this upload type; returns the dialog then shown. */
    AlertDialog choose(String type, String... granted) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(granted);
        a.new JsBridge().setUploadSelectorType(type);
        // got::add becomes the pending chooser callback, so every later answer to this request
        // lands in got.
        shadowOf(a.webView).getWebChromeClient().onShowFileChooser(a.webView, got::add, null);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    void click(AlertDialog d, int button) {
        d.getButton(button).performClick();
        idle();
    }

    void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls up to 500 times, 10 ms apart (about 5 seconds), running queued main-looper work each
     * round, then asserts that the condition holds.
     */
    void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    static void vis(int visibility, View... views) {
        for (View v : views) assertEquals(visibility, v.getVisibility());
    }

    /** The chooser started for result with this code and type; the picker answers it with uri. */
    void pick(int code, String type, Uri uri) {
        // The chooser wraps the real picker intent in EXTRA_INTENT, whose MIME type is checked,
        // and the answer comes back as RESULT_OK with uri as its data.
        IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(code, started.requestCode);
        assertEquals(type, ((Intent) started.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
        shadowOf(a).receiveResult(started.intent, -1, new Intent().setData(uri));
    }

    @Test
    public void photo() throws Exception {
        // Positive opens the camera in photo mode, facing front, with only the capture button
        // among the record controls.
        click(choose("photo", PHOTO), BUTTON_POSITIVE);
        assertEquals(Facing.FRONT, a.cameraView.getFacing());
        vis(VISIBLE, a.cameraContainer, a.cameraCaptureButton);
        vis(GONE, a.cameraRecordButton, a.cameraStopButton, a.backCamText);
        a.cameraCaptureButton.performClick();
        // Capture finishes asynchronously, so the test waits for the file callback to answer the
        // chooser.
        until(() -> got.size() == 1);
        // pendingPath names the photo's file; that file must match the answered Uri and must have
        // content, and the camera must be hidden afterwards.
        File f = MainActivity.getStorageFile(a.pendingPath);
        assertEquals(Uri.fromFile(f), got.get(0)[0]);
        assertTrue(f.length() > 0);
        vis(GONE, a.cameraContainer);

        Uri img = Uri.parse("content://media/1");
        // Negative opens the image picker; the picked image then goes to the crop activity,
        // started with code 203 and the source Uri in its extras bundle, and the crop result's Uri
        // reaches the page.
        click(choose("photo"), BUTTON_NEGATIVE);
        pick(a.cropPickRequestCode, "image/*", img);
        IntentForResult crop = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(203, crop.requestCode);
        assertEquals(CropImageActivity.class.getName(), crop.intent.getComponent().getClassName());
        assertEquals(img, crop.intent.getBundleExtra("CROP_IMAGE_EXTRA_BUNDLE").getParcelable("CROP_IMAGE_EXTRA_SOURCE"));
        Uri out = Uri.parse("file:///cropped.jpg");
        shadowOf(a).receiveResult(crop.intent, -1,
                new Intent().putExtra("CROP_IMAGE_EXTRA_RESULT", new CropImage.ActivityResult(out)));
        assertEquals(out, got.get(1)[0]);

        // Pressing neutral and cancelling the dialog each answer null, which adds two null entries
        // after the two files.
        click(choose("photo"), BUTTON_NEUTRAL);
        choose("photo").cancel();
        idle();
        assertEquals(Arrays.asList(new Uri[2][]), got.subList(2, 4));
    }

    @Test
    public void permissions() {
        // Without granted permissions no dialog appears; photo requests them with code 9876, and
        // video, still missing audio, with 9875.
        assertNull(choose("photo"));
        assertEquals(9876, shadowOf(a).getLastRequestedPermission().requestCode);
        choose("video", PHOTO);
        assertEquals(9875, shadowOf(a).getLastRequestedPermission().requestCode);
    }

    @Test
    public void video() throws Exception {
        click(choose("video", ALL), BUTTON_NEGATIVE);
        Uri picked = Uri.parse("content://media/2");
        pick(a.galleryRequestCode, "video/*", picked);
        assertEquals(picked, got.get(0)[0]);

        click(choose("video"), BUTTON_POSITIVE);
        vis(VISIBLE, a.cameraContainer, a.cameraRecordButton, a.backCamText);
        vis(GONE, a.cameraStopButton, a.cameraCaptureButton);
        a.cameraRecordButton.performClick();
        // While recording, only stop is shown; swap and close come back once recording ends.
        until(() -> a.cameraStopButton.getVisibility() == VISIBLE);
        vis(GONE, a.cameraRecordButton, a.cameraSwapButton, a.cameraCloseButton);
        a.cameraStopButton.performClick();
        until(() -> got.size() == 2);
        vis(VISIBLE, a.cameraRecordButton, a.cameraSwapButton, a.cameraCloseButton);
        vis(GONE, a.cameraContainer, a.cameraStopButton);
        // Exactly two sounds play, record start and then record stop, each addressed as an
        // android.resource URI of its raw resource.
        String res = "android.resource://" + a.getPackageName() + "/";
        assertEquals(Arrays.asList(DataSource.toDataSource(res + R.raw.record_start),
                DataSource.toDataSource(res + R.raw.record_stop)), sounds);
        // The page receives the compressed file, whose bytes here equal the recorded file's, and
        // the progress dialog is closed.
        File v = MainActivity.getStorageFile(a.compressedVideoFileName);
        assertEquals(Uri.fromFile(v), got.get(1)[0]);
        assertArrayEquals(Files.readAllBytes(MainActivity.getStorageFile(a.videoFileName).toPath()),
                Files.readAllBytes(v.toPath()));
        assertFalse(a.progressDialog.isShowing());

        click(choose("video"), BUTTON_POSITIVE);
        a.cameraRecordButton.performClick();
        until(() -> a.cameraStopButton.getVisibility() == VISIBLE);
        // Deleting the recording before stop makes the video step fail; the chooser then gets null
        // and the progress dialog still closes.
        assertTrue(MainActivity.getStorageFile(a.videoFileName).delete());
        a.cameraStopButton.performClick();
        until(() -> got.size() == 3);
        assertNull(got.get(2));
        assertFalse(a.progressDialog.isShowing());
    }

    @Test
    public void swapAndClose() throws Exception {
        // Swap toggles the facing between back and front, and close hides the camera.
        click(choose("video", ALL), BUTTON_POSITIVE);
        a.cameraSwapButton.performClick();
        assertEquals(Facing.BACK, a.cameraView.getFacing());
        a.cameraSwapButton.performClick();
        assertEquals(Facing.FRONT, a.cameraView.getFacing());
        a.cameraCloseButton.performClick();
        vis(GONE, a.cameraContainer);
        click(choose("photo"), BUTTON_POSITIVE);
        // The back key, a pause and resume, and destroying the activity each end an open camera
        // session; together with close, that makes four null answers.
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        click(choose("photo"), BUTTON_POSITIVE);
        ctl.pause().resume();
        click(choose("photo"), BUTTON_POSITIVE);
        ctl.destroy();
        vis(GONE, a.cameraContainer);
        assertEquals(Arrays.asList(new Uri[4][]), got);
    }
}
