// Stand-in for the JiGuang analytics SDK; the analytics service is not rebuilt: an event is logged.
package cn.jiguang.analytics.android.api;

import android.content.Context;
import android.util.Log;

public class JAnalyticsInterface {

    public static void onEvent(Context context, CountEvent event) {
        Log.i("JAnalytics", "count event " + event.eventId);
    }
}
