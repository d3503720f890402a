/*
 * Runs the homework list end to end against a local back end that serves JSON files from a
 * temporary folder and records requests. The homework service starts the list for a chosen child.
 * The list scans that child's homework and groups it by day, and the test then clears it all
 * through a confirmation dialog. Each test points the RPC base URL property at the back end and
 * afterwards clears the property and stops the back end. waitFor polls while running the main
 * looper, so that work posted back to the main thread can run.
 */
package com.welsato.parent.module.myhomework.activity

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.rpc.RpcServiceFactory
import com.welsato.android.h.parent.R
import com.welsato.h.model_user.proto.Model_User
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.myhomework.adapter.HomeworkAdapter
import com.welsato.parent.module.myhomework.api.MyHomeworkService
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
import org.robolectric.shadows.ShadowDialog
import standin.LocalBackend
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
class HomeworkListActivityTest {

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

    private fun answer(path: String, json: String) {
        val file = folder.root.toPath().resolve("$path.json")
        Files.createDirectories(file.parent)
        Files.write(file, json.toByteArray())
    }

    private fun waitFor(condition: () -> Boolean) {
        // Polls for at most 30 seconds, idling the main looper and sleeping 20 ms between checks.
        // On timeout the assertion message is the list of received requests, which shows what was
        // or was not sent.
        val end = System.currentTimeMillis() + 30_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(backend.requests().toString(), condition())
    }

    @Test
    fun listsTheChildsHomeworkByDayAndClearingAllEmptiesItOnTheServer() {
        // Seconds since the epoch, the unit of insertTime. Homework 12's 1577966400 is noon UTC on
        // 2020-01-02, so it lands under that date header in most time zones.
        val today = System.currentTimeMillis() / 1000
        answer("h_cloud/client/homework/general/scan", """{"hasMore":false,"newCursor":2,"homeworks":[
            {"homeworkId":11,"creatorId":7,"insertTime":$today,"sumItems":3,"sumPages":1,"showType":2},
            {"homeworkId":12,"creatorId":7,"insertTime":1577966400,"sumItems":5,"sumPages":2,"showType":2}]}""")
        // delete_all answers with an empty object, and only the request it receives is checked.
        answer("h_cloud/client/homework/delete_all", "{}")

        // the service opens the list for the chosen child, as the home screen does
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // userId 7 must reappear as creatorId in the scan body and in creatorIds of the delete.
        // The nickname fills the title.
        val child = Model_User.UserInfo().apply { userId = 7; nickName = "Ann" }
        MyHomeworkService::class.java.load().startHomeworkListActivity(host, child)
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(HomeworkListActivity::class.java.name, intent.component!!.className)
        // Robolectric only records the start, so the captured intent is passed to a new activity
        // controller.
        val activity = Robolectric.buildActivity(HomeworkListActivity::class.java, intent).setup().get()

        val list = activity.findViewById<RecyclerView>(R.id.rv_homeworks_all)
        val adapter = list.adapter as HomeworkAdapter
        // Waits until both homeworks are in the adapter's data.
        waitFor { adapter.data.size == 2 }
        // first throws if no such request was recorded. The request line must begin with POST and
        // the exact path.
        val scan = backend.requests().first { it.startsWith("POST /h_cloud/client/homework/general/scan ") }
        assertTrue(scan, scan.contains("\"creatorId\":7") && scan.contains("\"limit\":12"))
        assertEquals(activity.getString(R.string.myhomework_title_format_homework, "Ann"),
            activity.findViewById<TextView>(R.id.tv_title).text.toString())
        // newest day first: today's group, then the older day
        list.measure(0, 0)
        // Explicit measure and layout make the RecyclerView create its children so their day
        // headers can be read. A child without tv_day gives null and is dropped by mapNotNull.
        list.layout(0, 0, 1080, 4000)
        val days = (0 until list.childCount).mapNotNull {
            list.getChildAt(it).findViewById<TextView>(R.id.tv_day)?.text?.toString()
        }
        assertEquals(listOf(activity.getString(R.string.myhomework_today), "2020-01-02"), days)

        // select all asks first; confirming clears the list here and on the server
        activity.findViewById<TextView>(R.id.tv_select_all).performClick()
        // Idling lets the click's dialog show before the latest dialog is read.
        shadowOf(Looper.getMainLooper()).idle()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.alert_button_right).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The list is already empty before the test waits for the delete request to reach the
        // server.
        assertEquals(0, adapter.data.size)
        waitFor { backend.requests().any { it.startsWith("POST /h_cloud/client/homework/delete_all ") } }
        val delete = backend.requests().first { it.startsWith("POST /h_cloud/client/homework/delete_all ") }
        assertTrue(delete, delete.contains("\"creatorIds\":[7]"))
    }
}
