package app.animation;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

/**
 * Shared interpolator instances created once at class load, so animations can reuse them instead
 * of allocating their own.
 */
public final class Interpolators {
    public static final LinearInterpolator linearInterpolator = new LinearInterpolator();
    public static final r0.b_2 fastOutSlowInInterpolator = new r0.b_2();
    public static final r0.a_2 linearOutSlowInInterpolator = new r0.a_2();
    public static final r0.c fastOutLinearInInterpolator = new r0.c();
    public static final DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();
}
