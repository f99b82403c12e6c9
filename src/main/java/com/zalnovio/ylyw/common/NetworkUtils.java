/*
 * Checks connectivity using the Context stored by AppContext, so it only works once the
 * application has been created.
 */
package com.zalnovio.ylyw.common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.zalnovio.ylyw.AppContext;

public class NetworkUtils {

    public static boolean isAvailable() {
        ConnectivityManager manager = (ConnectivityManager) AppContext.getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null when no network is active, which counts as unavailable.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
