package com.selbenor.base;

import android.app.Dialog;

public class DialogListeners {

    /**
     * A button listener that is told the dialog and the id of the clicked view.
     */
    public interface DialogClickListener {
        void onDialogClick(Dialog dialog, int viewId);
    }
}
