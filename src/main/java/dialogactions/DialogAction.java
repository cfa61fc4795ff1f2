/*
 * Dialog listener whose onClick is empty, so pressing its button has only the dialog's own effect.
 */
package dialogactions;

import dialogs.CaptureDialogs;

/**
 * The exit dialog's "no": nothing beyond the dismissal the dialog does itself.
 */
public final class DialogAction implements CaptureDialogs.Listener {
    public final int action;

    public DialogAction(int i) {
        this.action = i;
    }

    @Override
    public final void onClick() {
    }
}
