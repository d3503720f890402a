/*
 * Initializes the mini-app runtime once and opens mini-app pages from incoming URIs.
 * startMiniappActivity hands a URI without a "path" parameter straight to Bdp. Otherwise it copies
 * the URI's query into a map and rebuilds the link through buildSchema. buildSchema adds
 * environment tags read from BoeInterceptor, chooses an app id and a version type, and assembles a
 * SchemaInfo link with the custom protocol. init() is synchronized and guarded by a volatile flag,
 * so concurrent callers run the setup only once.
 */
package com.welsato.parent.module.miniapp.service

import android.net.Uri
import android.text.TextUtils
import com.bytedance.bdp.bdpbase.schema.SchemaInfo
import com.bytedance.bdp.bdpplatform.Bdp
import com.bytedance.i18n.claymore.ClaymoreImpl
import com.welsato.common.base.ChannelUtil
import com.welsato.common.base.NCAppContext
import com.welsato.common.base.log.HLogger
import com.welsato.common.net.ttnet.BoeInterceptor
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.bdp.api.IBdpHostService
import com.welsato.parent.module.miniapp.api.IMiniappService
import com.tt.miniapp.MiniApp

@ClaymoreImpl
class MiniappServiceImpl : IMiniappService {

    companion object {
        /**
         * These are environment codes passed to BoeInterceptor.hasEnv. BOE is checked first, so if
         * both are set, host_env becomes "boe".
         */
        private const val IS_BOE = 1
        private const val IS_PPE = 2
    }

    /**
     * Set only after both steps finish, so if MiniApp.initMiniApp() or host method registration throws, the
     * flag stays false and the next init() tries again.
     */
    @Volatile
    private var initialized = false
    /**
     * This scheme is the protocol of every link that buildSchema produces.
     */
    private val schemeProtocol = "hparents"

    // 此处同步防止并发导致冲突
    @Synchronized
    override fun init() {
        if (!initialized) {
            MiniApp.initMiniApp()
            load(IBdpHostService::class.java).registerHostMethod()
            initialized = true
        }
    }

    /**
     * Calls MiniApp.initMiniApp() again and returns its result, but skips the initialized flag and
     * the host-method registration that init() does.
     */
    override fun checkInit(): Boolean = MiniApp.initMiniApp()


    /**
     * Returns false when the URI is opened as-is and true when a rebuilt link is opened; the value
     * does not say whether Bdp succeeded.
     */
    override fun startMiniappActivity(uri: Uri): Boolean {
        val path = uri.getQueryParameter("path")
        HLogger.tag("MiniappServiceImpl").i("startMiniappActivity uri : $uri")
        // Without a path there is nothing to pass to startPageAndQuery, so the original URI is
        // opened unchanged.
        if (path == null) {
            Bdp.getInst().open(uri.toString())
            return false
        }

        // Keeps only parameters that have a value, one entry per name, in insertion order; e.g.
        // ?path=p&a=1 gives {path=p, a=1}, so path is also sent as a query entry.
        val query: MutableMap<String, String> = uri.queryParameterNames
            .mapNotNull { name ->
                uri.getQueryParameter(name)?.let { value ->
                    name to value
                }
            }.toMap(linkedMapOf())
        HLogger.tag("MiniappServiceImpl").i("startMiniappActivity uri query: $query")
        val formattedUri = buildSchema(path, query)

        HLogger.tag("MiniappServiceImpl").i("startMiniappActivity formatted uri: $formattedUri")
        HLogger.tag("dev").i("startMiniAppTime ${System.currentTimeMillis()}")
        Bdp.getInst().open(formattedUri.toString())
        return true
    }

    override fun buildSchema(path: String): Uri {
        return buildSchema(path, null)
    }

    /**
     * Caller entries go in first, so host_env, host_sub_env and appid set here replace any values
     * of the same name from the incoming query.
     */
    private fun buildSchema(path: String, extraQuery: Map<String, String>?): Uri {
        // Debug-enabled channels open the latest mini-app build, all others the current release.
        val versionType = if (ChannelUtil.isDebugEnable(NCAppContext.getAppContext())) {
            SchemaInfo.VersionType.latest
        } else {
            SchemaInfo.VersionType.current
        }
        val query = mutableMapOf<String, String>()
        if (extraQuery != null) {
            query.putAll(extraQuery)
        }
        if (isBoe()) {
            query["host_env"] = "boe"
        } else if (isPPE()) {
            query["host_env"] = "ppe"
        }

        // The sub-environment header is forwarded whenever it is set, whether or not host_env was
        // added.
        if (BoeInterceptor.envHeader.isNotEmpty()) {
            query["host_sub_env"] = BoeInterceptor.envHeader
        }

        // A missing or empty appid in the query falls back to a fixed id.
        var appid = query["appid"] ?: ""
        if (TextUtils.isEmpty(appid)) {
            appid = if (isBoe()) {
                // boe
                "YOUR_MINIAPP_APP_ID"
            } else {
                // 线上
                "YOUR_MINIAPP_APP_ID"
            }
        }
        val startPageSchema = SchemaInfo.Builder()
            .appId(appid) //appId
            .protocol(schemeProtocol) // 自定义scheme
            .host(SchemaInfo.Host.MICROAPP) //microapp
            .versionType(versionType) //选择am小程序版本
            .startPageAndQuery(path, query) // am小程序声明页面跳转地址 访问参数
            .build()  // 通过builder拼接链接

        return Uri.parse(startPageSchema.toString())
    }

    private fun isBoe(): Boolean {
        return BoeInterceptor.hasEnv(IS_BOE)
    }

    private fun isPPE(): Boolean {
        return BoeInterceptor.hasEnv(IS_PPE)
    }
}
