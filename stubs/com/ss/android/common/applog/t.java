// Stand-in for the AppLog SDK's short-named common-parameter writer (com.ss.android.common.applog.t,
// not served): a() puts the common parameters into the map, as NetUtil does.
package com.ss.android.common.applog;

import com.bytedance.bdinstall.Level;

import java.util.Map;

public final class t {
    private t() {
    }

    public static void a(Map<String, String> params, boolean withDeviceIds, Level level) {
        NetUtil.putCommonParamsWithLevel(params, withDeviceIds, level);
    }
}
