/*
 * Click handler bound to a MainActivity. Action 0 queues a picture capture on the camera engine's
 * orchestrator and sets uploadState to 1; any other action reloads the web view and hides the
 * no-network view.
 */
package app.ui.listeners;

import android.view.View;

import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.engine.CameraEngine;
import com.otaliastudios.cameraview.engine.TakePictureTask;
import com.otaliastudios.cameraview.engine.orchestrator.CameraState;
import com.belrovel.android.MainActivity;

public final class CapturePictureClickListener implements View.OnClickListener {
    public final int action;
    public final MainActivity activity;

    public CapturePictureClickListener(MainActivity mainActivity, int i) {
        this.action = i;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        MainActivity mainActivity = this.activity;
        switch (i) {
            case 0:
                CameraView cameraView = mainActivity.cameraView;
                PictureResult.Stub pictureResult = new PictureResult.Stub();
                CameraEngine cameraEngine = cameraView.cameraEngine;
                boolean metering = cameraEngine.pictureMetering;
                // The metering flag is read when the click happens and passed into the task along
                // with a fresh result object.
                cameraEngine.orchestrator.scheduleStateful("take picture", CameraState.BIND, new TakePictureTask(cameraEngine, pictureResult, metering));
                // Set right after scheduleStateful returns; the capture itself is left to the
                // orchestrator.
                mainActivity.uploadState = 1;
                return;
            default:
                mainActivity.webView.reload();
                // The no-network view is hidden as soon as reload is called, without waiting for
                // the page to load.
                mainActivity.noNetView.setVisibility(View.GONE);
                return;
        }
    }
}
