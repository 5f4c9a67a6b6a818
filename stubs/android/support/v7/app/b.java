/*
 * Stand-in for the support library's alert dialog and its builder, handed on to
 * android.app.AlertDialog.
 */
package android.support.v7.app;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class b extends AlertDialog {

    protected b(Context context, int style) {
        super(context, style);
    }

    /** Sets the dialog's view. */
    public void a(View view) {
        setView(view);
    }

    public static class a {
        private final b dialog;

        public a(Context context) {
            this(context, 0);
        }

        public a(Context context, int style) {
            dialog = new b(context, style);
        }

        public a a(CharSequence title) {
            dialog.setTitle(title);
            return this;
        }

        public a b(CharSequence message) {
            dialog.setMessage(message);
            return this;
        }

        /** The positive button. */
        public a a(CharSequence text, DialogInterface.OnClickListener listener) {
            dialog.setButton(BUTTON_POSITIVE, text, listener);
            return this;
        }

        /** The negative button. */
        public a b(CharSequence text, DialogInterface.OnClickListener listener) {
            dialog.setButton(BUTTON_NEGATIVE, text, listener);
            return this;
        }

        public a b(View view) {
            dialog.setView(view);
            return this;
        }

        /** The dialog's themed context. */
        public Context a() {
            return dialog.getContext();
        }

        /** Creates the dialog. */
        public b b() {
            return dialog;
        }

        /** Creates and shows the dialog. */
        public b c() {
            dialog.show();
            return dialog;
        }
    }
}
