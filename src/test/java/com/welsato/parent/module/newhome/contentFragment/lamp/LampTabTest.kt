/*
 * Opens LampFragment through HomeFragmentFactory with the lamp tag on a bare FragmentActivity,
 * after storing a child with one lamp device and selecting that child in the account service. The
 * BackendFolder rule answers the page refresh, learning events and quick entrance positions by
 * request path. open waits until the activity's LampViewModel leaves its error state. Tests then
 * read views directly, or lay out the whole tree with laidOut so RecyclerView rows exist, and
 * compare the flattened texts with values in the PAGE answer. PAGE is varied per test by plain
 * string replacement.
 */
package com.welsato.parent.module.newhome.contentFragment.lamp

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.welsato.android.h.parent.R
import com.welsato.common.utils.custom.GsonUtils
import com.welsato.h.auth.proto.PB_Auth
import com.welsato.h.model_user.proto.Model_User
import com.welsato.parent.module.api.account.IEHAccountService
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.basebiz.store.sp.BabyCenterPs
import com.welsato.parent.module.commonui.banner.BannerView
import com.welsato.parent.module.homeworkdetail.BackendFolder
import com.welsato.parent.module.newhome.contentFragment.HomeFragmentFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The lamp tab of the selected child's lamp, as the home tabs create it: its page comes from the back
 * end and fills the device header, the dynamic area and its quick entrances, the activity banner, the
 * day's schedule and the recommended feed; a page the back end refuses leaves the retry view.
 */
@RunWith(RobolectricTestRunner::class)
class LampTabTest {
    @get:Rule
    val backend = BackendFolder()

    @Before
    fun selectTheLamp() {
        // The child list is stored as JSON in BabyCenterPs. setSelectedChild then picks user 7
        // with its lamp and model lamp1, matching the stored device whose nickname the header must
        // show.
        BabyCenterPs.childListPs = GsonUtils.toJson(listOf(PB_Auth.DeviceUserInfo().apply {
            userInfo = Model_User.UserInfo().apply { userId = 7L; nickName = "Mia" }
            deviceInfos = listOf(Model_User.UserDevice().apply { appId = 1797; modelType = "lamp1"; deviceNickName = "Desk lamp" })
        }))
        load(IEHAccountService::class.java).setSelectedChild("7", "lamp", "lamp1")
    }

    @Test
    fun thePageFillsTheHeaderDynamicAreaBannerAndFeed() {
        // Three paths are answered. The page refresh supplies the header, agenda, banner and feed,
        // while events and quick entrance positions are separate requests.
        backend.answer("h_cloud/client/lamp/home_page/refresh", PAGE)
        backend.answer("h_cloud/ehp/lamp/learning/events", """{"BaseResp":{},"learningEvents":[{"eventType":1,"learningContents":[{"content":"Read 3 pages"}]}]}""")
        backend.answer("h_cloud/ehp/start_up/jingang_positions", """{"BaseResp":{},"jinGangPos":[{"title":"Homework","imageUrl":"","schema":"hparents://homework","type":1},
            {"title":"Mistakes","imageUrl":"","schema":"hparents://mistakes","type":2}]}""")
        val lamp = open()
        val view = lamp.requireView()

        // Online follows from online true in PAGE. The device name comes from the stored
        // deviceNickName, because PAGE has none.
        assertEquals("Online", view.findViewById<TextView>(R.id.tv_device_state).text.toString())
        assertEquals("Desk lamp", view.findViewById<TextView>(R.id.tv_device_name).text.toString())
        // The status text is waited for before it is compared with PAGE's title.
        backend.waitUntil { view.findViewById<TextView>(R.id.tv_child_status).text.isNotEmpty() }
        assertEquals("Mia is reading", view.findViewById<TextView>(R.id.tv_child_status).text.toString())
        // PAGE's activity banner has one material, so bannerData has one entry.
        assertEquals(1, view.findViewById<BannerView>(R.id.home_banner_view).bannerData?.size)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.home_banner_impression_layout).visibility)
        // the day's schedule: its two study tasks, each a row with its time
        backend.waitUntil { laidOut(view).contains("Practise sums") }
        val rows = texts(view.findViewById<RecyclerView>(R.id.rv_schedule_list))
        assertTrue(rows.toString(), rows.containsAll(listOf("Read a story", "19:00", "Practise sums", "20:00")))
        // completedNum 0 and totalNum 2 in todayAgenda give 0 of 2 done.
        assertTrue(laidOut(view).contains("0 of 2 done"))
        // The feed's single sku carries the community hotspot title that the recommended list
        // shows.
        assertTrue(laidOut(view.findViewById<RecyclerView>(R.id.rv_recommend_feeds)).contains("Hot in the community"))
        // the quick entrances, none of them the messages entrance, once the posted guide task has run
        backend.waitUntil { laidOut(view).contains("Mistakes") }
        val entrances = texts(view.findViewById<RecyclerView>(R.id.rcv_fast_entrances_area))
        assertTrue(entrances.toString(), entrances.containsAll(listOf("Homework", "Mistakes")))
    }

    @Test
    fun anEmptyAgendaShowsItsEmptyRow() {
        // Replacing the TASKS text with [] empties only studyTaskCards. The empty row then shows
        // publishTaskText and the arrange button.
        backend.answer("h_cloud/client/lamp/home_page/refresh", PAGE.replace(TASKS, "[]"))
        val view = open().requireView()

        backend.waitUntil { laidOut(view).contains("Nothing planned yet") }
        val rows = texts(view.findViewById<RecyclerView>(R.id.rv_schedule_list))
        assertTrue(rows.toString(), rows.containsAll(listOf("Arrange now", "Nothing planned yet")))
    }

    @Test
    fun aRefusedPageLeavesTheRetryView() {
        // The only content is a non-zero error code in BaseResp, which the page treats as refused.
        backend.answer("h_cloud/client/lamp/home_page/refresh", """{"BaseResp":{"error":{"code":1001}}}""")
        val lamp = open()

        // ViewModelProvider on the same activity returns the instance open waited on.
        val state = ViewModelProvider(lamp.requireActivity())[LampViewModel::class.java].getUiState().value
        assertTrue(state is LampState.Failure)
        assertTrue(texts(lamp.requireView()).contains(lamp.getString(R.string.basebiz_cannot_connect_net)))
    }

    @Test
    fun aBannerWithAYesOrNoCommercialFlagIsShown() {
        // The replacement adds resource_commercial to the banner's originalData. The escaped
        // quotes must match PAGE's raw text exactly, or nothing is replaced and the test only sees
        // the plain banner.
        backend.answer("h_cloud/client/lamp/home_page/refresh",
            PAGE.replace("""hparents://activity\"}""", """hparents://activity\",\"resource_commercial\":true}"""))
        val view = open().requireView()

        assertEquals(1, view.findViewById<BannerView>(R.id.home_banner_view).bannerData?.size)
    }

    private fun open(): LampFragment {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val lamp = HomeFragmentFactory.createFragment(activity, "lamp") as LampFragment
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, lamp).commitNow()
        val viewModel = ViewModelProvider(activity)[LampViewModel::class.java]
        // open waits only until the state is not LampErrorState, so a Failure state also returns.
        // The refused page test relies on this.
        backend.waitUntil { viewModel.getUiState().value !is LampState.LampErrorState }
        return lamp
    }

    private fun laidOut(view: View): List<String> {
        // Width is exact at 1080 and height at most 4000. The tree is then laid out at its
        // measured height so every row that fits is created before its texts are read.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        view.layout(0, 0, 1080, view.measuredHeight)
        return texts(view)
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private companion object {
        /**
         * TASKS is kept separate so a test can replace it inside PAGE. Both tasks carry
         * studyTaskCode 7, with display times 19:00 and 20:00.
         */
        const val TASKS = """[{"studyTaskCode":7,"title":"Read a story","displayTime":"19:00","taskId":3,"taskItemId":4},
              {"studyTaskCode":7,"title":"Practise sums","displayTime":"20:00","taskId":5,"taskItemId":6}]"""
        /**
         * originalData is a JSON string nested in JSON, hence its escaped quotes, which the
         * commercial flag test matches character for character.
         */
        val PAGE = """{"BaseResp":{"error":{"code":0}},"online":true,"title":"Mia is reading",
            "hightlightSubPageSchema":"hparents://study_report","learningEvents":[],"learningEventText":"No study yet",
            "stateChangeLogs":{"logs":[]},
            "todayAgenda":{"homeWorkCard":{},"completedNum":0,"totalNum":2,"calendarLink":"",
              "publishTaskText":"Nothing planned yet","studyTaskCards":$TASKS},
            "activityBanner":{"meta":{"key":"lamp_banner"},"materialList":[{"id":"m1",
              "originalData":"{\"image_file\":\"https://img.example/b.png\",\"redirect_url\":\"hparents://activity\"}"}]},
            "skuFeed":{"hasMore":false,"skuFeed":[{"skuId":11,"type":9,"title":"Hot in the community",
              "communityHotspot":{"postItems":[{"postId":5,"content":"Our reading corner","nickName":"Lin"}]}}]}}"""
    }
}
