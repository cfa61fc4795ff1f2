package app.ui.listeners;

import android.content.DialogInterface;

/**
 * Dialog handler with no effect for any action.
 */
public final class NoopDialogClickListener implements DialogInterface.OnClickListener {
    public final int action;

    public NoopDialogClickListener(int i) {
        this.action = i;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
