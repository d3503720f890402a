// Stand-in for the settings SDK's config (com.bytedance.news.common.settings, not served): the
// context, request service, storage factory and preferences service that the app gives the SDK.
package com.bytedance.news.common.settings;

import android.content.Context;

import com.bytedance.news.common.settings.api.RequestService;
import com.bytedance.news.common.settings.api.e;
import com.bytedance.news.common.settings.api.f;

public final class SettingsConfig {
    public final Context context;
    public final RequestService requestService;
    public final f storageFactory;
    public final e sharePreferencesService;
    public final boolean isMainProcess;
    public final boolean useReflect;

    private SettingsConfig(Builder b) {
        context = b.context;
        requestService = b.requestService;
        storageFactory = b.storageFactory;
        sharePreferencesService = b.sharePreferencesService;
        isMainProcess = b.isMainProcess;
        useReflect = b.useReflect;
    }

    public static final class Builder {
        private Context context;
        private RequestService requestService;
        private f storageFactory;
        private e sharePreferencesService;
        private boolean isMainProcess;
        private boolean useReflect;

        public Builder context(Context context) {
            this.context = context;
            return this;
        }

        public Builder requestService(RequestService service) {
            this.requestService = service;
            return this;
        }

        public Builder storageFactory(f factory) {
            this.storageFactory = factory;
            return this;
        }

        public Builder sharePreferencesService(e service) {
            this.sharePreferencesService = service;
            return this;
        }

        public Builder isMainProcess(boolean mainProcess) {
            this.isMainProcess = mainProcess;
            return this;
        }

        public Builder useReflect(boolean useReflect) {
            this.useReflect = useReflect;
            return this;
        }

        public SettingsConfig build() {
            return new SettingsConfig(this);
        }
    }
}
