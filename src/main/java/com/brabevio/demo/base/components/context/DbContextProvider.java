package com.brabevio.demo.base.components.context;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

/**
 * The application context and the activity now in front. init(Application) must run when the
 * application starts.
 */
public class DbContextProvider {

    private static Application application;
    private static Activity current;

    /**
     * Call only once; each call registers another set of lifecycle callbacks.
     */
    public static void init(Application app) {
        application = app;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                // Only resume and pause are tracked; the other lifecycle events are ignored.
                current = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
                // Compared with the pausing activity, so a pause of an older activity never clears
                // a newer one that has already resumed.
                if (current == activity) {
                    current = null;
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    /**
     * null until init has run.
     */
    public static Context getContext() {
        return application;
    }

    /**
     * The resumed activity, or null between a pause and the next resume.
     */
    public static Activity getCurrent() {
        return current;
    }
}
