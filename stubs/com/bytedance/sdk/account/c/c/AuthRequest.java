// Stand-in for the account open SDK's AuthRequest (com.bytedance.sdk.account, not served): the
// name that the app's callers use for the request c_2.
package com.bytedance.sdk.account.c.c;

import android.os.Bundle;

public class AuthRequest extends c_2 {
    public static class Params extends c_2.a_2 {
        public Params(Bundle params) {
            super(params);
        }
    }
}
