/*
 * Stores an HttpExecutor in the ExecutorConfig singleton and copies it into RequestDispatcher's
 * static field when applyConfig is called, so setExecutor must come first.
 */
package com.brabevio.abc.http;

/**
 * 描述：请求配置
 */
public class HttpConfig {

    /**
     * 应用配置
     */
    public static void applyConfig(ExecutorConfig config) {
        // Passing null leaves every dispatch throwing until another executor is set.
        RequestDispatcher.setHttpExecutor(config.executor);
    }

    /**
     * HttpExecutor
     */
    public static class ExecutorConfig {
        private HttpExecutor executor = null;

        static class Holder{
            static ExecutorConfig INSTANCE=new ExecutorConfig();
        }

        private ExecutorConfig(){}

        public void setExecutor(HttpExecutor executor){
            this.executor=executor;
        }
        public static ExecutorConfig getInstance(){
            return Holder.INSTANCE;
        }
    }
}
