/*
 * Lets callers show and hide a placeholder in the same way.
 */
package com.brabevio.skeleton;

public interface Skeleton {

    void show();

    void hide();

}
