/*
 * Singleton holding the user-location endpoint, built like OpenApi with its own base URL field;
 * getInst locks on OpenApi.class, the same monitor OpenApi.getInst uses, so first creation of the
 * two singletons serializes on one lock.
 */
package com.bytedance.bdp.appbase.api.impl;

import com.bytedance.bdp.appbase.api.OpenApi;

public class OpenApiFlavor {

    private static volatile OpenApiFlavor sInst;
    private String mCurrentBaseUrl = "https://developer.toutiao.com";

    public static OpenApiFlavor getInst() {
        if (sInst == null) {
            synchronized (OpenApi.class) {
                if (sInst == null) {
                    sInst = new OpenApiFlavor();
                }
            }
        }
        return sInst;
    }

    private OpenApiFlavor() {

    }

    public String getUSER_LOCATION_URL() {
        return mCurrentBaseUrl + "/api/apps/location/user";
    }

}
