/*
 * Builds mini-app contexts whose meta carries an encrypted host-method list, and checks that calls
 * and event listeners go through only for names on that list. launch creates or fetches the
 * context for a schema and launch id. It then replaces the context's metaInfo with one whose md5
 * and extra fields are encrypted with the same key and iv that are handed to MetaInfo. Host
 * methods are registered with IBdpHostService before a call, and calls go through
 * MiniAppScriptHost. Host events are pushed through HostEventMiniAppService with an app id and
 * reach the listeners registered on that app's service.
 */
package com.tt.miniapp.business.host

import android.Manifest
import android.util.Base64
import androidx.fragment.app.FragmentActivity
import com.bytedance.bdp.app.miniapp.core.MiniAppContextManager
import com.bytedance.bdp.appbase.base.launchcache.meta.MetaInfo
import com.bytedance.bdp.appbase.service.protocol.host.method.HostMethodCtxService
import com.bytedance.bdp.appbase.service.protocol.host.method.IHostEventCallback
import com.bytedance.bdp.bdpbase.manager.BdpManager
import com.bytedance.bdp.bdpbase.schema.SchemaInfo
import com.he.MiniAppScriptHost
import com.tt.miniapp.service.hostevent.HostEventMiniAppService
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.bdp.api.IBdpHostService
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The host methods and host events of a mini-app, through HostMethodCtxServiceImpl as
 * MiniappContextServiceFetcher names it: only what the meta's host-method list names may be
 * called or listened to.
 */
@RunWith(RobolectricTestRunner::class)
class HostMethodCtxServiceImplTest {
    private val key = "0123456789abcdef"
    private val iv = "fedcba9876543210"

    /**
     * AES in CBC mode with PKCS5 padding, returned as Base64 without line breaks; the same key and
     * iv go to MetaInfo with the result.
     */
    private fun encrypt(text: String): String {
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key.toByteArray(), "AES"), IvParameterSpec(iv.toByteArray()))
        return Base64.encodeToString(cipher.doFinal(text.toByteArray()), Base64.NO_WRAP)
    }

    private fun launch(appId: String, hostMethods: List<String>) =
        MiniAppContextManager.getOrCreateAppContextBySchema(
            SchemaInfo.parse("sslocal://microapp?app_id=$appId"), "$appId-launch").apply {
            // The allowed names sit under host_method_whitelist inside the encrypted extra; path,
            // md5, appid and version fill the rest of the meta.
            appInfo.metaInfo = MetaInfo(JSONObject()
                .put("appid", appId).put("version", "1.0.0")
                .put("path", JSONArray().put("https://example.invalid/app.pkg")).put("md5", encrypt("abc"))
                .put("extra", encrypt(JSONObject().put("host_method_whitelist", JSONArray(hostMethods)).toString())),
                key, iv, 0)
        }

    @Test
    fun aListedHostMethodReachesTheHostAndAnOtherIsRefused() {
        // Registers the host's methods before the context is launched and called.
        load(IBdpHostService::class.java).registerHostMethod()
        val context = launch("tt61", listOf("eh_callHostMethod"))
        context.setCurrentActivity(Robolectric.buildActivity(FragmentActivity::class.java).setup().get())
        val host = MiniAppScriptHost(context)

        val answer = host.invoke("callHostMethod",
            """{"method":"eh_callHostMethod","extra":{"method":"nope"}}""")!!
        // The listed method reaches the host, which answers resCode 110 for the inner method nope;
        // a refused call would carry a fail errMsg instead.
        assertEquals(answer.toString(), 110, answer.getInt("resCode"))
        // eh_checkContactsContain is not on tt61's list, so the call fails even though the host
        // has registered methods.
        val refused = host.invoke("callHostMethod", """{"method":"eh_checkContactsContain","extra":{}}""")!!
        assertTrue(refused.toString(), refused.getString("errMsg").startsWith("callHostMethod:fail"))
    }

    @Test
    fun aHostEventReachesTheListenersOfItsAppUntilTheyAreRemoved() {
        val context = launch("tt62", listOf("onHostLogin"))
        val service = context.getService(HostMethodCtxService::class.java)
        val received = mutableListOf<String>()
        // Only names on the meta's list may be monitored: onHostLogout is absent and onHostLogin
        // is present.
        assertFalse(service.canMonitorHostEvent("onHostLogout"))
        assertTrue(service.canMonitorHostEvent("onHostLogin"))
        service.addHostEventListener(object : IHostEventCallback("onHostLogin") {
            override fun onEventCallback(params: JSONObject?) {
                received.add(params.toString())
            }
        })
        val events = BdpManager.getInst().getService(HostEventMiniAppService::class.java)

        // Events are routed by app id. The tt63 event never reaches tt62's listener, and the tt62
        // event sent after removal reaches no one, so only uid 7 is recorded.
        events.onReceiveMiniAppHostEvent("onHostLogin", "tt62", JSONObject().put("uid", 7))
        events.onReceiveMiniAppHostEvent("onHostLogin", "tt63", JSONObject().put("uid", 8))
        service.removeHostEventListener("onHostLogin")
        events.onReceiveMiniAppHostEvent("onHostLogin", "tt62", JSONObject().put("uid", 9))
        assertEquals(listOf("""{"uid":7}"""), received)
    }

    /** The sync call answers at once: the listed method's result, a refusal, and none without the app's screen. */
    @Test
    fun aSyncHostMethodCallAnswersAtOnce() {
        load(IBdpHostService::class.java).registerHostMethod()
        val context = launch("tt57", listOf("eh_checkContactsPermisson"))
        val host = MiniAppScriptHost(context)
        val call = """{"method":"eh_checkContactsPermisson","extra":{}}"""
        // With no activity set on the context yet, the sync call answers at once with errNo 10401.
        val noScreen = host.invoke("callHostMethodSync", call)!!
        assertEquals(noScreen.toString(), 10401, noScreen.getInt("errNo"))

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        context.setCurrentActivity(activity)
        // With a screen but no contacts permission, the host answers resCode 101. After
        // Robolectric grants READ_CONTACTS, the same call answers 0.
        val denied = host.invoke("callHostMethodSync", call)!!
        assertEquals(denied.toString(), 101, denied.getInt("resCode"))
        shadowOf(activity.application).grantPermissions(Manifest.permission.READ_CONTACTS)
        assertEquals(0, host.invoke("callHostMethodSync", call)!!.getInt("resCode"))
        // eh_callHostMethod is registered but is not on tt57's list, so the sync call is refused.
        val refused = host.invoke("callHostMethodSync", """{"method":"eh_callHostMethod","extra":{}}""")!!
        assertTrue(refused.toString(), refused.getString("errMsg").startsWith("callHostMethodSync:fail"))
    }
}
