package com.brabevio.abc.http.callback;

/**
 * 描述：自定义数据源，在工作线程中加载
 */
public interface DataSource<T> {
    /**
     * Runs on a worker thread, so it may block; any exception it throws reaches the caller.
     */
    T load() throws Exception;
}
