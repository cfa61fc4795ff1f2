// Stand-in for Calligraphy 3's CalligraphyInterceptor (io.github.inflationx.calligraphy3, not served
// here): gives every inflated TextView (Buttons and other subclasses too) the default font from assets.
package io.github.inflationx.calligraphy3;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import inflation.Interceptor;

public final class CalligraphyInterceptor implements Interceptor {
    private final CalligraphyConfig config;
    private Typeface typeface;

    public CalligraphyInterceptor(CalligraphyConfig config) {
        this.config = config;
    }

    @Override
    public View intercept(View view) {
        // Every TextView gets the default font, even one whose layout names its own fontPath,
        // which Calligraphy would use instead.
        if (view instanceof TextView && config.fontPath != null) {
            if (typeface == null) {
                typeface = Typeface.createFromAsset(view.getContext().getAssets(), config.fontPath);
            }
            ((TextView) view).setTypeface(typeface);
        }
        return view;
    }
}
