/*
 * Runs a bottom dialog in which the user hand-writes a run of Chinese characters, drawing each
 * character's stroke data from a JSON entry into a HanziRenderView. Construction configures the
 * view and shows the first word. Stroke callbacks then lead to onWriteCompleted, which moves
 * writeState to 0. That state lets Next advance to the following entry and lets rewrite reload the
 * same one. The per-word counters and the timer are reset by resetWriteState and read back by
 * trackWriteLeft when the user leaves a word. The completion sound is copied from assets at setup,
 * played on each completion, and its player is cleared on dismiss.
 */
package com.welsato.parent.module.chinesewords

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.bytedance.em.lib.hanzirender.internal.GuidLineConfigBuilder
import com.bytedance.em.lib.hanzirender.internal.StrokeCallback
import com.bytedance.em.lib.hanzirender.internal.StrokeStyleConfigBuilder
import com.bytedance.em.lib.hanzirender.views.HanziRenderView
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.interfaces.DraweeController
import com.facebook.drawee.view.SimpleDraweeView
import com.google.gson.JsonElement
import com.welsato.common.base.NCAppContext
import com.welsato.common.base.log.HLogger
import com.welsato.common.thread.HExecutors
import com.welsato.common.track.ITrackHandler
import com.welsato.common.track.TimeTracker
import com.welsato.common.ui.extutils.dp2pxFloat
import com.welsato.common.ui.extutils.getColor
import com.welsato.common.ui.utils.PathUtils
import com.welsato.common.ui.widget.CustomerDialog
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.basebiz.ext.log
import com.welsato.parent.module.basebiz.util.SpanUtils
import com.welsato.parent.module.commonui.button.FlatButton
import com.welsato.parent.module.play.PlayerRegistry
import com.welsato.parent.module.play.control.PlayControl
import com.welsato.parent.module.play.playlist.MultiPlaylistBuilder
import com.welsato.parent.module.resource.api.IResourceService
import com.welsato.android.h.parent.R
import java.io.File

/**
 * startIndex is the word's position within the whole set of wordCount words, while the list may
 * hold only part of that set; both indexes advance together on Next.
 */
class ChineseWordWriteDialog(
    activity: Activity,
    private val chineseWordList: List<JsonElement>,
    private var startIndex: Int,
    private val wordCount: Int,
    private val step: Int
) : CustomerDialog(activity), View.OnClickListener {

    /**
     * Index into chineseWordList; every stroke, word and word_id lookup reads the entry at this
     * index.
     */
    private var wordIndex = 0
    /**
     * Stays false for the first word shown, so trackWordShow reports click_write together with
     * step; after Next it is true, the action becomes click_next and step is sent as null.
     */
    private var fromNext = false

    //writeState:0:写完状态 1:写字状态 2:重写状态
    private var writeState = 0
    //每个字的重写次数
    private var writeNum = 0
    //每一笔笔顺完成次数，初始化是为0，用于查看每次重写是否有完成笔顺
    var completedStrokes = 0
    //该字的书写是否完成
    private var isFinished = false

    /**
     * The layout and click listeners must be set before setupHanziView, because that method and
     * showCurrentWord look up views by id.
     */
    init {
        contentView(R.layout.chinesewords_writing_dialog)
            .gravity(Gravity.BOTTOM)
            .customerMargin(0)
            .background(ColorDrawable(Color.TRANSPARENT))
            .cancelable(true)
            .anim(R.style.CommonAnimDialog)
            .listeners(this, R.id.fl_cancel, R.id.fb_next, R.id.ll_rewrite)

        setupHanziView()
        writeState = 1
        //该字的书写次数第一次为1
        writeNum = 1
    }

    /**
     * State 1 only hides the rewrite bar and does not touch fb_next, but onClick ignores Next
     * unless writeState is 0. State 2 keeps the bar visible while disabling Next and greying the
     * rewrite control until the character is finished again.
     */
    private fun setWriteState(state: Int) {
        when (state) {
            0 -> {
                findViewById<RelativeLayout>(R.id.rl_rewrite_bar).visibility = View.VISIBLE
                findViewById<FlatButton>(R.id.fb_next).isEnabled = true
                findViewById<TextView>(R.id.tv_rewrite).setTextColor(getColor(R.color.chinesewords_rewrite_able))
                findViewById<ImageView>(R.id.iv_write).setImageResource(R.drawable.chinesewords_rewrite_able)
            }
            1 -> {
                findViewById<RelativeLayout>(R.id.rl_rewrite_bar).visibility = View.INVISIBLE
            }
            2 -> {
                findViewById<FlatButton>(R.id.fb_next).isEnabled = false
                findViewById<TextView>(R.id.tv_rewrite).setTextColor(getColor(R.color.chinesewords_rewrite_disable))
                findViewById<ImageView>(R.id.iv_write).setImageResource(R.drawable.chinesewords_rewrite_disable)
            }
        }
        writeState = state
    }
    /*************************************************************************************  onClick Callback *****************************************************************************************************************/

    override fun onClick(view: View) {
        when (view.id) {
            R.id.fl_cancel -> {
                dismiss()
                trackWriteLeft(false)
            }
            R.id.fb_next -> {
                if (writeState == 0) {
                    trackWriteLeft(true)
                    // On the last list entry Next closes the dialog instead of advancing.
                    if (wordIndex == chineseWordList.size -1) {
                        dismiss()
                    }else {
                        wordIndex++
                        startIndex++
                        fromNext = true
                        showCurrentWord()
                    }
                }
            }
            R.id.ll_rewrite -> {
                if (writeState == 0) {
                    // The entry's stroke element is passed to loadRaw as JSON text; its load
                    // listener replays the step once loading finishes.
                    findViewById<HanziRenderView>(R.id.hrv_hanzi).loadRaw(chineseWordList[wordIndex].asJsonObject["stroke"].toString())
                    findViewById<HanziRenderView>(R.id.hrv_hanzi).setEditable(true)
                    // writeNum counts attempts on this word, but completedStrokes is not reset
                    // here, so trackWriteLeft reports full stroke_order for any attempt after the
                    // first.
                    setWriteState(2)
                    writeNum ++
                }
            }
        }
    }

    /*************************************************************************************  HanziRender Setup *****************************************************************************************************************/
    private fun setupHanziView() {
        findViewById<HanziRenderView>(R.id.hrv_hanzi).setWriteAnimationListener(object : StrokeCallback {
            override fun onStrokeComplete(strokeIndex: Int) {
            }

            // Increments completedStrokes for each reported stroke. When the index equals the last
            // stroke, for example index 7 of an 8-stroke character, the word is completed;
            // otherwise the view replays the step.
            override fun onStrokeError(strokeIndex: Int) {
                completedStrokes++
                if (strokeIndex == getStrokeCount() - 1) {
                    onWriteCompleted()
                } else {
                    findViewById<HanziRenderView>(R.id.hrv_hanzi).replayStep()
                }
            }
        })

        // Runs after each loadRaw, both when a word is shown and when it is rewritten.
        findViewById<HanziRenderView>(R.id.hrv_hanzi).setLoadListener { _ ->
            findViewById<HanziRenderView>(R.id.hrv_hanzi).replayStep()
        }

        val guidLineConfig = GuidLineConfigBuilder()
            .setArrowBottomWidth(15f)
            .setArrowHeight(20f)
            .setArrowWidth(dp2pxFloat(4f))
            .setArrowColor(getColor(R.color.color_1984ff))
            .setColor(getColor(R.color.color_1984ff))
            .setWidth(dp2pxFloat(4f))
            .build()
        findViewById<HanziRenderView>(R.id.hrv_hanzi).setGuidLineConfig(guidLineConfig)

        val strokeStyleConfig = StrokeStyleConfigBuilder()
            .setCompleteColor(getColor(R.color.chinesewords_complete))
            .setUnCompleteColor(getColor(R.color.chinesewords_incomplete))
            .setHandWritingColor(getColor(R.color.chinesewords_complete))
            .setHandWritingWidth(dp2pxFloat(5f))
            .build()
        findViewById<HanziRenderView>(R.id.hrv_hanzi).setStrokeStyle(strokeStyleConfig)
        // Loads the first word only after the guide line and stroke styles are applied.
        showCurrentWord()
        prepareCompleteAudio()
    }
    /*************************************************************************************  Writing Callback *****************************************************************************************************************/
    private fun onWriteCompleted() {
        isFinished = true
        findViewById<HanziRenderView>(R.id.hrv_hanzi).setEditable(false)
        findViewById<SimpleDraweeView>(R.id.sdv_dynamic_effect).visibility = View.VISIBLE

        //播放gif
        val resourceService = load(IResourceService::class.java)
        val uri = resourceService.getUriFromResource("resource_chinese_word_gif")
        // Nothing is shown in the effect view when the resource service returns no uri.
        uri?.let {
            // The animation controller is attached 50 ms after the view is made visible.
            findViewById<SimpleDraweeView>(R.id.sdv_dynamic_effect).postDelayed({
                val draweeController: DraweeController = Fresco.newDraweeControllerBuilder()
                    .setUri(uri)
                    .setAutoPlayAnimations(true)
                    .build()
                findViewById<SimpleDraweeView>(R.id.sdv_dynamic_effect).controller = draweeController
            }, 50)
        }

        findViewById<SimpleDraweeView>(R.id.sdv_dynamic_effect).postDelayed({
            // The view is hidden after 1250 ms, but only if the dialog is still showing when the
            // delayed task runs.
            if (isShowing) findViewById<SimpleDraweeView>(R.id.sdv_dynamic_effect).visibility = View.GONE
        }, 1250)

        //播放语音
        playCompleteAudio()

        setWriteState(0)

        // Uses the overall position, not wordIndex. For example, with wordCount 8 the Next button
        // is relabelled as complete when startIndex is 7.
        if (startIndex == wordCount - 1) {
            findViewById<FlatButton>(R.id.fb_next).text = NCAppContext.getAppContext().getString(R.string.chinesewords_dialog_complete)
        }
    }
    /*************************************************************************************  Logic Callback *****************************************************************************************************************/

    private fun showCurrentWord() {
        //每次切换汉字时，都要重置内部属性
        resetWriteState()

        findViewById<HanziRenderView>(R.id.hrv_hanzi).loadRaw(chineseWordList[wordIndex].asJsonObject["stroke"].toString())
        findViewById<HanziRenderView>(R.id.hrv_hanzi).setEditable(true)
        setWriteState(1)

        // The title joins two string resources with the stroke count, padded by spaces, between
        // them.
        findViewById<TextView>(R.id.tv_title).text = SpanUtils()
            .a(NCAppContext.getAppContext().getString(R.string.chinesewords_dialog_title_one))
            .a(" " + getStrokeCount() + " ")
            .a(getColor(R.color.color_1984ff))
            .a(NCAppContext.getAppContext().getString(R.string.chinesewords_dialog_title_two))
            .a()
        trackWordShow()
    }
    /**
     * word_index is 1-based over the whole set. For example, startIndex 4 is sent as "5" alongside
     * word_num.
     */
    private fun trackWordShow() {
        mutableListOf<Pair<String, String?>>(
            "word" to (chineseWordList[wordIndex].asJsonObject["word"].asString),
            "word_card_id" to (chineseWordList[wordIndex].asJsonObject["word_id"].asString),
            "stroke_num" to getStrokeCount().toString(),
            "from_action" to if(fromNext) "click_next" else "click_write",
            "step" to if (!fromNext) step.toString() else null,
            "word_index" to (startIndex + 1).toString() ,
            "word_num" to wordCount.toString()
        ).toTypedArray().let { param ->
            log("chinese_word_write_window_pop",context as? ITrackHandler, *param)
        }
    }
    /**
     * stroke_order is completedStrokes/total on the first attempt, for example "3/8", and
     * total/total after any rewrite. from_action is finish when called from Next and cancel when
     * the dialog is closed.
     */
    private fun trackWriteLeft(write: Boolean) {
        mutableListOf<Pair<String, String?>>(
            "word" to (chineseWordList[wordIndex].asJsonObject["word"].asString),
            "word_card_id" to (chineseWordList[wordIndex].asJsonObject["word_id"].asString),
            "stroke_order" to if(writeNum == 1) "$completedStrokes/${getStrokeCount()}" else "${getStrokeCount()}/${getStrokeCount()}",
            "write_num" to writeNum.toString(),
            "is_finished" to if (isFinished) "yes" else "no",
            "duration" to TimeTracker.endTrack("chinese_word_timer").toString(),
            "word_index" to (startIndex + 1).toString(),
            "from_action" to if (write) "finish" else "cancel",
            "word_num" to wordCount.toString()
        ).toTypedArray().let { param ->
            log("chinese_word_write_window_left",context as? ITrackHandler, *param)
        }
    }
    private fun resetWriteState() {
        completedStrokes = 0
        writeNum = 1
        isFinished = false
        TimeTracker.startTrack("chinese_word_timer")
    }
    /**
     * Each list entry must hold a stroke object with a strokes array; the stroke count is that
     * array's size.
     */
    private fun getStrokeCount(): Int {
        return chineseWordList[wordIndex].asJsonObject["stroke"].asJsonObject["strokes"].asJsonArray.size()
    }
    /*************************************************************************************  Audio Play *****************************************************************************************************************/
    fun prepareCompleteAudio() {
        // Creates the target folder when it is absent, before the file path inside it is built.
        if (!File(ChineseWordPaths.dir).exists())
            File(ChineseWordPaths.dir).mkdir()
        val savePath = ChineseWordPaths.dir + File.separator + "chineseWordComplete.mp3"

        HLogger.tag("module-chinesewords").d {
            "ChineseWordPresenter copyChineseWordCompleteAudio2SDCard savePath:$savePath"
        }
        // The copy runs only once, because later dialogs find the file already in place and return
        // early.
        if (File(savePath).exists()) {
            HLogger.tag("module-chinesewords").d {
                "ChineseWordPresenter copyChineseWordCompleteAudio2SDCard savePath exists"
            }
            return
        }
        // The asset copy runs on the io executor, off the calling thread.
        HExecutors.io().execute("copyChineseWordCompleteAudio") {
            PathUtils.copyFileFormAssets(
                context,
                "audio/chineseWordComplete.mp3",
                savePath
            )
        }
    }

    /**
     * Plays the copied file as a one-item playlist on the player registered under TAG, the same
     * key that dismiss clears.
     */
    private fun playCompleteAudio() {
        val savePath = ChineseWordPaths.dir + File.separator + "chineseWordComplete.mp3"

        val player: PlayControl = PlayerRegistry.getPlayer(TAG)
        val playList = MultiPlaylistBuilder.FACTORY.create()
            .setUrls(listOf(savePath))
            .build()

        player.setPlayPackageList(playList)
        player.play()
    }

    /**
     * Clears the shared player after the dialog closes, on both the cancel and the last-Next
     * paths.
     */
    override fun dismiss() {
        super.dismiss()
        PlayerRegistry.getPlayer(TAG).clear()
    }

    companion object {
        private const val TAG = "chinese_word_player"
    }
}
