/*
 * Static registry for the app-wide action callback, dialog factory and progress controller, filled
 * through setters and read through getters. When one is unset, the action callback and dialog
 * factory getters return a new do-nothing instance on each call, while the progress controller
 * getter returns null.
 */
package com.brabevio.demo.base.config;

import android.app.Activity;
import android.content.Context;

import com.brabevio.abc.http.entity.RequestHandle;

/**
 * Describe: 全局代理
 */
public class DelegateRegistry {

    private static DialogFactory dialogFactory = null;
    private static ActionCallback actionCallback = null;
    private static ProgressController progressController = null;

    public static void setActionCallback(ActionCallback actionCallback) {
        DelegateRegistry.actionCallback = actionCallback;
    }

    public static void setDialogFactory(DialogFactory dialogFactory) {
        DelegateRegistry.dialogFactory = dialogFactory;
    }

    public static void setProgressController(ProgressController progressController) {
        DelegateRegistry.progressController = progressController;
    }

    private DelegateRegistry() {
    }

    public static ProgressController getProgressController() {
        return progressController;
    }

    public static ActionCallback getActionCallback() {
        if (actionCallback == null) {
            // A fresh no-op callback is built per call, so results and messages are dropped when
            // none is registered.
            return new ActionCallback() {
                @Override
                public void onActionResult(RequestHandle handle) {

                }

                @Override
                public void onActionMessage(String msg) {

                }
            };
        }
        return actionCallback;
    }

    public static DialogFactory getDialogFactory() {
        // The fallback factory returns null from every method, so callers get null builders,
        // dialogs and progress listeners when no factory is set.
        return dialogFactory == null ? new DialogFactory() {
            @Override
            public DialogBuilder createBuilder(Context context) {
                return null;
            }

            @Override
            public DialogWrapper createDialog(Context context) {
                return null;
            }

            @Override
            public ProgressController.ProgressListener createProgress(Activity activity, boolean cancel, ProgressController.ProgressCallback callback) {
                return null;
            }
        } : dialogFactory;
    }
}
