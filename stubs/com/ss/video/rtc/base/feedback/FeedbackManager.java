// Stand-in for the RTC SDK's call feedback (com.ss.video.rtc.base, the maker's RTC engine, not
// rebuilt): keeps the call's ids that a feedback report would carry; sends nothing.
package com.ss.video.rtc.base.feedback;

import android.content.Context;

public class FeedbackManager {
    private static final FeedbackManager INSTANCE = new FeedbackManager();
    public static String apiServer;

    public String appId;
    public String channel;
    public String userId;
    public String sdkVersion;

    public static FeedbackManager instance() {
        return INSTANCE;
    }

    public void init(Context context, String appId) {
        this.appId = appId;
    }
}
