// Stand-in for a crash-protection SDK plugin (com.bytedance.platform.godzilla): not rebuilt; see
// plugin.BasePlugin.
package com.bytedance.platform.godzilla.crash;

public final class a_2 extends com.bytedance.platform.godzilla.plugin.BasePlugin {
}
