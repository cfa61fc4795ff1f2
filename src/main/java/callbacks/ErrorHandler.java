/*
 * Reacts to a failed setup request by putting the server-unreachable text in the Fa label, setting
 * the En label to the empty text and revealing the can't-connect view. ResponseHandler also calls
 * it directly, passing a ParseError, when the setup data can't be used.
 */
package callbacks;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.belrovel.android.MainActivity;
import com.belrovel.android.R;

/**
 * The setup request failed (or its data could not be read): shows the can't-connect view.
 */
public final class ErrorHandler implements Response.ErrorListener {
    public final int action;
    public final MainActivity activity;

    public ErrorHandler(int i, MainActivity mainActivity) {
        this.action = i;
        this.activity = mainActivity;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        MainActivity mainActivity = this.activity;
        mainActivity.cantConnectTextFa.setText(R.string.cantConnectToSV);
        mainActivity.cantConnectTextEn.setText(R.string.emptyText);
        mainActivity.cantConnectView.setVisibility(View.VISIBLE);
    }
}
