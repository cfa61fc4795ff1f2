/*
 * Click handler that opens the stored url with an ACTION_VIEW intent started from the activity,
 * leaving it to the system to choose the app that handles it.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.belrovel.android.MainActivity;

public final class OpenUrlClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final String url;

    public OpenUrlClickListener(MainActivity mainActivity, String str) {
        this.activity = mainActivity;
        this.url = str;
    }

    @Override
    public final void onClick(View view) {
        Context context = this.activity;
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse(this.url));
        // If no app can handle the URI, startActivity throws ActivityNotFoundException to the
        // caller.
        context.startActivity(intent);
    }
}
