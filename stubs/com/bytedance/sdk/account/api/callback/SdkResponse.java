// Stand-in for the sign-in SDK's answer of a public call (com.bytedance.sdk.account, not rebuilt).
package com.bytedance.sdk.account.api.callback;

public class SdkResponse {
}
