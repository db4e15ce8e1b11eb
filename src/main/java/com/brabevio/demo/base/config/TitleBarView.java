/*
 * Title bar contract: sets the title text and the back-click listener, and exposes the left image
 * view.
 */
package com.brabevio.demo.base.config;

import android.view.View;
import android.widget.ImageView;

/**
 * Describe: Toobar 基础
 */
public interface TitleBarView {

    void setTitle(String title);

    void setOnBackListener(View.OnClickListener listener);

    ImageView getIvLeft();

}
