/*
 * Downloads an APK and starts the system installer. update builds a progress dialog, checks the
 * network, and installs at once if the finished file already exists. Otherwise it downloads to a
 * ".tmp" file and either renames that file or, in patch mode, applies it as a binary diff to the
 * installed APK. State used by the dialog callbacks and the download callbacks is kept in fields:
 * the request helper, the downloading flag and the last percent shown. Dialog and install calls
 * are posted to the main thread.
 */
package com.brabevio.update;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.FileProvider;

import com.brabevio.abc.module.ActivityHolder;
import com.brabevio.abc.log.LogUtil;
import com.brabevio.abc.network.http.Response;
import com.brabevio.abc.network.http.OkRequestHelper;
import com.brabevio.abc.network.http.RequestBuilder;
import com.brabevio.abc.network.http.callback.DownloadCallback;
import com.brabevio.app.R;
import com.brabevio.bsdiffpatch.BsDiffPatch;
import com.brabevio.demo.base.settings.AppConfig;
import com.brabevio.demo.base.config.DelegateRegistry;
import com.brabevio.demo.base.config.ProgressController;
import com.brabevio.demo.base.utils.FileUtils;
import com.brabevio.demo.base.utils.NetworkUtils;
import com.brabevio.demo.base.utils.ServiceRegistry;
import com.brabevio.demo.base.utils.StorageUtils;

import java.io.File;

/**
 * <p>作用描述： 原子动作：下载安装apk</p>
 */
public class UpdateInstaller {
    private ResultListener listener;

    public interface ResultListener {
        void onResult(boolean result, String content);
    }

    /**
     * Last whole percent sent to the dialog; it is not reset between calls to update.
     */
    private int progress;
    private ProgressController.ProgressListener progressDialog;
    private OkRequestHelper requestHelper;
    /**
     * Cleared on cancel so late progress callbacks stop touching the dialog.
     */
    private boolean downloading = false;

    /**
     * When true, the downloaded file is taken as a patch for the installed APK, not a full APK.
     */
    private boolean usePatch = false;


    public void setUsePatch(boolean patch) {
        this.usePatch = patch;
    }

    public void update(final Activity activity,
                       final String apkUrl,
                       final boolean forceUpdate, final String apkName) {
        progressDialog = DelegateRegistry.getDialogFactory().createProgress(activity, forceUpdate, new ProgressController.ProgressCallback() {
            @Override
            public void onCancel() {
                //取消下载
                downloading = false;
                if (requestHelper != null) {
                    requestHelper.cancel();
                }
                if (forceUpdate) {
                    ServiceRegistry.getService("boot").navigate("boot", "exitApp", new ActivityHolder(activity),
                            1001, new Bundle());
                }else{
                    if (listener != null) {
                        listener.onResult(false, "用户取消下载");
                    }
                }
            }

            @Override
            public void onDismiss() {
                if (requestHelper != null) {
                    requestHelper.cancel();
                }

                //重新请求下载
                update(activity, apkUrl, forceUpdate, apkName);
            }
        });

        final Handler handler = new Handler(Looper.getMainLooper());
        if (!NetworkUtils.isNetworkAvailable(activity)) {

            if (listener != null) {

                listener.onResult(false, "网络异常");
            }

            return;
        }
        // The path is the download directory plus apkName plus the app name string, with no
        // extension; the same name with ".tmp" added holds the file while it downloads.
        final String downLoadApk = getDownloadDir(activity) + apkName + activity.getString(R.string.app_name);

        //如果存在更新包文件
        if (FileUtils.exists(downLoadApk)) {

            File file = new File(downLoadApk);

            file.setExecutable(true, true);
            file.setWritable(true, true);
            // Readable by everyone so that the installer can open the file through a file URI on
            // older releases; write and execute stay owner-only.
            file.setReadable(true, false);
            installApk(activity, downLoadApk);

            return;
        }

        //清空下载目录
        if (!FileUtils.exists(downLoadApk + ".tmp")) {
            FileUtils.deleteRecursively(getDownloadDir(activity), false);
        }

        //重新下载
        requestHelper = RequestBuilder.create().setUrl(apkUrl)
                .setId(0)
                .setTag("下载apk")
                .setDownloadFile(false, downLoadApk + ".tmp")
                .setDownloadCallback(
                        new DownloadCallback() {
                            @Override
                            public void onProgress(int id, final long current, final long total) {

                                if (activity.isFinishing() || !downloading) {

                                    return;
                                }

                                // For example, current 512 and total 2048 give 25. If total is 0,
                                // current 0 gives 0 and any other current gives Integer.MAX_VALUE.
                                int tempProgress = (int) ((double) current / total * 100);

                                // Updates are posted only when the whole percent changes; once it
                                // reaches 100, every callback posts.
                                if (tempProgress != progress || progress >= 100) {

                                    progress = tempProgress;
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {

                                            progressDialog.onProgress(current, total);
                                        }
                                    });
                                }
                            }

                            @Override
                            public void onDownloaded(int id, File file) {
                                if (activity.isFinishing()) {
                                    return;
                                }

                                if (usePatch) {
                                    // sourceDir is the APK the app is running from, which is the
                                    // base the patch is applied to.
                                    File apkFile = new File(activity.getApplication().getApplicationInfo().sourceDir);
                                    //合并新的apk
                                    final File newFile = new File(downLoadApk);
                                    // Writes the merged APK to the final path using the ".tmp"
                                    // download as the patch.
                                    final boolean patchResult = BsDiffPatch.applyPatch(apkFile, newFile, new File(downLoadApk + ".tmp"));
                                    newFile.setExecutable(true, true);
                                    newFile.setWritable(true, true);
                                    newFile.setReadable(true, false);

                                    // The result is handled on the main thread after 500 ms.
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            LogUtil.logKeypoint("UpdateAction", "patchResult:" + patchResult);
                                            if (patchResult) {
                                                progressDialog.onFinish();
                                                installApk(activity, downLoadApk);
                                            } else {
                                                //合并失败的包不留给下次直接安装
                                                newFile.delete();
                                                progressDialog.onError();
                                            }
                                        }
                                    }, 500);
                                } else {
                                    // In full-APK mode the finished download only needs its ".tmp"
                                    // suffix removed before installing.
                                    FileUtils.renameFile(downLoadApk + ".tmp", downLoadApk);

                                    File file1 = new File(downLoadApk);

                                    file1.setExecutable(true, true);
                                    file1.setWritable(true, true);
                                    file1.setReadable(true, false);
                                    installApk(activity, downLoadApk);
                                }
                            }

                            @Override
                            public void onResponse(int id, Response response) {
                                if (activity.isFinishing()) {
                                    return;
                                }

                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {

                                        // An onResponse call is handled only by showing the error
                                        // state; the file is not installed.
                                        progressDialog.onError();
                                    }
                                });
                            }
                        }).getHelper();
        // The flag is set before the request starts so that the first progress callbacks are not
        // dropped.
        downloading = true;
        progressDialog.onStart();
        requestHelper.start();
    }

    private void installApk(Activity activity, String filePath) {
        //调用系统方法安装
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {  //Android 7.0
            intent.addCategory("android.intent.category.DEFAULT");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            Uri contentUri = FileProvider.getUriForFile(activity, AppConfig.getProcessName() + ".fileProvider", new File(filePath));
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
            activity.startActivity(intent);
        } else {
            intent.addCategory("android.intent.category.DEFAULT");
            intent.setDataAndType(Uri.fromFile(new File(filePath)), "application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Before Android 7.0 the plain file URI is used and the installer is started for a
            // result with request code 1001.
            activity.startActivityForResult(intent, 1001);
        }
    }

    private String getDownloadDir(Activity activity) {
        // Uses the app's external "Download" files directory when the SD card is available,
        // otherwise internal files. The trailing separator lets file names be appended directly.
        return StorageUtils.isSdCardAvailable() ? (activity.getExternalFilesDir("Download").getAbsolutePath() + File.separator) : (activity.getFilesDir().getAbsolutePath() + File.separator);
    }
}
