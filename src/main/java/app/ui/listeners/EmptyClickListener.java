/*
 * The handler body is empty, so tapping the button only triggers the dialog's own dismissal.
 */
package app.ui.listeners;

import android.content.DialogInterface;

// Do nothing in Click
public final class EmptyClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
