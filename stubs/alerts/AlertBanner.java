// Stand-in for Alerter (com.tapadoo.alerter.Alerter, not served here): builds an AlertView and, on
// show(), adds it on top of the activity's decor view for Alerter's default 3 seconds.
package alerts;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public final class AlertBanner {
    public final Activity activity;
    public final AlertView alert;

    private AlertBanner(Activity activity) {
        this.activity = activity;
        this.alert = new AlertView(activity);
    }

    /**
     * Makes a new banner without removing any banner still on screen, unlike Alerter.create, which
     * first clears the activity's current alerts.
     */
    public static AlertBanner create(Activity activity) {
        return new AlertBanner(activity);
    }

    public AlertBanner setTitle(CharSequence title) {
        alert.title.setText(title);
        return this;
    }

    public AlertBanner setText(CharSequence text) {
        alert.text.setText(text);
        return this;
    }

    public AlertBanner setBackgroundColorRes(int colorRes) {
        alert.setBackgroundColor(activity.getColor(colorRes));
        return this;
    }

    // The bridge calls come on a WebView thread: the view is added on the UI thread.
    public void show() {
        activity.runOnUiThread(() -> {
            ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
            decor.addView(alert, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
            alert.postDelayed(() -> decor.removeView(alert), 3000);
        });
    }
}
