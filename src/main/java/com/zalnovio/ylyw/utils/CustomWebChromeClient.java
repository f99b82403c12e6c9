/*
 * Connects a web page's file input to the system picker. onShowFileChooser keeps the page's
 * callback and starts a picture chooser. The hosting activity must pass its onActivityResult calls
 * here so the pick reaches the page.
 */
package com.zalnovio.ylyw.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Lets a page's file input pick a picture: the picker's result is handed back to the page.
 */
public class CustomWebChromeClient extends WebChromeClient {
    private static final int FILE_CHOOSER = 10;
    private final Activity activity;
    private ValueCallback<Uri[]> filePathCallback;

    public CustomWebChromeClient(Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                     FileChooserParams fileChooserParams) {
        this.filePathCallback = filePathCallback;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        activity.startActivityForResult(Intent.createChooser(intent, null), FILE_CHOOSER);
        // Returning true tells WebView that the callback will be called.
        return true;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != FILE_CHOOSER || filePathCallback == null) {
            return;
        }
        Uri picked = resultCode == Activity.RESULT_OK && data != null ? data.getData() : null;
        // A cancelled pick, or one without data, sends null, telling the page nothing was chosen.
        filePathCallback.onReceiveValue(picked == null ? null : new Uri[]{picked});
        // Cleared so a later result with the same request code can't reuse a spent callback.
        filePathCallback = null;
    }
}
