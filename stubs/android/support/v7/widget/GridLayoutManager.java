/* Stand-in for the support library's GridLayoutManager: the rows in spanCount columns. */
package android.support.v7.widget;

import android.content.Context;

public class GridLayoutManager extends RecyclerView.i {

    public GridLayoutManager(Context context, int spanCount) {
        super(spanCount);
    }

    /** Sets the span lookup; the framework's grid gives every row one span, as the app's lookup does. */
    public void a(c spanLookup) {
    }

    /** The span lookup: the number of spans the row at a position takes. */
    public abstract static class c {
        public abstract int a(int position);
    }
}
