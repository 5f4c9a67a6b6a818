/*
 * Stand-in for the support library's RecyclerView, handed on to the framework's
 * android.widget.GridView: the layout manager gives the number of columns, the adapter makes a
 * holder per row through a(ViewGroup, int) and binds it through a(x, int), and each item
 * decoration's offsets pad the row.
 */
package android.support.v7.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;

import java.util.ArrayList;

public class RecyclerView extends GridView {
    private final ArrayList<h> decorations = new ArrayList<>();

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLayoutManager(i layoutManager) {
        setNumColumns(layoutManager.spanCount);
    }

    /** Adds an item decoration. */
    public void a(h decoration) {
        decorations.add(decoration);
    }

    /** The adapter. */
    public abstract static class a extends BaseAdapter {

        /** The number of rows. */
        public abstract int a();

        /** Makes a row's holder. */
        public abstract x a(ViewGroup parent, int viewType);

        /** Binds a row's holder. */
        public abstract void a(x holder, int position);

        /** Tells the list that the rows changed. */
        public final void c() {
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return a();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FrameLayout row = (FrameLayout) convertView;
            x holder;
            if (row == null) {
                holder = a(parent, 0);
                row = new FrameLayout(parent.getContext());
                row.addView(holder.a);
                row.setTag(holder);
            } else {
                holder = (x) row.getTag();
            }
            Rect offsets = new Rect();
            for (h decoration : ((RecyclerView) parent).decorations) {
                decoration.a(offsets, holder.a, (RecyclerView) parent);
            }
            row.setPadding(offsets.left, offsets.top, offsets.right, offsets.bottom);
            a(holder, position);
            return row;
        }
    }

    /** A row's holder; a is the row's view. */
    public static class x {
        public final View a;

        public x(View itemView) {
            this.a = itemView;
        }
    }

    /** An item decoration: sets the space around a row. */
    public abstract static class h {
        public abstract void a(Rect outRect, View view, RecyclerView parent);
    }

    /** A layout manager: lays the rows out in spanCount columns. */
    public abstract static class i {
        final int spanCount;

        i(int spanCount) {
            this.spanCount = spanCount;
        }
    }
}
