/*
 * Follows the "feedback_history" deep link to FeedbackHistoryActivity and checks the rows it
 * builds from a local back end's list answer. Before each test, RpcServiceFactory's base URL is
 * pointed at a fresh LocalBackend over the temporary folder; after each test the property is
 * cleared. The test writes the file the backend serves, jumps through the deep link service and
 * builds the started activity. It waits for the adapter to fill, lays the list out and reads the
 * row texts, then taps the question box and checks the web form intent.
 */
package com.welsato.parent.module.feedback.activity

import android.app.Activity
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.i18n.claymore.ClaymoreServiceLoader
import com.bytedance.rpc.RpcServiceFactory
import com.welsato.android.h.parent.R
import com.welsato.module.web.HWebViewActivity
import com.welsato.parent.module.deeplink.api.IDeepLinkService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.LocalBackend
import java.io.File

/**
 * The "feedback_history" link opens the history screen through the feedback service; the screen
 * loads the history from the feedback back end (tagged with the app key) and shows the default
 * greeting and the messages, oldest first; the question box opens the feedback form page.
 */
@RunWith(RobolectricTestRunner::class)
class FeedbackHistoryActivityTest {
    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var backend: LocalBackend

    @Before
    fun startBackend() {
        backend = LocalBackend.start(folder.root.toPath(), 0)
        System.setProperty(RpcServiceFactory.BASE_URL_PROPERTY, backend.baseUrl())
    }

    @After
    fun stopBackend() {
        System.clearProperty(RpcServiceFactory.BASE_URL_PROPERTY)
        backend.stop()
    }

    @Test
    fun theLinkOpensTheHistoryWithItsMessages() {
        // The file sits at the path of the "GET /feedback/2/list" request checked below, so that
        // request is answered with this JSON.
        val list = File(folder.root, "feedback/2/list.json")
        list.parentFile!!.mkdirs()
        // The array holds the reply (pub_date 1100) before the user's message (1050). The expected
        // screen order therefore shows that the screen reorders the messages and does not keep the
        // array order.
        list.writeText(
            "{\"message\":\"success\",\"default_item\":{\"content\":\"How can we help?\",\"pub_date\":\"1000\"}," +
                "\"data\":[{\"uuid\":\"b\",\"pub_date\":\"1100\",\"app_key\":\"k\",\"content\":\"We are on it\",\"type\":1,\"id\":8}," +
                "{\"uuid\":\"a\",\"pub_date\":\"1050\",\"app_key\":\"k\",\"content\":\"The lamp is off\",\"type\":0,\"id\":7}]}"
        )
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // jump returns true once it has handled the link. It only starts the activity, so the
        // intent is taken from the host's shadow and built by hand.
        assertTrue(ClaymoreServiceLoader.loadFirst(IDeepLinkService::class.java).jump(host, "hparents://feedback_history"))
        val started = shadowOf(host).nextStartedActivity
        assertEquals(FeedbackHistoryActivity::class.java.name, started.component!!.className)

        val activity = Robolectric.buildActivity(FeedbackHistoryActivity::class.java, started).setup().get()
        val recycler = activity.findViewById<RecyclerView>(R.id.rv_feedback)
        val deadline = System.currentTimeMillis() + 30_000
        // Five items are two messages plus the header, the time row and the greeting. The
        // 30-second deadline ends the wait, and the assertion below then prints the recorded
        // requests.
        while (recycler.adapter!!.itemCount < 5 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // Measuring and laying out in a tall 5000 px frame binds all five rows as children, so
        // getChildAt can reach each one.
        recycler.measure(0, 0)
        recycler.layout(0, 0, 1080, 5000)
        // the header, the time row, the greeting, then the messages in the order they were sent
        assertEquals(backend.requests().toString(), 5, recycler.adapter!!.itemCount)
        // Starts at child 1 to skip the header. Each row's text comes from whichever bubble view
        // it has, and rows with neither, such as the time row, drop out through mapNotNull.
        val texts = (1 until recycler.childCount).mapNotNull { i ->
            val row = recycler.getChildAt(i)
            (row.findViewById<TextView?>(R.id.tv_dialog_server) ?: row.findViewById<TextView?>(R.id.tv_dialog_user))?.text?.toString()
        }
        assertEquals(listOf("How can we help?", "The lamp is off", "We are on it"), texts)
        val sent = backend.requests().first { it.startsWith("GET /feedback/2/list") }
        // Only the presence of the appkey parameter is checked, not its value.
        assertTrue(sent, sent.contains("appkey="))

        activity.findViewById<android.view.View>(R.id.fl_input_question).performClick()
        val form = shadowOf(activity).nextStartedActivity
        assertEquals(HWebViewActivity::class.java.name, form.component!!.className)
        // The form URL names this screen as its source and carries a fixed qr_id.
        assertTrue(form.getStringExtra("extra_content_url")!!.contains("feedback_submit?source=feedback_history&qr_id=29504"))
    }
}
