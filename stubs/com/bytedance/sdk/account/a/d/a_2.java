// Stand-in for the sign-in SDK's answer to a QR-code confirmation (com.bytedance.sdk.account, not
// rebuilt): the account service's confirmQrCode emits it; c tells whether the confirmation
// succeeded, g carries the server's message.
package com.bytedance.sdk.account.a.d;

public class a_2 extends com.bytedance.sdk.account.a.a.b_2 {
}
