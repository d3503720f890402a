// Stand-in for the luck-cat growth SDK's entry (com.bytedance.ug.sdk.luckycat, not served, a growth
// service that is not rebuilt): its invite and web pages are not here; each call is logged.
package com.bytedance.ug.sdk.luckycat.api;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.bytedance.ug.sdk.luckycat.api.model.RedPacketConfig;

public final class LuckyCatApi {
    private static volatile android.app.Application application;

    private LuckyCatApi() {
    }

    /** Starts the SDK with the host's application. */
    public static void init(android.app.Application app) {
        application = app;
        Log.i("LuckyCatApi", "init");
    }

    public static void openInviteFriendPage(Activity activity, RedPacketConfig config) {
        Log.i("LuckyCatApi", "openInviteFriendPage type " + config.getType());
    }

    public static void openUrl(Activity activity, String url) {
        Log.i("LuckyCatApi", "openUrl " + url);
    }

    public static void openProjectMode(Activity activity) {
        Log.i("LuckyCatApi", "openProjectMode");
    }

    public static void openSchema(Context context, String schema) {
        Log.i("LuckyCatApi", "openSchema " + schema);
    }
}
