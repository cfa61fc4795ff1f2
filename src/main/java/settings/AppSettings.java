/*
 * Reads and writes app settings as strings in the default SharedPreferences for the given context.
 * Only the background colour has a getter here; each setter stores its argument under a key
 * spelled exactly like the method name, so any reader must use those same key strings.
 */
package settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public final class AppSettings {

    /**
     * The default shared preferences file, so other code using the same context reads the same
     * values.
     */
    public final SharedPreferences preferences;

    public AppSettings(final Context context) {
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public final String getBackColor() {
        // Falls back to the hex colour "#fcfcfd" when the key has never been written.
        return this.preferences.getString("setBackColor", "#fcfcfd");
    }

    public final void setSweetalertTYPE2ViewStatus(final String status) {
        // apply() updates the in-memory values at once and writes to disk asynchronously, without
        // reporting whether the write succeeded; every setter below follows the same pattern.
        this.preferences.edit().putString("setSweetalertTYPE2ViewStatus", status).apply();
    }

    public final void setSweetalertViewStatus(final String status) {
        this.preferences.edit().putString("setSweetalertViewStatus", status).apply();
    }
    public final void setSideMenuViewStatus(final String status) {
        this.preferences.edit().putString("setSideMenuViewStatus", status).apply();
    }
    public final void setNotificationViewStatus(final String status) {
        this.preferences.edit().putString("setNotificationViewStatus", status).apply();
    }
    public final void setPage2OpenStatus(final String status) {
        this.preferences.edit().putString("setPage2OpenStatus", status).apply();
    }
    public final void setFiltersPopStatus(final String status) {
        this.preferences.edit().putString("setFiltersPopStatus", status).apply();
    }
    public final void setTetherVarizPopStatus(final String status) {
        this.preferences.edit().putString("setTetherVarizPopStatus", status).apply();
    }
    public final void setTetherBardashtPopStatus(final String status) {
        this.preferences.edit().putString("setTetherBardashtPopStatus", status).apply();
    }
    public final void setEnteghalPoolPop(final String status) {
        this.preferences.edit().putString("setEnteghalPoolPop", status).apply();
    }
    public final void setEnteghalPoolPop2(final String status) {
        this.preferences.edit().putString("setEnteghalPoolPop2", status).apply();
    }
    public final void setTomanBardashtPop(final String status) {
        this.preferences.edit().putString("setTomanBardashtPop", status).apply();
    }
    public final void setTomanVarizPop(final String status) {
        this.preferences.edit().putString("setTomanVarizPop", status).apply();
    }
    public final void setTrknshPop1(final String status) {
        this.preferences.edit().putString("setTrknshPop1", status).apply();
    }
    public final void setTrknshPop2(final String status) {
        this.preferences.edit().putString("setTrknshPop2", status).apply();
    }
    public final void setUploadSelectorType(final String status) {
        this.preferences.edit().putString("setUploadSelectorType", status).apply();
    }
    public final void setPopCards(final String status) {
        this.preferences.edit().putString("setPopCards", status).apply();
    }
}
