package com.bytedance.bdp.cpapi.impl.handler.storage

import android.app.Activity
import android.app.Application
import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.core.AppInfo
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsApiHandler
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.config.BdpCpApiInvokeParam
import com.bytedance.bdp.appbase.cpapi.contextservice.config.IAsyncApiCallbackExecutor
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeResult
import com.bytedance.bdp.appbase.service.protocol.storage.StorageService
import com.bytedance.bdp.bdpbase.schema.SchemaInfo
import com.bytedance.bdp.cpapi.apt.api.miniprogram.info.MiniprogramApiInfoHolder
import com.tt.miniapp.base.storage.StorageServiceImpl
import com.tt.miniapp.debug.RemoteDebugManager
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The storage API group: handlers built as MiniprogramApiHandlerFetcher builds them, called with
 * JSON parameters, answering through the sync result or the async callback.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StorageApiHandlerTest {

    private val appContext = object : BdpAppContext() {
        override val currentActivity: Activity? = null
        override val appInfo = AppInfo().apply { schemeInfo = SchemaInfo.parse("sslocal://microapp?app_id=tt01") }
    }.apply {
        registerService(StorageService::class.java, StorageServiceImpl(this))
        registerService(RemoteDebugManager::class.java, RemoteDebugManager(this))
    }

    private val runtime = object : IApiRuntime {
        override val appContext: BdpAppContext = this@StorageApiHandlerTest.appContext
        override fun handleApiInvoke(apiInvokeInfo: ApiInvokeInfo): ApiInvokeResult = ApiInvokeResult.NOT_HANDLE
        override val isDestroyed = false
    }

    /** The callback data of one call, whether the handler answers at once or through the callback. */
    private fun call(handler: AbsApiHandler, params: String): JSONObject {
        var async: ApiCallbackData? = null
        val info = ApiInvokeInfo.Builder.create(runtime, handler.apiName, BdpCpApiInvokeParam(SandboxJsonObject(params)))
            .asyncApiConfig(null, IAsyncApiCallbackExecutor { async = it })
            .build()
        val result = handler.handleApiInvoke(info)
        return (result.syncApiCallbackData ?: async)!!.toJson()
    }

    @Test
    fun storesReadsAndRejectsBadParameters() {
        val set = call(ApiSetStorageHandler(runtime, MiniprogramApiInfoHolder.SetStorageSyncApiInfo),
            """{"key":"score","data":"42","dataType":"Number"}""")
        assertEquals("setStorageSync:ok", set.getString("errMsg"))

        val get = call(ApiGetStorageHandler(runtime, MiniprogramApiInfoHolder.GetStorageApiInfo), """{"key":"score"}""")
        assertEquals("getStorage:ok", get.getString("errMsg"))
        assertEquals("42", get.getString("data"))
        assertEquals("Number", get.getString("dataType"))

        val info = call(ApiGetStorageInfoHandler(runtime, MiniprogramApiInfoHolder.GetStorageInfoSyncApiInfo), "{}")
        assertEquals("score", info.getJSONArray("keys").getString(0))

        val missing = call(ApiGetStorageHandler(runtime, MiniprogramApiInfoHolder.GetStorageApiInfo), """{"key":"none"}""")
        assertEquals("getStorage:fail data not found, key == none", missing.getString("errMsg"))

        val noKey = call(ApiGetStorageHandler(runtime, MiniprogramApiInfoHolder.GetStorageApiInfo), "{}")
        assertEquals("getStorage:fail parameter error: parameter.key is required", noKey.getString("errMsg"))

        val wrongType = call(ApiRemoveStorageHandler(runtime, MiniprogramApiInfoHolder.RemoveStorageSyncApiInfo), """{"key":7}""")
        assertEquals("removeStorageSync:fail parameter error: parameter.key should be String", wrongType.getString("errMsg"))
    }
}
