/*
 * Dialog handler that ends a pending file-chooser request. For either action it passes null to
 * MainActivity's filePathCallback, if one is set, and then clears the field.
 */
package app.ui.listeners;

import android.content.DialogInterface;
import android.webkit.ValueCallback;

import com.belrovel.android.MainActivity;

public final class FileChooserCancelListener implements DialogInterface.OnClickListener {
    public final int action;
    public final MainActivity activity;

    public FileChooserCancelListener(MainActivity mainActivity, int i) {
        this.action = i;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.action;
        MainActivity mainActivity = this.activity;
        switch (i2) {
            case 0:
                ValueCallback valueCallback = mainActivity.filePathCallback;
                if (valueCallback != null) {
                    // Passing null answers the callback with no selection. Clearing the field
                    // afterwards means a later handler finds null and does not answer it a second
                    // time.
                    valueCallback.onReceiveValue(null);
                }
                mainActivity.filePathCallback = null;
                return;
            default:
                ValueCallback valueCallback2 = mainActivity.filePathCallback;
                if (valueCallback2 != null) {
                    valueCallback2.onReceiveValue(null);
                }
                mainActivity.filePathCallback = null;
                return;
        }
    }
}
