// Stand-in for the sign-in SDK's data of a sent verification code (com.bytedance.sdk.account, not
// rebuilt).
package com.bytedance.sdk.account.g.a;

public class e {
}
