package app.ui.listeners;

import android.view.View;

import com.otaliastudios.cameraview.CameraView;
import com.belrovel.android.MainActivity;

import t4.s_2;

/**
 * Action 0 hands a "take picture" task to the camera engine. Any other value reloads the web view
 * and hides the no-network view.
 */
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
                com.otaliastudios.cameraview.i_2.a_2 pictureResult = new com.otaliastudios.cameraview.i_2.a_2();
                s_2 cameraEngine = cameraView.p_3;
                boolean engineFlag = cameraEngine.y;
                b5.f_2 taskThread = b5.f_2.BIND;
                // The engine flag is read when the click happens and passed into the task along
                // with a fresh result object.
                cameraEngine.d.e("take picture", taskThread, new t4.n_2(cameraEngine, pictureResult, engineFlag));
                // uploadState is set right after the request is handed off, before any picture
                // result is known.
                mainActivity.uploadState = 1;
                return;
            default:
                mainActivity.webView.reload();
                // The offline view is hidden at once and does not wait for the reload to finish.
                mainActivity.noNetView.setVisibility(8);
                return;
        }
    }
}
