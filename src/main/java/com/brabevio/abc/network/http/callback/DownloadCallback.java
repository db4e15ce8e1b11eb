/*
 * Download callback reporting progress, the response and the finished file, each with an int code
 * first.
 */
package com.brabevio.abc.network.http.callback;

import java.io.File;

import com.brabevio.abc.network.http.Response;

public interface DownloadCallback {
    void onProgress(int code, long current, long total);

    void onResponse(int code, Response response);

    void onDownloaded(int code, File file);
}
