package com.teldalix.healthy

/**
 * Implemented by HealthServiceImpl, which forwards both calls to HealthSdk.
 */
interface HealthService {
    /*
    sdk初始化
     */
    fun init(app: AppInfo, context: Any)

    // 请求health sdk 上报
    fun addListener(callback: (HealthReport?, HealthError?)->Unit)

}
