/*
 * Click handler that holds one untyped payload and casts it per action. Action 0 stops video
 * recording on the activity's camera and sets recordingState to 1. Action 1 recreates the
 * activity. Any other action runs the holder's positive listener and then dismisses its dialog.
 */
package app.ui.listeners;

import android.view.View;

import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.RestoreKeepScreenOnTask;
import com.otaliastudios.cameraview.engine.CameraEngine;
import com.otaliastudios.cameraview.engine.StopVideoTask;
import com.otaliastudios.cameraview.engine.orchestrator.CameraStateOrchestrator;
import com.otaliastudios.cameraview.engine.orchestrator.RunnableJob;
import com.belrovel.android.MainActivity;

/**
 * The payload's type depends on the action: MainActivity for 0 and 1,
 * dialogs.CaptureDialogs.DialogHolder for anything else. A mismatch throws ClassCastException.
 */
public final class MultiActionClickListener implements View.OnClickListener {
    public final int action;
    public final Object payload;

    public MultiActionClickListener(int i, Object obj) {
        this.action = i;
        this.payload = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        Object obj = this.payload;
        switch (i) {
            case 0:
                MainActivity mainActivity = (MainActivity) obj;
                CameraView cameraView = mainActivity.cameraView;
                CameraEngine cameraEngine = cameraView.cameraEngine;
                StopVideoTask videoStopTask = new StopVideoTask(cameraEngine);
                CameraStateOrchestrator orchestrator = cameraEngine.orchestrator;
                // Hands off the "stop video" task with a zero delay, then posts RestoreKeepScreenOnTask
                // through cameraView.uiHandler.
                orchestrator.schedule(0L, "stop video", new RunnableJob(videoStopTask), true);
                cameraView.uiHandler.post(new RestoreKeepScreenOnTask(cameraView));
                // Set right after both hand-offs return, regardless of when the stop task actually
                // runs.
                mainActivity.recordingState = 1;
                return;
            case 1:
                ((MainActivity) obj).recreate();
                return;
            default:
                dialogs.CaptureDialogs.DialogHolder dialogHolder = (dialogs.CaptureDialogs.DialogHolder) obj;
                // The listener runs before dismiss, so it still sees the dialog showing; if the
                // listener throws, the dialog is not dismissed.
                dialogHolder.positiveListener.onClick();
                dialogHolder.dialog.dismiss();
                return;
        }
    }
}
