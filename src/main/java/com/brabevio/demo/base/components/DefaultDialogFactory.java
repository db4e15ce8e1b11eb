/*
 * Implements the dialog factory by handing each request to a concrete component. createBuilder
 * returns an AlertDialogBuilder whose views build() has already inflated, createDialog delegates
 * to ViewDialogFactory, and createProgress wraps the activity and callback in an UpdateDialog. No
 * state is kept between calls.
 */
package com.brabevio.demo.base.components;

import android.app.Activity;
import android.content.Context;

import com.brabevio.demo.base.components.view.ViewDialogFactory;
import com.brabevio.demo.base.components.dialog.AlertDialogBuilder;
import com.brabevio.demo.base.components.dialog.UpdateDialog;
import com.brabevio.demo.base.config.DialogFactory;
import com.brabevio.demo.base.config.ProgressController;

public class DefaultDialogFactory implements DialogFactory {
    @Override
    public DialogBuilder createBuilder(Context context) {
        // build() must run before any setter, because the setters write to the views it inflates.
        return new AlertDialogBuilder(context).build();
    }


    @Override
    public DialogWrapper createDialog(Context context) {
        return ViewDialogFactory.create(context);
    }

    @Override
    public ProgressController.ProgressListener createProgress(Activity activity, boolean cancelable, ProgressController.ProgressCallback listener) {
        // The cancelable flag only changes the cancel button labels.
        return new UpdateDialog(activity, cancelable, listener);
    }
}
