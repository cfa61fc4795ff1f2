/*
 * Dialog button handler bound to a MainActivity, with three branches chosen by action. 0 opens
 * this app's system details settings page, 1 calls startCameraRecording, and any other value
 * prepares the camera for a front-facing still photo. The button index passed to onClick is
 * ignored.
 */
package app.ui.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.belrovel.android.MainActivity;

import com.otaliastudios.cameraview.controls.Audio;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Mode;
import com.otaliastudios.cameraview.controls.PictureFormat;

public final class DialogOptionListener implements DialogInterface.OnClickListener {
    public final int action;
    public final MainActivity activity;

    public DialogOptionListener(MainActivity mainActivity, int i) {
        this.action = i;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.action;
        MainActivity mainActivity = this.activity;
        switch (i2) {
            case 0:
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS",
                        Uri.fromParts("package", mainActivity.getPackageName(), null));
                // Adds NEW_TASK so the settings page opens in a separate task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mainActivity.startActivity(intent);
                break;
            case 1:
                mainActivity.startCameraRecording();
                break;
            default:
                // Mode, format, audio and facing are all set before open is called, so the camera
                // opens already set up for JPEG pictures without sound.
                mainActivity.cameraView.setMode(Mode.PICTURE);
                mainActivity.cameraView.setPictureFormat(PictureFormat.JPEG);
                mainActivity.cameraView.setAudio(Audio.OFF);
                mainActivity.cameraView.setFacing(Facing.FRONT);
                mainActivity.cameraContainer.setVisibility(View.VISIBLE);
                // Of the three camera buttons only capture stays visible, and the back-camera hint
                // is hidden.
                mainActivity.cameraRecordButton.setVisibility(View.GONE);
                mainActivity.cameraStopButton.setVisibility(View.GONE);
                mainActivity.cameraCaptureButton.setVisibility(View.VISIBLE);
                mainActivity.backCamText.setVisibility(View.GONE);
                mainActivity.cameraView.open();
                mainActivity.cameraOpenState = 1;
                mainActivity.uploadState = 0;
                // The name uses whole seconds since the epoch; for example, 1234567 ms gives
                // SampleApp-Ehraz1-1234.jpg.
                mainActivity.pendingPath = "SampleApp-Ehraz1-" + Long.toString(System.currentTimeMillis() / 1000) + ".jpg";
                break;
        }
    }
}
