/* Stand-in for the support library's SearchView, handed on to android.widget.SearchView. */
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;

public class SearchView extends android.widget.SearchView {

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCloseListener(b listener) {
        super.setOnCloseListener(listener::a);
    }

    public void setOnQueryTextListener(final c listener) {
        super.setOnQueryTextListener(new OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return listener.a(query);
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return listener.b(newText);
            }
        });
    }

    /** Whether the search field is collapsed to its icon. */
    public boolean c() {
        return isIconified();
    }

    /** Called when the search closes. */
    public interface b {
        boolean a();
    }

    /** Called when the query is submitted (a) or changes (b). */
    public interface c {
        boolean a(String query);

        boolean b(String newText);
    }
}
