/*
 * Builds the same kind of centred alert as AlertDialogBuilder, but from a layout with a close icon
 * and no divider lines. The call order is the same: construct, build() to inflate views and create
 * the Dialog, chained setters that set text and has* flags, then showDialog() to apply visibility
 * and show. The close icon and create() both only dismiss a showing dialog. Button listeners here
 * receive the dialog itself.
 */
package com.brabevio.demo.base.components.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brabevio.abc.log.LogUtil;
import com.brabevio.base.R;
import com.brabevio.demo.base.config.DialogFactory;

/**
 * UI通用对话框
 */
public class CloseAlertDialogBuilder implements DialogFactory.DialogBuilder {
    private Context context;
    private Dialog dialog;
    private TextView titleView;
    private TextView messageView;
    private Button negativeButton;
    private Button positiveButton;
    /**
     * Read once in the constructor; build() sizes the card from its width.
     */
    private Display display;
    /**
     * The has* flags take effect only when showDialog calls applyButtonVisibility.
     */
    private boolean hasTitle = false;
    private boolean hasMessage = false;
    private boolean hasPositive = false;
    private boolean hasNegative = false;
    /**
     * Made visible in build() and never hidden by this class. Its click runs create().
     */
    private ImageView closeButton;
    private ViewGroup contentContainer = null;

    /**
     * Fetches the display only; every view and the dialog are created later in build().
     */
    public CloseAlertDialogBuilder(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    /**
     * Interface form of applyCancelable. The dialog is created in build(), so both require build()
     * first.
     */
    @Override
    public DialogFactory.DialogBuilder setCancelableBuilder(boolean cancelable) {
        return applyCancelable(cancelable);
    }

    /**
     * Dismisses the dialog when it is showing and otherwise does nothing, so the close icon can
     * call it safely at any time.
     */
    @Override
    public void create() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Inflates the close-icon layout, hides the title, message and both buttons, and creates the
     * dialog. Calling it again replaces all views and the dialog but keeps the flags.
     */
    public CloseAlertDialogBuilder build() {
        View view = LayoutInflater.from(context).inflate(R.layout.base_view_alertdialog_hn, null);
        LinearLayout lLayout_bg = (LinearLayout) view.findViewById(R.id.lLayout_bg);
        titleView = (TextView) view.findViewById(R.id.txt_title);
        titleView.setVisibility(View.GONE);
        messageView = (TextView) view.findViewById(R.id.txt_msg);
        messageView.setVisibility(View.GONE);
        negativeButton = (Button) view.findViewById(R.id.btn_neg);
        negativeButton.setVisibility(View.GONE);
        positiveButton = (Button) view.findViewById(R.id.btn_pos);
        positiveButton.setVisibility(View.GONE);
        closeButton = (ImageView) view.findViewById(R.id.iv_close);
        closeButton.setVisibility(View.VISIBLE);
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        // The card takes 85% of the display width, so a 720 px display gives 612 px.
        lLayout_bg.setLayoutParams(new FrameLayout.LayoutParams((int) (display.getWidth() * 0.85), LinearLayout.LayoutParams.WRAP_CONTENT));
        contentContainer = (ViewGroup) view.findViewById(R.id.content);
        // Closing through the icon dismisses without invoking either button listener.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                create();
            }
        });
        return this;
    }

    @Override
    public CloseAlertDialogBuilder setTitle(CharSequence title) {
        // A null or empty title keeps hasTitle false, so the title view stays hidden.
        hasTitle = !TextUtils.isEmpty(title);
        if ("".equals(title)) {
            titleView.setText("");
        } else {
            titleView.setText(title);
        }
        return this;
    }

    public CloseAlertDialogBuilder setTitle(@StringRes int title) {
        String text = context.getResources().getString(title);
        hasTitle = !TextUtils.isEmpty(text);
        if ("".equals(text)) {
            titleView.setText("");
        } else {
            titleView.setText(text);
        }
        return this;
    }

    @Override
    public CloseAlertDialogBuilder setMessage(CharSequence message) {
        // The gravity check is posted, so it sees the text set below.
        hasMessage = !TextUtils.isEmpty(message);
        adjustMessageGravity();
        if ("".equals(message)) {
            messageView.setText("");
        } else {
            messageView.setText(message);
        }
        return this;
    }

    public CloseAlertDialogBuilder setMessage(String message) {
        // Unlike AlertDialogBuilder, this String overload marks the message present only for
        // non-empty text, so an empty string keeps the message hidden.
        hasMessage = !TextUtils.isEmpty(message);
        adjustMessageGravity();
        if ("".equals(message)) {
            messageView.setText("");
        } else {
            messageView.setText(message);
        }
        return this;
    }

    public CloseAlertDialogBuilder setMessage(@StringRes int message) {
        String msg = context.getResources().getString(message);
        // An empty resource string also leaves the message hidden.
        hasMessage = !TextUtils.isEmpty(msg);
        adjustMessageGravity();
        if ("".equals(msg)) {
            messageView.setText("");
        } else {
            messageView.setText(msg);
        }
        return this;
    }

    /**
     * The dialog is null before build(), so this must follow it.
     */
    public CloseAlertDialogBuilder applyCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    /**
     * Resolves the resource and delegates to the String overload.
     */
    public CloseAlertDialogBuilder setPositiveButton(@StringRes int content, DialogInterface.OnClickListener listener) {
        String text = context.getResources().getString(content);
        return setPositiveButton(text, listener);
    }

    @Override
    public CloseAlertDialogBuilder setPositiveButton(String text, final DialogInterface.OnClickListener listener) {
        // Only a null label leaves the button unflagged. An empty label is flagged and gets the
        // default confirm text.
        if (text != null) {
            hasPositive = true;
        }
        if ("".equals(text)) {
            positiveButton.setText("确定");
        } else {
            positiveButton.setText(text);
        }
        // The listener gets the dialog itself. The dialog is dismissed after the listener returns,
        // and also when no listener is set.
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                }
                dialog.dismiss();
            }
        });
        return this;
    }

    public CloseAlertDialogBuilder setNegativeButton(@StringRes int text, DialogInterface.OnClickListener listener) {
        String msg = context.getString(text);
        return setNegativeButton(msg, listener);
    }

    @Override
    public CloseAlertDialogBuilder setNegativeButton(String text, final DialogInterface.OnClickListener listener) {
        // As with the positive button, only null leaves it unflagged, and an empty label becomes
        // the default cancel text.
        if (text != null) {
            hasNegative = true;
        }
        if ("".equals(text)) {
            negativeButton.setText("取消");
        } else {
            negativeButton.setText(text);
        }
        // Passes the dialog to the listener and then dismisses it.
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                }
                dialog.dismiss();
            }
        });
        return this;
    }

    /**
     * The title and message show when flagged, and each flagged button shows on its own. With no
     * buttons, the positive button stays hidden and its click only dismisses. There are no divider
     * lines to manage in this layout.
     */
    private void applyButtonVisibility() {
        if (!hasTitle && !hasMessage) {
            titleView.setText("");
            titleView.setVisibility(View.GONE);
        }
        if (hasTitle) {
            titleView.setVisibility(View.VISIBLE);
        }

        if (hasMessage) {
            messageView.setVisibility(View.VISIBLE);
        }
        if (!hasPositive && !hasNegative) {
            positiveButton.setText("");
            positiveButton.setVisibility(View.GONE);
            positiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }

        if (hasPositive && hasNegative) {
            positiveButton.setVisibility(View.VISIBLE);
            negativeButton.setVisibility(View.VISIBLE);
        }

        if (hasPositive && !hasNegative) {
            positiveButton.setVisibility(View.VISIBLE);
        }

        if (!hasPositive && hasNegative) {
            negativeButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Clears the content container before adding the view, so only the latest custom view remains.
     */
    public CloseAlertDialogBuilder setCustomView(View alertDialogView) {
        contentContainer.removeAllViews();
        contentContainer.addView(alertDialogView);
        return this;
    }

    /**
     * Applies visibility from the flags, then shows. Any exception is logged and not rethrown.
     */
    @Override
    public void showDialog() {
        try {
            applyButtonVisibility();
            dialog.show();
        } catch (Exception e) {
            LogUtil.logThrowable("AlertDialog", e);
        }
    }

    /**
     * Posted because the line count is only valid after layout. Fewer than two lines are centred;
     * otherwise the text is left aligned.
     */
    public void adjustMessageGravity() {
        messageView.post(new Runnable() {
            @Override
            public void run() {
                if (messageView.getLineCount() < 2) {
                    messageView.setGravity(Gravity.CENTER);
                } else {
                    messageView.setGravity(Gravity.LEFT);
                }
            }
        });
    }
}
