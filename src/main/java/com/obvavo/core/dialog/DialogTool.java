/*
 * Shows a dialog built from a layout resource and returns it so that click handlers can be chained
 * onto it by view id. The DialogClickListener form wraps the handler, so it receives the dialog
 * along with the clicked view.
 */
package com.obvavo.core.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

public class DialogTool {
    public interface DialogClickListener {
        void onClick(Dialog dialog, View view);
    }

    /**
     * Shows a dialog of the layout; its views get their listeners through setClickListen.
     */
    public static LyDialog showLyDialog(Activity activity, int layout) {
        LyDialog dialog = new LyDialog(activity, layout);
        dialog.show();
        return dialog;
    }

    public static class LyDialog extends Dialog {
        LyDialog(Activity activity, int layout) {
            super(activity);
            setContentView(layout);
        }

        public LyDialog setClickListen(int id, View.OnClickListener listener) {
            // The id must be in the dialog's layout: findViewById gives null otherwise, and this
            // call then fails.
            findViewById(id).setOnClickListener(listener);
            return this;
        }

        public LyDialog setClickListen(int id, DialogClickListener listener) {
            return setClickListen(id, view -> listener.onClick(this, view));
        }
    }
}
