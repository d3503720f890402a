package com.bytedance.bdp.appbase.base.log;

import com.bytedance.bdp.bdpbase.service.IBdpService;

/**
 * The framework's log service: lines by level, a stack trace, a line that is also shown (or
 * thrown) in a test build, and whether the log is on.
 */
public interface BdpAppLogService extends IBdpService {
    void printStacktrace(Throwable throwable);

    void e(String tag, Object... objects);

    void d(String tag, Object... objects);

    void w(String tag, Object... objects);

    void i(String tag, Object... objects);

    void logOrToast(String tag, Object... objects);

    void logOrThrow(String tag, Object... objects);

    void flush();

    boolean isLocalTest();

    void updateBdpLogEnabled(boolean enable);
}
