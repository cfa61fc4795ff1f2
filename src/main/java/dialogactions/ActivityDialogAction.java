/*
 * Dialog listener holding a MainActivity and calling finish on it when its button is pressed,
 * closing that activity's screen.
 */
package dialogactions;

import com.belrovel.android.MainActivity;

import dialogs.CaptureDialogs;

/**
 * The exit dialog's "yes": finishes the activity.
 */
public final class ActivityDialogAction implements CaptureDialogs.Listener {
    public final int action;
    public final MainActivity activity;

    public ActivityDialogAction(int i, MainActivity mainActivity) {
        this.action = i;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick() {
        this.activity.finish();
    }
}
