package com.brabevio.huolhw.base.feature.webview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.lang.ref.WeakReference;

/**
 * Process-wide WebView holder. Other code can load a page once and queue work to run after it has
 * finished loading.
 */
public class WebViewManager {

    private boolean pageLoaded = false;
    private WebView webView;
    private WeakReference<Runnable> pendingTask = null;

    private WebViewManager() {
    }

    public static WebViewManager getInstance() {
        return WebViewHolder.INSTANCE;
    }

    private static class WebViewHolder {
        static WebViewManager INSTANCE = new WebViewManager();
    }

    /**
     * The WebView is created on the main thread, posted asynchronously. Until that post runs,
     * getWebView returns null and loadUrl does nothing.
     */
    public void init(final Context context) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                webView = new WebView(context);
                WebSettings webSetting = webView.getSettings();
                webSetting.setJavaScriptEnabled(true);
                //设置编码
                webSetting.setDefaultTextEncodingName("UTF-8");
                webSetting.setSupportZoom(false); /* /设置是否支持缩放 */
                webSetting.setBuiltInZoomControls(false);
                webSetting.setUseWideViewPort(false);
                webSetting.setRenderPriority(WebSettings.RenderPriority.HIGH);
                //缩放至屏幕大小
                webSetting.setLoadWithOverviewMode(true);
                webSetting.setDomStorageEnabled(true);
                //缓存模式
                webSetting.setCacheMode(WebSettings.LOAD_DEFAULT);
                //监听加载完成
                webView.setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                        // Set on the first finished load. It is never reset, so later loadUrl
                        // calls are ignored.
                        pageLoaded = true;

                        // Only one pending task is held. It runs at most once and then is cleared.
                        if (pendingTask != null && pendingTask.get() != null) {
                            webView.post(pendingTask.get());
                            pendingTask = null;
                        }
                    }
                });
            }
        });
    }

    public void loadUrl(String URL) {
        // Loads only the first page. Once a page has finished, this method no longer navigates.
        if (webView != null && !pageLoaded) {
            webView.loadUrl(URL);
        }
    }

    @Nullable
    public WebView getWebView() {
        return webView;
    }

    /**
     * Before the page is ready, the task replaces any earlier pending one. It is held weakly, so
     * the caller must keep a reference to it until it runs.
     */
    public void runWhenReady(Runnable task) {
        if (webView != null && pageLoaded) {
            webView.post(task);
        } else {
            pendingTask = new WeakReference<Runnable>(task);
        }
    }

}
