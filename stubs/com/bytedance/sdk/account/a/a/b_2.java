// Stand-in for the sign-in SDK's base answer (com.bytedance.sdk.account, not rebuilt): c tells
// whether the call succeeded, e carries its error code, g its message and a the server's log id;
// the getters read the same fields under the names that the app's callers use.
package com.bytedance.sdk.account.a.a;

public class b_2 {
    public boolean c;
    public int e;
    public String g;
    public String a;

    public boolean getSuccess() {
        return c;
    }

    public String getErrorMsg() {
        return g;
    }

    public String getLogId() {
        return a;
    }
}
