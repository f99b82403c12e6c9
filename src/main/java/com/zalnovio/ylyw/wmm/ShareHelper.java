/*
 * Packs title, summary, link and image URL into a Bundle and passes it, with the listener for the
 * result, to the QQ share call.
 */
package com.zalnovio.ylyw.wmm;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import java.util.List;

/**
 * Shares to QQ: linkAndImage holds the link, then the picture's URL.
 */
public class ShareHelper {

    public static void share(String title, String summary, List<String> linkAndImage, Activity activity,
                             IUiListener listener) {
        Bundle params = new Bundle();
        params.putString("title", title);
        params.putString("summary", summary);
        // linkAndImage must hold at least two entries, or get throws IndexOutOfBoundsException.
        params.putString("targetUrl", linkAndImage.get(0));
        params.putString("imageUrl", linkAndImage.get(1));
        Tencent.shareToQQ(activity, params, listener);
    }
}
