package com.teldalix.healthy

/**
 * Declaration order fixes the ordinals, with SUCCESS first.
 */
enum class ErrorCode {
    SUCCESS,         /// success

    /// 客户端状态、参数错误
    NO_CONFIG,       /// 配置未初始化
    INVALID_PARAMS,  /// 参数不合法

    NO_LOCAL_DATA,
    NO_SETTINGS_DATA,
    TIME_OUT,        /// 超时
    NOT_IMP,         /// 功能未实现
}
