/*
 * A zoomable drawee view that reports each drawable it receives to a single optional listener.
 */
package com.brabevio.demo.base.components.imageview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.brabevio.demo.base.components.photodraweeview.PhotoDraweeView;

public class PreviewDraweeView extends PhotoDraweeView {

    public interface OnLoadFinishCallback {
        void onLoadFinish();
    }

    /**
     * Holds at most one listener; each call to the setter replaces it, and null disables
     * notification.
     */
    private OnLoadFinishCallback loadFinishCallback = null;

    public PreviewDraweeView(Context context) {
        super(context);
    }

    public PreviewDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PreviewDraweeView(Context context, GenericDraweeHierarchy hierarchy) {
        super(context, hierarchy);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);

        // Runs after the superclass has applied the drawable, on the calling thread, for every
        // drawable passed in, including null.
        if(loadFinishCallback != null) {
            loadFinishCallback.onLoadFinish();
        }
    }

    public void setOnLoadFinishCallback(OnLoadFinishCallback callback) {
        loadFinishCallback = callback;
    }
}
