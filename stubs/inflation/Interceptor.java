// Stand-in for ViewPump's Interceptor (io.github.inflationx.viewpump, not served here), reduced to what
// the app needs: it sees each view the pump's inflater creates and returns the view to use.
package inflation;

import android.view.View;

public interface Interceptor {
    /**
     * ViewPump's interceptors take a chain and return an InflateResult, not a View.
     */
    View intercept(View view);
}
