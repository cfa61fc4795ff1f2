/*
 * Dialog listener with an empty onClick; whatever pressing its button does comes from the dialog
 * itself.
 */
package dismissals;

import dialogs.CaptureDialogs;

/**
 * A confirm dialog's "no": nothing beyond the dismissal the dialog does itself.
 */
public final class DismissAction implements CaptureDialogs.Listener {
    public final int action;

    public DismissAction(int i) {
        this.action = i;
    }

    @Override
    public final void onClick() {
    }
}
