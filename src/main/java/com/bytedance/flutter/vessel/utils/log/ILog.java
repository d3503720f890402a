package com.bytedance.flutter.vessel.utils.log;

/**
 * Where VesselLog writes: AndroidLog by default, or what the host sets.
 */
public interface ILog {
    void d(String tag, String message);

    void i(String tag, String message);

    void w(String tag, String message);

    void e(String tag, String message);

    void e(String tag, String message, Throwable throwable);
}
