/*
 * Info dialog that can remember, per integer id, that the user ticked its don't-show-again box.
 * The confirm button saves the box's state under that id in the ld_dont_show preferences and
 * closes the dialog; show then skips displaying when the stored flag is true and only returns the
 * dialog. Without setDialogId the id stays -1, nothing is stored and the dialog always shows.
 */
package com.selbenor.base;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

public class DontShowAgainDialog extends DialogBuilder<DontShowAgainDialog> {
    /**
     * Field initializers run after the superclass constructor has inflated the layout, so these
     * lookups find the views.
     */
    private CheckBox dontShowAgainBox = (CheckBox) findView(R.id.ld_cb_dont_show_again);
    private Button confirmButton = (Button) findView(R.id.ld_btn_confirm);
    private int dialogId;

    public DontShowAgainDialog(Context context) {
        super(context);
        confirmButton.setOnClickListener(new ButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming keeps the box's state under the dialog's id, when it has one.
                if (dialogId != -1) {
                    getPrefs(getContext()).edit().putBoolean(String.valueOf(dialogId), dontShowAgainBox.isChecked()).apply();
                }
            }
        }, true));
        dialogId = -1;
    }

    /**
     * Gives the dialog an id, which makes it suppressible: the don't-show-again box shows.
     */
    public DontShowAgainDialog setDialogId(int dialogId) {
        this.dialogId = dialogId;
        dontShowAgainBox.setVisibility(View.VISIBLE);
        return this;
    }

    private static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences("ld_dont_show", Context.MODE_PRIVATE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_info;
    }

    @Override
    public Dialog show() {
        if (dialogId == -1) {
            return super.show();
        } else {
            SharedPreferences prefs = getPrefs(getContext());
            // An id with nothing stored reads false and shows; e.g. after confirming id 3 with the
            // box ticked, key "3" holds true and later calls only return the dialog.
            boolean showDialog = !prefs.getBoolean(String.valueOf(dialogId), false);
            if (showDialog) {
                return super.show();
            } else {
                return super.getDialog();
            }
        }
    }
}
