package app.ui.listeners;

import android.net.Uri;
import android.webkit.ValueCallback;

import com.belrovel.android.MainActivity;
import com.otaliastudios.transcoder.TranscoderListener;

/**
 * Keeps a reference to the CameraListener that created it. It is handed to the builder in
 * CameraListener.onVideoTaken.
 */
public final class VideoRecordCallback implements TranscoderListener {
    public final CameraListener cameraListener;

    public VideoRecordCallback(CameraListener cameraListener) { this.cameraListener = cameraListener; }

    /** The compressed video is ready: the page's pending chooser gets its Uri. */
    @Override
    public final void onTranscodeCompleted() {
        answer(new Uri[]{Uri.fromFile(MainActivity.getStorageFile(this.cameraListener.activity.compressedVideoFileName))});
    }

    /** The compression failed: the page's pending chooser gets null. */
    @Override
    public final void onTranscodeFailed(Throwable exception) {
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
