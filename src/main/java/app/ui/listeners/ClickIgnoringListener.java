/*
 * The dialog button's handler has an empty body, so the dialog's own dismissal is the only effect.
 */
package app.ui.listeners;

import android.content.DialogInterface;

// Do nothing in Click
public final class ClickIgnoringListener implements DialogInterface.OnClickListener {
    public ClickIgnoringListener(int variant) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
