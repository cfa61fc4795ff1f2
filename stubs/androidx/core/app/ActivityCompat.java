// Stand-in for androidx.core's ActivityCompat (androidx.core isn't to be had here): hands on to
// the platform's Activity.requestPermissions.
package androidx.core.app;

import android.app.Activity;

public class ActivityCompat {
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        // Calls the platform method, which exists only from API 23 on; ActivityCompat also handles
        // older versions by reporting the result itself.
        activity.requestPermissions(permissions, requestCode);
    }
}
