/*
 * Builds a context whose meta lists request, webview and appids entries in an encrypted domains
 * field, then checks checkUrlPermission against them. permissions replaces the context's metaInfo
 * with one encrypted under the key and iv passed along with it. It sets switch_bitmap from the
 * caller and returns the context's PermissionService.
 */
package com.tt.miniapp.business.permission

import android.util.Base64
import com.bytedance.bdp.app.miniapp.core.MiniAppContextManager
import com.bytedance.bdp.appbase.base.launchcache.meta.MetaInfo
import com.bytedance.bdp.appbase.service.protocol.permission.PermissionService
import com.bytedance.bdp.appbase.service.protocol.permission.entity.UrlPermissionError
import com.bytedance.bdp.bdpbase.schema.SchemaInfo
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The URL check of the network and navigation APIs through the mini-app's own permission and
 * domain services (as MiniappContextServiceFetcher names them): the domains come from the meta,
 * and a white-listed app may open any app.
 */
@RunWith(RobolectricTestRunner::class)
class PermissionServiceImplTest {
    private val key = "0123456789abcdef"
    private val iv = "fedcba9876543210"

    /**
     * AES in CBC mode with PKCS5 padding, returned as Base64 without line breaks; the same key and
     * iv are handed to MetaInfo.
     */
    private fun encrypt(text: String): String {
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key.toByteArray(), "AES"), IvParameterSpec(iv.toByteArray()))
        return Base64.encodeToString(cipher.doFinal(text.toByteArray()), Base64.NO_WRAP)
    }

    private fun permissions(appId: String, switchBitmap: Int): PermissionService {
        val context = MiniAppContextManager.getOrCreateAppContextBySchema(
            SchemaInfo.parse("sslocal://microapp?app_id=$appId"), "$appId-launch")
        // The whole domains object is encrypted as one string. request allows one host, webview
        // allows a suffix with a leading dot, and appids allows the single app tt72.
        context.appInfo.metaInfo = MetaInfo(JSONObject()
            .put("appid", appId).put("version", "1.0.0").put("switch_bitmap", switchBitmap)
            .put("path", JSONArray().put("https://example.invalid/app.pkg")).put("md5", encrypt("abc"))
            .put("domains", encrypt(JSONObject().put("request", JSONArray().put("api.example.com"))
                .put("webview", JSONArray().put(".example.org")).put("appids", JSONArray().put("tt72")).toString())),
            key, iv, 0)
        return context.getService(PermissionService::class.java)
    }

    @Test
    fun theMetaDomainsDecideWhichUrlsPass() {
        val service = permissions("tt71", 0)

        // Only the listed host passes; another host under the same parent domain fails as
        // INVALID_DOMAIN.
        assertTrue(service.checkUrlPermission("request", "https://api.example.com/list").isSuccess)
        assertEquals(UrlPermissionError.INVALID_DOMAIN,
            service.checkUrlPermission("request", "https://other.example.com/list").failType)
        // The listed host over http fails as PROTOCOL_ERROR rather than INVALID_DOMAIN, so the
        // scheme is checked too.
        assertEquals(UrlPermissionError.PROTOCOL_ERROR,
            service.checkUrlPermission("request", "http://api.example.com/list").failType)
        // Because of the leading dot in the webview entry, a subdomain of it passes.
        assertTrue(service.checkUrlPermission("webview", "https://m.example.org/a").isSuccess)
        // For appids the app id inside the schema is matched: tt72 passes and tt73 fails.
        assertTrue(service.checkUrlPermission("appids", "sslocal://microapp?app_id=tt72").isSuccess)
        assertEquals(UrlPermissionError.INVALID_DOMAIN,
            service.checkUrlPermission("appids", "sslocal://microapp?app_id=tt73").failType)
        // a white-listed app skips the check of the apps it opens
        assertTrue(permissions("tt74", 4).checkUrlPermission("appids", "sslocal://microapp?app_id=tt73").isSuccess)
    }
}
