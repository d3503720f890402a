/*
 * Sets up the download library at startup: run() first gives MonitorManager a DownloadMonitorInfo,
 * then builds the Downloader with TTNet-backed HTTP and DNS, the shared CPU and IO executors, and
 * the singleton listener and provider below. Monitor events go from the Downloader into
 * MonitorEventReporter and on to that same MonitorManager, which run() has already configured by
 * the time the downloader starts.
 */
package com.welsato.parent.inittask

import android.content.Context
import com.bytedance.lego.init.model.BaseTask
import com.bytedance.lego.init.util.TaskPriority
import com.bytedance.ttnet.TTNetInit
import com.welsato.common.base.NCAppContext
import com.welsato.common.base.NCConfig
import com.welsato.common.download.TTNetDownloader
import com.welsato.common.thread.HExecutors
import com.welsato.parent.getAppContext
import com.ss.android.common.applog.TeaAgent
import com.ss.android.socialbase.downloader.depend.ExtraJsonProvider
import com.ss.android.socialbase.downloader.downloader.Downloader
import com.ss.android.socialbase.downloader.downloader.DownloaderBuilder
import com.ss.android.socialbase.downloader.monitor.DownloadMonitorListener
import com.ss.android.socialbase.downloader.network.DnsResolver
import com.ss.android.socialbase.monitor.MonitorConfig
import com.ss.android.socialbase.monitor.MonitorManager
import org.json.JSONObject
import java.net.InetAddress

class DownloadConfigTask : BaseTask() {
    override fun run() {
        initDownloadMonitor()
        initDownloader()
    }

    private fun initDownloadMonitor() {
        MonitorManager.getInstance().init(DownloadMonitorInfo())
    }

    private fun initDownloader() {
        // Each builder call plugs in one dependency, and the listener, extra-JSON provider and DNS
        // resolver are the single shared instances held in the companions below.
        Downloader.init(DownloaderBuilder(TaskPriority.getAppContext())
            .monitorListener(MonitorEventReporter.instance)
            .httpService(TTNetDownloader())
            .cpuThreadExecutor(HExecutors.cpu())
            .ioThreadExecutor(HExecutors.io())
            .extraJsonProvider(NullExtraJsonProvider.instance)
            .dnsResolver(TTNetDnsResolver.instance)
        )
    }

    /**
     * Passes each download monitor event unchanged to MonitorManager, forwarding all four nullable
     * arguments exactly as they arrive.
     */
    private class MonitorEventReporter : DownloadMonitorListener {
        companion object {
            val instance = MonitorEventReporter()
        }

        override fun monitorEvent(
            eventName: String?,
            logTypeJson: JSONObject?,
            jsonObject: JSONObject?,
            categoryJsonObject: JSONObject?
        ) {
            MonitorManager.getInstance().monitorEvent(eventName, logTypeJson, jsonObject, categoryJsonObject)
        }
    }

    /**
     * Supplies no extra JSON, because getExtraJson always returns null.
     */
    private class NullExtraJsonProvider : ExtraJsonProvider {
        companion object {
            val instance = NullExtraJsonProvider()
        }

        override fun getExtraJson(): JSONObject? {
            return null
        }
    }

    private class TTNetDnsResolver : DnsResolver {
        companion object {
            val instance = TTNetDnsResolver()
        }

        // Yields null when the lookup fails
        override fun lookup(hostname: String?): MutableList<InetAddress>? {
            // Catches Throwable rather than only Exception, so any failure in TTNetInit.dnsLookup,
            // errors included, becomes null and does not escape into the downloader; a null
            // hostname is passed straight through.
            return try {
                TTNetInit.dnsLookup(hostname)
            } catch (e: Throwable) {
                null
            }
        }
    }

    /**
     * Gives MonitorManager the app's identity. Every getter reads the current value on each call
     * rather than caching it, and the internal constructor keeps creation inside this module.
     */
    class DownloadMonitorInfo internal constructor() : MonitorConfig {
        override fun getAppName(): String {
            return NCAppContext.getInstance().appName
        }

        override fun getAppId(): String {
            return NCConfig.AID.toString()
        }

        override fun getContext(): Context {
            return NCAppContext.getAppContext()
        }

        override fun getChannel(): String {
            return NCAppContext.getInstance().channel
        }

        /**
         * Widens the app context's update version code to Long to match this getter's return type.
         */
        override fun getUpdateVersionCode(): Long {
            return NCAppContext.getInstance().updateVersionCode.toLong()
        }

        override fun getDeviceId(): String {
            return TeaAgent.getServerDeviceId()
        }

        override fun getPackageName(): String {
            return NCAppContext.getAppContext().packageName
        }

        /**
         * Returns the same two fixed monitor host names on every call.
         */
        override fun getMonitorHosts(): Array<String> {
            return arrayOf("monitor.app-backend.example", "monitor.app-backend-cn.example")
        }
    }
}
