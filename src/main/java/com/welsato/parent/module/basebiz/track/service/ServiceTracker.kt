/*
 * Wraps service implementations in interface proxies and reports the first call seen for each
 * service class, along with the milliseconds elapsed since app start. A proxied call passes
 * through ProxyHandler.invoke, which runs trackBizMethod and then the real method; plugin services
 * report directly through trackPlugin. Both paths go through trackOnce, which records the key in
 * the shared map and then calls sendBizEvent or sendPluginEvent to build the JSON event. Every
 * method defers to the patch proxy first and skips its own body when that reports support.
 */
package com.welsato.parent.module.basebiz.track.service

import com.bytedance.apm.ApmAgent
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.services.apm.api.EnsureManager
import com.welsato.common.base.log.HLogger
import com.welsato.common.service.PluginService
import com.welsato.parent.module.basebiz.init.LaunchTimer
import org.json.JSONObject
import java.lang.reflect.InvocationHandler
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import java.util.concurrent.ConcurrentHashMap

/**
 * 创建Service接口的代理，并上报各Service的首次调用
 *
 */
internal object ServiceTracker {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * 用来对每个Service类做去重
     */
    private val reportedServices = ConcurrentHashMap<String, Long>()

    val instance: ServiceTracker get() = this

    /**
     * The proxy implements only the first interface declared directly on serviceImplClass. If the
     * class declares no interface or proxy creation throws, the failure goes to EnsureManager and
     * the unwrapped implementation is returned, so the service still works, just untracked.
     */
    fun <T> createProxy(serviceImpl: T, serviceImplClass: Class<out T>): T {
        val patch: PatchProxyResult = PatchProxy.proxy(arrayOf(serviceImpl, serviceImplClass), this, changeQuickRedirect, false, 12507)
        if (patch.isSupported) {
            return (patch.result as T)
        } else {
            try {
                val serviceApiClass = serviceImplClass.interfaces[0]
                return Proxy.newProxyInstance(
                        serviceApiClass.classLoader,
                        arrayOf(serviceApiClass),
                        ProxyHandler(serviceImplClass, serviceImpl)) as T
            } catch (exception: Exception) {
                EnsureManager.ensureNotReachHere(exception)
                return serviceImpl
            }
        }
    }

    fun trackPlugin(serviceImplClass: Class<out PluginService>, isPluginDownloaded: Boolean) {
        if (PatchProxy.proxy(arrayOf(serviceImplClass, isPluginDownloaded), this, changeQuickRedirect, false, 12500).isSupported) {
            return
        } else {
            val pluginClassName = serviceImplClass.simpleName
            val pluginCallInfo = PluginCallInfo(
                    pluginClassName,
                    isPluginDownloaded
            )
            // Dedup uses only the class name, so the isPluginDownloaded value from the first call
            // is the one reported.
            trackOnce(pluginCallInfo.className) { timeSinceAppStart: Long ->
                sendPluginEvent(pluginCallInfo, timeSinceAppStart)
            }
        }
    }

    private fun <T> trackBizMethod(bizServiceClass: Class<out T>, method: Method) {
        if (PatchProxy.proxy(arrayOf(bizServiceClass, method), this, changeQuickRedirect, false, 12503).isSupported) {
            return
        } else {
            if (method.name == "init" || method.name == "mustInitInMainThread") {
                // Initialization methods are not tracked.
                return
            }
            val bizClassName = bizServiceClass.simpleName
            val bizCallInfo = BizCallInfo(bizClassName, method.name)
            // The key is the class name, not the method, so only the first tracked method of each
            // class is reported; later methods of that class send nothing.
            trackOnce(bizCallInfo.className) { timeSinceAppStart: Long ->
                sendBizEvent(bizCallInfo, timeSinceAppStart)
            }
        }
    }

    private fun trackOnce(uniqueKey: String, report: (Long) -> Any) {
        if (PatchProxy.proxy(arrayOf(uniqueKey, report), this, changeQuickRedirect, false, 12501).isSupported) {
            return
        } else {
            if (reportedServices.containsKey(uniqueKey)) {
                // We already report this method, no need to report again.
                return
            }

            val appStartTime = LaunchTimer.getAppStartTimeInMs()
            val timeSinceAppStart = System.currentTimeMillis() - appStartTime
            // putIfAbsent settles races: if two threads both pass the check above, only the thread
            // whose insert wins reports. For example, an app start of 1000 ms and a current time
            // of 1450 ms stores and reports 450.
            if (reportedServices.putIfAbsent(uniqueKey, timeSinceAppStart) != null) {
                return
            }
            // The key is stored before report runs, so if report throws, the class stays marked
            // and is not retried.
            report(timeSinceAppStart)
        }
    }

    private fun sendBizEvent(bizCallInfo: BizCallInfo, timeSinceAppStart: Long) {
        if (PatchProxy.proxy(arrayOf(bizCallInfo, timeSinceAppStart), this, changeQuickRedirect, false, 12506).isSupported) {
            return
        } else {
            HLogger.tag(ServiceTracker.TAG).d("ServiceTrackerServiceImpl.trackBiz() " +
                    " bizCallInfo = [$bizCallInfo] timeSinceAppStart = [$timeSinceAppStart]")

            val categoryJsonObject = JSONObject()
            categoryJsonObject.put("class_name", bizCallInfo.className)
            categoryJsonObject.put("method_name", bizCallInfo.methodName)
            val metricJsonObject = JSONObject()
            metricJsonObject.put("time_since_app_start", timeSinceAppStart)
            ApmAgent.monitorEvent(
                    "biz_service_call",
                    categoryJsonObject,
                    metricJsonObject,
                    null
            )
        }
    }

    private fun sendPluginEvent(pluginCallInfo: PluginCallInfo, timeSinceAppStart: Long) {
        if (PatchProxy.proxy(arrayOf(pluginCallInfo, timeSinceAppStart), this, changeQuickRedirect, false, 12502).isSupported) {
            return
        } else {
            HLogger.tag(ServiceTracker.TAG).d("ServiceTrackerServiceImpl.trackPlugin() " +
                    " pluginCallInfo = [$pluginCallInfo] timeSinceAppStart = [$timeSinceAppStart]")

            val categoryJsonObject = JSONObject()
            categoryJsonObject.put("class_name", pluginCallInfo.className)
            categoryJsonObject.put("is_plugin_downloaded", pluginCallInfo.isPluginDownloaded)
            val metricJsonObject = JSONObject()
            metricJsonObject.put("time_since_app_start", timeSinceAppStart)
            ApmAgent.monitorEvent(
                    "plugin_service_call",
                    categoryJsonObject,
                    metricJsonObject,
                    null
            )
        }
    }

    private class ProxyHandler<T>(private val serviceImplClass: Class<out T>, private val target: T) : InvocationHandler {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        @Throws(IllegalAccessException::class, InvocationTargetException::class)
        override fun invoke(proxy: Any?, method: Method?, args: Array<out Any?>?): Any? {
            val patch: PatchProxyResult = PatchProxy.proxy(arrayOf(proxy, method, args), this, changeQuickRedirect, false, 12496)
            if (patch.isSupported) {
                return patch.result
            } else {
                method?.let {
                    ServiceTracker.trackBizMethod(serviceImplClass, method)
                    try {
                        // A method with no arguments arrives with null args, which are replaced by
                        // an empty array for the reflective call.
                        return method.invoke(this.target, *(args ?: arrayOf<Any?>()))
                    } catch (e: InvocationTargetException) {
                        // Rethrows the target's own exception instead of the reflection wrapper,
                        // so callers see what the service threw.
                        throw e.targetException ?: e
                    }
                }

                // Reached only when method is null.
                return null
            }
        }
    }

    private const val TAG = "ServiceTracker"
}
