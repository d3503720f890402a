/*
 * Checks the recent-apps APIs end to end by invoking them through a mini-app context's API runtime
 * against a local backend, which answers each request path from a JSON file of that path under the
 * temporary folder. Before each test the backend starts and its base URL is put in the system
 * property named by AbsNetRequester; after it the property is cleared, then the backend stops. The
 * test writes the list and remove answers, lists, removes one app, then deletes the list file so
 * that the second listing has to come from the kept copy.
 */
package com.bytedance.bdp.appbase.history.impl

import com.bytedance.bdp.app.miniapp.core.MiniAppContextManager
import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.cpapi.contextservice.CpApiService
import com.bytedance.bdp.appbase.cpapi.contextservice.config.BdpCpApiInvokeParam
import com.bytedance.bdp.appbase.cpapi.contextservice.config.IAsyncApiCallbackExecutor
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.netapi.base.AbsNetRequester
import com.bytedance.bdp.bdpbase.schema.SchemaInfo
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.LocalBackend
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * The user's recent apps as a mini-app asks for them (getRecentAppList, removeFromRecentAppList),
 * through the host's history service (BdpAppHistoryServiceImpl, registered for BdpManager): the
 * server's list (the stand-in server), an app removed there and from the kept list, which answers
 * when the server does not.
 */
@RunWith(RobolectricTestRunner::class)
class BdpAppHistoryServiceImplTest {
    @get:Rule
    val folder = TemporaryFolder()
    private lateinit var backend: LocalBackend

    /**
     * The backend is started per test on the test's own temporary folder, so the answer files
     * written by one test are gone in the next.
     */
    @Before
    fun startBackend() {
        backend = LocalBackend.start(folder.root.toPath(), 0)
        System.setProperty(AbsNetRequester.HOST_URL_PROPERTY, backend.baseUrl())
    }

    @After
    fun stopBackend() {
        // The property is cleared before the backend stops, so no later request is sent to a
        // backend that is no longer running.
        System.clearProperty(AbsNetRequester.HOST_URL_PROPERTY)
        backend.stop()
    }

    /**
     * Sends one API call and returns its answer whether the runtime answers at once or later: a
     * synchronous answer is returned straight away, otherwise the async callback stores the JSON
     * and releases the latch.
     */
    private fun BdpAppContext.call(api: String, params: String): JSONObject {
        val runtime = getService(CpApiService::class.java).apiRuntime
        val done = CountDownLatch(1)
        var result: JSONObject? = null
        val info = ApiInvokeInfo.Builder.create(runtime, api, BdpCpApiInvokeParam(SandboxJsonObject(params)))
            .asyncApiConfig(null, IAsyncApiCallbackExecutor { result = it.toJson(); done.countDown() })
            .build()
        // The non-local return leaves call as soon as a synchronous answer exists, so the latch
        // wait below only runs for async APIs.
        runtime.handleApiInvoke(info).syncApiCallbackData?.also { return it.toJson() }
        // Fails with the API name as the message if no callback arrives within 10 seconds, instead
        // of hanging the test.
        assertTrue(api, done.await(10, TimeUnit.SECONDS))
        // result is written on the callback's thread; the latch's countDown and await pair makes
        // that write visible here.
        return result!!
    }

    /**
     * Returns the appId of each appList entry in list order; a missing appList throws
     * JSONException, so an answer without one fails the test here.
     */
    private fun appIds(answer: JSONObject): List<String> {
        val apps = answer.getJSONArray("appList")
        return (0 until apps.length()).map { apps.getJSONObject(it).getString("appId") }
    }

    @Test
    fun serversListThenARemovedAppAndTheKeptList() {
        // The backend answers /api/apps/v2/history/list and /api/apps/v2/history/remove from these
        // two files.
        val history = File(folder.root, "api/apps/v2/history").apply { mkdirs() }
        // The server's entries use appid and name; the asserts below show the answer renames them
        // to appId and appName and keeps the server's order, tt11 with timestamp 200 before tt12
        // with 100.
        File(history, "list.json").writeText("""{"err_no":0,"data":{"apps":[
            {"appid":"tt11","name":"Words","icon":"w.png","schema":"sslocal://microapp?app_id=tt11","type":1,"timestamp":200},
            {"appid":"tt12","name":"Sums","timestamp":100}]}}""")
        File(history, "remove.json").writeText("""{"err_no":0}""")
        val context = MiniAppContextManager.getOrCreateAppContextBySchema(
            SchemaInfo.parse("sslocal://microapp?app_id=tt94"), "tt94-launch")

        val list = context.call("getRecentAppList", "{}")
        assertEquals("getRecentAppList:ok", list.getString("errMsg"))
        // fromCache false shows that this list came from the server rather than from the kept
        // copy.
        assertFalse(list.getBoolean("fromCache"))
        assertEquals(listOf("tt11", "tt12"), appIds(list))
        assertEquals("Words", list.getJSONArray("appList").getJSONObject(0).getString("appName"))

        assertEquals("removeFromRecentAppList:ok", context.call("removeFromRecentAppList", """{"appId":"tt11"}""").getString("errMsg"))
        // The removal has to reach the server as a remove request that carries appid=tt11 in its
        // query.
        assertTrue(backend.requests().any { it.contains("/api/apps/v2/history/remove?") && it.contains("appid=tt11") })

        // With list.json gone the server can no longer answer the list, so the next call has to
        // fall back on the kept list.
        File(history, "list.json").delete()
        val kept = context.call("getRecentAppList", "{}")
        assertTrue(kept.getBoolean("fromCache"))
        // Only tt12 is left, which shows the removal took tt11 out of the kept list as well as off
        // the server.
        assertEquals(listOf("tt12"), appIds(kept))
    }
}
