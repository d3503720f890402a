// Stand-in for the account open SDK's listener of an app-to-app authorization (com.bytedance.sdk.account, not served).
package com.bytedance.sdk.account.c.c;

public interface a_2 {
}
