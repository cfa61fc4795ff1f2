/*
 * Parses the setup response as a JSON object and decides the first screen from it. It stores the
 * site address first, then reads the installed versionCode from the package manager. It then
 * either wires and shows the update layout or loads the site into the web view. A missing key, a
 * wrong value type or missing package info ends on ErrorHandler's can't-connect view instead.
 */
package callbacks;

import android.content.pm.PackageManager;
import android.view.View;

import com.android.volley.ParseError;
import com.android.volley.Response;
import com.belrovel.android.MainActivity;

import org.json.JSONException;
import org.json.JSONObject;

import app.ui.listeners.OpenUrlClickListener;

/**
 * The setup data {"siteUI","lastVersion","updateNote","updateLink"}: stores siteUI as "setSiteUI",
 * then shows the update screen when lastVersion is above the app's versionCode, else loads siteUI.
 */
public final class ResponseHandler implements Response.Listener<String> {
    public final int action;
    public final MainActivity activity;

    public ResponseHandler(int i, MainActivity mainActivity) {
        this.action = i;
        this.activity = mainActivity;
    }

    @Override
    public final void onResponse(String response) {
        MainActivity mainActivity = this.activity;
        try {
            JSONObject setup = new JSONObject(response);
            String siteUI = setup.getString("siteUI");
            // Saved before the version check, so the address is kept even when the update screen
            // replaces the page.
            mainActivity.settingsManager.preferences.edit().putString("setSiteUI", siteUI).apply();
            int versionCode = mainActivity.getPackageManager().getPackageInfo(mainActivity.getPackageName(), 0).versionCode;
            // For example, lastVersion 2 with versionCode 1 shows the update layout, while 1 with
            // 1 loads siteUI.
            if (setup.getInt("lastVersion") > versionCode) {
                mainActivity.updateNoteText.setText(setup.getString("updateNote"));
                mainActivity.updateButton.setOnClickListener(new OpenUrlClickListener(mainActivity, setup.getString("updateLink")));
                mainActivity.updateLayout.setVisibility(View.VISIBLE);
            } else {
                mainActivity.webView.loadUrl(siteUI);
            }
        } catch (JSONException | PackageManager.NameNotFoundException e) {
            new ErrorHandler(6, mainActivity).onErrorResponse(new ParseError(e));
        }
    }
}
