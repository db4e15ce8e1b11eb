/*
 * Shows a placeholder layout in place of a view. It inflates the layout against the view's current
 * parent and hands it to a ViewReplacer, which swaps it into the view's slot; hide asks the
 * replacer to put the original view back. The builder shows the skeleton as soon as it is built.
 */
package com.brabevio.skeleton;

import android.support.annotation.LayoutRes;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public class LayoutSkeleton implements Skeleton{
    private static final String TAG = LayoutSkeleton.class.getName();

    private final View sourceView;
    private final int layoutRes;

    private final ViewReplacer replacer;

    /**
     * The replacer is bound to the source view here, but it only captures the parent and position
     * on its first swap.
     */
    private LayoutSkeleton(LayoutSkeletonBuilder builder){
        sourceView = builder.view;
        layoutRes = builder.layoutRes;
        replacer = new ViewReplacer(builder.view);
    }


    private View inflateLayout() {
        ViewParent parent = sourceView.getParent();

        if (parent == null) {
            Log.e(TAG, "the source view have not attach to any view");
            return null;
        }

        // Inflating against the parent without attaching gives the new view layout params of that
        // parent's type, and the replacer then adds it itself.
        View view = LayoutInflater.from(sourceView.getContext()).inflate(layoutRes, (ViewGroup) parent, false);

        return view;
    }

    @Override
    public void show() {
        // Each call inflates a fresh view, so calling show again swaps the earlier placeholder for
        // a new one.
        View view = inflateLayout();
        if(view!=null){
            replacer.replaceWith(view);
        }
    }

    @Override
    public void hide() {
        replacer.restore();
    }

    public static class LayoutSkeletonBuilder {
        private final View view;
        private int layoutRes;

        public LayoutSkeletonBuilder(View view) {
            this.view = view;
        }

        /**
         * Must be set before build, because build inflates this layout at once.
         */
        public LayoutSkeletonBuilder setLayoutRes(@LayoutRes int layoutRes) {
            this.layoutRes = layoutRes;
            return this;
        }

        public LayoutSkeleton build() {
            LayoutSkeleton layoutSkeleton = new LayoutSkeleton(this);
            layoutSkeleton.show();
            return layoutSkeleton;
        }
    }
}
