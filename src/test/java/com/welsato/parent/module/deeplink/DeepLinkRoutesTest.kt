/*
 * Drives in-app links through IDeepLinkService.jump against one bare Activity, whose shadow
 * records each screen started, and checks for each route the target class and the extras taken
 * from the link's query. open() and refused() hold the two usual outcomes: jump returns true and
 * starts the expected class, or returns false and starts nothing. Some routes return true yet
 * start nothing, show a dialog or publish HEventPool events instead. Print routes finish in the
 * background, so started() polls the main looper. Several tests first set shared state: an
 * account, a child list, the debug flag or a handler for the system settings intent.
 */
package com.welsato.parent.module.deeplink

import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import com.welsato.common.base.NCAppContext
import com.welsato.h.model_practice.proto.Model_Practice
import com.welsato.module.web.HWebViewActivity
import com.welsato.parent.FreshProcess
import com.welsato.parent.module.babycenter.activity.BindQingBeiAccountActivity
import com.welsato.parent.module.chinesewords.feedback.ChineseWordCardFeedbackDialog
import com.welsato.parent.module.chinesewords.feedback.ChineseWordPracticeFeedbackDialog
import com.welsato.parent.module.dictationtool.unitchoose.TextChooseChineseActivityWrapper
import com.welsato.parent.module.flutter.core.HFlutterActivity
import com.welsato.parent.module.home.home.HomeActivity
import com.welsato.parent.module.login.login.LoginActivity
import com.welsato.parent.module.plugin.manager.api.IPluginManagerService
import com.welsato.parent.module.practicerecommend.loadpractice.LoadPracticeActivity
import com.welsato.parent.module.practicerecommend.online.OnlinePracticeActivity
import com.welsato.parent.module.practicerecommend.practicelist.generator.WeekReportPracticeGenerator
import com.welsato.parent.module.practicerecommend.recordlist.RecordActivity
import com.welsato.parent.module.usercenter.activity.SettingsActivity
import com.welsato.parent.module.usercenter.activity.ShareAppActivity
import com.welsato.parent.module.video.base.PlayVideoActivity
import com.welsato.parent.module.video.chineseword.ChineseWordVideoController
import com.welsato.parent.plugin.printpdf.normal.CommonPrintActivity
import com.welsato.parent.plugin.printpdf.learning.PracticePrintActivity
import org.robolectric.shadows.ShadowDialog
import com.welsato.h.model_user.proto.Model_User
import com.welsato.parent.module.api.account.IEHAccountService
import com.welsato.parent.module.basebiz.event.heventpool.HEvent
import com.welsato.parent.module.basebiz.event.heventpool.HEventListener
import com.welsato.parent.module.basebiz.event.heventpool.HEventPool
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.basebiz.store.sp.BabyCenterPs
import com.welsato.parent.module.deeplink.api.IDeepLinkService
import com.welsato.parent.module.homeworksubmit.HomeworkSubmitActivity
import com.welsato.parent.module.myhomework.activity.HomeworkListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** In-app links, through the deep-link service as the app jumps, to the screen that each route opens. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkRoutesTest {

    /**
     * One host per test instance; each nextStartedActivity call takes one start off the shadow's
     * queue, so each check uses up the start it asserts on.
     */
    private val host = Robolectric.buildActivity(Activity::class.java).setup().get()

    /** Jumps to the link and returns the screen it started (of the expected class). */
    private fun open(link: String, screen: Class<*>): Intent {
        // The link doubles as the assertion message, naming the route that failed.
        assertTrue(link, load(IDeepLinkService::class.java).jump(host, link))
        val started = shadowOf(host).nextStartedActivity
        assertEquals(screen.name, started.component!!.className)
        return started
    }

    private fun refused(link: String) {
        assertFalse(link, load(IDeepLinkService::class.java).jump(host, link))
        assertNull(shadowOf(host).nextStartedActivity)
    }

    /**
     * Returns the route extra of a link that has to open the Flutter host.
     */
    private fun flutterRoute(link: String) = open(link, HFlutterActivity::class.java).getStringExtra("route")

    @Test
    fun homeworkTakePhotoOpensTheCameraInTheLinksModeAndNothingForAnotherType() {
        // type=2 gives search mode 1 and type=1 gives 0, and flags is exactly CLEAR_TOP with no
        // other flag added; type=3 is refused.
        val single = open("hparents://homework_take_photo?type=2", HomeworkSubmitActivity::class.java)
        assertEquals(1, single.getIntExtra("extra_search_mode", -1))
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, single.flags)
        assertEquals(0, open("hparents://homework_take_photo?type=1", HomeworkSubmitActivity::class.java)
            .getIntExtra("extra_search_mode", -1))
        refused("hparents://homework_take_photo?type=3")
    }

    @Test
    fun photoSearchOpensItemSearchForModeOneAndPageSearchOtherwise() {
        // mode=1 maps to search mode 1; a link with no mode falls back to 0.
        assertEquals(1, open("hparents://photo_search?mode=1", HomeworkSubmitActivity::class.java)
            .getIntExtra("extra_search_mode", -1))
        assertEquals(0, open("hparents://photo_search", HomeworkSubmitActivity::class.java)
            .getIntExtra("extra_search_mode", -1))
    }

    @Test
    fun readingCameraOpensTheCameraForTapReading() {
        val camera = open("hparents://reading_camera", HomeworkSubmitActivity::class.java)
        // Submit type 2 is the tap-reading camera, again with only CLEAR_TOP set.
        assertEquals(2, camera.getIntExtra("extra_submit_type", -1))
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, camera.flags)
    }

    @Test
    fun theLoginLinkOpensLoginAndOnceLoggedInHomeworkListOpensTheLinkedChildsList() {
        assertEquals("mine", open("hparents://login?from_action=mine", LoginActivity::class.java)
            .getStringExtra("extra_from_action"))
        // homework_list finds its child in the stored child list, so an account is saved and a
        // one-child list written first; device_user_id=7 matches userId 7, and that child's
        // UserInfo is passed on.
        load(IEHAccountService::class.java).saveParentBDAccountData("13812345678", 42L, "session", false)
        BabyCenterPs.childListPs = """[{"userInfo":{"userId":7,"nickName":"Ann"},"deviceInfos":[{"deviceUniqCode":"d1"}]}]"""
        val list = open("hparents://homework_list?device_user_id=7", HomeworkListActivity::class.java)
        assertEquals("Ann", (list.getSerializableExtra("extra_user_info") as Model_User.UserInfo).nickName)

        // the lamp's interaction link: the child's schedule; a child not followed opens nothing
        val schedule = open("hparents://interaction?userId=7&tab=schedule&date=2024-01-02", HFlutterActivity::class.java)
        assertEquals("/baby_schedule", schedule.getStringExtra("route"))
        // params is nested: the outer map's "params" entry holds the route arguments, here the
        // user id and the date as strings.
        val params = (schedule.getSerializableExtra("params") as Map<*, *>)["params"] as Map<*, *>
        assertEquals(listOf("7", "2024-01-02"), listOf(params["device_user_id"], params["date"]))
        // userId 9 is not in the stored list, so jump still returns true but starts nothing.
        assertTrue(load(IDeepLinkService::class.java).jump(host, "hparents://interaction?userId=9&tab=schedule"))
        assertNull(shadowOf(host).nextStartedActivity)
    }

    @Test
    fun homeworkCheckHistoryOpensTheListWithoutAChild() {
        val list = open("hparents://homework_check_history?device_user_id=7", HomeworkListActivity::class.java)
        // Unlike homework_list, this route passes no child even when device_user_id is given.
        assertFalse(list.hasExtra("extra_user_info"))
    }

    @Test
    fun practiceLinksOpenTheirPracticeScreens() {
        val online = open("hparents://online_practice_detail?practiceId=5", OnlinePracticeActivity::class.java)
        // practiceId=5 becomes a Practice with id 5; without practiceId the link is refused.
        assertEquals(5L, (online.getSerializableExtra("EXTRA_PRACTICE") as Model_Practice.Practice).id)
        refused("hparents://online_practice_detail")
        open("hparents://practice_history_list", RecordActivity::class.java)
        assertTrue(open("hparents://weekly_report_exam_paper?weeklyId=9", LoadPracticeActivity::class.java)
            .getSerializableExtra("extra_generate_parameter") is WeekReportPracticeGenerator)
        // knowledge becomes the screen title and grade=3 the grade extra; the other query values
        // are not asserted.
        val oral = open("hparents://practice_oral_maths?treedId=4&term=1&edition=2&grade=3&pageSize=10&knowledge=Sums",
            LoadPracticeActivity::class.java)
        assertEquals("Sums", oral.getStringExtra("extra_nwe_sync_practice_title"))
        assertEquals(3, oral.getIntExtra("extra_grade", 0))
    }

    /** The screen started once the plug-in's set-up, run in the background, is done. */
    private fun started(): Intent {
        // Up to 500 rounds of idle, check and a 10 ms sleep, about five seconds, before failing;
        // each idle runs whatever the background set-up posted back.
        for (i in 0 until 500) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(host).nextStartedActivity?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("nothing started")
    }

    @Test
    fun printLinksOpenThePrintScreensOnceThePluginIsReady() {
        // The debug flag and the action executor are set up before any print link is jumped; the
        // finally block turns debug off again because NCAppContext is shared across tests.
        NCAppContext.getInstance().setDebug(true)
        try {
            load(IPluginManagerService::class.java).initActionExecutor()
            // jump returns true at once, and the print screen starts later, carrying task_id=7 as
            // a long.
            assertTrue(load(IDeepLinkService::class.java).jump(host, "hparents://print_task?source=practice&task_id=7"))
            val task = started()
            assertEquals(CommonPrintActivity::class.java.name, task.component!!.className)
            assertEquals(7L, task.getLongExtra("extra_print_task_id", 0))
            assertTrue(load(IDeepLinkService::class.java)
                .jump(host, "hparents://learning_practice_print_task?practiceId=5&nodeType=2&limit=10&knowledgeIds=[1,2]"))
            val learning = started()
            assertEquals(PracticePrintActivity::class.java.name, learning.component!!.className)
            // knowledgeIds=[1,2] is parsed into a long array; limit=10 arrives as an int.
            assertEquals(listOf(1L, 2L), learning.getLongArrayExtra("extra_knowledge_ids")!!.toList())
            assertEquals(10, learning.getIntExtra("extra_limit", 0))
        } finally {
            NCAppContext.getInstance().setDebug(false)
        }
    }

    @Test
    fun videoLinksOpenThePlayerWithTheirModel() {
        assertEquals("m1", open("hparents://simple_video?video_infos=m1", PlayVideoActivity::class.java)
            .getStringExtra("video_value"))
        // The word video passes ChineseWordVideoController as a class extra and puts the word into
        // the biz_data bundle.
        val word = open("hparents://chinese_word_video_player?videoModel=m2&word=sun", PlayVideoActivity::class.java)
        assertEquals("m2", word.getStringExtra("video_value"))
        assertEquals(ChineseWordVideoController::class.java, word.getSerializableExtra("controller"))
        assertEquals("sun", word.getBundleExtra("biz_data")!!.getString("word"))
    }

    @Test
    fun chineseWordFeedbackLinksShowTheirDialogs() {
        // Dialog routes start no screen, so the latest dialog shown is checked instead.
        assertTrue(load(IDeepLinkService::class.java).jump(host, "hparents://chinese_word_card_feedback_dialog?word_id=3"))
        assertTrue(ShadowDialog.getLatestDialog() is ChineseWordCardFeedbackDialog)
        assertTrue(load(IDeepLinkService::class.java).jump(host, "hparents://chinese_word_practice_feedback_dialog?text_name=Spring"))
        assertTrue(ShadowDialog.getLatestDialog() is ChineseWordPracticeFeedbackDialog)
    }

    @Test
    fun dictationSelectOpensTheTextChoiceWithTheLinksTexts() {
        // Each textIDs entry becomes a long, with the non-number x turning into 0, which gives [1,
        // 0, 3]; subject is set to 1.
        val choice = open("hparents://dictation_chinese_select?textIDs=[1,x,3]", TextChooseChineseActivityWrapper::class.java)
        assertEquals(listOf(1L, 0L, 3L), choice.getSerializableExtra("textIds"))
        assertEquals(1, choice.getIntExtra("subject", 0))
    }

    @Test
    fun feedbackLinksOpenTheirWebPages() {
        // The link's type and source are carried into the feedback page query, with type given as
        // both qr_id and type.
        assertEquals("https://h5.webapp.example/fe_page/parent_feedback/feedback_submit?source=mine&qr_id=5&type=5&source=mine",
            open("hparents://feedback_post?type=5&source=mine", HWebViewActivity::class.java).getStringExtra("extra_content_url"))
        assertEquals("https://h5.webapp.example/fe_page/parent_feedback/faq_list",
            open("hparents://feedback_question", HWebViewActivity::class.java).getStringExtra("extra_content_url"))
    }

    @Test
    fun theLampsFeedbackLinkOpensTheFaqPageWhileTheMiniAppIsOff() {
        // With from=lamp the same FAQ page opens as for the plain feedback_question link.
        assertEquals("https://h5.webapp.example/fe_page/parent_feedback/faq_list",
            open("hparents://feedback_question?from=lamp", HWebViewActivity::class.java).getStringExtra("extra_content_url"))
    }

    @Test
    fun webLinkOpensAWhiteListedPageOnly() {
        // The url parameter is decoded and title appended as a query; a page on a host outside the
        // allowed list is refused.
        assertEquals("https://h5.alpha.example/p?title=Help",
            open("hparents://web?url=https%3A%2F%2Fh5.alpha.example%2Fp&title=Help", HWebViewActivity::class.java)
                .getStringExtra("extra_content_url"))
        refused("hparents://web?url=https%3A%2F%2Fother.test%2Fp")
    }

    @Test
    fun webLinkKeepsThePlusSignOfItsPagesQuery() {
        // A plus inside the decoded page query stays a plus instead of turning into a space, and
        // title is appended after the existing query.
        assertEquals("https://h5.alpha.example/p?q=a+b&title=Help",
            open("hparents://web?url=https%3A%2F%2Fh5.alpha.example%2Fp%3Fq%3Da%2Bb&title=Help", HWebViewActivity::class.java)
                .getStringExtra("extra_content_url"))
    }

    @Test
    fun flutterLinksOpenTheirRoutes() {
        // full=true arrives as a boolean in the nested params, while route=community_page is
        // refused.
        val page = open("hparents://flutter?route=/reading_report&title=Books&full=true", HFlutterActivity::class.java)
        assertEquals("/reading_report", page.getStringExtra("route"))
        val params = (page.getSerializableExtra("params") as Map<*, *>)["params"] as Map<*, *>
        assertEquals(true, params["full"])
        refused("hparents://flutter?route=community_page")
        // These named links each map to one fixed Flutter route.
        assertEquals("/math_front_guide_page", flutterRoute("hparents://exam_paper_featured_practice"))
        assertEquals("/edit_profile", flutterRoute("hparents://profile_edit"))
        assertEquals("/wrong_book", flutterRoute("hparents://wrong_book"))
    }

    @Test
    fun accountLinksOpenTheirScreens() {
        // The mine link opens home with "mine" as its selected_tab.
        assertEquals("mine", open("hparents://mine", HomeActivity::class.java).getStringExtra("selected_tab"))
        open("hparents://mine_setting", SettingsActivity::class.java)
        open("hparents://share", ShareAppActivity::class.java)
        // deviceUserId=8 is parsed into a long, and fromPage passes through unchanged as
        // key_from_page.
        val bind = open("hparents://thirdparty_qingbei_auth?deviceUserId=8&fromPage=mine", BindQingBeiAccountActivity::class.java)
        assertEquals(8L, bind.getLongExtra("extra_device_user_id", 0))
        assertEquals("mine", bind.getStringExtra("key_from_page"))
        // The system settings intent only resolves once another app is registered for it with a
        // package scheme; the started intent targets this app through a "package:" URI.
        FreshProcess.otherAppTakes("com.android.settings",
            IntentFilter(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply { addDataScheme("package") })
        assertTrue(load(IDeepLinkService::class.java).jump(host, "hparents://application_system_settings"))
        val settings = shadowOf(host).nextStartedActivity
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:" + host.packageName, settings.dataString)
    }

    @Test
    fun coachLinkStartsHomeAndSelectsTheCoachTabOnceHomeIsReady() {
        val selected = mutableListOf<Any?>()
        HEventPool.addListener("SelectCoachTab", object : HEventListener() {
            // add returns true, so the callback returns false: the event is not consumed and other
            // listeners still receive it.
            override fun callback(event: HEvent) = !selected.add(event.obj) // not consumed: other tests listen too
        })
        // Home starts at once, but the tab event waits for NOTI_MAIN_PAGE_READY; publishing it
        // releases one SelectCoachTab carrying lesson "3".
        open("hparents://coach_on_outside_application?lesson=3", HomeActivity::class.java)
        assertTrue(selected.isEmpty())
        HEventPool.publish(HEvent("NOTI_MAIN_PAGE_READY", null))
        assertEquals("3", (selected.single() as Map<*, *>)["lesson"])
    }

    @Test
    fun communityAndInnerCoachLinksAskHomeForTheirTabs() {
        val asked = mutableListOf<Any?>()
        for (tab in listOf("select_parents_community_tab", "SelectCoachTab")) {
            HEventPool.addListener(tab, object : HEventListener() {
                // Records the event's obj, or its name when obj is null; the community tab event
                // carries no object, so its name is recorded.
                override fun callback(event: HEvent) = !asked.add(event.obj ?: event.name)
            })
        }
        assertTrue(load(IDeepLinkService::class.java).jump(host, "hparents://parents_community"))
        assertEquals(listOf<Any?>("select_parents_community_tab"), asked)
        // The inner coach link publishes SelectCoachTab with the lesson and finishes the host.
        assertTrue(load(IDeepLinkService::class.java).jump(host, "hparents://coach_on_inner_application?lesson=3"))
        assertEquals("3", (asked.last() as Map<*, *>)["lesson"])
        assertTrue(host.isFinishing)
    }
}
