/*
 * Opens a mini-game and starts a CountDownProgressHelper built with a fresh root, a countdown view
 * and a small bitmap. It then waits up to ten seconds for the lottery info request and checks that
 * the request names the game.
 */
package com.bytedance.bdp.app.minigame.business.center.score.v1

import android.graphics.Bitmap
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.bytedance.bdp.app.miniapp.core.MiniAppContextManager
import com.bytedance.bdp.app.minigame.basic.floatview.AbsFloatViewDelegate
import com.bytedance.bdp.app.minigame.business.center.score.v1.view.CircleCountDownView
import com.bytedance.bdp.appbase.netapi.base.AbsNetRequester
import com.bytedance.bdp.bdpbase.schema.SchemaInfo
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.LocalBackend

/** The countdown's lottery info request asks about the game that shows it. */
@RunWith(RobolectricTestRunner::class)
class CountDownProgressHelperTest {
    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var backend: LocalBackend

    @Before
    fun startBackend() {
        // The backend serves from the empty temp root; only its request log matters here.
        backend = LocalBackend.start(folder.root.toPath(), 0)
        System.setProperty(AbsNetRequester.HOST_URL_PROPERTY, backend.baseUrl())
    }

    @After
    fun stopBackend() {
        System.clearProperty(AbsNetRequester.HOST_URL_PROPERTY)
        backend.stop()
    }

    @Test
    fun theLotteryInfoRequestNamesTheGameShowingTheCountdown() {
        val game = MiniAppContextManager.getOrCreateAppContextBySchema(
            SchemaInfo.parse("sslocal://microgame?app_id=tt96"), "tt96-countdown")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        CountDownProgressHelper(activity, game, FrameLayout(activity), CircleCountDownView(activity),
            AbsFloatViewDelegate.Property(), {}, true, 300, null, null, 0f,
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888), 0f, 0f).start()
        // Polls every 20 ms until a lottery_info request is logged or ten seconds pass; the
        // assertion below shows the whole request log if it fails.
        val end = System.currentTimeMillis() + 10_000
        while (backend.requests().none { it.contains("/api/apps/gold/lottery_info") } && System.currentTimeMillis() < end) {
            Thread.sleep(20)
        }
        // The trailing ampersand in "game_id=tt96&" makes the value end there, so a longer id such
        // as tt960 would not match.
        assertTrue(backend.requests().toString(), backend.requests().any { it.contains("lottery_info") && "game_id=tt96&" in it })
    }
}
