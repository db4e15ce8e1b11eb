/*
 * Exposes the default skeleton row layout id from the base module's resources.
 */
package com.brabevio.skeleton;

/**
 * skeleton资源
 */

public final class SkeletonRes {
    public static final class Layout {
        public final static int layout_default_item_skeleton = com.brabevio.base.R.layout.layout_default_item_skeleton;
    }
}
