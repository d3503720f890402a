// Stand-in for the deep-link SDK's settings (com.bytedance.ug.sdk.deeplink, not served): what the
// host app hands DeepLinkApi.init.
package com.bytedance.ug.sdk.deeplink;

import android.app.Application;

import java.util.HashMap;
import java.util.Map;

public final class DeepLinkDependAbility {
    final Application application;
    final boolean autoCheck;
    final boolean autoParseIntent;
    final IDeepLinkDepend depend;
    final CallBackForAppLink callBackForAppLink;
    final Map<Class<?>, Object> services;

    private DeepLinkDependAbility(Builder b) {
        application = b.application;
        autoCheck = b.autoCheck;
        autoParseIntent = b.autoParseIntent;
        depend = b.depend;
        callBackForAppLink = b.callBackForAppLink;
        services = b.services;
    }

    public static final class Builder {
        private Application application;
        private boolean autoCheck = true;
        private boolean autoParseIntent = true;
        private IDeepLinkDepend depend;
        private CallBackForAppLink callBackForAppLink;
        private final Map<Class<?>, Object> services = new HashMap<>();

        public Builder withApplication(Application application) {
            this.application = application;
            return this;
        }

        public Builder withAutoCheck(boolean autoCheck) {
            this.autoCheck = autoCheck;
            return this;
        }

        public Builder withAutoParseIntent(boolean autoParseIntent) {
            this.autoParseIntent = autoParseIntent;
            return this;
        }

        public Builder withDeepLinkDepend(IDeepLinkDepend depend) {
            this.depend = depend;
            return this;
        }

        public <T> Builder withService(Class<T> type, T service) {
            services.put(type, service);
            return this;
        }

        public Builder withCallBackForAppLink(CallBackForAppLink callBack) {
            this.callBackForAppLink = callBack;
            return this;
        }

        public DeepLinkDependAbility build() {
            return new DeepLinkDependAbility(this);
        }
    }
}
