/*
 * Factory contract for progress listeners tied to an activity and for dialogs. Dialogs come either
 * from a builder, whose setters return a DialogBuilder so calls can chain before create or
 * showDialog, or as a wrapper that controls show, dismiss and cancelability.
 */
package com.brabevio.demo.base.config;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Describe: Dialog和进度条工场
 */
public interface DialogFactory {

    ProgressController.ProgressListener createProgress(final Activity activity, boolean cancel, final ProgressController.ProgressCallback callback);

    DialogBuilder createBuilder(Context context);

    DialogWrapper createDialog(Context context);

    interface DialogBuilder {

        DialogBuilder setTitle(CharSequence title);

        DialogBuilder setMessage(CharSequence message);

        DialogBuilder setPositiveButton(String text, final DialogInterface.OnClickListener listener);

        DialogBuilder setNegativeButton(String text, final DialogInterface.OnClickListener listener);

        DialogBuilder setCancelableBuilder(boolean cancel);

        void create();

        void showDialog();

    }

    interface DialogWrapper {

        void setCancelable(boolean cancel);

        void show();

        void dismiss();
    }
}
