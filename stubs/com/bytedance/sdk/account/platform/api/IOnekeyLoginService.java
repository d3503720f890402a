// Stand-in for the sign-in SDK's one-key login service (com.bytedance.sdk.account, not rebuilt): a
// asks the carrier for the masked phone number, b logs in with it.
package com.bytedance.sdk.account.platform.api;

public interface IOnekeyLoginService {
    void a(com.bytedance.sdk.account.platform.a.a_2 callback);

    void b(com.bytedance.sdk.account.platform.i callback);
}
