// Stand-in for the push SDK's event reporter (com.bytedance.push.c): how the SDK logs its events
// through the app.
package com.bytedance.push.c;

import android.content.Context;

import org.json.JSONObject;

public interface g {
    void a(Context context, String category, String tag, String label, long value, long extValue, JSONObject extJson);

    void a(String event, JSONObject params);
}
