// Stand-in for the sign-in SDK's logout answer (com.bytedance.sdk.account, not rebuilt).
package com.bytedance.sdk.account.a.a;

public class c_2 extends b_2 {
}
