// Stand-in for the account open SDK's authorization request (com.bytedance.sdk.account, not
// served): a_2 carries the request's parameters, under the SDK's "_bytedance_params_*" keys.
package com.bytedance.sdk.account.c.c;

import android.os.Bundle;

public class c_2 {
    public static class a_2 {
        public final Bundle params;

        public a_2(Bundle params) {
            this.params = params == null ? new Bundle() : params;
        }
    }
}
