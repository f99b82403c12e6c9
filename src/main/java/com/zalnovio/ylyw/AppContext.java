/*
 * Keeps the application Context in a static field once onCreate runs, so code without its own
 * Context can reach it; before that, getContext returns null.
 */
package com.zalnovio.ylyw;

import android.app.Application;
import android.content.Context;

public class AppContext extends Application {
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
