package com.bytedance.bdp.appbase.service.shortcut.entity

/**
 * How a shortcut request ended; the value is what the result event reports.
 */
enum class ResultType(val value: String) {
    INSTALL_SUCCESS("install_success"),
    SAME_SHORTCUT("same_shortcut"),
    NEED_UPDATE("need_update"),
    NATIVE_EXCEPTION("native_exception"),
    INSTALL_FAIL("install_fail"),
    ROM_PERMISSION_DENY("rom_permission_deny"),
    USER_CANCEL("user_cancel"),
    TIME_OUT("time_out"),
    PERMISSION_DENY("permission_deny"),
    DEVICE_UNSUPPORTED("device_unsupported"),
    FEATURE_UNSUPPORTED("feature_unsupported"),
    PROCESS_FINISH("process_finish"),
}
