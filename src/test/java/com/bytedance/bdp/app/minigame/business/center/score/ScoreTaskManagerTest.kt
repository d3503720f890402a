/*
 * Serves the lottery info from JSON files under the backend's folder and writes the settings JSON
 * into the internal settings preferences. It then opens a mini-game over a fragment activity and
 * asks ScoreTaskManager to show the float view in a fresh root. waitFor keeps pumping the main
 * looper until the countdown circle appears.
 */
package com.bytedance.bdp.app.minigame.business.center.score

import android.content.Context
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.bytedance.bdp.app.miniapp.core.MiniAppContextManager
import com.bytedance.bdp.app.minigame.business.center.score.v1.view.CircleCountDownView
import com.bytedance.bdp.appbase.netapi.base.AbsNetRequester
import com.bytedance.bdp.bdpbase.schema.SchemaInfo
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
import org.robolectric.util.ReflectionHelpers
import standin.LocalBackend
import java.io.File

/**
 * The score float view's first version, chosen by the setting's version: its countdown circle
 * joins the game's root once its icon is loaded and shows the lottery chances the server leaves.
 */
@RunWith(RobolectricTestRunner::class)
class ScoreTaskManagerTest {
    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var backend: LocalBackend

    @Before
    fun startBackend() {
        // The backend reads the "server" subfolder, which serve writes into, while the icon file
        // sits beside it in the temp root.
        backend = LocalBackend.start(folder.newFolder("server").toPath(), 0)
        System.setProperty(AbsNetRequester.HOST_URL_PROPERTY, backend.baseUrl())
    }

    @After
    fun stopBackend() {
        // Resets the settings to an empty object so this test's score setting doesn't carry into
        // later tests.
        settings("{}")
        System.clearProperty(AbsNetRequester.HOST_URL_PROPERTY)
        backend.stop()
    }

    private fun serve(path: String, json: String) {
        // A path such as api/apps/gold/lottery_info becomes
        // server/api/apps/gold/lottery_info.json, with its folders made first.
        File(folder.root, "server/$path.json").apply { parentFile!!.mkdirs() }.writeText(json)
    }

    /**
     * Polls for up to 30 seconds. Each round sleeps 20 ms for background work and advances the
     * paused main looper by 100 ms, so posted and delayed UI tasks run. A timeout fails with the
     * backend's request log.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            assertTrue("timed out: ${backend.requests()}", System.currentTimeMillis() < end)
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        }
    }

    private fun settings(json: String) {
        // commit writes synchronously, so the setting is in place before the code under test reads
        // it.
        RuntimeEnvironment.getApplication().getSharedPreferences("bdp_internal_settings", Context.MODE_PRIVATE)
            .edit().putString("settings", json).commit()
    }

    @Test
    fun versionOneShowsTheCountdownWithTheLotteryChancesLeft() {
        // An 8×8 PNG is written to a file, and that file's absolute path becomes the setting's
        // icon.
        val icon = folder.newFile("icon.png").apply {
            outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        // version 1 and open 1 select and turn on the first float-view version; jump_type and
        // schema lead to another game, tt98.
        settings("""{"bdp_common_gold_distribution":{"version":1,"open":1,"icon":"${icon.absolutePath}",
            "icon_width":20,"icon_height":20,"jump_type":"MICRO_GAME","schema":"sslocal://microgame?app_id=tt98"}}""")
        serve("api/apps/gold/lottery_info",
            """{"status_code":0,"data":{"used_lottery_changes":1,"max_lottery_changes":5,"total_lottery_changes":3,"play_time":0}}""")
        val game = MiniAppContextManager.getOrCreateAppContextBySchema(
            SchemaInfo.parse("sslocal://microgame?app_id=tt97"), "tt97-score-v1")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        game.setCurrentActivity(activity)
        val root = FrameLayout(activity)

        ScoreTaskManager().showFloatView(activity, game, root)

        // Finds the first CountDownProgressView child of root, or null before one is added.
        fun circle() = (0 until root.childCount).map { root.getChildAt(it) }.filterIsInstance<CircleCountDownView>().firstOrNull()
        waitFor { circle()?.visibility == View.VISIBLE }
        // mText is read by reflection; the count 2 comes from the served lottery info.
        assertEquals("抽奖×2", ReflectionHelpers.getField<String>(circle(), "mText"))
        // The lottery info request is a GET that carries source=sdk.
        assertTrue(backend.requests().toString(), backend.requests().any { it.startsWith("GET /api/apps/gold/lottery_info") && "source=sdk" in it })
    }
}
