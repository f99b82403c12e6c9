package com.zalnovio.ylyw.utils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Shares a link to WeChat: shareType 0 to a friend, 1 to Moments, with the picture when there is one.
 */
public class ShareUtils {

    public static void share(Activity activity, String url, String title, String message, String imageName,
                             int shareType, Bitmap image) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setComponent(new ComponentName("com.tencent.mm", shareType == 1
                ? "com.tencent.mm.ui.tools.ShareToTimeLineUI" : "com.tencent.mm.ui.tools.ShareImgUI"));
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, message + "\n" + url);
        intent.setType("text/plain");
        if (image != null) {
            String saved = MediaStore.Images.Media.insertImage(activity.getContentResolver(), image, imageName, title);
            if (saved != null) {
                intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(saved));
                intent.setType("image/*");
            }
        }
        activity.startActivity(intent);
    }
}
