// Stand-in for the passport token SDK's config builder (com.ss.android.token, not rebuilt): the
// token refresh interval and the hosts that get a token.
package com.ss.android.token;

import java.util.ArrayList;
import java.util.List;

public class b_2 {
    long interval;
    final List<String> hosts = new ArrayList<>();

    public b_2 a(long interval) {
        this.interval = interval;
        return this;
    }

    public b_2 a(List<String> hosts) {
        if (hosts != null) {
            this.hosts.addAll(hosts);
        }
        return this;
    }
}
