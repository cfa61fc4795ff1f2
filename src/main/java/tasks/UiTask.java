/*
 * Runnable that performs one activity update chosen by its action code. Code 2 passes the stored
 * UserFCM_ID to the page's updateFCM function, 4 hides the loading view and 6 shows it, and any
 * other code does nothing. Because it touches views, it must run on the UI thread.
 */
package tasks;

import android.view.View;

import com.belrovel.android.MainActivity;

/**
 * The payload's type depends on the action: MainActivity.JsBridge for 2, MainActivity for 4 and 6.
 */
public final class UiTask implements Runnable {
    public final int action;
    public final Object payload;

    public UiTask(int i, Object obj) {
        this.action = i;
        this.payload = obj;
    }

    @Override
    public final void run() {
        int i = this.action;
        Object obj = this.payload;
        switch (i) {
            case 2:
                MainActivity mainActivity = ((MainActivity.JsBridge) obj).activity;
                // With no ID saved, the page receives the literal text null.
                String fcmId = mainActivity.settingsManager.preferences.getString("UserFCM_ID", "null");
                mainActivity.webView.loadUrl("Javascript:updateFCM(\"" + fcmId + "\");");
                return;
            case 4:
                ((MainActivity) obj).loadingView.setVisibility(View.GONE);
                return;
            case 6:
                ((MainActivity) obj).loadingView.setVisibility(View.VISIBLE);
                return;
        }
    }
}
