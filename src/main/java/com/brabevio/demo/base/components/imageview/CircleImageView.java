package com.brabevio.demo.base.components.imageview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.net.Uri;
import android.support.annotation.DrawableRes;
import android.util.AttributeSet;

import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.brabevio.base.R;

/**
 * 圆型ImageView, Fresco ImageView
 */
public class CircleImageView extends SimpleDraweeView {

    private static final int defaultBorderWidth = 0;
    private static final int defaultBorderColor = Color.BLACK;

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // The 100dp radius is converted to pixels with the screen density, and the round-as-circle
        // flag set next makes the clip a full circle.
        RoundingParams roundingParams = RoundingParams.fromCornersRadius(
                100 * getResources().getDisplayMetrics().density);
        roundingParams.setRoundAsCircle(true);
        getHierarchy().setRoundingParams(roundingParams);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleImageView, defStyle,0);
        a.getDimensionPixelSize(R.styleable.CircleImageView_border_width, defaultBorderWidth);
        a.getColor(R.styleable.CircleImageView_border_color, defaultBorderColor);
        // -1 stands for no src attribute, so the view starts empty.
        int resId = a.getResourceId(R.styleable.CircleImageView_android_src, -1);
        a.recycle();

        if (resId != -1) {
            showResource(resId);
        }
    }

    /**
     * 加载本地资源
     */
    public void showResource(@DrawableRes int resId) {
        // Builds Fresco's local-resource URI from the numeric id and hands it to the drawee's
        // normal loading path.
        Uri uri = Uri.parse("res:///" + resId);
        setImageURI(uri);
    }
}
