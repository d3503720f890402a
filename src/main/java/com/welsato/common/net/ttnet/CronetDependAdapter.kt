/*
 * Supplies the Cronet-based network stack with app and device identity, debug and monitoring hooks
 * by overriding the abstract adapter's callbacks, and passes network detection results on to
 * registered listeners. The private constructor leaves INSTANCE in the companion object as the
 * only instance, and inJect must run before the two reflected managers can call into it. Identity
 * getters read AppLog or NCAppContext on every call and store nothing themselves. Detection
 * results enter through onTTNetDetectInfoChanged, are dropped if null, and go to every listener in
 * a copy-on-write set that the register and unregister methods maintain.
 */
package com.welsato.common.net.ttnet

import com.bytedance.apm.ApmAgent
import com.bytedance.common.utility.reflect.Reflect
import com.bytedance.frameworks.baselib.network.http.cronet.impl.TTNetDetectInfo
import com.bytedance.ttnet.cronet.AbsCronetDependAdapter
import com.welsato.common.base.ChannelUtil
import com.welsato.common.base.NCAppContext
import com.welsato.common.base.log.HLogger
import com.ss.android.common.applog.AppLog
import com.ss.android.common.lib.AppLogNewUtils
import org.json.JSONObject
import java.util.concurrent.CopyOnWriteArraySet

class CronetDependAdapter private constructor() : AbsCronetDependAdapter() {
    /**
     * dispatchDetectResult calls this with the same info object and JSON string that the adapter
     * received, unchanged.
     */
    interface ITTNetDetectListener {
        fun onTTNetDetectChanged(info: TTNetDetectInfo, json_info: String?)
    }

    /**
     * A copy-on-write set ignores a second add of an equal listener. Iterating it never throws
     * while another thread registers or unregisters.
     */
    private val detectListeners: CopyOnWriteArraySet<ITTNetDetectListener> = CopyOnWriteArraySet()

    /**
     * Every failure is swallowed, including content that does not parse as a JSON object, so a bad
     * event is dropped with no log or rethrow.
     */
    override fun sendAppMonitorEvent(logContent: String?, logType: String?) {
        try {
            // The content is logged only when the channel's debug flag is on; the APM report below
            // is sent either way.
            if (ChannelUtil.isDebugEnable(NCAppContext.getAppContext())) {
                HLogger.tag("CronetDependAdapter")
                    .i("sendAppMonitorEvent monitor json = $logContent logType = $logType")
            }
            // logType is passed through unchecked, and the parsed object is handed over as built,
            // with no fields added.
            ApmAgent.monitorCommonLog(logType, JSONObject(logContent))
        } catch (_: Throwable) {
        }
    }

    /**
     * Uses the same flag that gates the log line in sendAppMonitorEvent, so both switch together.
     */
    override fun loggerDebug(): Boolean {
        return ChannelUtil.isDebugEnable(NCAppContext.getAppContext())
    }

    /**
     * The nullable results of the three AppLog getters below are returned as they are, with no
     * fallback value.
     */
    override fun getIId(): String? {
        return AppLog.getInstallId()
    }

    override fun getDeviceId(): String? {
        return AppLog.getServerDeviceId()
    }

    override fun getUserId(): String? {
        return AppLog.getUserId()
    }

    /**
     * The value is converted to text because this override must return a String; the same holds
     * for the numeric version and flag getters below.
     */
    override fun getAppId(): String {
        return AppLog.getAppId().toString()
    }

    override fun getAppName(): String? {
        return NCAppContext.getInstance().getAppName()
    }

    override fun getChannel(): String? {
        return NCAppContext.getInstance().getChannel()
    }

    override fun getVersionCode(): String {
        return NCAppContext.getInstance().getVersionCode().toString()
    }

    override fun getVersionName(): String? {
        return NCAppContext.getInstance().getVersion()
    }

    override fun getUpdateVersionCode(): String {
        return NCAppContext.getInstance().getUpdateVersionCode().toString()
    }

    override fun getManifestVersionCode(): String {
        return NCAppContext.getInstance().getManifestVersionCode().toString()
    }

    override fun getAbVersion(): String? {
        return NCAppContext.getInstance().getAbVersion();
    }

    override fun getAbClient(): String? {
        return NCAppContext.getInstance().getAbClient();
    }

    override fun getAbFlag(): String {
        return NCAppContext.getInstance().getAbFlag().toString();
    }

    override fun getAbFeature(): String? {
        return NCAppContext.getInstance().getAbFeature();
    }

    /**
     * This is the device id held by NCAppContext, a different source from getDeviceId, which
     * returns AppLog's server device id.
     */
    override fun getUUID(): String? {
        return NCAppContext.getInstance().getDeviceId()
    }

    override fun getOpenUdid(): String {
        // A fresh map is filled on each call, so no ids are kept between calls.
        val ssIdMap = HashMap<String, String>()
        AppLog.getSSIDs(ssIdMap)
        // A missing "openudid" entry yields an empty string, so callers never receive null here.
        return ssIdMap["openudid"] ?: ""
    }

    override fun onTTNetDetectInfoChanged(info: TTNetDetectInfo?, json_info: String?) {
        // The base class is called first, so its handling runs even for a null info that is not
        // dispatched.
        super.onTTNetDetectInfoChanged(info, json_info)
        // Listeners only ever receive a non-null info; the JSON string may still be null.
        if (info == null) {
            return;
        }

        dispatchDetectResult(info, json_info)
    }

    fun registerTTNetDetectListener(l: ITTNetDetectListener?) {
        // A null listener is ignored instead of being stored in the set.
        if (l == null) {
            return;
        }
        // Adding a listener that is already registered leaves a single entry, so it is notified
        // once per result.
        detectListeners.add(l);
    }

    fun unregisterTTNetDetectListener(l: ITTNetDetectListener?) {
        if (l == null) {
            return;
        }
        // Removing a listener that was never registered does nothing.
        detectListeners.remove(l);
    }

    private fun dispatchDetectResult(ret: TTNetDetectInfo, json_info: String?) {
        // The array copy fixes the recipients at the start, so a listener removed during this loop
        // may still be called in this round. Listeners run on the caller's thread, and an
        // exception from one stops the loop and propagates out of onTTNetDetectInfoChanged.
        for (listener in detectListeners.toTypedArray()) {
            listener.onTTNetDetectChanged(ret, json_info);
        }
    }

    override fun getGetDomainDefaultJSON(): String {
        // Logged on every call, whatever the debug flag says.
        HLogger.tag("CronetDependAdapter").i("getDomainDefaultJson")
        // The same fixed JSON text is returned each time. Under "data" it holds feature switches,
        // a host_replace_map that maps each listed host to its "-lf" counterpart, a dispatch
        // action repeating that mapping in strategy_info, static HTTP DNS address lists, per-host
        // local DNS timeouts and preconnect URLs, followed by "message":"success". Any edit must
        // keep the quotes escaped and the text valid JSON.
        return "{\"data\":{\"add_ss_queries_header_open\":0,\"add_ss_queries_open\":0,\"add_ss_queries_plaintext_open\":1,\"chromium_open\":1,\"detect_open\":1,\"disable_encrypt_switch\":0,\"disable_framed_transport\":3,\"dns_mapping\":[],\"frontier_urls\":[],\"get_network_interval\":150,\"hs_open\":1,\"http_dns_enabled\":1,\"http_show_hijack\":1,\"http_to_https\":0,\"https_dns\":[],\"https_dns_err_max\":3,\"https_retry_http\":1,\"https_to_http\":1,\"i_host_list\":[],\"i_host_max_fail\":2,\"i_host_select_interval\":1800,\"i_host_select_open\":0,\"mapping\":{},\"ok_http3_open\":0,\"ok_http_open\":0,\"tc\":{},\"tnc_config\":{\"host_replace_map\":{\"api.service.example\":\"api-lf.service.example\",\"applog.service.example\":\"applog-lf.service.example\",\"dmo.service.example\":\"dmo-lf.service.example\",\"frontier.service.example\":\"frontier-lf.service.example\",\"gecko.service.example\":\"gecko-lf.service.example\",\"mcs.service.example\":\"mcs-lf.service.example\",\"monitor.service.example\":\"monitor-lf.service.example\",\"owl.service.example\":\"owl-lf.service.example\",\"reflow.service.example\":\"reflow-lf.service.example\",\"sdfp.service.example\":\"sdfp-lf.service.example\",\"security.service.example\":\"security-lf.service.example\",\"setting.service.example\":\"setting-lf.service.example\",\"update.service.example\":\"update-lf.service.example\",\"verify.service.example\":\"verify-lf.service.example\",\"xlog2.service.example\":\"xlog2-lf.service.example\",\"z.service.example\":\"z-lf.service.example\"},\"local_enable\":0,\"local_host_filter\":[],\"probe_enable\":1,\"update_interval\":1800,\"update_random_range\":30},\"ttnet_dispatch_actions\":[{\"act_priority\":10000001,\"action\":\"dispatch\",\"param\":{\"contain_group\":[\"/\"],\"dispatch_strategy\":1,\"host_group\":[\"owl.service.example\",\"update.service.example\",\"verify.service.example\",\"frontier.service.example\",\"monitor.service.example\",\"reflow.service.example\",\"sdfp.service.example\",\"dmo.service.example\",\"mcs.service.example\",\"xlog2.service.example\",\"z.service.example\",\"gecko.service.example\",\"setting.service.example\",\"security.service.example\",\"api.service.example\",\"applog.service.example\"],\"service_name\":\"auto_generate_default_lf\",\"strategy_info\":{\"api.service.example\":\"api-lf.service.example\",\"applog.service.example\":\"applog-lf.service.example\",\"dmo.service.example\":\"dmo-lf.service.example\",\"frontier.service.example\":\"frontier-lf.service.example\",\"gecko.service.example\":\"gecko-lf.service.example\",\"mcs.service.example\":\"mcs-lf.service.example\",\"monitor.service.example\":\"monitor-lf.service.example\",\"owl.service.example\":\"owl-lf.service.example\",\"reflow.service.example\":\"reflow-lf.service.example\",\"sdfp.service.example\":\"sdfp-lf.service.example\",\"security.service.example\":\"security-lf.service.example\",\"setting.service.example\":\"setting-lf.service.example\",\"update.service.example\":\"update-lf.service.example\",\"verify.service.example\":\"verify-lf.service.example\",\"xlog2.service.example\":\"xlog2-lf.service.example\",\"z.service.example\":\"z-lf.service.example\"}}}],\"ttnet_dispatch_actions_epoch\":2109501984,\"ttnet_h2_config\":{\"ping_keepalive_hosts\":[\"api.service.example:443\",\"api-hl.service.example:443\",\"api-lf.service.example:443\"],\"ping_keepalive_interval\":30,\"ping_probe_timeout\":5},\"ttnet_h2_enabled\":1,\"ttnet_http_dns_addr\":{\"api-hl.service.example\":\"203.0.113.1,203.0.113.2\",\"api-lf.service.example\":\"203.0.113.3,203.0.113.4\",\"api-lq.service.example\":\"203.0.113.5\",\"api.service.example\":\"203.0.113.3,203.0.113.4\",\"applog.service.example\":\"203.0.113.3,203.0.113.4\",\"dig.resolver.example\":\"203.0.113.6,203.0.113.7,203.0.113.8,203.0.113.9\",\"dmo-hl.service.example\":\"203.0.113.1,203.0.113.2\",\"dmo-lf.service.example\":\"203.0.113.3,203.0.113.4\",\"dmo-lq.service.example\":\"203.0.113.5\",\"dmo.service.example\":\"203.0.113.3,203.0.113.4\",\"feedback.service.example\":\"203.0.113.3,203.0.113.4\",\"log.tracking.example\":\"203.0.113.10,203.0.113.11\",\"monitor.service.example\":\"203.0.113.3,203.0.113.4\",\"sdfp.service.example\":\"203.0.113.3,203.0.113.4\",\"security.service.example\":\"203.0.113.3,203.0.113.4\",\"setting.service.example\":\"203.0.113.3,203.0.113.4\",\"update.service.example\":\"203.0.113.3,203.0.113.4\",\"verify.service.example\":\"203.0.113.3,203.0.113.4\"},\"ttnet_http_dns_enabled\":1,\"ttnet_http_dns_google\":0,\"ttnet_http_dns_prefer\":1,\"ttnet_http_dns_timeout\":2,\"ttnet_local_dns_time_out\":60,\"ttnet_local_dns_timeout_map\":{\"api.service.example\":3,\"applog.service.example\":3,\"dig.resolver.example\":1,\"dmo-hl.service.example\":3,\"dmo-lf.service.example\":3,\"dmo-lq.service.example\":3,\"dmo.service.example\":3,\"feedback.service.example\":3,\"log.tracking.example\":3,\"monitor.service.example\":3,\"sdfp.service.example\":3,\"security.service.example\":3,\"setting.service.example\":3,\"update.service.example\":3,\"verify.service.example\":3},\"ttnet_preconnect_urls\":{\"https://api-hl.service.example\":1,\"https://api-lf.service.example\":1,\"https://api-lq.service.example\":1,\"https://api.service.example\":1},\"ttnet_tt_http_dns\":1,\"ttnet_url_dispatcher_enabled\":1,\"use_dns_mapping\":1,\"varticle_frontier_urls\":[]},\"message\":\"success\"}"
    }

    override fun onNQEEffectiveConnectionTypeChanged(type: Int) {
        // Every change is reported as its own event carrying the integer type. Repeated values are
        // not collapsed.
        AppLogNewUtils.onEventV3("NQEEffectiveConnection", JSONObject().put("type", type))
    }

    companion object {

        /**
         * Created when the companion object is initialized, and the same object is handed to both
         * managers in inJect.
         */
        val INSTANCE: CronetDependAdapter = CronetDependAdapter()

        // Hands the adapter to the Cronet managers via reflection.
        @JvmStatic
        fun inJect() {
            // Both registrations share one try, so if the first fails the second is not attempted.
            // The failure is logged as a warning and not rethrown, so startup continues with no
            // adapter set.
            try {

                // The parameter type is given explicitly as the abstract adapter class instead of
                // being inferred from INSTANCE, whose class is the subclass.
                Reflect.on("org.chromium.CronetDependManager")
                    .call("inst")
                    .call("setAdapter", arrayOf<Class<*>>(AbsCronetDependAdapter::class.java), INSTANCE)

                // This second manager receives the same instance, so both managers see one set of
                // identity getters and one listener set.
                Reflect.on("org.chromium.CronetAppProviderManager")
                    .call("inst")
                    .call("setAdapter", arrayOf<Class<*>>(AbsCronetDependAdapter::class.java), INSTANCE)

                HLogger
                    .tag("CronetDependAdapter")
                    .i("mira inJect org.chromium.cronet success")
            } catch (e: Throwable) {
                HLogger
                    .tag("CronetDependAdapter")
                    .w("mira inJect org.chromium.cronet exception: $e")
            }

        }
    }
}
