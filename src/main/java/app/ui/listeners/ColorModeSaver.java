/*
 * Saves the chosen color mode and background color to shared preferences, then switches the
 * activity's theme to match. The activity is reached through the JsBridge holder, and both values
 * are written as separate apply() edits before the theme is changed.
 */
package app.ui.listeners;

import com.belrovel.android.MainActivity;

public final class ColorModeSaver implements Runnable {
    public final MainActivity.JsBridge settingsHolder;
    public final String colorMode;
    public final String backColor;

    public ColorModeSaver(MainActivity.JsBridge settingsHolder, String colorMode, String backColor) {
        this.settingsHolder = settingsHolder;
        this.colorMode = colorMode;
        this.backColor = backColor;
    }

    @Override
    public void run() {
        MainActivity activity = this.settingsHolder.activity;

        activity.settingsManager.preferences.edit().putString("setColorMode", this.colorMode).apply();
        activity.settingsManager.preferences.edit().putString("setBackColor", this.backColor).apply();

        // Only the exact lowercase string "dark" selects the dark theme; any other value,
        // including "Dark", selects the light one.
        if (colorMode.equals("dark"))
            activity.applyDarkTheme();
        else
            activity.applyLightTheme();
    }
}
