/*
 * Base for fluent dialog builders: the constructor inflates a layout into an AlertDialog and looks
 * up optional icon, title, message and top-title views by fixed ids, and the setters make those
 * views visible and return the subclass type T for chaining. A layout id of 0 falls back to the
 * subclass's getLayoutId, and a style of 0 uses the default theme. ButtonClickListener lets
 * subclasses attach button handlers that get the dialog and the clicked view's id when they are
 * DialogClickListeners, and that can close the dialog afterwards.
 */
package com.selbenor.base;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class DialogBuilder<T extends DialogBuilder> {
    private Dialog dialog;
    private View contentView;
    private TextView topTitle;
    private TextView titleView;
    private ImageView icon;
    private TextView messageView;

    public DialogBuilder(Context context, int style, int layoutId) {
        if (layoutId == 0) {
            // Called from the constructor, so a subclass's getLayoutId runs before that subclass's
            // own fields are initialized and must not depend on them.
            layoutId = getLayoutId();
        }
        if (style == 0) {
            setupViews(new AlertDialog.Builder(context), layoutId);
        } else {
            setupViews(new AlertDialog.Builder(context, style), layoutId);
        }
    }

    public DialogBuilder(Context context, int style) {
        this(context, style, 0);
    }

    public DialogBuilder(Context context) {
        this(context, 0);
    }

    private void setupViews(AlertDialog.Builder builder, int layoutId) {
        // The views are looked up once here, so a layout must contain the ids whose setters are
        // used, or those fields stay null.
        contentView = LayoutInflater.from(builder.getContext()).inflate(layoutId, null);
        dialog = builder.setView(contentView).create();
        icon = (ImageView) findView(R.id.ld_icon);
        titleView = (TextView) findView(R.id.ld_title);
        messageView = (TextView) findView(R.id.ld_message);
        topTitle = (TextView) findView(R.id.ld_top_title);
    }

    protected abstract int getLayoutId();

    public T setColor(int color) {
        // Needs an ld_color_area view in the layout.
        findView(R.id.ld_color_area).setBackgroundColor(color);
        return (T) this;
    }

    public T setColorRes(int colorRes) {
        // Resolves the color resource through ContextCompat, then continues as setColor.
        return setColor(getColor(colorRes));
    }

    protected Context getContext() {
        return contentView.getContext();
    }

    protected String getString(int res) {
        return contentView.getContext().getString(res);
    }

    protected int getColor(int colorRes) {
        return ContextCompat.getColor(getContext(), colorRes);
    }

    /**
     * The generic return type lets callers assign without a cast; a wrong target type fails with a
     * ClassCastException at the assignment.
     */
    protected <ViewClass extends View> ViewClass findView(int id) {
        return contentView.findViewById(id);
    }

    public T setTitle(int resId) {
        return setTitle(getString(resId));
    }

    public T setTitle(CharSequence title) {
        titleView.setVisibility(View.VISIBLE);
        titleView.setText(title);
        return (T) this;
    }

    public T setIcon(int icon) {
        this.icon.setVisibility(View.VISIBLE);
        this.icon.setImageResource(icon);
        return (T) this;
    }

    public Dialog getDialog() {
        return dialog;
    }

    public T setMessage(CharSequence message) {
        messageView.setVisibility(View.VISIBLE);
        messageView.setText(message);
        return (T) this;
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public Dialog show() {
        dialog.show();
        return dialog;
    }

    // Forwards the click to the wrapped listener and optionally closes the dialog
    protected class ButtonClickListener implements View.OnClickListener {
        private View.OnClickListener listener;
        private boolean dismissOnClick;

        protected ButtonClickListener(View.OnClickListener listener, boolean dismissOnClick) {
            this.listener = listener;
            this.dismissOnClick = dismissOnClick;
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // A DialogClickListener gets the dialog and the view's id instead of the plain
                // click.
                if (listener instanceof DialogListeners.DialogClickListener) {
                    ((DialogListeners.DialogClickListener) listener).onDialogClick(dialog, v.getId());
                } else {
                    listener.onClick(v);
                }
            }
            if (dismissOnClick) {
                dismiss();
            }
        }
    }
}
