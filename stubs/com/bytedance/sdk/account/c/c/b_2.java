// Stand-in for the account open SDK's extra options of an app-to-app authorization (com.bytedance.sdk.account, not served).
package com.bytedance.sdk.account.c.c;

public class b_2 {
}
