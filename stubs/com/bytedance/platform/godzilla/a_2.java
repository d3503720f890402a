// Stand-in for the crash-protection SDK's entry (com.bytedance.platform.godzilla): not rebuilt.
// The builder (a_3) collects the plugins, a(config) installs them, b() starts them, and
// a(StartType) starts them again for that start type.
package com.bytedance.platform.godzilla;

import android.app.Application;

import com.bytedance.platform.godzilla.plugin.BasePlugin;
import com.bytedance.platform.godzilla.plugin.StartType;

import java.util.ArrayList;
import java.util.List;

public final class a_2 {
    private static volatile a_2 instance = new a_2(new ArrayList<>());
    private final List<BasePlugin> plugins;

    private a_2(List<BasePlugin> plugins) {
        this.plugins = plugins;
    }

    /** Installs the plugins that the builder collected. */
    public static a_2 a(List<BasePlugin> plugins) {
        instance = new a_2(plugins);
        return instance;
    }

    /** The installed instance. */
    public static a_2 a() {
        return instance;
    }

    /** Starts every plugin. */
    public void b() {
        a(StartType.IMMEDIATE);
    }

    /** Starts every plugin for the given start type. */
    public void a(StartType type) {
        for (BasePlugin plugin : plugins) {
            plugin.start(type);
        }
    }

    public static final class a_3 {
        private final List<BasePlugin> plugins = new ArrayList<>();

        public a_3(Application application) {
        }

        /** Adds a plugin. */
        public a_3 a(BasePlugin plugin) {
            plugins.add(plugin);
            return this;
        }

        /** The plugins added. */
        public List<BasePlugin> a() {
            return plugins;
        }
    }
}
