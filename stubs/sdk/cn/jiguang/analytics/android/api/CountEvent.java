// Stand-in for the JiGuang analytics SDK's count event; the analytics service is not rebuilt.
package cn.jiguang.analytics.android.api;

public class CountEvent {
    public final String eventId;

    public CountEvent(String eventId) {
        this.eventId = eventId;
    }
}
