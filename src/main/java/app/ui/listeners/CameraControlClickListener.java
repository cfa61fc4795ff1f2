/*
 * Click handler bound to a MainActivity that drives the activity's cameraView. The action code
 * fixed at construction selects the branch that onClick runs.
 */
package app.ui.listeners;

import android.os.Build;
import android.os.Environment;
import android.view.View;

import com.belrovel.android.MainActivity;

import java.io.File;

import com.otaliastudios.cameraview.controls.Facing;

/**
 * Action 0 hands a file named videoFileName to cameraView.takeVideo. Any other value toggles the
 * camera between front and back.
 */
public final class CameraControlClickListener implements View.OnClickListener {
    public final int action;
    public final MainActivity activity;

    public CameraControlClickListener(MainActivity mainActivity, int i) {
        this.action = i;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        MainActivity mainActivity = this.activity;
        switch (i) {
            case 0:
                File file = MainActivity.getStorageFile(mainActivity.videoFileName);
                // An existing file from getStorageFile is reused as the target. Otherwise the name
                // is resolved under the public Documents directory on API 30 and above, or under
                // the external storage root below that.
                if (file.exists()) {
                    mainActivity.cameraView.takeVideo(file);
                    return;
                } else {
                    mainActivity.cameraView.takeVideo(new File(Build.VERSION.SDK_INT >= 30 ? new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS) + "/") : new File(Environment.getExternalStorageDirectory() + "/"), mainActivity.videoFileName));
                    return;
                }
            default:
                // Any facing other than FRONT, such as BACK, becomes FRONT; only FRONT switches to
                // BACK.
                Facing facing = mainActivity.cameraView.getFacing();
                Facing cameraFacing = Facing.FRONT;
                mainActivity.cameraView.setFacing(facing == cameraFacing ? Facing.BACK : cameraFacing);
                return;
        }
    }
}
