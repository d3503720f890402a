/*
 * Sends the network task APIs through an IApiRuntime wrapper around the context's CpApiService
 * runtime and reads their outcomes from a queue of event calls. A create call returns a task id at
 * once, and the outcome arrives later as an entry in events tagged with its on...TaskStateChange
 * name. call() takes the immediate answer and nextEnd() waits for the ending event. A LocalBackend
 * serving files under a TemporaryFolder is started before each test and stopped after it. Tests
 * that need a specific status, a delay or a WebSocket use a MockWebServer instead.
 */
package com.bytedance.bdp.cpapi.impl.handler.net

import com.bytedance.bdp.app.miniapp.core.MiniAppContextManager
import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject
import com.bytedance.bdp.appbase.cpapi.contextservice.CpApiService
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.config.BdpCpApiInvokeParam
import com.bytedance.bdp.appbase.cpapi.contextservice.config.IAsyncApiCallbackExecutor
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeResult
import com.bytedance.bdp.appbase.service.protocol.path.PathService
import com.bytedance.bdp.bdpbase.schema.SchemaInfo
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.LocalBackend
import java.io.File
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * The request, download and socket tasks of the network group, called as the script host calls
 * them: each create call answers with a task id at once, and the response from the stand-in server
 * comes back (through HttpRequestService and the host network, or the socket manager) as the
 * on...TaskStateChange events that the host receives.
 */
@RunWith(RobolectricTestRunner::class)
class NetTaskApiHandlerTest {

    @get:Rule
    val folder = TemporaryFolder()

    /**
     * This is set in startBackend, which runs before every test.
     */
    private lateinit var backend: LocalBackend

    /** What the script host receives: the events that the framework sends it. */
    private val events = LinkedBlockingQueue<JSONObject>()

    private val context = MiniAppContextManager.getOrCreateAppContextBySchema(
        SchemaInfo.parse("sslocal://microapp?app_id=tt07&version_type=local_dev"), "net-launch")

    private val host = object : IApiRuntime {
        private val runtime = context.getService(CpApiService::class.java).apiRuntime
        override val appContext get() = context
        override val isDestroyed get() = false
        override fun handleApiInvoke(apiInvokeInfo: ApiInvokeInfo): ApiInvokeResult {
            // Event calls are queued with their API name under "event", so tests can tell request,
            // download, upload and socket events apart. They never reach the real runtime.
            if (apiInvokeInfo.apiName.startsWith("on")) {
                events.add((apiInvokeInfo.jsonParams as BdpCpApiInvokeParam).toJson().toJson()
                    .put("event", apiInvokeInfo.apiName))
                return ApiInvokeResult(true, null)
            }
            return runtime.handleApiInvoke(apiInvokeInfo)
        }
    }

    @Before
    fun startBackend() {
        // The tests take the backend's address only from baseUrl().
        backend = LocalBackend.start(folder.root.toPath(), 0)
        File(folder.root, "lesson").mkdirs()
        // The backend answers /lesson/words with this file's body, as the request and download
        // tests assert.
        File(folder.root, "lesson/words.json").writeText("""{"words":["apple","pear"]}""")
    }

    @After
    fun stopBackend() {
        backend.stop()
    }

    /** The callback data of one call, whether it came at once or through the callback. */
    private fun call(apiName: String, params: String): JSONObject {
        val async = LinkedBlockingQueue<ApiCallbackData>()
        val info = ApiInvokeInfo.Builder.create(host, apiName, BdpCpApiInvokeParam(SandboxJsonObject(params)))
            .asyncApiConfig(null, IAsyncApiCallbackExecutor { async.add(it) })
            .build()
        // Uses the sync answer when there is one. Otherwise it waits up to 10 s for the async
        // answer, and !! fails the test if none comes.
        return (host.handleApiInvoke(info).syncApiCallbackData ?: async.poll(10, TimeUnit.SECONDS)!!).toJson()
    }

    /** The next event other than a download's progress. */
    private fun nextEnd(): JSONObject {
        while (true) {
            val event = events.poll(10, TimeUnit.SECONDS)!!
            // Downloads may send progressUpdate events first, and these are skipped until an event
            // with any other state, or with none, arrives. Each poll waits up to 10 s, and !!
            // fails on a timeout.
            if (event.optString("state") != "progressUpdate") return event
        }
    }

    @Test
    fun requestTaskAnswersWithTheServersDataOrItsStatus() {
        val created = call("createRequestTask", """{"url":"${backend.baseUrl()}/lesson/words","method":"get"}""")
        assertEquals("createRequestTask:ok", created.getString("errMsg"))
        val ok = nextEnd()
        assertEquals("onRequestTaskStateChange", ok.getString("event"))
        // The event's id must match the one that the create call returned.
        assertEquals(created.getInt("requestTaskId"), ok.getInt("requestTaskId"))
        assertEquals("success", ok.getString("state"))
        assertEquals(200, ok.getInt("statusCode"))
        // data comes back as a string and is parsed here. Index 1 of words is pear.
        assertEquals("pear", JSONObject(ok.getString("data")).getJSONArray("words").getString(1))

        call("createRequestTask", """{"url":"${backend.baseUrl()}/lesson/none","method":"POST","data":{"q":1}}""")
        // The path has no file behind it, and the 404 arrives in the ending event's statusCode.
        assertEquals(404, nextEnd().getInt("statusCode"))
        // The backend records the method, the path and the body, and the {"q":1} object arrives as
        // that JSON text.
        assertTrue(backend.requests().last().startsWith("POST /lesson/none {\"q\":1}"))

        val missingUrl = call("createRequestTask", "{}").getString("errMsg")
        // Without a url the create call itself fails and names the missing field.
        assertTrue(missingUrl, missingUrl.startsWith("createRequestTask:fail") && missingUrl.contains("url"))
    }

    @Test
    fun downloadTaskSavesTheBodyToATempFile() {
        val created = call("createDownloadTask", """{"url":"${backend.baseUrl()}/lesson/words"}""")
        assertEquals("createDownloadTask:ok", created.getString("errMsg"))
        val done = nextEnd()
        assertEquals("onDownloadTaskStateChange", done.getString("event"))
        assertEquals(created.getInt("downloadTaskId"), done.getInt("downloadTaskId"))
        assertEquals("success", done.getString("state"))
        assertEquals("200", done.getString("statusCode"))
        // The event's tempFilePath is read here as a plain file path, and the file holds the
        // downloaded body.
        assertEquals("""{"words":["apple","pear"]}""", File(done.getString("tempFilePath")).readText())
    }

    @Test
    fun downloadFromAFolderWithADotInItsNameSavesTheBodyWhereItSays() {
        // The folder name contains a dot. The saved body must be this folder's file, with plum,
        // and not the one in the lesson folder.
        File(folder.root, "lesson.v2").mkdirs()
        File(folder.root, "lesson.v2/words.json").writeText("""{"words":["plum"]}""")
        call("createDownloadTask", """{"url":"${backend.baseUrl()}/lesson.v2/words"}""")
        val done = nextEnd()
        assertEquals("success", done.getString("state"))
        assertEquals("""{"words":["plum"]}""", File(done.getString("tempFilePath")).readText())
    }

    @Test
    fun downloadTaskOfAnAnswerWithNoContentEndsWithAnEmptyFile() {
        val server = MockWebServer()
        // A 204 answer has no body, and the download must still succeed with a zero-length file.
        server.enqueue(MockResponse().setResponseCode(204))
        server.start()
        try {
            val created = call("createDownloadTask", """{"url":"${server.url("/lesson/empty")}"}""")
            val done = nextEnd()
            assertEquals(created.getInt("downloadTaskId"), done.getInt("downloadTaskId"))
            assertEquals("success", done.getString("state"))
            assertEquals("204", done.getString("statusCode"))
            assertEquals(0L, File(done.getString("tempFilePath")).length())
        } finally {
            server.shutdown()
        }
    }

    @Test
    fun uploadTaskPostsTheFileWithTheFormOverTheHostNetwork() {
        File(folder.root, "upload").mkdirs()
        File(folder.root, "upload/photo.json").writeText("""{"saved":true}""")
        // The file to upload is written into the context's user directory and passed by the scheme
        // path that toSchemePath gives for it.
        val paths = context.getService(PathService::class.java)
        File(paths.currentContextUserDir.apply { mkdirs() }, "page.txt").writeText("page one")
        val filePath = paths.toSchemePath(File(paths.currentContextUserDir, "page.txt").absolutePath)

        val created = call("createUploadTask",
            """{"url":"${backend.baseUrl()}/upload/photo","filePath":"$filePath","name":"page","formData":{"grade":"3"}}""")
        assertEquals("createUploadTask:ok", created.getString("errMsg"))
        val done = nextEnd()
        assertEquals("onUploadTaskStateChange", done.getString("event"))
        assertEquals(created.getInt("uploadTaskId"), done.getInt("uploadTaskId"))
        assertEquals("success", done.getString("state"))
        assertEquals("200", done.getString("statusCode"))
        // The upload's data is the backend's body for /upload/photo, which is the photo.json
        // written above.
        assertEquals("""{"saved":true}""", done.getString("data"))
        val sent = backend.requests().last()
        // The multipart body must hold the grade form field and a file part named page, with
        // filename page.txt and its text.
        assertTrue(sent, sent.startsWith("POST /upload/photo ") && sent.contains("name=\"grade\"")
            && sent.contains("name=\"page\"; filename=\"page.txt\"") && sent.contains("page one"))

        val missing = call("createUploadTask", """{"url":"${backend.baseUrl()}/upload/photo","filePath":"$filePath.none","name":"page"}""")
        // A scheme path that names no file gives errNo 21102.
        assertEquals(21102, missing.getInt("errNo"))
        val noName = call("createUploadTask", """{"url":"${backend.baseUrl()}/upload/photo","filePath":"$filePath"}""").getString("errMsg")
        // Without a name the create call fails and mentions name.
        assertTrue(noName, noName.startsWith("createUploadTask:fail") && noName.contains("name"))
    }

    @Test
    fun socketTaskOpensSendsReceivesAndCloses() {
        val server = MockWebServer()
        server.enqueue(MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
            override fun onMessage(webSocket: WebSocket, text: String) {
                // Echoes each text back with an echo: prefix, which the message event must carry.
                webSocket.send("echo:$text")
            }

            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                // Answers the client's close handshake with the same code and reason so that the
                // close completes.
                webSocket.close(code, reason)
            }
        }))
        server.start()
        try {
            val created = call("createSocketTask", """{"url":"ws://${server.hostName}:${server.port}/chat"}""")
            assertEquals("createSocketTask:ok", created.getString("errMsg"))
            assertEquals("tradition", created.getString("socketType"))
            val id = created.getInt("socketTaskId")
            // Socket tasks are not read through nextEnd. The events are polled directly, and the
            // first one must be this task's open.
            val open = events.poll(10, TimeUnit.SECONDS)!!
            assertEquals("onSocketTaskStateChange", open.getString("event"))
            assertEquals(id, open.getInt("socketTaskId"))
            assertEquals("open", open.getString("state"))

            assertEquals("operateSocketTask:ok",
                call("operateSocketTask", """{"socketTaskId":$id,"operationType":"send","data":"hi"}""").getString("errMsg"))
            val message = events.poll(10, TimeUnit.SECONDS)!!
            assertEquals("message", message.getString("state"))
            assertEquals("echo:hi", message.getString("data"))

            assertEquals("operateSocketTask:ok",
                call("operateSocketTask", """{"socketTaskId":$id,"operationType":"close","code":1000,"reason":"bye"}""").getString("errMsg"))
            val closed = events.poll(10, TimeUnit.SECONDS)!!
            assertEquals("close", closed.getString("state"))
            assertEquals(1000, closed.getInt("code"))
            // After the close, sending on the same id fails.
            val sendAfter = call("operateSocketTask", """{"socketTaskId":$id,"operationType":"send","data":"late"}""")
            assertTrue(sendAfter.getString("errMsg").startsWith("operateSocketTask:fail"))
        } finally {
            server.shutdown()
        }
    }

    /** A request, download or upload aborted while its server has not answered ends as failed. */
    @Test
    fun abortedTasksEndWithoutTheServersAnswer() {
        val server = MockWebServer()
        // each task drops its answer when it comes; the delay stays well under the 5 s that shutdown waits
        repeat(3) { server.enqueue(MockResponse().setBody("late").setHeadersDelay(2, TimeUnit.SECONDS)) }
        server.start()
        try {
            val paths = context.getService(PathService::class.java)
            File(paths.currentContextUserDir.apply { mkdirs() }, "page.txt").writeText("page one")
            val filePath = paths.toSchemePath(File(paths.currentContextUserDir, "page.txt").absolutePath)
            // All three kinds hit the same /slow path, and each takes one of the three delayed
            // answers queued above.
            val url = server.url("/slow").toString()
            // Each pair builds the API names. Request gives createRequestTask, operateRequestTask,
            // onRequestTaskStateChange and requestTaskId, and only Upload adds filePath and name.
            for ((kind, extra) in listOf("Request" to "", "Download" to "", "Upload" to ""","filePath":"$filePath","name":"page"""")) {
                val idName = "${kind.lowercase()}TaskId"
                val id = call("create${kind}Task", """{"url":"$url"$extra}""").getInt(idName)
                // Waits until the server has received the request, so the abort comes while the
                // answer is held back and not before the request is sent.
                server.takeRequest(5, TimeUnit.SECONDS)!!
                assertEquals("operate${kind}Task:ok",
                    call("operate${kind}Task", """{"$idName":$id,"operationType":"abort"}""").getString("errMsg"))
                // The abort must end the task with state fail, carrying the matching event name
                // and id.
                val end = nextEnd()
                assertEquals(end.toString(), "on${kind}TaskStateChange", end.getString("event"))
                assertEquals(end.toString(), id, end.getInt(idName))
                assertEquals(end.toString(), "fail", end.getString("state"))
            }
        } finally {
            server.shutdown()
        }
    }
}
