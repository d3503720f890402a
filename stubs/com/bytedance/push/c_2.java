// Stand-in for the push SDK's client configuration (com.bytedance.push): no push service here; it
// holds what the app configured (app, server, process, click handler, event reporter, filter).
package com.bytedance.push;

import android.app.Application;

import com.bytedance.push.c.g;
import com.bytedance.push.c.k;
import com.bytedance.push.c.u;

public final class c_2 {
    public final Application application;
    public final com.bytedance.push.a_2 appInfo;
    public final String host;
    public boolean debug;
    public boolean autoStart;
    public String process;
    public u clickHandler;
    public g eventReporter;
    public k filter;

    private c_2(a_2 builder) {
        application = builder.application;
        appInfo = builder.appInfo;
        host = builder.host;
        debug = builder.debug;
        autoStart = builder.autoStart;
        process = builder.process;
        clickHandler = builder.clickHandler;
        eventReporter = builder.eventReporter;
        filter = builder.filter;
    }

    public static final class a_2 {
        final Application application;
        final com.bytedance.push.a_2 appInfo;
        final String host;
        boolean debug;
        boolean autoStart;
        String process;
        u clickHandler;
        g eventReporter;
        k filter;

        public a_2(Application application, com.bytedance.push.a_2 appInfo, String host) {
            this.application = application;
            this.appInfo = appInfo;
            this.host = host;
        }

        public a_2 a(boolean debug) {
            this.debug = debug;
            return this;
        }

        public a_2 b(boolean autoStart) {
            this.autoStart = autoStart;
            return this;
        }

        public a_2 a(String process) {
            this.process = process;
            return this;
        }

        public a_2 a(u clickHandler) {
            this.clickHandler = clickHandler;
            return this;
        }

        public a_2 a(g eventReporter) {
            this.eventReporter = eventReporter;
            return this;
        }

        public a_2 a(k filter) {
            this.filter = filter;
            return this;
        }

        public c_2 a() {
            return new c_2(this);
        }
    }
}
