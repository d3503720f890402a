/*
 * Signs a user in through the host account service and opens a mini-game with its own launch id
 * over a fragment activity. Tasks are built with ScoreTaskUtils.geneTask through gene. rows lays
 * out the dialog's list by hand to read each row's description and score, and gold reads the
 * title's gold count. tearDown signs the user out and clears the settings, so each test starts
 * from the same state.
 */
package com.bytedance.bdp.app.minigame.business.center.score.v2

import android.content.Context
import android.os.Looper
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.bdp.app.miniapp.core.MiniAppContextManager
import com.bytedance.bdp.app.minigame.business.center.score.v2.entity.ScoreTask
import com.bytedance.bdp.app.minigame.business.center.score.v2.entity.TaskRewardEntity
import com.bytedance.bdp.app.minigame.business.center.score.v2.entity.TaskRewardsInfo
import com.bytedance.bdp.app.minigame.business.center.score.v2.ui.ScoreTaskDialogFragment
import com.bytedance.bdp.bdpbase.manager.BdpManager
import com.bytedance.bdp.bdpbase.schema.SchemaInfo
import com.bytedance.bdp.serviceapi.hostimpl.account.BdpAccountService
import com.tt.miniapp.base.MiniAppContext
import com.welsato.android.h.parent.R
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The mini-game's score tasks on a signed-in user's game: the task dialog lists each task with its
 * reward and tells its owner when it closes; the float view stays away without a signed-in user;
 * the task rules drop and order what the server sends and colour each kind's button.
 */
@RunWith(RobolectricTestRunner::class)
class ScoreTaskTest {
    private lateinit var game: MiniAppContext
    private lateinit var activity: FragmentActivity
    /**
     * A getter, so each use fetches the current user info from the account service.
     */
    private val user get() = BdpManager.getInst().getService(BdpAccountService::class.java).userInfo

    /**
     * Maps each status to its button label; gene uses it by default.
     */
    private val labels = """{"unfinished":"Go","finished_without_reward":"Claim","finished":"Done"}"""

    @Before
    fun setUp() {
        // Sets login, user id and session id on that user info; tearDown clears all three.
        user.apply { isLogin = true; userId = "u1"; sessionId = "s1" }
        game = MiniAppContextManager.getOrCreateAppContextBySchema(
            SchemaInfo.parse("sslocal://microgame?app_id=tt80"), "tt80-score-${System.nanoTime()}")
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        game.setCurrentActivity(activity)
    }

    @After
    fun tearDown() {
        user.apply { isLogin = false; userId = null; sessionId = null }
        settings("{}")
    }

    private fun settings(json: String) {
        RuntimeEnvironment.getApplication().getSharedPreferences("bdp_internal_settings", Context.MODE_PRIVATE)
            .edit().putString("settings", json).commit()
    }

    /**
     * The task's label is the status's entry in labels, or "" when that entry is missing
     * (optString). Its title is "Task" plus the code, and its reward of 20 gold shows as
     * "Gold+20".
     */
    private fun gene(code: String, scoreType: Int, status: String, labels: String = this.labels): ScoreTask =
        ScoreTaskUtils.geneTask(code, "Task $code", 1, scoreType, "day", "g1", "platform", JSONObject(labels).optString(status),
            status, 4_000_000_000L, JSONObject(labels), TaskRewardsInfo(0, 1, listOf(TaskRewardEntity(20, "gold", "Gold"))),
            "tr-$code", null, 0L)

    private fun rows(dialog: ScoreTaskDialogFragment): List<String> {
        val list = dialog.requireView().findViewById<RecyclerView>(R.id.microapp_m_dialog_list)
        // Measuring and laying out by hand gives the RecyclerView children to read; a 1000×2000
        // box fits both rows.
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
    fun theTaskDialogShowsEachTaskWithItsRewardAndTellsItsOwnerWhenItCloses() {
        val tasks = arrayListOf(
            gene("daily", 11, "unfinished"),
            gene("video", 2, "finished_without_reward"),
        )
        var closed = false
        // Idling the main looper runs the pending main-thread work, so the dialog is showing
        // before the checks.
        val dialog = ScoreTaskDialogFragment.showDialog(game, tasks)
        dialog.setCustomDismissListener { closed = true }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(dialog.isShowing())
        assertEquals(listOf("Task daily Gold+20", "Task video Gold+20"), rows(dialog))
        // After addGoldNum(20), the title reads 20 followed by the gold unit.
        dialog.addGoldNum(20)
        assertEquals("20金币", gold(dialog))
        dialog.dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(closed)
    }

    @Test
    fun theTaskDialogStaysClosedWhenTheGameHasNoScreenLeft() {
        // With no current activity, showDialog still returns a dialog, but that dialog never
        // shows.
        game.setCurrentActivity(null)
        val dialog = ScoreTaskDialogFragment.showDialog(game, arrayListOf(gene("daily", 11, "unfinished")))
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isShowing())
    }

    @Test
    fun theFloatViewStaysAwayForAUserWhoIsNotSignedIn() {
        settings("""{"bdp_common_gold_distribution":{"open":1}}""")
        // Login is off although the setting opens the float view, so nothing is added to root.
        user.isLogin = false
        val root = FrameLayout(activity)
        game.getService(ScoreTaskHelper::class.java).showFloatView(activity, root)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, root.childCount)
    }

    @Test
    fun theShowingOrderKeepsValidTasksPinnedFirstThenClaimableUnfinishedAndFinished() {
        val tasks = arrayListOf(
            gene("done", 2, "finished"),
            gene("todo", 2, "unfinished"),
            gene("once", 1, "finished"),
            gene("claim", 2, "finished_without_reward"),
            gene("shortcut", 12, "finished"),
            gene("nolabel", 2, "unfinished", """{"unfinished":"Go","finished":"Done"}"""),
            gene("signin", 11, "finished_without_reward"),
            gene("unknown", 99, "unfinished"),
        )
        ScoreTaskUtils.sortShowTaskList(tasks)
        assertEquals(listOf("shortcut", "claim", "todo", "done"), tasks.map { it.taskCode })
    }

    @Test
    fun eachKindColoursItsButtonByItsOwnStatus() {
        // Builds a task with an empty label and time 0 and reads only its background colour.
        fun colour(scoreType: Int, status: String) = ScoreTaskUtils.geneTask("c", "C", 1, scoreType, "day", "g1",
            "platform", "", status, 0L, JSONObject(labels), TaskRewardsInfo(0, 1, listOf(TaskRewardEntity(1, "gold", "Gold"))),
            "", null, 0L).mBackgroundColor
        // Type 2 is positive only when finished_without_reward and negative when unfinished; type
        // 11 is positive when unfinished and negative when finished. So the colour a status gets
        // depends on the kind.
        assertEquals(ScoreTaskConstant.POSITIVE_COLOR, colour(2, "finished_without_reward"))
        assertEquals(ScoreTaskConstant.NEGATIVE_COLOR, colour(2, "unfinished"))
        assertEquals(ScoreTaskConstant.POSITIVE_COLOR, colour(11, "unfinished"))
        assertEquals(ScoreTaskConstant.NEGATIVE_COLOR, colour(11, "finished"))
    }
}
