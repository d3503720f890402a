// Stand-in for the account open SDK's config (com.bytedance.sdk.account, not served): a is the client key.
package com.bytedance.sdk.account.b.b;

public class c_2 {
    public String a;

    public c_2(String clientKey) {
        this.a = clientKey;
    }
}
