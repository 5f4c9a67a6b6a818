/* Stand-in for the support library's activity helpers, handed on to android.app.Activity. */
package android.support.v4.app;

import android.app.Activity;

public class a {

    /** Requests the permissions. */
    public static void a(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
