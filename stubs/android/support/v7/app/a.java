/* Stand-in for the support library's action bar, handed on to android.app.ActionBar. */
package android.support.v7.app;

import android.app.ActionBar;

public class a {
    private final ActionBar actionBar;

    a(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    /** Shows the Up arrow. */
    public void a(boolean showUp) {
        actionBar.setDisplayHomeAsUpEnabled(showUp);
    }
}
