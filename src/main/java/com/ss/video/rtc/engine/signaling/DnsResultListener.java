/*
 * Reports the DNS result of a connection attempt to statistics, timed against the connecting
 * stamp.
 */
package com.ss.video.rtc.engine.signaling;

import com.ss.video.rtc.base.utils.LogUtil;
import com.ss.video.rtc.engine.statistics.StatisticsReport;

public class DnsResultListener extends SignalingController.SocketEventListener {
    final SignalingController signaling;

    DnsResultListener(SignalingController signaling, String eventName) {
        signaling.super(eventName);
        this.signaling = signaling;
    }

    @Override
    void onEvent(String eventName, Object... args) {
        // The result is read as a String from the first argument, and a call with no arguments
        // reports nothing. Elapsed time counts from connectingStartTime, set by
        // ConnectingListener.
        if (args != null && args.length > 0) {
            String result = (String) args[0];
            LogUtil.debug("SignalingController",  ""+result);
            StatisticsReport.reportDnsResult(0, result, "", System.currentTimeMillis() - signaling.connectingStartTime);
        }
    }
}
