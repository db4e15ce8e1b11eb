/*
 * Dialog that sits at the bottom of the screen. onCreate sets the window height to wrap its
 * content and the gravity to bottom. It takes the width from the layout_width of the dialog's
 * theme, falling back to match parent when the theme gives none.
 */
package com.brabevio.demo.base.components.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;

import com.brabevio.base.R;

/**
 * 从底部弹出菜单效果的Dialog
 */
public class BottomSheetDialog extends Dialog{

    public BottomSheetDialog(Context context) {
        super(context, R.style.BottomSheet_Dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        // Reads layout_width from the dialog's theme; the typed array is recycled in finally even
        // if the lookup throws.
        TypedArray a = getContext().obtainStyledAttributes(new int[]{android.R.attr.layout_width});
        try {
            int width = a.getLayoutDimension(0, WindowManager.LayoutParams.MATCH_PARENT);
            params.width = width;
        } finally {
            a.recycle();
        }
        getWindow().setAttributes(params);
    }
}
