/*
 * Builds one ACTION_SEND intent aimed at a fixed share screen, with the message and link as text.
 * When a bitmap is given, the picture is written to the cache and attached as a content URI.
 */
package com.zalnovio.ylyw.utils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.content.FileProvider;

import com.zalnovio.ylyw.common.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shares a link to WeChat: shareType 0 to a friend, 1 to Moments, with the picture (saved under the
 * given name and handed over through the FileProvider) when there is one.
 */
public class ShareUtils {

    public static void share(Activity activity, String url, String title, String message, String imageName,
                             int shareType, Bitmap image) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // shareType 1 picks the timeline screen; every other value, not just 0, picks the friend
        // screen.
        intent.setComponent(new ComponentName("com.tencent.mm", shareType == 1
                ? "com.tencent.mm.ui.tools.ShareToTimeLineUI" : "com.tencent.mm.ui.tools.ShareImgUI"));
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, message + "\n" + url);
        intent.setType("text/plain");
        if (image != null) {
            // Sharing twice with the same imageName overwrites the earlier file.
            File file = new File(activity.getCacheDir(), imageName + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                image.compress(Bitmap.CompressFormat.PNG, 100, out);
                intent.putExtra(Intent.EXTRA_STREAM,
                        FileProvider.getUriForFile(activity, "com.zalnovio.ylyw.fileprovider", file));
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setType("image/*");
            } catch (IOException e) {
                // If the file can't be opened, the intent keeps its text/plain type and is sent
                // without the picture.
                LogUtils.logError("ShareUtils", e.toString());
            }
        }
        activity.startActivity(intent);
    }
}
