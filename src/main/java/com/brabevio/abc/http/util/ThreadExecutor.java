package com.brabevio.abc.http.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 描述：后台任务线程池
 */
public class ThreadExecutor {
    /**
     * A cached pool starts a new thread whenever none is idle, so tasks never wait, and the thread
     * count has no upper bound.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool();

    /**
     * The holder class defers creating the pool until getInstance is first called.
     */
    private static class Holder {
        static ThreadExecutor INSTANCE = new ThreadExecutor();
    }

    public static ThreadExecutor getInstance() {
        return Holder.INSTANCE;
    }

    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
