// Stand-in for the rpc client's entry under its short name: a(Api.class) is
// RpcServiceFactory.create; a(interceptor, classes...) registers an interceptor for those service
// classes, a(interceptor) alone one for every service; a(level) sets the log level; a(app, config)
// sets the client up with the config that d() builds (its base URL is kept; requests go to the
// rpc.base.url setting, see RpcServiceFactory).
package com.bytedance.rpc;

import android.app.Application;

import com.bytedance.rpc.a.b_2;
import com.bytedance.rpc.log.LogLevel;

public final class m {
    private static volatile LogLevel logLevel = LogLevel.NONE;
    private static volatile Config config;

    private m() {
    }

    public static <T> T a(Class<T> service) {
        return RpcServiceFactory.create(service);
    }

    public static void a(b_2 interceptor, Class<?>... services) {
        RpcServiceFactory.addInterceptor(interceptor, services);
    }

    public static void a(b_2 interceptor) {
        RpcServiceFactory.addGlobalInterceptor(interceptor);
    }

    public static void a(LogLevel level) {
        logLevel = level;
    }

    public static void a(Application application, Config clientConfig) {
        config = clientConfig;
    }

    public static Config.Builder d() {
        return new Config.Builder();
    }

    /** The client's config: the base URL that the app names and whether it may log. */
    public static final class Config {
        final String baseUrl;
        final boolean debug;

        Config(String baseUrl, boolean debug) {
            this.baseUrl = baseUrl;
            this.debug = debug;
        }

        public static final class Builder {
            private String baseUrl;
            private boolean debug;

            public Builder a(String url) {
                baseUrl = url;
                return this;
            }

            public Builder a(boolean isDebug) {
                debug = isDebug;
                return this;
            }

            public Config a() {
                return new Config(baseUrl, debug);
            }
        }
    }
}
