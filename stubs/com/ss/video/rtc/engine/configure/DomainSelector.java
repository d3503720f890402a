// Stand-in for the RTC SDK's domain selector (com.ss.video.rtc.engine, the maker's RTC engine, not
// served): takes the first of the domains left to try.
package com.ss.video.rtc.engine.configure;

import java.util.List;

public class DomainSelector {
    private static final DomainSelector INSTANCE = new DomainSelector();

    public static DomainSelector getInstance() {
        return INSTANCE;
    }

    public DomainConfig select(List<DomainConfig> domains) {
        return domains.get(0);
    }
}
