/* Stand-in for the support library's context helpers, handed on to android.content.Context. */
package android.support.v4.content;

import android.content.Context;

public class b {

    /** Checks a permission: 0 when granted. */
    public static int b(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }

    /** A colour resource's value. */
    public static int c(Context context, int colorRes) {
        return context.getColor(colorRes);
    }
}
