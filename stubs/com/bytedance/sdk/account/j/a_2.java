// Stand-in for the sign-in SDK's session of a logged-in user (com.bytedance.sdk.account, not
// rebuilt): a is the user id, g the session key, f whether the user is new.
package com.bytedance.sdk.account.j;

public class a_2 {
    public long a;
    public String g;
    public boolean f;
}
