/*
 * Dialog listener that, on its button, runs the page's azlaghvConfirmed function by loading a
 * javascript URL into the bridge activity's web view.
 */
package confirmations;

import com.belrovel.android.MainActivity;

import dialogs.CaptureDialogs;

/**
 * azlaghvMotmaenid's "yes": tells the page the user confirmed.
 */
public final class ConfirmAction implements CaptureDialogs.Listener {
    public final MainActivity.JsBridge bridge;

    public ConfirmAction(MainActivity.JsBridge jsBridge) {
        this.bridge = jsBridge;
    }

    @Override
    public final void onClick() {
        this.bridge.activity.webView.loadUrl("Javascript:azlaghvConfirmed();");
    }
}
