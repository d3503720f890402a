/*
 * Holds back requests whose URL matches a filter until they carry a non-empty device_id query
 * parameter. For a matching request without one, the interceptor takes the id from TeaAgent,
 * checks again under the shared lock, and otherwise blocks the calling thread on a condition until
 * the companion's listener receives a non-empty id and bumps a signal counter. The id and the
 * install id are then written into the rebuilt URI, and a request that still has none is reported
 * through EnsureManager but sent anyway.
 */
package com.welsato.common.net.ttnet

import android.net.Uri
import com.bytedance.retrofit2.SsResponse
import com.bytedance.retrofit2.client.Request
import com.bytedance.retrofit2.intercept.Interceptor
import com.bytedance.services.apm.api.EnsureManager
import com.welsato.common.DeviceIdGetListener
import com.welsato.common.DeviceIdHelper
import com.welsato.common.base.log.HLogger
import com.ss.android.common.applog.TeaAgent
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * 部分网络请求需要在拿到 did 后才能发起请求
 */
class Wait4DidInterceptor : Interceptor {

    /**
     * The companion registers itself as a did listener when it is first initialized, so the waits
     * in intercept can be woken.
     */
    companion object : DeviceIdGetListener {
        init {
            DeviceIdHelper.addDidListener(this)
        }

        val lock = ReentrantLock()
        private val condition = lock.newCondition()
        /**
         * Counts non-empty id callbacks; a waiter remembers the count it saw and sleeps until it
         * changes, so a spurious wakeup goes back into await.
         */
        private var didSignals = 0L
        /**
         * The default filter matches one host prefix; addFilter appends more, and any match makes
         * a request wait for the id.
         */
        private val blockFilter: MutableList<(String) -> Boolean> = mutableListOf(
            { url -> url.contains("https://api.homework.example/") }
        )

        fun addFilter(filter: (String) -> Boolean) {
            blockFilter.add(filter)
        }

        override fun onDeviceIdGet(deviceId: String) {
            // An empty id is ignored, so waiting threads keep sleeping.
            if (deviceId.isEmpty()) {
                return
            }
            lock.withLock {
                try {
                    HLogger.tag("Wait4DidInterceptor").i { "Wait4DidInterceptor.onDeviceIdGet: " }
                    didSignals++
                    condition.signalAll()
                } catch (e: Exception) {
                }
            }
        }
    }

    override fun intercept(chain: Interceptor.Chain): SsResponse<*> {

        var request = chain.request()
        val url = chain.request().url
        // A null URL is tested as an empty string, which the default filter does not match.
        val shouldBlock = mustBlock(url ?: "")

        if (shouldBlock) {
            if (!containsDid(chain.request())) {
                HLogger.tag("Wait4DidInterceptor").w("url no did!!!! url = ${chain.request().url}")
                TeaAgent.getServerDeviceId()?.takeIf { it.isNotEmpty() }?.apply {
                    HLogger.tag("Wait4DidInterceptor")
                        .w { "Wait4DidInterceptor url no did,but Applog has did,fill it, url = ${chain.request().url}" }
                    request = fillDid(chain.request(), this, TeaAgent.getInstallId())
                } ?: kotlin.run {
                    // 加锁后再检查一次，仍无 did 则同步等待 did 回调
                    lock.withLock {
                        TeaAgent.getServerDeviceId()?.takeIf { it.isNotEmpty() }?.apply {
                            HLogger.tag("Wait4DidInterceptor")
                                .w { "Wait4DidInterceptor url no did,but Applog has did,fill it, url = ${chain.request().url}" }
                            request = fillDid(chain.request(), this, TeaAgent.getInstallId())
                        } ?: kotlin.run {
                            HLogger.tag("Wait4DidInterceptor").w("Wait4DidInterceptor must wait for did synchronized, url = ${chain.request().url}")
                            try {
                                val seenSignals = didSignals
                                // There is no timeout: with seenSignals at 0 the thread sleeps
                                // until a callback raises the count to 1.
                                while (didSignals == seenSignals) condition.await()
                                HLogger.tag("Wait4DidInterceptor")
                                    .w("Wait4DidInterceptor got did, resume request")
                                TeaAgent.getServerDeviceId().apply {
                                    if (isNullOrEmpty()) {
                                        EnsureManager.ensureNotReachHere(RuntimeException("TeaAgent no did after callback"), request.url)
                                    }

                                    request = fillDid(request, this, TeaAgent.getInstallId())
                                }
                            } catch (e: InterruptedException) {
                                // Restores the interrupt flag; the request then goes on without an
                                // id and is reported below.
                                Thread.currentThread().interrupt()
                            } catch (e: Exception) {
                            }
                        }
                    }

                }
            }
        }

        if (shouldBlock) {
            if (!containsDid(request)) {
                EnsureManager.ensureNotReachHere(RuntimeException("url no did"), request.url)
            }
        }

        return chain.proceed(request)
    }

    private fun containsDid(request: Request): Boolean {
        // An empty device_id value counts as missing.
        return Uri.parse(request.url).getQueryParameter("device_id")?.isNotEmpty() == true
    }

    private fun fillDid(request: Request, did: String, iid: String): Request {
        val origin = Uri.parse(request.url)

        // An existing non-empty id is kept and the request is returned unchanged.
        origin.getQueryParameter("device_id")?.takeIf { it.isNotEmpty() }?.apply {
            return request
        }

        // Other parameters are copied so device_id and iid come first; any old iid is dropped, and
        // a repeated key keeps only its first value, so "?a=1&iid=9&a=2" becomes
        // "?device_id=D&iid=I&a=1".
        val map = HashMap<String, String?>()
        origin.queryParameterNames.forEach {
            if (it != "device_id" && it != "iid") {
                map[it] = origin.getQueryParameter(it)
            }
        }
        val uriBuilder = Uri.Builder().scheme(origin.scheme)
            .authority(origin.authority)
            .path(origin.path)
            .fragment(origin.fragment)

        uriBuilder.appendQueryParameter("device_id", did)
        uriBuilder.appendQueryParameter("iid", iid)

        map.forEach { (t, u) ->
            uriBuilder.appendQueryParameter(t, u)
        }

        val newUri = uriBuilder.build()
        return request.newBuilder().url(newUri.toString()).build()
    }

    private fun mustBlock(url: String): Boolean {
        // Stops at the first filter that matches.
        blockFilter.forEach {
            if (it(url)) {
                return true
            }
        }

        return false
    }
}
