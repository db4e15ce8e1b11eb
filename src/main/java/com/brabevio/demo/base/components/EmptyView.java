package com.brabevio.demo.base.components;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brabevio.common.R;

/**
 * Describe: 空数据展现的View界面
 */
public class EmptyView extends RelativeLayout {

    private TextView tvTip;
    private ImageView ivIcon;

    public EmptyView(Context context) {
        this(context, null);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Without this, a RelativeLayout skips onDraw.
        setWillNotDraw(false);

        LayoutInflater.from(context).inflate(R.layout.base_view_empty, this, true);
        this.tvTip = (TextView) findViewById(R.id.tv_tip);
        this.ivIcon = (ImageView) findViewById(R.id.iv_icon);
    }

    /**
     * An icon of -1 uses the default image and 0 hides the icon. Any other value is a drawable
     * resource, and either shows the icon again after a 0. A null content clears the text.
     */
    public void setContent(@DrawableRes int icon, String content) {
        // 如果返回-1使用默认的
        if (icon == -1) {
            ivIcon.setImageResource(R.drawable.base_icon_empty);
            ivIcon.setVisibility(VISIBLE);
        } else if (icon == 0) {
            ivIcon.setVisibility(GONE);
        } else {
            ivIcon.setImageResource(icon);
            ivIcon.setVisibility(VISIBLE);
        }

        if (content == null) {
            this.tvTip.setText("");
        } else {
            this.tvTip.setText(content);
        }
    }

}
