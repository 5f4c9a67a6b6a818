/*
 * Stand-in for the support library's fragment transaction, handed on to
 * android.app.FragmentTransaction.
 */
package android.support.v4.app;

import android.app.FragmentTransaction;

public class s {
    private final FragmentTransaction transaction;

    s(FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    /** Adds the fragment to the container. */
    public s a(int containerId, h fragment) {
        transaction.add(containerId, fragment);
        return this;
    }

    /** Commits. */
    public int b() {
        return transaction.commit();
    }
}
