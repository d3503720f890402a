// Stand-in for a crash-protection SDK plugin (com.bytedance.platform.godzilla): not rebuilt; see
// plugin.BasePlugin.
package com.bytedance.platform.godzilla.crash;

import android.content.Context;

public final class b_2 extends com.bytedance.platform.godzilla.plugin.BasePlugin {
    public b_2(Context context) {
    }
}
