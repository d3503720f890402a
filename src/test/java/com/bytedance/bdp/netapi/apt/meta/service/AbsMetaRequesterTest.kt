/*
 * Sends a meta request through AbsMetaRequester to a LocalBackend serving the temporary folder and
 * checks the result passed to the callback. startBackend points AbsNetRequester's host property at
 * the backend before each test, and stopBackend clears it and stops the server afterwards. request
 * builds MetaParams with the app id as a query and an optional path, then blocks until the
 * callback fires.
 */
package com.bytedance.bdp.netapi.apt.meta.service

import com.bytedance.bdp.appbase.netapi.base.AbsNetRequester
import com.bytedance.bdp.appbase.netapi.base.DefLocalErrorCode
import com.bytedance.bdp.appbase.netapi.base.NetResult
import com.bytedance.bdp.appbase.netapi.base.RequestCallback
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
 * A platform request from the requester through the host network (the network library's stand-in)
 * to the stand-in server: the query goes out, the server's JSON comes back as the result, and a
 * path with no data comes back as the HTTP failure.
 */
@RunWith(RobolectricTestRunner::class)
class AbsMetaRequesterTest {

    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var backend: LocalBackend

    @Before
    fun startBackend() {
        backend = LocalBackend.start(folder.root.toPath(), 0)
        System.setProperty(AbsNetRequester.HOST_URL_PROPERTY, backend.baseUrl())
    }

    @After
    fun stopBackend() {
        System.clearProperty(AbsNetRequester.HOST_URL_PROPERTY)
        backend.stop()
    }

    private fun request(path: String?): NetResult<JSONObject> {
        // The callback may run on another thread, so the latch holds request until it fires; await
        // fails the test after 10 seconds rather than hanging.
        val done = CountDownLatch(1)
        var result: NetResult<JSONObject>? = null
        val params = MetaParams().apply {
            queries = mapOf("appid" to "tt03")
            // this.path is needed because the function's path parameter shadows the property; with
            // null, the request goes to /api/apps/v3/meta, as the test shows.
            this.path = path
        }
        AbsMetaRequester().requestMeta(params, object : RequestCallback<JSONObject> {
            override fun onResult(result0: NetResult<JSONObject>) {
                result = result0
                done.countDown()
            }
        })
        assertTrue(done.await(10, TimeUnit.SECONDS))
        return result!!
    }

    @Test
    fun metaComesFromTheServerAndAMissingPathIsAnHttpFailure() {
        File(folder.root, "api/apps/v3").mkdirs()
        // This file is what the default meta path answers with.
        File(folder.root, "api/apps/v3/meta.json").writeText("""{"error":0,"data":{"name":"Word cards"}}""")

        val ok = request(null)
        assertEquals(DefLocalErrorCode.success.code, ok.errInfo.errCode)
        assertEquals("Word cards", ok.data!!.getJSONObject("data").getString("name"))
        assertTrue(backend.requests().single().startsWith("GET /api/apps/v3/meta?appid=tt03"))

        val missing = request("/api/apps/v3/none")
        // The absent path yields HTTP status 404 as the error code, and no data.
        assertEquals(404, missing.errInfo.errCode)
        assertNull(missing.data)
    }
}
