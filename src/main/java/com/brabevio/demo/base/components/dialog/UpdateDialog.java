/*
 * Progress dialog for an update download, driven through the ProgressListener calls. onStart
 * builds and shows it, onProgress updates the bar and percentage, onError swaps in the error
 * panel, and onFinish closes it. Three panels share one dialog and are switched by visibility:
 * download progress, error and cancel confirmation. The dialog field is shared with the click
 * handlers, which null it on dismissal so that a later onStart builds a fresh dialog. Progress,
 * error and finish calls do nothing once the dialog is gone or the activity is finishing.
 */
package com.brabevio.demo.base.components.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brabevio.base.R;
import com.brabevio.demo.base.config.ProgressController;

/**
 * 更新弹出框, 加载框
 */
public class UpdateDialog implements ProgressController.ProgressListener {

    private Activity activity;
    /**
     * Affects only the wording of the two cancel buttons.
     */
    private boolean cancelable;
    private ProgressController.ProgressCallback listener;
    /**
     * Null until onStart, and null again after a button closes the dialog or onFinish runs.
     */
    private Dialog dialog = null;
    private TextView percent;
    private ProgressBar progressBar;
    private LinearLayout downloadLayout;
    private LinearLayout errorLayout;
    private LinearLayout cancelLayout;

    public UpdateDialog(Activity activity, boolean cancelable, ProgressController.ProgressCallback listener) {
        this.activity = activity;
        this.cancelable = cancelable;
        this.listener = listener;
    }

    @Override
    public void onStart() {
        // Skips rebuilding while a dialog is showing, so repeated onStart calls do not stack
        // dialogs.
        if (dialog == null || !dialog.isShowing()) {
            dialog = new Dialog(activity, R.style.pauseDialog);
            dialog.setCanceledOnTouchOutside(false);
            // Back press stays enabled even when cancelable is false, but it does not end the
            // flow: the cancel listener below shows the dialog again.
            dialog.setCancelable(true);
            View view = LayoutInflater.from(activity).inflate(R.layout.base_update_dialog, null);
            dialog.setContentView(view);
            percent = (TextView) view.findViewById(R.id.tv_percent);
            progressBar = (ProgressBar) view.findViewById(R.id.progress_bar_update);
            TextView messageView = (TextView) view.findViewById(R.id.tv_message);
            TextView buttonSure = (TextView) view.findViewById(R.id.tv_reload);
            TextView buttonCancelSure = (TextView) view.findViewById(R.id.tv_cancel_reload);
            downloadLayout = (LinearLayout) view.findViewById(R.id.lay_download);
            errorLayout = (LinearLayout) view.findViewById(R.id.lay_download_error);
            cancelLayout = (LinearLayout) view.findViewById(R.id.lay_define_cancel);
            TextView buttonCancel = (TextView) view.findViewById(R.id.tv_cancel);
            TextView buttonDownload = (TextView) view.findViewById(R.id.tv_downld);
            messageView.setText("更新中，请稍等...");

            if (cancelable) {
                buttonCancel.setText("退出");
                buttonCancelSure.setText("退出");
            } else {
                buttonCancel.setText("取消更新");
                buttonCancelSure.setText("取消更新");
            }

            // The reload button closes and clears the dialog, then reports onDismiss rather than
            // onCancel.
            buttonSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                        dialog = null;
                    }
                    if (listener != null) {
                        listener.onDismiss();
                    }
                }
            });

            // Both cancel buttons act the same way: they dismiss, clear the dialog and report
            // onCancel.
            buttonCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    dialog = null;
                    if (listener != null) {
                        listener.onCancel();
                    }
                }
            });

            buttonCancelSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    dialog = null;
                    if (listener != null) {
                        listener.onCancel();
                    }
                }
            });

            // Only switches back to the progress panel; nothing is reported to the listener.
            buttonDownload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    downloadLayout.setVisibility(View.VISIBLE);
                    errorLayout.setVisibility(View.GONE);
                    cancelLayout.setVisibility(View.GONE);
                }
            });

            // The parameter shadows the field, hence UpdateDialog.this.dialog. After a back press,
            // the dialog is shown again if it has gone. Unless the error panel is up, the cancel
            // confirmation replaces the progress panel.
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    if (!UpdateDialog.this.dialog.isShowing()) {
                        UpdateDialog.this.dialog.show();
                    }
                    if (errorLayout.getVisibility() != View.VISIBLE) {
                        cancelLayout.setVisibility(View.VISIBLE);
                        errorLayout.setVisibility(View.GONE);
                        downloadLayout.setVisibility(View.GONE);
                    }
                }
            });

            Window dialogWindow = dialog.getWindow();
            dialogWindow.setGravity(Gravity.CENTER);
            Display d = activity.getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams p = dialogWindow.getAttributes();
            // The window is 90% of the display width, so 720 px gives 648 px.
            p.width = (int) (d.getWidth() * 0.9);
            dialogWindow.setAttributes(p);
            dialog.show();
        }
    }

    @Override
    public void onProgress(long progress, long total) {
        // The guard stops updates after the dialog has been cleared or while the activity is
        // finishing.
        if (dialog != null && dialog.isShowing() && !activity.isFinishing()) {
            progressBar.setMax((int) total);
            // For example, 512 of 2048 shows 25%; a total of zero gives NaN or Infinity before
            // the cast.
            percent.setText((int) (((double) progress / total) * 100) + "%");
            progressBar.setProgress((int) progress);
        }
    }

    @Override
    public void onError() {
        if (dialog != null && dialog.isShowing() && !activity.isFinishing()) {
            // onError switches to the error view, which the reload button closes.
            errorLayout.setVisibility(View.VISIBLE);
            downloadLayout.setVisibility(View.GONE);
            cancelLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFinish() {
        // Same guard as the other callbacks, so a second onFinish does nothing.
        if (dialog != null && dialog.isShowing() && !activity.isFinishing()) {
            // On finish the dialog is closed with no callback to the listener.
            dialog.dismiss();
            dialog = null;
        }
    }
}
