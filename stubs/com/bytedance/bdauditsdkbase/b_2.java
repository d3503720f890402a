// Stand-in for the audit SDK's keep-alive callback under its short name
// (com.bytedance.bdauditsdkbase.b_2, the maker's, not served): a(error) hears a keep-alive error.
package com.bytedance.bdauditsdkbase;

public class b_2 {
    public void a(Throwable error) {
    }
}
