package com.brabevio.demo.base.components.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

import com.brabevio.base.R;
import com.brabevio.demo.base.config.DialogFactory;

/**
 * The loading dialog: a spinner floating over the dimmed screen.
 */
public class ViewDialogFactory {

    /**
     * Builds a new dialog on every call; nothing shows until show() is called on the wrapper.
     */
    public static DialogFactory.DialogWrapper create(Context context) {
        final Dialog dialog = new Dialog(context, R.style.pauseDialog);
        dialog.setContentView(new ProgressBar(context));
        // Touches outside never dismiss it. The back key still does, unless setCancelable(false)
        // is called on the wrapper.
        dialog.setCanceledOnTouchOutside(false);
        return new DialogFactory.DialogWrapper() {
            @Override
            public void setCancelable(boolean cancel) {
                dialog.setCancelable(cancel);
            }

            @Override
            public void show() {
                dialog.show();
            }

            @Override
            public void dismiss() {
                dialog.dismiss();
            }
        };
    }
}
