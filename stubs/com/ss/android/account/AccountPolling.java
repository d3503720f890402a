// Stand-in for the passport SDK's account polling (com.ss.android.account, not rebuilt): a sign-in
// service is not rebuilt here, so it keeps the configuration and polls no server.
package com.ss.android.account;

import com.ss.android.PollingConfig;

public class AccountPolling {
    private static PollingConfig config;

    public static void configure(PollingConfig pollingConfig) {
        config = pollingConfig;
    }
}
