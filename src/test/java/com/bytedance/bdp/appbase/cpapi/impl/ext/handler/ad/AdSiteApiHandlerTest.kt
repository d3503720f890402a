/*
 * Calls getAdSiteBaseInfo through a RecordingScriptHost on a context whose schema carries
 * ad_params, once before and once after installing app meta. With no meta the call is refused; the
 * test then sets a MetaInfo whose md5 and ttcode are AES/CBC/PKCS5 encrypted and Base64 encoded,
 * passing the same key and IV alongside, with ttcode listing the API. The second call succeeds,
 * and its adInfo and appInfo carry the ad's cid, the app id, the page type and the os.
 */
package com.bytedance.bdp.appbase.cpapi.impl.ext.handler.ad

import android.util.Base64
import com.bytedance.bdp.app.miniapp.core.MiniAppContextManager
import com.bytedance.bdp.appbase.base.launchcache.meta.MetaInfo
import com.bytedance.bdp.bdpbase.schema.SchemaInfo
import com.bytedance.bdp.cpapi.impl.handler.RecordingScriptHost
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * getAdSiteBaseInfo as an ad's landing page calls it, through the extension fetcher: only an app
 * whose meta lists the API gets it, and then it joins the ad's parameters from the launch's schema
 * with the app and device details.
 */
@RunWith(RobolectricTestRunner::class)
class AdSiteApiHandlerTest {

    @Test
    fun baseInfoJoinsTheAdsParametersWithTheAppAndDevice() {
        // The schema's ad_params are the source of adInfo's cid, as the assertion on "12" below
        // checks.
        val context = MiniAppContextManager.getOrCreateAppContextBySchema(SchemaInfo.parse(
            "sslocal://microapp?app_id=tt59&ad_params=%7B%22cid%22%3A%2212%22%7D"), "tt59-ad-site-launch")
        val host = RecordingScriptHost(context)
        assertEquals("getAdSiteBaseInfo:fail platform auth deny", host.errMsg("getAdSiteBaseInfo"))

        val key = "0123456789abcdef"
        val iv = "fedcba9876543210"
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        // After each doFinal the cipher returns to its initialized state, so the single instance
        // encrypts both fields with this key and IV.
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key.toByteArray(), "AES"), IvParameterSpec(iv.toByteArray()))
        // NO_WRAP keeps the Base64 output on one line.
        fun encrypt(text: String) = Base64.encodeToString(cipher.doFinal(text.toByteArray()), Base64.NO_WRAP)
        context.appInfo.metaInfo = MetaInfo(JSONObject().put("appid", "tt59").put("version", "1.0.0")
            .put("path", JSONArray().put("https://example.invalid/app.pkg")).put("md5", encrypt("abc"))
            .put("ttcode", encrypt(JSONArray().put("getAdSiteBaseInfo").toString())), key, iv, 0)

        val info = host.call("getAdSiteBaseInfo", "{}")
        // The whole response is the failure message, so a wrong errMsg shows the full response.
        assertEquals(info.toString(), "getAdSiteBaseInfo:ok", info.getString("errMsg"))
        assertEquals("12", info.getJSONObject("adInfo").getString("cid"))
        val app = info.getJSONObject("appInfo")
        assertEquals("tt59", app.getString("m_app_id"))
        assertEquals(6, app.getInt("page_type"))
        assertEquals("android", app.getString("os"))
    }
}
