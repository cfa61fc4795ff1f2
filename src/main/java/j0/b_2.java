package j0;

import android.net.Uri;
import android.webkit.ValueCallback;

import app.ui.listeners.CameraListener;

import com.belrovel.android.MainActivity;

import java.io.File;

/**
 * The file callback of a taken photo: the page's pending chooser gets the written file's Uri, or
 * null when the picture could not be written, and is cleared.
 */
public final class b_2 implements r4.d_2 {
    public final CameraListener cameraListener;

    public b_2(CameraListener cameraListener) {
        this.cameraListener = cameraListener;
    }

    @Override
    public final void a(File file) {
        MainActivity activity = this.cameraListener.activity;
        ValueCallback<Uri[]> filePathCallback = activity.filePathCallback;
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(file == null ? null : new Uri[]{Uri.fromFile(file)});
        }
        activity.filePathCallback = null;
    }
}
