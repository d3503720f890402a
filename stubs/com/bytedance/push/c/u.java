// Stand-in for the push SDK's click handler (com.bytedance.push.c): what the app does when a push
// is tapped.
package com.bytedance.push.c;

import android.content.Context;

import com.bytedance.push.PushBody;

import org.json.JSONObject;

public interface u {
    JSONObject a(Context context, int pushType, PushBody body);
}
