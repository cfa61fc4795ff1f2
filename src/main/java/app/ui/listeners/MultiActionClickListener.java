package app.ui.listeners;

import android.view.View;

import com.otaliastudios.cameraview.CameraView;
import com.belrovel.android.MainActivity;

import t4.s_2;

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
                s_2 cameraEngine = cameraView.p_3;
                t4.q_2 videoStopTask = new t4.q_2(cameraEngine);
                b5.e_2 taskDispatcher = cameraEngine.d;
                // Hands off the "stop video" task with a zero delay, then posts r4.g_2 through
                // cameraView.k.
                taskDispatcher.b(0L, "stop video", new b5.a_2(videoStopTask), true);
                cameraView.k.post(new r4.g_2(cameraView));
                mainActivity.recordingState = 1;
                return;
            case 1:
                // recreate rebuilds the activity, so any state not saved is lost.
                int i2 = MainActivity.defaultInt;
                ((MainActivity) obj).recreate();
                return;
            default:
                dialogs.CaptureDialogs.DialogHolder dialogHolder = (dialogs.CaptureDialogs.DialogHolder) obj;
                dialogHolder.positiveListener.c();
                dialogHolder.dialog.dismiss();
                return;
        }
    }
}
