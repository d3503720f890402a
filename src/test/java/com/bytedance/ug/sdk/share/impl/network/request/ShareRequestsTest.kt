/*
 * Runs the share SDK's init and token tasks on their own threads against a BackendFolder rule that
 * serves canned JSON per path and logs each request. Each test registers an answer, starts a task
 * and waits with waitUntil for its callback. It then checks both the parsed result and the logged
 * request line.
 */
package com.bytedance.ug.sdk.share.impl.network.request

import com.bytedance.ug.sdk.share.impl.manager.ShareContext
import com.bytedance.ug.sdk.share.impl.network.model.InitShareResponse
import com.bytedance.ug.sdk.share.impl.settings.ShareSettings
import com.welsato.parent.module.homeworkdetail.BackendFolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The share SDK's requests to the share server: its init keeps what the server says; a token is looked up. */
@RunWith(RobolectricTestRunner::class)
class ShareRequestsTest {
    @get:Rule
    val backend = BackendFolder()

    /**
     * Runs for each test instance before the test body, so the share context holds the application
     * before any task starts.
     */
    init {
        ShareContext.getInstance().setContext(RuntimeEnvironment.getApplication())
    }

    @Test
    fun initKeepsTheTokenPatternAndPanelsThatTheServerGives() {
        // The raw string holds #(\\w+)#, which JSON decodes to #(\w+)#. That is the same text as
        // the escaped Kotlin strings asserted below.
        backend.answer("share_strategy/v2/init",
            """{"err_no":0,"data":{"token_regex":"#(\\w+)#","panel_list":[{"panel_id":"1691_h_1"}]}}""")
        var response: InitShareResponse? = null
        Thread(InitShareTask(object : InitShareTask.InitCallback {
            override fun onSuccess(initResponse: InitShareResponse) {
                response = initResponse
            }

            override fun onError(errorCode: Int, errorTips: String) {}
        })).start()
        // Both conditions are awaited because the callback's response and the stored settings are
        // checked separately.
        backend.waitUntil { response != null && ShareSettings.getInstance().panelJson != null }

        assertEquals("#(\\w+)#", response!!.tokenRegex)
        assertEquals("#(\\w+)#", ShareSettings.getInstance().tokenRegex)
        // The panel list is kept as its JSON text, not as parsed objects.
        assertEquals("""[{"panel_id":"1691_h_1"}]""", ShareSettings.getInstance().panelJson)
        assertTrue(backend.requests().any { it.startsWith("GET /share_strategy/v2/init/?&device_platform=android") })
    }

    @Test
    fun aKnownTokenGivesItsDataAndAnUnknownOneAnError() {
        backend.answer("ug_token/info/v1", """{"status":0,"data":{"open_url":"sslocal://homework?id=7"}}""")
        val heard = mutableListOf<String>()
        val callback = object : TokenFetchTask.TokenCallback {
            override fun onSuccess(result: String) {
                heard.add(result)
            }

            override fun onError(status: Int) {
                heard.add("error $status")
            }
        }
        Thread(TokenFetchTask("ABCD", "clipboard", callback)).start()
        backend.waitUntil { heard.size == 1 }
        // On status 0 the callback gets the data object serialised back to JSON text.
        assertEquals("""{"open_url":"sslocal://homework?id=7"}""", heard.single())
        assertTrue(backend.requests().any { it.startsWith("GET /ug_token/info/v1/") && it.contains("token=ABCD&from=clipboard") })

        // Registering the path again replaces its answer, and a non-zero status reaches onError
        // with that status.
        backend.answer("ug_token/info/v1", """{"status":1001}""")
        Thread(TokenFetchTask("WXYZ", "clipboard", callback)).start()
        backend.waitUntil { heard.size == 2 }
        assertEquals("error 1001", heard[1])
    }
}
