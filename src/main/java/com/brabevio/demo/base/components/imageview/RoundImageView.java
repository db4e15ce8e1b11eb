package com.brabevio.demo.base.components.imageview;

import android.content.Context;
import android.content.res.TypedArray;
import android.net.Uri;
import android.support.annotation.DrawableRes;
import android.util.AttributeSet;

import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.brabevio.base.R;

/**
 * 圆角ImageView, Fresco ImageView
 */
public class RoundImageView extends SimpleDraweeView {

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        RoundingParams roundingParams = RoundingParams.fromCornersRadius(
                4 * getResources().getDisplayMetrics().density);
        getHierarchy().setRoundingParams(roundingParams);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView, defStyle,0);
        // -1 means src is absent, in which case nothing is loaded.
        int resId = a.getResourceId(R.styleable.RoundImageView_android_src, -1);
        a.recycle();

        if (resId != -1) {
            showResource(resId);
        }
    }

    /**
     * 加载本地资源
     */
    public void showResource(@DrawableRes int resId) {
        // Uses Fresco's local-resource scheme so bundled drawables go through the same pipeline as
        // remote images.
        Uri uri = Uri.parse("res:///" + resId);
        setImageURI(uri);
    }
}
