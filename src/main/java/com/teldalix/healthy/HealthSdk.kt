/*
 * Holds SDK-wide state: setUp marks it configured, stores the AppInfo, starts syncing and records
 * the context. Until then requestHealth answers NO_CONFIG; afterwards it passes a HealthRequest to
 * the shared HealthClient.
 */
package com.teldalix.healthy

object HealthSdk {
    private var status = Status.NONE
    private lateinit var appInfo: AppInfo
    private var healthClient = HealthClient()

    /// 客户端初始化
    fun setUp(app: AppInfo, context: Any) {
        status = Status.CONFIGED
        appInfo = app
        healthClient.startSync()
        ContextHolder.setContext(context)
    }

    fun requestHealth(callback: (HealthReport?, HealthError?) -> Unit) {
        if (status == Status.NONE) {
            callback(
                    null,
                    createError(
                            ErrorCode.NO_CONFIG,
                            "Before use, must call setupWith to init !!"
                        )
                )

            return
        }

        // The context is null if it was collected or if setUp received a non-Context value.
        val healthReq = HealthRequest(context = ContextHolder.getContext())
        healthClient.fetchHealth(healthReq, callback)
    }
}
