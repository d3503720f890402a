// Stand-in for the account open SDK's OpenConfig (com.bytedance.sdk.account, not served): the name
// that the app's callers use for the config c_2.
package com.bytedance.sdk.account.open.config;

import com.bytedance.sdk.account.b.b.c_2;

public class OpenConfig extends c_2 {
    public OpenConfig(String clientKey) {
        super(clientKey);
    }
}
