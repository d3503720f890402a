// Stand-in for the sign-in SDK's session (com.bytedance.sdk.account.session, not served): the type of
// AccountParams.session; no member of it is called.
package com.bytedance.sdk.account.session;

public class AccountSession {
}
