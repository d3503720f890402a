/*
 * Creates a mini-app context per app id from a schema and replaces its meta with a MetaInfo whose
 * white list, block list and extra fields are encrypted by encrypt under the same key and iv
 * passed to MetaInfo. The permission manager then answers from those lists. The back-press test
 * binds recording proxies to the LaunchScheduler so it can see which status callbacks the press
 * triggers.
 */
package com.bytedance.bdp.app.miniapp.business.apipermission.contextservice

import android.os.Looper
import android.util.Base64
import androidx.fragment.app.FragmentActivity
import com.bytedance.bdp.app.miniapp.business.launch.contextservice.LaunchScheduler
import com.bytedance.bdp.app.miniapp.core.MiniAppContextManager
import com.bytedance.bdp.appbase.base.launchcache.meta.MetaInfo
import com.bytedance.bdp.bdpbase.core.BdpAppStatusListener
import com.bytedance.bdp.bdpbase.schema.SchemaInfo
import com.tt.miniapp.launch.MiniAppLaunchListener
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
import java.lang.reflect.Proxy
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * The API permission lists as the mini-app context serves them (MiniAppLaunchModule): the block,
 * white and host-method lists come from the app's meta, and a back press hands the exit on only
 * when the app may answer before it closes.
 */
@RunWith(RobolectricTestRunner::class)
class ApiPermissionManagerTest {
    /**
     * Both are 16 characters, so toByteArray gives 16 bytes: an AES-128 key and the one-block IV
     * that CBC needs. The same pair is passed to MetaInfo so it can decrypt.
     */
    private val key = "0123456789abcdef"
    private val iv = "fedcba9876543210"

    /**
     * PKCS5 padding rounds up to whole 16-byte blocks: "abc" (3 bytes) becomes one block, 24
     * Base64 characters. NO_WRAP keeps the text free of line breaks inside the JSON.
     */
    private fun encrypt(text: String): String {
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key.toByteArray(), "AES"), IvParameterSpec(iv.toByteArray()))
        return Base64.encodeToString(cipher.doFinal(text.toByteArray()), Base64.NO_WRAP)
    }

    /**
     * The white and black lists are serialized as JSON arrays before encryption, and the
     * host-method list travels inside the encrypted extra object.
     */
    private fun launch(appId: String, white: List<String>, black: List<String>) =
        MiniAppContextManager.getOrCreateAppContextBySchema(
            SchemaInfo.parse("sslocal://microapp?app_id=$appId"), "$appId-launch").apply {
            appInfo.metaInfo = MetaInfo(JSONObject()
                .put("appid", appId).put("version", "1.0.0")
                .put("path", JSONArray().put("https://example.invalid/app.pkg")).put("md5", encrypt("abc"))
                .put("ttcode", encrypt(JSONArray(white).toString()))
                .put("ttblackcode", encrypt(JSONArray(black).toString()))
                .put("extra", encrypt(JSONObject().put("host_method_whitelist", JSONArray().put("openHostPage")).toString())),
                key, iv, 0)
        }

    /**
     * Every call on the proxy is recorded as its name plus its arguments in parentheses, e.g.
     * "onAppFinish(3)"; a call with no arguments has null args and is recorded by name only. Each
     * call returns null, so it only suits methods that do not return a primitive, since Proxy
     * throws on a null primitive result.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> recorder(type: Class<T>, calls: MutableList<String>): T =
        Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args ->
            calls.add(method.name + (args?.joinToString(",", "(", ")") ?: ""))
            null
        } as T

    @Test
    fun theMetaListsDecideWhatTheAppMayCall() {
        val manager = launch("tt41", listOf("createDownloadAppTask", "login"), listOf("__HiddenFixedMG"))
            .getService(ApiPermissionManager::class.java)

        assertTrue(manager.isApiInBlockList("__HiddenFixedMG"))
        assertFalse(manager.isApiInBlockList("login"))
        // the abbreviated download names match the whitelist's full ones
        assertTrue(manager.hasWhiteListApiPermission("createDxppTask"))
        assertTrue(manager.hasWhiteListApiPermission("login"))
        assertFalse(manager.hasWhiteListApiPermission("dxppAd"))
        // The list comes back in the order the meta gave it.
        assertEquals(listOf("createDownloadAppTask", "login"), manager.apiWhiteList)
        assertTrue(manager.canUseHostMethod("openHostPage"))
        assertFalse(manager.canUseHostMethod("login"))
    }

    @Test
    fun backPressExitsThroughTheLaunchOnlyWhenTheAppMayAnswerFirst() {
        val calls = mutableListOf<String>()
        // onBeforeCloseReturnSync on the white list is the only difference from the plain app
        // below.
        val allowed = launch("tt42", listOf("onBeforeCloseReturnSync"), emptyList())
        // The first proxy's calls go into a throwaway list; only the app status listener's calls
        // are kept in calls.
        allowed.getService(LaunchScheduler::class.java).bindView(
            recorder(MiniAppLaunchListener::class.java, mutableListOf()), recorder(BdpAppStatusListener::class.java, calls))
        val manager = allowed.getService(ApiPermissionManager::class.java)

        // no container shows the app yet
        assertFalse(manager.onBackPressed(3))
        allowed.setCurrentActivity(Robolectric.buildActivity(FragmentActivity::class.java).setup().get())
        assertTrue(manager.onBackPressed(3))
        // The finish is checked only after the main looper has been drained, so anything the press
        // posted there has run.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("onAppFinish(3)"), calls)

        val plain = launch("tt43", emptyList(), emptyList())
        plain.setCurrentActivity(Robolectric.buildActivity(FragmentActivity::class.java).setup().get())
        // Same activity setup but without onBeforeCloseReturnSync, so the press is not taken over.
        assertFalse(plain.getService(ApiPermissionManager::class.java).onBackPressed(3))
    }
}
