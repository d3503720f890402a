/*
 * Exercises two deep links handled by the deep-link service found through the service loader. The
 * practice-card link carries URI-encoded JSON for the text, the record and the available
 * dimensions; the test reads the intent that the jump starts, then builds the practice activity
 * from that intent and inspects its loading bar. The hand-writing link carries stroke data for one
 * word; the dialog it shows is fetched as the latest dialog. In the last test the renderer's
 * callback is invoked directly, and the word player's engine is reached through private fields by
 * reflection.
 */
package com.welsato.parent.module.chinesewords

import android.app.Activity
import android.net.Uri
import android.os.Looper
import android.widget.TextView
import com.bytedance.em.lib.hanzirender.views.HanziRenderView
import com.bytedance.i18n.claymore.ClaymoreServiceLoader
import com.ss.ttvideoengine.TTVideoEngine
import com.welsato.android.h.parent.R
import com.welsato.parent.module.chinesewords.practice.ChineseWordsPracticeActivity
import com.welsato.parent.module.commonui.uibase.layout.ColumnLayout
import com.welsato.parent.module.deeplink.api.IDeepLinkService
import com.welsato.parent.module.play.AudioPlayManager
import com.welsato.parent.module.play.PlayerController
import com.welsato.parent.module.play.PlayerRegistry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The Chinese-words links reach the registered service: the practice card opens the practice
 * screen with one loading column per dimension (a new practice with the restart flag), and the
 * hand-writing link shows the tracing dialog with the word's stroke count in its title.
 */
@RunWith(RobolectricTestRunner::class)
class ChineseWordsServiceImplTest {

    /**
     * JUnit builds a new instance for each test method, so this lookup runs again for every test.
     */
    private val service = ClaymoreServiceLoader.loadFirst(IDeepLinkService::class.java)

    @Test
    fun thePracticeCardOpensThePracticeScreenWithOneColumnPerDimension() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Each parameter value is URI-encoded so the braces, quotes and commas in the JSON survive
        // inside the query; available_dimension [1,2] asks for two dimensions.
        val link = "hparents://chinese_word_practice_card?textJson=" + Uri.encode("{\"textId\":7,\"textName\":\"spring\"}") +
            "&recordJson=" + Uri.encode("{}") + "&available_dimension=" + Uri.encode("[1,2]")

        assertTrue(service.jump(activity, link))
        // The first jump's intent is kept: it later builds the practice screen, after the second
        // jump's intent has been taken off the queue.
        var started = shadowOf(activity).nextStartedActivity
        assertEquals(ChineseWordsPracticeActivity::class.java.name, started.component!!.className)
        // Without need_generate_new_practice the restart extra is absent or false; adding it as
        // true below flips the extra to true.
        assertFalse(started.getBooleanExtra("extra_if_restart", false))
        assertTrue(service.jump(activity, "$link&need_generate_new_practice=true"))
        assertTrue(shadowOf(activity).nextStartedActivity.getBooleanExtra("extra_if_restart", false))

        // Building the activity from the started intent hands it the same extras that the link
        // produced.
        val practice = Robolectric.buildActivity(ChineseWordsPracticeActivity::class.java, started).setup().get()
        val bar = practice.findViewById<ColumnLayout>(R.id.cl_loading_bar)
        // Two dimensions in the link give two columns, named below in the link's dimension order.
        assertEquals(2, bar.columnNumber)
        assertEquals(listOf("字音", "字形"), (0 until bar.childCount).map {
            bar.getChildAt(it).findViewById<TextView>(R.id.tv_name).text.toString()
        })
    }

    @Test
    fun theHandWritingLinkShowsTheTracingDialogForTheFirstWord() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Two strokes, each given as an outline path with a matching median polyline, so the title
        // is expected to show a stroke count of 2.
        val stroke = "{\"strokes\":[\"M 100 500 L 900 500 L 900 540 L 100 540 Z\",\"M 480 100 L 520 100 L 520 900 L 480 900 Z\"]," +
            "\"medians\":[[[100,520],[900,520]],[[500,900],[500,100]]]}"
        val info = "{\"words\":[{\"word\":\"十\",\"word_id\":\"31\",\"stroke\":$stroke}],\"startIndex\":0,\"wordCount\":1,\"step\":1}"

        assertTrue(service.jump(activity, "hparents://chinese_word_hand_write?strokeInfo=" + Uri.encode(info)))
        // Idles so that any posted dialog showing has run before the latest dialog is taken.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog() as ChineseWordWriteDialog
        assertTrue(dialog.isShowing)
        // The spaces around 2 keep the check from matching a 2 that is part of some other number
        // or word.
        assertTrue(dialog.findViewById<TextView>(R.id.tv_title).text.contains(" 2 "))
    }

    @Test
    fun aWordWrittenToItsLastStrokePlaysTheCompletionSound() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // A single stroke, so getting that one stroke done finishes the word.
        val stroke = "{\"strokes\":[\"M 100 500 L 900 500 L 900 540 L 100 540 Z\"],\"medians\":[[[100,520],[900,520]]]}"
        val info = "{\"words\":[{\"word\":\"一\",\"word_id\":\"1\",\"stroke\":$stroke}],\"startIndex\":0,\"wordCount\":1,\"step\":1}"
        assertTrue(service.jump(activity, "hparents://chinese_word_hand_write?strokeInfo=" + Uri.encode(info)))
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog() as ChineseWordWriteDialog
        // the renderer's call once the only stroke is written right and replayed
        dialog.findViewById<HanziRenderView>(R.id.hrv_hanzi).renderer.getCallback()!!.onStrokeError(0)
        // The player registered as chinese_word_player keeps its core in the private field
        // playerCore, and that core keeps the engine in its private field player, so both are read
        // by reflection.
        val core = PlayerController::class.java.getDeclaredField("playerCore").apply { isAccessible = true }
            .get(PlayerRegistry.getPlayer("chinese_word_player"))
        val engine = AudioPlayManager::class.java.getDeclaredField("player").apply { isAccessible = true }.get(core) as TTVideoEngine
        assertEquals(1, engine.playbackState)
    }
}
