/*
 * Starts the news screen with an id and a title; the screen itself adds nothing to BaseActivity.
 */
package com.zalnovio.ylyw.activity;

import android.content.Context;
import android.content.Intent;

import com.zalnovio.ylyw.base.BaseActivity;

public class NewsActivity extends BaseActivity {

    /**
     * Puts the values under the keys "id" and "title", which a reader of the intent must use.
     */
    public static void start(Context context, String id, String title) {
        Intent intent = new Intent(context, NewsActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }
}
