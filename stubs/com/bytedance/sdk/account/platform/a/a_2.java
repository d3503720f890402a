// Stand-in for the sign-in SDK's phone-info callback of the one-key login (com.bytedance.sdk.account,
// not rebuilt): a gets the carrier's masked number ("security_phone", "net_type"), c an error.
package com.bytedance.sdk.account.platform.a;

import android.os.Bundle;

public interface a_2 {
    void a(Bundle bundle);

    void c(b_2 error);
}
