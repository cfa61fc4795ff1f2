/*
 * Dialog handler that launches a system chooser for picking media. Action 0 asks for a video and
 * uses galleryRequestCode; any other action asks for an image and uses cropPickRequestCode. Both
 * start through startActivityForResult.
 */
package app.ui.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import com.belrovel.android.MainActivity;

public final class MediaPickerClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final MainActivity activity;

    public MediaPickerClickListener(MainActivity mainActivity, int i) {
        this.action = i;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.action;
        MainActivity mainActivity = this.activity;
        switch (i2) {
            case 0:
                Intent intent = new Intent("android.intent.action.PICK");
                intent.setType("video/*");
                // The PICK action from the constructor is replaced by GET_CONTENT and only the
                // MIME type set just before is kept, so the chooser lists apps that can supply
                // content of that type.
                intent.setAction("android.intent.action.GET_CONTENT");
                mainActivity.startActivityForResult(Intent.createChooser(intent,
                        "\u0627\u0646\u062a\u062e\u0627\u0628 \u0648\u06cc\u062f\u06cc\u0648"), mainActivity.galleryRequestCode);
                break;
            default:
                Intent intent2 = new Intent("android.intent.action.PICK");
                intent2.setType("image/*");
                intent2.setAction("android.intent.action.GET_CONTENT");
                mainActivity.startActivityForResult(Intent.createChooser(intent2,
                        "\u0627\u0646\u062a\u062e\u0627\u0628 \u0639\u06a9\u0633"), mainActivity.cropPickRequestCode);
                break;
        }
    }
}
