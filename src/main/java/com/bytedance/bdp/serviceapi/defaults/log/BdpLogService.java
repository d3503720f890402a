package com.bytedance.bdp.serviceapi.defaults.log;

import com.bytedance.bdp.bdpbase.service.IBdpService;

/**
 * The host's log, that the framework writes its lines to.
 */
public interface BdpLogService extends IBdpService {
    void isEnabled(boolean isEnable);

    void d(String tag, String message);

    void i(String tag, String message);

    void w(String tag, String message);

    void e(String tag, String message);

    void flush();
}
