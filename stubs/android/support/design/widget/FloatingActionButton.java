/*
 * Stand-in for the design library's FloatingActionButton, handed on to android.widget.ImageButton.
 */
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

public class FloatingActionButton extends ImageButton {
    public static final int SIZE_MINI = 1;

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the button's size: 40dp when mini, else 56dp. */
    public void setSize(int size) {
        int side = (int) ((size == SIZE_MINI ? 40 : 56) * getResources().getDisplayMetrics().density);
        setMinimumWidth(side);
        setMinimumHeight(side);
    }
}
