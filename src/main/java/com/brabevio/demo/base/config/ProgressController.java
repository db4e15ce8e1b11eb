/*
 * Shows or hides a loading indicator. Nested callbacks report cancel and dismiss, and a task's
 * start, progress, finish and error.
 */
package com.brabevio.demo.base.config;

public interface ProgressController {

    void setLoadingVisible(boolean visible);

    interface ProgressCallback {
        void onCancel();

        void onDismiss();
    }

    interface ProgressListener {
        void onProgress(long progress, long total);

        void onStart();

        void onFinish();

        void onError();
    }
}
