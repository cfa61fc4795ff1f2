// Stand-in for androidx.core's ContextCompat (androidx.core isn't to be had here): hands on to the
// platform's Context.checkSelfPermission.
package androidx.core.content;

import android.content.Context;

public class ContextCompat {
    public static int checkSelfPermission(Context context, String permission) {
        // Context.checkSelfPermission exists only from API 23 on, while ContextCompat also works
        // on older versions.
        return context.checkSelfPermission(permission);
    }
}
