package app.ui.listeners;

import android.view.View;

/**
 * Click handler with no effect.
 */
public final class NoopClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
    }
}
