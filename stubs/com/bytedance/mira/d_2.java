// Stand-in for the plugin framework's start-up options (com.bytedance.mira, the plugin host; not
// rebuilt): the debug flag and the pattern of the processes that may load plug-ins, built by a_2 and
// handed to Mira.init.
package com.bytedance.mira;

public final class d_2 {
    public final boolean debug;
    public final String pluginProcessPattern;

    private d_2(boolean debug, String pluginProcessPattern) {
        this.debug = debug;
        this.pluginProcessPattern = pluginProcessPattern;
    }

    public static final class a_2 {
        private boolean debug;
        private String pluginProcessPattern;

        public a_2 a(boolean debug) {
            this.debug = debug;
            return this;
        }

        public a_2 a(String pluginProcessPattern) {
            this.pluginProcessPattern = pluginProcessPattern;
            return this;
        }

        public d_2 a() {
            return new d_2(debug, pluginProcessPattern);
        }
    }
}
