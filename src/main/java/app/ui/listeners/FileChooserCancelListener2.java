/*
 * Handles cancellation (back press or outside touch) of the video-choice dialog opened by
 * MainWebChromeClient by answering the WebView's pending file chooser with null.
 */
package app.ui.listeners;

import android.content.DialogInterface;
import android.net.Uri;
import android.webkit.ValueCallback;

import com.belrovel.android.MainActivity;

public final class FileChooserCancelListener2 implements DialogInterface.OnCancelListener {
    public final MainActivity activity;

    public FileChooserCancelListener2(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        ValueCallback<Uri[]> filePathCallback = this.activity.filePathCallback;
        // Null tells WebView the selection was abandoned. Clearing the field stops a later handler
        // from answering this already-answered callback.
        if (filePathCallback != null) filePathCallback.onReceiveValue(null);
        this.activity.filePathCallback = null;
    }
}
