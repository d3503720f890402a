// Stand-in for the open sign-in SDK's configuration (com.bytedance.sdk.account.open.gogokid, the
// version that the login module is written against; not rebuilt): the client key of this app.
package com.bytedance.sdk.account.open.gogokid.config;

public class GoGoKidConfig {
    public final String clientKey;

    public GoGoKidConfig(String clientKey) {
        this.clientKey = clientKey;
    }
}
