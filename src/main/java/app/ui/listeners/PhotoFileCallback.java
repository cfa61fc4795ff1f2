/*
 * Reads the chooser callback that the camera listener's activity holds in filePathCallback,
 * answers it once with a one-element Uri array or null, and clears the shared field.
 */
package app.ui.listeners;

import android.net.Uri;
import android.webkit.ValueCallback;

import com.belrovel.android.MainActivity;
import com.otaliastudios.cameraview.FileCallback;

import java.io.File;

/**
 * The file callback of a taken photo: the page's pending chooser gets the written file's Uri, or
 * null when the picture could not be written, and is cleared.
 */
public final class PhotoFileCallback implements FileCallback {
    public final CameraListener cameraListener;

    public PhotoFileCallback(CameraListener cameraListener) {
        this.cameraListener = cameraListener;
    }

    @Override
    public final void onFileReady(File file) {
        MainActivity activity = this.cameraListener.activity;
        ValueCallback<Uri[]> filePathCallback = activity.filePathCallback;
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(file == null ? null : new Uri[]{Uri.fromFile(file)});
        }
        // Cleared even when nothing was pending, so the same callback is never handed a second
        // result.
        activity.filePathCallback = null;
    }
}
