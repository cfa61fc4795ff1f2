package app.ui.listeners;

import android.net.Uri;
import android.webkit.ValueCallback;

import com.belrovel.android.MainActivity;

/**
 * Keeps a reference to the CameraListener that created it. It is handed to the builder in
 * CameraListener.onVideoTaken.
 */
public final class VideoRecordCallback implements v5.b_2 {
    public final CameraListener cameraListener;

    public VideoRecordCallback(CameraListener cameraListener) { this.cameraListener = cameraListener; }

    /** The compressed video is ready: the page's pending chooser gets its Uri. */
    @Override
    public final void a() {
        answer(new Uri[]{Uri.fromFile(MainActivity.getStorageFile(this.cameraListener.activity.compressedVideoFileName))});
    }

    /** The compression failed: the page's pending chooser gets null. */
    @Override
    public final void b(Throwable exception) {
        answer(null);
    }

    /** Closes the compression dialog, answers the pending chooser and clears it. */
    private void answer(Uri[] value) {
        MainActivity activity = this.cameraListener.activity;
        activity.progressDialog.dismiss();
        ValueCallback<Uri[]> filePathCallback = activity.filePathCallback;
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(value);
        }
        activity.filePathCallback = null;
    }
}
