/* Stand-in for the support library's fragment manager, handed on to android.app.FragmentManager. */
package android.support.v4.app;

import android.app.FragmentManager;

public class m {
    private final FragmentManager manager;

    public m(FragmentManager manager) {
        this.manager = manager;
    }

    /** Begins a transaction. */
    public s a() {
        return new s(manager.beginTransaction());
    }
}
