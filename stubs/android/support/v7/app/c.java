/*
 * Stand-in for the support library's base activity, under the short name the app calls. It hands
 * each call on to android.app.Activity: f() to the framework's fragment manager, h() to the
 * framework's action bar, and the action bar's Up to i().
 */
package android.support.v7.app;

import android.app.ActionBar;
import android.app.Activity;
import android.support.v4.app.m;

public class c extends Activity {

    /** The fragment manager. */
    public m f() {
        return new m(getFragmentManager());
    }

    /** The action bar, or null when the theme has none. */
    public a h() {
        ActionBar actionBar = getActionBar();
        return actionBar == null ? null : new a(actionBar);
    }

    /** Called on the action bar's Up; by default it goes to the parent activity. */
    public boolean i() {
        return super.onNavigateUp();
    }

    @Override
    public boolean onNavigateUp() {
        return i();
    }
}
