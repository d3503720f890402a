/*
 * Runs HomeworkListActivity against a LocalBackend started on a temporary folder, with each reply
 * written as a JSON file under its request path. openList reaches the activity the way the device
 * home does: it jumps through the deep-link service and builds whatever activity that starts. The
 * tests check the day-grouped rows, deletion in select mode, loading an older page on scroll, and
 * tabs made from the server's tags. One further test binds a single adapter row directly. waitFor
 * advances the paused main looper and real time in turn until a condition holds.
 */
package com.welsato.parent.module.homeworkdetail.device.homeworklist

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.i18n.claymore.ClaymoreServiceLoader
import com.bytedance.rpc.RpcServiceFactory
import com.welsato.android.h.parent.R
import com.welsato.common.track.Event
import com.welsato.common.track.ITrackHandler
import com.welsato.h.launcher.proto.PB_Launcher
import com.welsato.parent.module.api.account.IEHAccountService
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.basebiz.widget.CustomTabLayout
import com.welsato.parent.module.deeplink.api.IDeepLinkService
import com.welsato.parent.module.homeworkdetail.device.homeworklist.adapter.HomeworkListAdapter
import com.welsato.parent.module.homeworkdetail.device.homeworklist.adapter.ItemClickListener
import com.welsato.parent.module.homeworkdetail.device.homeworklist.adapter.SubmissionItem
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
import java.time.Duration

/**
 * The device home's "child_homework_list" link opens the device's work list, which shows the
 * child's work from the server under day headers; in select mode a chosen piece is deleted on the
 * server and leaves the list.
 */
@RunWith(RobolectricTestRunner::class)
class DeviceHomeworkListActivityTest {

    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var backend: LocalBackend

    @Before
    fun startBackend() {
        // Each test gets its own folder and backend, so replies written by one test never reach
        // another.
        backend = LocalBackend.start(folder.root.toPath(), 0)
        // This points the base URL property that RpcServiceFactory names at this backend, so the
        // app's requests arrive where the tests read them.
        System.setProperty(RpcServiceFactory.BASE_URL_PROPERTY, backend.baseUrl())
    }

    @After
    fun stopBackend() {
        // The property is cleared before the backend stops, so no later test is left pointed at a
        // stopped server.
        System.clearProperty(RpcServiceFactory.BASE_URL_PROPERTY)
        backend.stop()
    }

    private fun answer(path: String, json: String) {
        // A request path maps to that path plus .json under the backend's folder. Writing again
        // replaces the earlier reply, and the paging test relies on that.
        val file = folder.root.toPath().resolve("$path.json")
        Files.createDirectories(file.parent)
        Files.write(file, json.toByteArray())
    }

    private fun waitFor(condition: () -> Boolean) {
        // The wait polls for up to 30 seconds. Each round advances the main looper by 50 ms of
        // scheduled time and then sleeps 20 ms of real time, so both posted UI work and work off
        // the main thread can move on.
        val end = System.currentTimeMillis() + 30_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        // The final assert runs the condition once more and prints every request seen, so a
        // timeout shows what the app actually asked for.
        assertTrue(backend.requests().toString(), condition())
    }

    private fun workTitles(adapter: HomeworkListAdapter) =
        adapter.data.filterIsInstance<SubmissionItem.WorkItem>().map { it.workInfo().title }

    private val ok = "\"BaseResp\":{\"error\":{\"code\":0}}"

    private fun listAnswer(hasMore: Boolean, vararg works: String) =
        answer("h_cloud/ehp/children_output/list", """{"hasMore":$hasMore,"outputInfo":[${works.joinToString(",")}],$ok}""")

    private fun work(id: Long, title: String, createTime: Long) =
        """{"resourceId":$id,"title":"$title","createTime":$createTime,"tagType":1,"isDeletable":true}"""

    /** Opens the list through the link, as the device home does, and waits for its first page. */
    private fun openList(tags: String = ""): Pair<HomeworkListActivity, HomeworkListAdapter> {
        // The subtitle serves as the signal that the header has loaded, and the tags, empty by
        // default, become the tabs.
        answer("h_cloud/ehp/children_output/meta", """{"subtitle":"2 pieces of work","timeWithHomework":[$tags],$ok}""")
        answer("h_cloud/client/launcher/get_launcher_recommended_homework", """{"homework":[],$ok}""")
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        assertTrue(ClaymoreServiceLoader.loadFirst(IDeepLinkService::class.java).jump(host, "hparents://child_homework_list"))
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(HomeworkListActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(HomeworkListActivity::class.java, intent).setup().get()
        // There are three waits in order: the header's subtitle, then the list's adapter, then at
        // least one work row, so callers start from a filled first page.
        waitFor { activity.findViewById<TextView>(R.id.btn_header_subtitle).text.toString() == "2 pieces of work" }
        waitFor { activity.findViewById<RecyclerView>(R.id.rv)?.adapter != null }
        val adapter = activity.findViewById<RecyclerView>(R.id.rv).adapter as HomeworkListAdapter
        waitFor { workTitles(adapter).isNotEmpty() }
        return activity to adapter
    }

    @Test
    fun theLinkOpensTheChildsWorkAndASelectedPieceIsDeleted() {
        listAnswer(false, work(11, "Drawing", 1709625600000), work(12, "Essay", 1709366400000))
        answer("h_cloud/ehp/children_output/delete", "{$ok}")
        load(IEHAccountService::class.java).saveParentBDAccountData("13812345678", 42L, "session", false)
        val (activity, adapter) = openList()
        val list = activity.findViewById<RecyclerView>(R.id.rv)
        waitFor { workTitles(adapter) == listOf("Drawing", "Essay") }
        // nothing handed in today, the year, then each day's header before its work
        assertEquals(listOf(104, 101, 102, 103, 102, 103), adapter.data.map { it.itemType })

        // select mode: the drawing is chosen and deleted on the server, and leaves the list
        activity.findViewById<TextView>(R.id.btn_control).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // A RecyclerView creates child rows only during layout, so it is laid out at 1080 by 4000
        // pixels, tall enough for these rows, before its children are searched.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 4000)
        val drawingRow = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.homework_card_title)?.text == "Drawing" }
        // In select mode the top icon container selects the row, and the delete button's counter
        // then reads 1.
        drawingRow.findViewById<View>(R.id.fl_topicon_container).performClick()
        assertEquals("1", activity.findViewById<TextView>(R.id.tv_delete_works).text.toString())
        activity.findViewById<TextView>(R.id.tv_delete_works).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // the sheet's second row confirms
        val sheet = ShadowDialog.getLatestDialog().findViewById<LinearLayout>(R.id.ll_action_sheet)
        (0 until sheet.childCount).map { sheet.getChildAt(it) }.first { it.tag == 1 }.performClick()
        // The list reply still holds Drawing, so seeing only Essay means the row was removed from
        // the adapter rather than reloaded.
        waitFor { workTitles(adapter) == listOf("Essay") }
        // The space after the path keeps any longer path that begins the same way from matching.
        val delete = backend.requests().first { it.startsWith("POST /h_cloud/ehp/children_output/delete ") }
        assertTrue(delete, delete.contains("\"resourceIds\":[11]"))
    }

    @Test
    fun pullingPastTheEndLoadsTheOlderPageUnderItsOwnYearAndDay() {
        listAnswer(true, work(12, "Essay", 1709366400000))
        val (activity, adapter) = openList()
        // This reply is replaced only after the first page has loaded, so the scroll's request is
        // the one that receives the Poem page with hasMore false.
        listAnswer(false, work(13, "Poem", 1703923200000))
        val list = activity.findViewById<RecyclerView>(R.id.rv)
        list.measure(0, 0)
        list.layout(0, 0, 1080, 4000)
        list.scrollBy(0, 10_000)
        waitFor { workTitles(adapter) == listOf("Essay", "Poem") }
        // a new year and a new day start above the older work
        assertEquals(listOf(101, 102, 103), adapter.data.takeLast(3).map { it.itemType })
        val older = backend.requests().last { it.startsWith("POST /h_cloud/ehp/children_output/list ") }
        // The cursor is Essay's createTime minus one, 1709366400000 − 1, and with
        // wantDataNewerThanTimeCursor false the request asks for work older than the last piece
        // shown.
        assertTrue(older, older.contains("\"timeCursor\":1709366399999") && older.contains("\"wantDataNewerThanTimeCursor\":false"))
    }

    @Test
    fun theServersTagsBecomeTabsEachWithItsOwnList() {
        listAnswer(false, work(12, "Essay", 1709366400000))
        val (activity, _) = openList(
            """{"tagType":0,"tagTitle":"Everything"},{"tagType":1,"tagTitle":""},{"tagType":3,"tagTitle":"Writing"}"""
        )
        val tabs = activity.findViewById<CustomTabLayout>(R.id.tab)
        // The meta reply carries three tags here, so the tab bar is visible with one tab for each.
        assertEquals(View.VISIBLE, tabs.visibility)
        // a tag with no title of its own gets the app's name for its type
        assertEquals(
            listOf("Everything", activity.getString(R.string.homeworkdetail_device_homeworklist_tab_homework), "Writing"),
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.tv_tab).text.toString() }
        )
        // Only a list request with tag type 3 ends this wait, which shows the Writing tab asks for
        // its own list.
        waitFor { backend.requests().any { it.startsWith("POST /h_cloud/ehp/children_output/list ") && it.contains("\"tagType\":3") } }
    }

    @Test
    fun aPieceOfWorkWithoutASubtitleIsListedUnderItsTitle() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The adapter is built directly with a track handler and click listener that do nothing,
        // so only its binding of a row is exercised.
        val adapter = HomeworkListAdapter("all", object : ITrackHandler {
            override fun getNextHandler(): ITrackHandler? = null
            override fun handleTrackEvent(event: Event) = Unit
            override fun setNextHandler(handler: ITrackHandler?) = Unit
        }, object : ItemClickListener<SubmissionItem.WorkItem> {
            override fun onSelectCountChange(select2DeleteCount: Int) = Unit
            override fun onItemClick(data: SubmissionItem.WorkItem, isSelect: Boolean) = false
        })
        val list = RecyclerView(host).apply { layoutManager = LinearLayoutManager(host) }
        list.adapter = adapter
        host.setContentView(list)
        // The work info has only an id and a title, with no subtitle, so the row's title view must
        // fall back to the title.
        adapter.setList(listOf(SubmissionItem.WorkItem(PB_Launcher.ChildrenOutputInfo().apply { resourceId = 12; title = "Essay" })))
        list.measure(0, 0)
        list.layout(0, 0, 1080, 4000)
        assertEquals("Essay", list.getChildAt(0).findViewById<TextView>(R.id.homework_card_title).text.toString())
    }
}
