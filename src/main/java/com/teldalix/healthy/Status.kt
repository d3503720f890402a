/*
 * SDK lifecycle flag; HealthSdk moves it from NONE to CONFIGED in setUp.
 */
package com.teldalix.healthy

enum class Status {
    NONE,              /// SDK未初始化
    CONFIGED        /// SDK已调用setUp()方法
}
