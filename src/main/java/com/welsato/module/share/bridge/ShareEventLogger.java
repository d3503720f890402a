/*
 * Forwards named share events with their JSON parameters to AppLogNewUtils.onEventV3. The other
 * three SDK hooks have empty bodies.
 */
package com.welsato.module.share.bridge;

import android.content.Context;

import com.bytedance.ug.sdk.share.api.a.d_2;
import com.ss.android.common.lib.AppLogNewUtils;

import java.util.List;

import org.json.JSONObject;

public class ShareEventLogger implements d_2 {

    @Override
    public void a(String name, JSONObject jsonParams) {
        AppLogNewUtils.onEventV3(name, jsonParams);
    }

    /**
     * Empty body, so the context, channel and both lists are dropped.
     */
    @Override
    public void a(Context context, String channel, JSONObject jsonObject, final List<String> list, final List<String> list1) {
    }

    @Override
    public void a(String event, com.bytedance.ug.sdk.share.api.entity.a_2 entity) {
    }

    @Override
    public void a(int category, String refer, String ext) {
    }
}
