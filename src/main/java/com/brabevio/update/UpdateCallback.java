/*
 * The two things an update check can report to the user: an available update or a message.
 */
package com.brabevio.update;

public interface UpdateCallback {
    void showUpdate(UpdateInfo info);
    void showMessage(String message);
}
