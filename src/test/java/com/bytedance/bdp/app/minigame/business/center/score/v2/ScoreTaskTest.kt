package com.bytedance.bdp.app.minigame.business.center.score.v2

import android.app.Application
import android.content.Context
import android.os.Looper
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.bdp.app.miniapp.business.apipermission.contextservice.ApiPermissionManager
import com.bytedance.bdp.app.miniapp.business.appstatus.contextservice.MiniAppStatusService
import com.bytedance.bdp.app.miniapp.core.MiniAppContextManager
import com.bytedance.bdp.app.minigame.business.center.score.v2.data.TaskDataManager
import com.bytedance.bdp.app.minigame.business.center.score.v2.entity.RepetitiveTask
import com.bytedance.bdp.app.minigame.business.center.score.v2.entity.ScoreTask
import com.bytedance.bdp.app.minigame.business.center.score.v2.entity.TaskRewardEntity
import com.bytedance.bdp.app.minigame.business.center.score.v2.entity.TaskRewardsInfo
import com.bytedance.bdp.app.minigame.business.center.score.v2.ui.ScoreTaskDialogFragment
import com.bytedance.bdp.appbase.netapi.base.AbsNetRequester
import com.bytedance.bdp.appbase.service.protocol.app.SandboxAppService
import com.bytedance.bdp.bdpbase.manager.BdpManager
import com.bytedance.bdp.bdpbase.schema.SchemaInfo
import com.bytedance.bdp.serviceapi.hostimpl.account.BdpAccountService
import com.tt.miniapp.base.MiniAppContext
import com.tt.miniapp.manager.UserInfoManager
import com.welsato.android.h.parent.R
import org.json.JSONObject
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.LocalBackend
import java.io.File

/**
 * The mini-game's score tasks on a signed-in user's game: the float view opens the task dialog with
 * the server's tasks, a claim adds its reward to the gold shown, and the task rules order and
 * drop what the server sends.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScoreTaskTest {
    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var backend: LocalBackend
    private lateinit var game: MiniAppContext
    private lateinit var activity: FragmentActivity
    private val user get() = BdpManager.getInst().getService(BdpAccountService::class.java).userInfo

    private val labels = """{"unfinished":"Go","finished_without_reward":"Claim","finished":"Done"}"""

    @Before
    fun setUp() {
        backend = LocalBackend.start(folder.root.toPath(), 0)
        System.setProperty(AbsNetRequester.HOST_URL_PROPERTY, backend.baseUrl())
        user.apply { isLogin = true; userId = "u1"; sessionId = "s1" }
        serve("api/apps/user/openid", """{"err_no":0,"openid":"o1","data":{"openid":"o1"}}""")
        serve("api/apps/reward/get_user_balance", """{"err_code":0,"data":{"balance":100}}""")
        game = MiniAppContextManager.getOrCreateAppContextBySchema(
            SchemaInfo.parse("sslocal://microgame?app_id=tt80"), "tt80-score-${System.nanoTime()}").apply {
            registerService(UserInfoManager::class.java, UserInfoManager(this))
            registerService(SandboxAppService::class.java, SandboxAppService(this))
            registerService(MiniAppStatusService::class.java, MiniAppStatusService(this))
            registerService(ApiPermissionManager::class.java, ApiPermissionManager(this))
            registerService(ScoreTaskHelper::class.java, ScoreTaskHelper(this))
        }
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        game.setCurrentActivity(activity)
    }

    @After
    fun tearDown() {
        user.apply { isLogin = false; userId = null; sessionId = null }
        settings("{}")
        System.clearProperty(AbsNetRequester.HOST_URL_PROPERTY)
        backend.stop()
    }

    private fun serve(path: String, json: String) {
        File(folder.root, path).parentFile!!.mkdirs()
        File(folder.root, "$path.json").writeText(json)
    }

    private fun settings(json: String) {
        RuntimeEnvironment.getApplication().getSharedPreferences("bdp_internal_settings", Context.MODE_PRIVATE)
            .edit().putString("settings", json).commit()
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("timed out: ${backend.requests()}", System.currentTimeMillis() < end)
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun task(code: String, scoreType: Int, status: String, labels: String = this.labels) = JSONObject()
        .put("task_code", code).put("task_desc", "Task $code").put("task_type", 1).put("score_type", scoreType)
        .put("refresh_cycle", "day").put("group_code", "g1").put("group_type", "platform")
        .put("action_desc", JSONObject(labels).optString(status)).put("status", status)
        .put("expire_time", 4_000_000_000L).put("action_desc_list", JSONObject(labels))
        .put("rewards", org.json.JSONArray().put(JSONObject().put("amount", 20).put("reward_desc", "Gold")))
        .put("reward_times", 0).put("max_reward_times", 1).put("trans_id", "tr-$code")

    private fun userTasks(vararg tasks: JSONObject) = serve("api/apps/reward/get_user_task",
        JSONObject().put("err_code", 0).put("data", JSONObject().put("user_tasks", org.json.JSONArray(tasks.toList()))).toString())

    private fun dialog(): ScoreTaskDialogFragment =
        activity.supportFragmentManager.fragments.filterIsInstance<ScoreTaskDialogFragment>().single()

    private fun rows(dialog: ScoreTaskDialogFragment): List<String> {
        val list = dialog.requireView().findViewById<RecyclerView>(R.id.microapp_m_dialog_list)
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        return (0 until list.childCount).map {
            list.getChildAt(it).findViewById<TextView>(R.id.microapp_m_score_task_desc).text.toString() + " " +
                list.getChildAt(it).findViewById<TextView>(R.id.microapp_m_score_score_desc).text
        }
    }

    private fun gold(dialog: ScoreTaskDialogFragment) =
        dialog.requireView().findViewById<TextView>(R.id.microapp_m_score_title_gold_num).text.toString()

    @Test
    fun theFloatViewOpensTheTaskDialogWithTheServersTasksAndBalance() {
        settings("""{"bdp_common_gold_distribution":{"open":1}}""")
        userTasks(task("daily", 11, "unfinished"), task("video", 2, "finished_without_reward"))
        val root = FrameLayout(activity)
        activity.setContentView(root)
        val helper = game.getService(ScoreTaskHelper::class.java)
        helper.showFloatView(activity, root)
        shadowOf(Looper.getMainLooper()).idle()
        helper.scoreFloatViewHelper!!.view.performClick()
        waitFor { activity.supportFragmentManager.fragments.any { it is ScoreTaskDialogFragment } }
        val dialog = dialog()
        waitFor { gold(dialog).isNotEmpty() }
        assertEquals("100金币", gold(dialog))
        assertEquals(listOf("Task daily Gold+20", "Task video Gold+20"), rows(dialog))
        assertTrue(backend.requests().any { it.startsWith("POST /api/apps/reward/get_user_task") && it.contains("\"task_type\":3") })
        assertTrue(helper.isTaskDialogShowing)
        dialog.dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(!helper.isTaskDialogShowing)
    }

    @Test
    fun theFloatViewStaysAwayForAUserWhoIsNotSignedIn() {
        settings("""{"bdp_common_gold_distribution":{"open":1}}""")
        user.isLogin = false
        val root = FrameLayout(activity)
        game.getService(ScoreTaskHelper::class.java).showFloatView(activity, root)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, root.childCount)
    }

    @Test
    fun claimingARewardAddsItToTheGoldAndFinishesTheTask() {
        serve("api/apps/reward/accomplish_not_recv_reward", """{"err_code":0,"data":{"rewards":[{"amount":20}]}}""")
        val claim = ScoreTaskUtils.geneTask("video", "Watch", 1, 2, "day", "g1", "platform", "Claim",
            "finished_without_reward", 4_000_000_000L, JSONObject(labels),
            TaskRewardsInfo(0, 1, listOf(TaskRewardEntity(20, "gold", "Gold"))), "tr-video", null, 0L) as RepetitiveTask
        ScoreTaskDialogFragment.showDialog(game, arrayListOf<ScoreTask>(claim))
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = dialog()
        waitFor { gold(dialog) == "100金币" }
        claim.onclick(game, dialog, dialog.mAdapter!!)
        waitFor { gold(dialog) == "120金币" }
        assertEquals("finished Done", "${claim.status} ${claim.curActionDesc}")
        assertTrue(backend.requests().any {
            it.startsWith("POST /api/apps/reward/accomplish_not_recv_reward") && it.contains("\"task_code\":\"video\"")
        })
    }

    @Test
    fun theTaskListKeepsValidTasksInShowingOrderAndStoresThem() {
        userTasks(
            task("done", 2, "finished"),
            task("todo", 2, "unfinished"),
            task("once", 1, "finished"),
            task("claim", 2, "finished_without_reward"),
            task("shortcut", 12, "finished"),
            task("nolabel", 2, "unfinished", """{"unfinished":"Go","finished":"Done"}"""),
            task("signin", 11, "finished_without_reward"),
            task("unknown", 99, "unfinished"),
        )
        var codes: List<String>? = null
        TaskDataManager.getAllShowTaskDataList(game) { _, _, list -> codes = list.map { it.taskCode } }
        waitFor { codes != null }
        assertEquals(listOf("shortcut", "claim", "todo", "done"), codes)
        fun stored() = TaskDataManager.getPlatformTaskFromDb("u1").map { it.taskCode }
        waitFor { stored().containsAll(codes!!) }
        assertTrue(stored().none { it in listOf("once", "nolabel", "signin", "unknown") })
    }

    @Test
    fun eachKindColoursItsButtonByItsOwnStatus() {
        fun colour(scoreType: Int, status: String) = ScoreTaskUtils.geneTask("c", "C", 1, scoreType, "day", "g1",
            "platform", "", status, 0L, JSONObject(labels), TaskRewardsInfo(0, 1, listOf(TaskRewardEntity(1, "gold", "Gold"))),
            "", null, 0L).mBackgroundColor
        assertEquals(ScoreTaskConstant.POSITIVE_COLOR, colour(2, "finished_without_reward"))
        assertEquals(ScoreTaskConstant.NEGATIVE_COLOR, colour(2, "unfinished"))
        assertEquals(ScoreTaskConstant.POSITIVE_COLOR, colour(11, "unfinished"))
        assertEquals(ScoreTaskConstant.NEGATIVE_COLOR, colour(11, "finished"))
    }
}
