package com.bytedance.bdp.cpapi.impl.handler.storage

import com.bytedance.bdp.app.miniapp.core.MiniAppContextManager
import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject
import com.bytedance.bdp.appbase.cpapi.contextservice.CpApiService
import com.bytedance.bdp.appbase.cpapi.contextservice.config.BdpCpApiInvokeParam
import com.bytedance.bdp.appbase.cpapi.contextservice.config.IAsyncApiCallbackExecutor
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeResult
import com.bytedance.bdp.bdpbase.schema.SchemaInfo
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The storage API group, called as the host calls an API: by name with JSON parameters, on a
 * mini-app's context, through the app's CpApiService runtime (its pre-handler chain) to the
 * handler that a module's fetcher gives: the mini-program module's MiniprogramApiHandlerFetcher.
 */
@RunWith(RobolectricTestRunner::class)
class StorageApiHandlerTest {

    private val appContext = MiniAppContextManager.getOrCreateAppContextBySchema(
        SchemaInfo.parse("sslocal://microapp?app_id=tt01"), "storage-launch-${System.nanoTime()}")

    private val runtime = appContext.getService(CpApiService::class.java).apiRuntime

    /** The result of one call, with its callback data whether it came at once or through the callback. */
    private fun call(apiName: String, params: String): Pair<ApiInvokeResult, JSONObject?> {
        var async: ApiCallbackData? = null
        val info = ApiInvokeInfo.Builder.create(runtime, apiName, BdpCpApiInvokeParam(SandboxJsonObject(params)))
            .asyncApiConfig(null, IAsyncApiCallbackExecutor { async = it })
            .build()
        val result = runtime.handleApiInvoke(info)
        return result to (result.syncApiCallbackData ?: async)?.toJson()
    }

    private fun errMsg(apiName: String, params: String) = call(apiName, params).second!!.getString("errMsg")

    @Test
    fun storesReadsAndRejectsBadParameters() {
        assertEquals("setStorageSync:ok", errMsg("setStorageSync", """{"key":"score","data":"42","dataType":"Number"}"""))

        val get = call("getStorage", """{"key":"score"}""").second!!
        assertEquals("getStorage:ok", get.getString("errMsg"))
        assertEquals("42", get.getString("data"))
        assertEquals("Number", get.getString("dataType"))

        val info = call("getStorageInfoSync", "{}").second!!
        assertEquals("score", info.getJSONArray("keys").getString(0))

        assertEquals("getStorage:fail data not found, key == none", errMsg("getStorage", """{"key":"none"}"""))
        assertEquals("getStorage:fail parameter error: parameter.key is required", errMsg("getStorage", "{}"))
        assertEquals("removeStorageSync:fail parameter error: parameter.key should be String",
            errMsg("removeStorageSync", """{"key":7}"""))

        // a name that no module's fetcher knows is left to the caller
        assertSame(ApiInvokeResult.NOT_HANDLE, call("noSuchApi", "{}").first)
    }

    /** The framework's internal store is kept apart from the script's: each is cleared on its own. */
    @Test
    fun internalStorageIsKeptApartFromTheScripts() {
        val internal = "operateInternalStorageSync"
        assertEquals("$internal:ok", errMsg(internal, """{"type":"set","key":"token","data":"t1","dataType":"String"}"""))
        assertEquals("setStorageSync:ok", errMsg("setStorageSync", """{"key":"score","data":"42","dataType":"Number"}"""))
        assertEquals("getStorage:fail data not found, key == token", errMsg("getStorage", """{"key":"token"}"""))

        assertEquals("clearStorageSync:ok", errMsg("clearStorageSync", "{}"))
        assertEquals(0, call("getStorageInfoSync", "{}").second!!.getJSONArray("keys").length())
        assertEquals("t1", call(internal, """{"type":"get","key":"token"}""").second!!.getString("data"))

        assertEquals("$internal:fail parameter error: parameter.key is invalid", errMsg(internal, """{"type":"remove","key":""}"""))
        assertEquals("$internal:ok", errMsg(internal, """{"type":"clear"}"""))
        assertEquals("$internal:fail data not found, key == token", errMsg(internal, """{"type":"get","key":"token"}"""))
    }

    /** The internal store's info lists the internal store's keys, not the script's. */
    @Test
    fun internalStorageInfoListsTheInternalKeys() {
        val internal = "operateInternalStorageSync"
        assertEquals("$internal:ok", errMsg(internal, """{"type":"set","key":"token","data":"t1","dataType":"String"}"""))
        assertEquals("setStorageSync:ok", errMsg("setStorageSync", """{"key":"score","data":"42","dataType":"Number"}"""))
        assertEquals("[\"token\"]", call(internal, """{"type":"getInfo"}""").second!!.getJSONArray("keys").toString())
    }
}
