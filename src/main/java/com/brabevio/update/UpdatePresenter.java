/*
 * Shows update check results to the user. Messages become toasts, and an update with a download
 * URL opens a dialog whose confirm button starts an UpdateInstaller. Both are posted to the
 * context's main looper, so results can be passed in from any thread.
 */
package com.brabevio.update;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.text.TextUtils;

import com.brabevio.demo.base.config.DelegateRegistry;
import com.brabevio.demo.base.config.DialogFactory;
import com.brabevio.demo.base.utils.CommonUtils;

/**
 * 在当前视图请求更新
 */
public class UpdatePresenter implements UpdateCallback {
    private Context context;
    private final int requestCode = 0x2001;
    private DialogFactory.DialogBuilder dialog;

    public UpdatePresenter(Context context) {

        this.context = context;
    }

    private void showToast(final String message) {
        new Handler(context.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                CommonUtils.showToast(message);
            }
        });
    }

    @Override
    public void showMessage(String message) {

        showToast(message);
    }

    @Override
    public void showUpdate(final UpdateInfo info) {
        // An empty description falls back to a default update text.
        final String message = TextUtils.isEmpty(info.getDescription()) ? "新版本升级" : info.getDescription();

        // Results without a download URL are ignored and no dialog appears.
        if (!TextUtils.isEmpty(info.getDownloadUrl())) {
            new Handler(context.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (dialog != null) {
                        dialog.create();
                    }

                    dialog = DelegateRegistry.getDialogFactory().createBuilder(context);

                    if ("1".equals(info.getForceUpdate())) {
                        // A forced update ("1") makes the dialog non-cancelable, so the user has
                        // to pick a button.
                        dialog.setCancelableBuilder(false);
                    }

                    dialog.setTitle("发现新版本").setMessage(message).setPositiveButton("更新", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            UpdateInstaller installer = new UpdateInstaller();
                            installer.setUsePatch(info.isPatch());
                            // context must be an Activity or this cast throws; the version code
                            // becomes the file name, so each version gets its own downloaded file.
                            installer.update((Activity) context, info.getDownloadUrl(), "1".equals(info.getForceUpdate()), info.getVersionCode());
                        }
                    });

                    dialog.setNegativeButton("稍后更新", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (DelegateRegistry.getProgressController() != null) {
                                // Passes true only for a forced update, so "later" leaves a
                                // loading state visible in that case.
                                DelegateRegistry.getProgressController().setLoadingVisible("1".equals(info.getForceUpdate()));
                            }
                        }
                    });

                    dialog.showDialog();
                }
            });
        }
    }

}
