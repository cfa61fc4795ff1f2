package app.ui.listeners;

import android.view.View;

import com.belrovel.android.MainActivity;

/**
 * Click handler with no effect. Reading defaultInt changes no state.
 */
public final class NoopClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        int i = MainActivity.defaultInt;
    }
}
