/*
 * Builds a centred alert dialog with an optional title, message, two buttons and a custom content
 * area. Callers construct it and call build() to inflate the layout and create the Dialog. They
 * then chain setters that write text and record has* flags, and call showDialog(), which turns the
 * flags into view visibility just before showing. Every setter and showDialog uses views made by
 * build(), so build() must come first.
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
public class AlertDialogBuilder implements DialogFactory.DialogBuilder {
    private Context context;
    private Dialog dialog;
    private TextView titleView;
    private TextView messageView;
    private Button negativeButton;
    private Button positiveButton;
    /**
     * The default display is read once in the constructor, and build() sizes the card from its
     * width.
     */
    private Display display;
    /**
     * The has* flags are read only in applyButtonVisibility, so the views stay GONE until
     * showDialog applies them.
     */
    private boolean hasTitle = false;
    private boolean hasMessage = false;
    private boolean hasPositive = false;
    private boolean hasNegative = false;
    private ImageView lineView;
    private ImageView separatorView;
    /**
     * Set by build(). setCustomView replaces its children.
     */
    private ViewGroup contentContainer = null;

    /**
     * Only fetches the display here; no views or dialog exist until build() runs.
     */
    public AlertDialogBuilder(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    /**
     * Despite its name, this creates nothing. It dismisses the dialog if it is showing and does
     * nothing otherwise, including before build().
     */
    @Override
    public void create() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Inflates the layout, hides the title, message, both buttons and both divider lines, and
     * creates the dialog with the alert style. Calling it again replaces every view reference and
     * the dialog but keeps the has* flags as they were.
     */
    public AlertDialogBuilder build() {
        View view = LayoutInflater.from(context).inflate(R.layout.base_view_alertdialog, null);
        LinearLayout lLayout_bg = (LinearLayout) view.findViewById(R.id.lLayout_bg);
        titleView = (TextView) view.findViewById(R.id.txt_title);
        titleView.setVisibility(View.GONE);
        messageView = (TextView) view.findViewById(R.id.txt_msg);
        messageView.setVisibility(View.GONE);
        negativeButton = (Button) view.findViewById(R.id.btn_neg);
        negativeButton.setVisibility(View.GONE);
        positiveButton = (Button) view.findViewById(R.id.btn_pos);
        positiveButton.setVisibility(View.GONE);
        lineView = (ImageView) view.findViewById(R.id.img_line);
        lineView.setVisibility(View.GONE);
        separatorView = (ImageView) view.findViewById(R.id.sep_line);
        separatorView.setVisibility(View.GONE);
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        // The background card is 85% of the display width, so 1080 px gives 918 px; its height
        // wraps the content.
        lLayout_bg.setLayoutParams(new FrameLayout.LayoutParams((int) (display.getWidth() * 0.85), LinearLayout.LayoutParams.WRAP_CONTENT));
        contentContainer = (ViewGroup) view.findViewById(R.id.content);
        return this;
    }

    @Override
    public AlertDialogBuilder setTitle(CharSequence title) {
        // A null or empty title leaves hasTitle false, so the title stays hidden even though its
        // text is still set.
        hasTitle = !TextUtils.isEmpty(title);
        if ("".equals(title)) {
            titleView.setText("");
        } else {
            titleView.setText(title);
        }
        return this;
    }

    public AlertDialogBuilder setTitle(@StringRes int title) {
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
    public AlertDialogBuilder setMessage(CharSequence message) {
        hasMessage = !TextUtils.isEmpty(message);
        // Called before the text is set. This works because the gravity check is posted and runs
        // after this method returns.
        adjustMessageGravity();
        if ("".equals(message)) {
            messageView.setText("");
        } else {
            messageView.setText(message);
        }
        return this;
    }

    /**
     * A String argument resolves to this overload rather than the CharSequence one. Unlike that
     * overload, it marks the message present even when the string is empty or null, so an empty
     * message view is shown.
     */
    public AlertDialogBuilder setMessage(String message) {
        hasMessage = true;
        adjustMessageGravity();
        if ("".equals(message)) {
            messageView.setText("");
        } else {
            messageView.setText(message);
        }
        return this;
    }

    /**
     * Also marks the message present whatever the resource text is.
     */
    public AlertDialogBuilder setMessage(@StringRes int message) {
        hasMessage = true;
        String msg = context.getResources().getString(message);
        adjustMessageGravity();
        if ("".equals(msg)) {
            messageView.setText("");
        } else {
            messageView.setText(msg);
        }
        return this;
    }

    public AlertDialogBuilder applyCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    @Override
    public DialogFactory.DialogBuilder setCancelableBuilder(boolean cancelable) {
        return applyCancelable(cancelable);
    }

    /**
     * Resolves the resource and delegates to the String overload.
     */
    public AlertDialogBuilder setPositiveButton(@StringRes int content,DialogInterface.OnClickListener listener){
        String text = context.getResources().getString(content);
        return setPositiveButton(text, listener);
    }

    @Override
    public AlertDialogBuilder setPositiveButton(String text, final DialogInterface.OnClickListener listener) {
        hasPositive = true;
        // Only the empty string falls back to the default confirm label.
        if ("".equals(text)) {
            positiveButton.setText("确定");
        } else {
            positiveButton.setText(text);
        }
        // The listener receives a null DialogInterface rather than the dialog. The dialog is
        // dismissed after the listener returns, and also when no listener was given.
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(null, DialogInterface.BUTTON_POSITIVE);
                }
                dialog.dismiss();
            }
        });
        return this;
    }

    public AlertDialogBuilder setNegativeButton(@StringRes int text, DialogInterface.OnClickListener listener) {
        String msg = context.getString(text);
        return setNegativeButton(msg,listener);
    }

    @Override
    public AlertDialogBuilder setNegativeButton(String text, final DialogInterface.OnClickListener listener) {
        hasNegative = true;
        // An empty label falls back to the default cancel text.
        if ("".equals(text)) {
            negativeButton.setText("取消");
        } else {
            negativeButton.setText(text);
        }
        // Same pattern as the positive button: a null DialogInterface is passed, then the dialog
        // is dismissed.
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(null, DialogInterface.BUTTON_NEGATIVE);
                }
                dialog.dismiss();
            }
        });
        return this;
    }

    /**
     * Maps the has* flags onto views. The title and message become visible when flagged. With both
     * buttons, the two buttons, the line between them and the separator show. With one button,
     * that button and the separator show. With none, the positive button stays hidden and its
     * click only dismisses.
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
            lineView.setVisibility(View.VISIBLE);
            separatorView.setVisibility(View.VISIBLE);
        }

        if (hasPositive && !hasNegative) {
            positiveButton.setVisibility(View.VISIBLE);
            separatorView.setVisibility(View.VISIBLE);
        }

        if (!hasPositive && hasNegative) {
            negativeButton.setVisibility(View.VISIBLE);
            separatorView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Replaces anything already in the content container with the given view; build() must have
     * run first.
     */
    public AlertDialogBuilder setCustomView(View alertDialogView) {
        contentContainer.removeAllViews();
        contentContainer.addView(alertDialogView);
        return this;
    }

    /**
     * Visibility is applied only here, so setters called after showDialog change text but not
     * visibility until the next call. Exceptions from showing are logged rather than thrown.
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
     * The line count is known only after layout, so the check is posted to the view's queue. One
     * line is centred; two or more are left aligned.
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
