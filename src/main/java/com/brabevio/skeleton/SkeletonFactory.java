/*
 * Entry points that return a builder for either a RecyclerView skeleton or a single-view skeleton.
 */
package com.brabevio.skeleton;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * skeleton builder
 */

public class SkeletonFactory {

    public static SkeletonScreen.SkeletonScreenBuilder bind(RecyclerView recyclerView) {

        return new SkeletonScreen.SkeletonScreenBuilder(recyclerView);
    }

    public static LayoutSkeleton.LayoutSkeletonBuilder bindView(View view) {

        return new LayoutSkeleton.LayoutSkeletonBuilder(view);
    }
}
