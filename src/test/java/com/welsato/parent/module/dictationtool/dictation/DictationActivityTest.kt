/*
 * Starts a local back end over a temporary folder for each test. answer() writes a request path's
 * JSON body, and the tests poll the main looper with waitFor until a condition holds. The chooser
 * tests follow Chinese through the wrapper's result hand-off and English straight from the chooser
 * into DictationActivity. The dictation test binds the real PlayService for the screen and reads
 * the player's engine by reflection. It checks playback and the wordbook call, and then checks the
 * learned count on the check list.
 */
package com.welsato.parent.module.dictationtool.dictation

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.bytedance.i18n.claymore.ClaymoreServiceLoader
import com.bytedance.rpc.RpcServiceFactory
import com.ss.ttvideoengine.TTVideoEngine
import com.welsato.android.h.parent.R
import com.welsato.h.model_dictation.proto.Model_Dictation
import com.welsato.parent.module.commonui.uibase.listener.AntiShakeClickListener
import com.welsato.parent.module.dictationtool.TextSelectInfo
import com.welsato.parent.module.dictationtool.api.DictationToolService
import com.welsato.parent.module.dictationtool.checklist.CheckListActivity
import com.welsato.parent.module.dictationtool.unitchoose.TextChooseChineseActivityWrapper
import com.welsato.parent.module.dictationtool.wordschoose.WordsSelectActivity
import com.welsato.parent.module.dictationtool.wordschoose.WordsSelectChineseActivity
import com.welsato.parent.module.play.AudioPlayManager
import com.welsato.parent.module.play.PlayService
import com.welsato.parent.module.play.PlayerController
import com.welsato.parent.module.play.PlayerRegistry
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
import standin.LocalBackend
import java.io.File
import java.time.Duration

/**
 * Chinese dictation from the word-selection link, and English from tap-read's: the chooser lists a
 * text's words from the back end and hands the checked ones to dictation; the dictation counts down,
 * shows one card per word on the shared player's service, plays the first word (the play button
 * pauses it), adds a tapped word to the wordbook and ends on the check list.
 */
@RunWith(RobolectricTestRunner::class)
class DictationActivityTest {
    /**
     * The back end serves files from here.
     */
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

    /**
     * A body written for "h_cloud/x" is saved as "h_cloud/x.json" and served for that path.
     */
    private fun answer(path: String, body: String) =
        File(folder.root, "$path.json").apply { parentFile!!.mkdirs() }.writeText(body)

    /**
     * Polls for up to the given seconds, 10 by default, and idles the looper once more at the end
     * so work queued by the last turn also runs.
     */
    private fun waitFor(seconds: Int = 10, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + seconds * 1000L
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theChooserHandsATextsCheckedWordsToDictation() {
        // Text 11, "Spring", with two words: 21 and 22.
        answer("h_cloud/client/dictation/text/mget/v2", "{\"dictationId\":5,\"texts\":[{\"textId\":11,\"textName\":\"Spring\"," +
            "\"words\":[{\"wordId\":21,\"word\":\"春\",\"pinyin\":\"chun\",\"wordType\":1},{\"wordId\":22,\"word\":\"天\",\"pinyin\":\"tian\",\"wordType\":1}]}]}")
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()

        ClaymoreServiceLoader.loadFirst(DictationToolService::class.java).toChineseWordsSelectUI(host, arrayListOf(11L))
        val started = shadowOf(host).nextStartedActivity
        assertEquals(TextChooseChineseActivityWrapper::class.java.name, started.component!!.className)
        // The wrapper at once opens the Chinese word chooser for a result.
        val wrapper = Robolectric.buildActivity(TextChooseChineseActivityWrapper::class.java, started).setup().get()
        val choose = shadowOf(wrapper).nextStartedActivityForResult.intent
        assertEquals(WordsSelectChineseActivity::class.java.name, choose.component!!.className)

        val chooser = Robolectric.buildActivity(WordsSelectChineseActivity::class.java, choose).setup().get()
        val range = chooser.findViewById<TextView>(R.id.tv_words_range)
        // The range text for 2 of 2 words; it appears only once both words have loaded and are
        // checked.
        val all = chooser.getString(R.string.dictationtool_words_range, 2, 2)
        waitFor { range.text.toString() == all }
        assertEquals(all, range.text.toString())
        // The request must name text 11.
        assertTrue(backend.requests().any { it.startsWith("POST /h_cloud/client/dictation/text/mget/v2") && it.contains("11") })

        // Resets the shared last-click time so the next click is not dropped.
        AntiShakeClickListener.globalLastClickTime = 0
        chooser.findViewById<View>(R.id.fb_next).performClick()
        assertTrue(chooser.isFinishing)
        // Robolectric does not pass the chooser's result to the wrapper by itself, so it is handed
        // over here.
        shadowOf(wrapper).receiveResult(choose, Activity.RESULT_OK, shadowOf(chooser).resultIntent)
        val dictation = shadowOf(wrapper).nextStartedActivity
        assertEquals(DictationActivity::class.java.name, dictation.component!!.className)
        // Words keep the back end's order.
        assertEquals(listOf("春", "天"), dictation.getParcelableArrayListExtra<WordWrap>("extra_words")!!.map { it.word.word })
        // The wrapper finishes once it has started dictation.
        assertTrue(wrapper.isFinishing)
    }

    @Test
    fun theEnglishChooserHandsATextsCheckedWordsToDictation() {
        // Text 12, "Unit 1", with two English words.
        answer("h_cloud/client/dictation/text/mget/v2", "{\"dictationId\":6,\"texts\":[{\"textId\":12,\"textName\":\"Unit 1\"," +
            "\"words\":[{\"wordId\":31,\"word\":\"apple\",\"wordType\":1},{\"wordId\":32,\"word\":\"pear\",\"wordType\":1}]}]}")
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()

        // tap-read's word dictation button opens the English word choice
        ClaymoreServiceLoader.loadFirst(DictationToolService::class.java).toEnglishWordsSelectUIFromTapRead(host, 12L)
        // From tap-read the chooser starts directly, with no wrapper.
        val chooser = Robolectric.buildActivity(WordsSelectActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val range = chooser.findViewById<TextView>(R.id.tv_words_range)
        val all = chooser.getString(R.string.dictationtool_words_range, 2, 2)
        waitFor { range.text.toString() == all }
        assertEquals(all, range.text.toString())

        chooser.findViewById<View>(R.id.fb_next).performClick()
        // This chooser starts dictation itself, without sending a result back.
        val dictation = shadowOf(chooser).nextStartedActivity
        assertEquals(DictationActivity::class.java.name, dictation.component!!.className)
        assertEquals(listOf("apple", "pear"), dictation.getParcelableArrayListExtra<WordWrap>("extra_words")!!.map { it.word.word })
    }

    /** The engine of the player that the play service drives. */
    private fun engine(): TTVideoEngine {
        // Reads the private playerCore field of the shared player; renaming that field breaks this
        // helper.
        val core = PlayerController::class.java.getDeclaredField("playerCore").apply { isAccessible = true }.get(PlayerRegistry.getPlayer())
        // Then the private player field of AudioPlayManager, which holds the engine.
        return AudioPlayManager::class.java.getDeclaredField("player").apply { isAccessible = true }.get(core) as TTVideoEngine
    }

    @Test
    fun aDictationCountsDownAddsATappedWordAndEndsOnTheCheckList() {
        // The wordbook call needs only an empty answer.
        answer("h_cloud/client/dictation/word/view", "{}")
        val app = RuntimeEnvironment.getApplication()
        // the device binds the shared player's service for the dictation screen
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, PlayService::class.java),
            Robolectric.setupService(PlayService::class.java).onBind(Intent()))
        // The pronunciation URL is what the engine's source call must end with.
        val word = Model_Dictation.Word().apply { wordId = 21; word = "春"; pinyin = "chun"; wordType = 1; dictationPronFile = "https://h.example/chun.mp3" }
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        DictationActivity.launch(host, arrayListOf(WordWrap(11, "Spring", 5, word)), 1, TextSelectInfo())

        val screen = Robolectric.buildActivity(DictationActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val pager = screen.findViewById<ViewPager>(R.id.vp_dictation)
        // One word gives a pager with one card.
        waitFor { pager.adapter?.count == 1 }
        assertEquals(1, pager.adapter?.count)
        // Waits up to 15 seconds for the count-down to end and the answer to show.
        waitFor(15) { screen.isAnswerShown() }
        assertTrue(screen.isAnswerShown())
        // after the count-down the first word plays (behind its lead-in pause); the button pauses it
        waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); engine().playbackState == 1 }
        assertEquals(1, engine().playbackState)
        // calls lists what the engine was asked to do; the latest source call must be the word's
        // file.
        assertTrue(engine().calls.last { it.startsWith("source") }.endsWith("chun.mp3"))
        AntiShakeClickListener.globalLastClickTime = 0
        screen.findViewById<View>(R.id.bt_play).performClick()
        waitFor { engine().playbackState == 2 }
        assertEquals(2, engine().playbackState)
        // Measures and lays out the pager at 1080 by 1920 before its card fragment is looked up.
        pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        pager.layout(0, 0, 1080, 1920)
        // single() also requires that exactly one dictation card fragment exists.
        val card = screen.supportFragmentManager.fragments.filterIsInstance<DictationFragment>().single()

        card.requireView().findViewById<View>(R.id.auto_positive_word).performClick()
        waitFor { backend.requests().any { it.startsWith("POST /h_cloud/client/dictation/word/view") } }
        // One wordbook request, and it names word 21.
        assertTrue(backend.requests().single { it.startsWith("POST /h_cloud/client/dictation/word/view") }.contains("21"))

        AntiShakeClickListener.globalLastClickTime = 0
        screen.findViewById<View>(R.id.bt_next).performClick()
        val check = shadowOf(screen).nextStartedActivity
        assertEquals(CheckListActivity::class.java.name, check.component!!.className)
        val list = Robolectric.buildActivity(CheckListActivity::class.java, check).setup().get()
        // Nothing was marked learned, so the check list reads 0 of 1.
        assertEquals(list.getString(R.string.dictationtool_learned_fraction, 0, 1),
            list.findViewById<TextView>(R.id.tv_dictation_result).text.toString())
    }
}
