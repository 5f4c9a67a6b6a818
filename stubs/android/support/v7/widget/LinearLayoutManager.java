/* Stand-in for the support library's LinearLayoutManager: one row under the other. */
package android.support.v7.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.i {

    public LinearLayoutManager(Context context) {
        super(1);
    }
}
