// Stand-in for the account SDK's answer to a QR-code confirmation (com.bytedance.sdk.account,
// not served): the account service's confirmQrCode emits it.
package com.bytedance.sdk.account.a.d;

public class a_2 {
}
