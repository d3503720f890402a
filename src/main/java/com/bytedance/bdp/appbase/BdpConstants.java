/*
 * Resolves the OpenApi base URL once, letting BdpI18nService override the default domain, and
 * builds endpoint URLs from it.
 */
package com.bytedance.bdp.appbase;

import android.text.TextUtils;

import com.bytedance.bdp.bdpbase.manager.BdpManager;
import com.bytedance.bdp.serviceapi.defaults.i18n.BdpI18nService;

public class BdpConstants {

    public static class OpenApi {

        private String mCurrentBaseUrl = "https://developer.openapi.example";

        private OpenApi() {
            String replaceDomain =
                    BdpManager.getInst().getService(BdpI18nService.class).replaceOpenApiDomain();
            mCurrentBaseUrl = "https://developer.openapi.example";
            // A null or empty replacement keeps the default domain.
            if (!TextUtils.isEmpty(replaceDomain)) {
                mCurrentBaseUrl = replaceDomain;
            }
        }

        /**
         * volatile plus the second null check inside the lock makes getInst double-checked, so at
         * most one instance is built and other threads see it fully constructed.
         */
        private volatile static OpenApi sInst;

        public static OpenApi getInst() {
            if (sInst == null) {
                synchronized (OpenApi.class) {
                    if (sInst == null) {
                        sInst = new OpenApi();
                    }
                }
            }
            return sInst;
        }

        public String getCurrentDomain(){
            return mCurrentBaseUrl;
        }

        public String getOpenIdUrl() {
            return mCurrentBaseUrl + "/api/apps/user/openid";
        }
    }
}
