// Stand-in for the share SDK (com.bytedance.ug.sdk.share, not served): the event logger.
package com.bytedance.ug.sdk.share.api.a;

import android.content.Context;

import org.json.JSONObject;

import java.util.List;

public interface d_2 {
    void a(String name, JSONObject params);

    void a(Context context, String channel, JSONObject params, List<String> list, List<String> list1);

    void a(String event, com.bytedance.ug.sdk.share.api.entity.a_2 entity);

    void a(int category, String refer, String ext);
}
