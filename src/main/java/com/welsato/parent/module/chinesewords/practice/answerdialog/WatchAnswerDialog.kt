/*
 * Shows a bottom answer dialog during Chinese word practice, in one of three layouts: the
 * character with its radical, structure and stroke count; the character with its pronunciation; or
 * a list of its meanings. Each public show method fills the one shared CustomerDialog and then
 * calls showDialog. showDialog starts a 5 second countdown and registers for app background and
 * foreground events, so the countdown stops and resumes with the app. The dialog ends when the
 * countdown reaches zero or the next button is clicked; both paths dismiss it and report timeCost
 * and wrongReason to the practice activity's onAnswered.
 */
package com.welsato.parent.module.chinesewords.practice.answerdialog

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.em.lib.hanzirender.internal.StrokeStyleConfigBuilder
import com.bytedance.em.lib.hanzirender.views.HanziRenderView
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.welsato.android.h.parent.R
import com.welsato.common.base.lifecycle.ActivityManager
import com.welsato.common.base.log.HLogger
import com.welsato.common.rx.ioMain
import com.welsato.common.thread.HExecutors
import com.welsato.common.ui.extutils.dp2px
import com.welsato.common.ui.extutils.getColor
import com.welsato.common.ui.lifecycle.bindObservableLifeCycle
import com.welsato.common.ui.widget.CustomerDialog
import com.welsato.common.utils.ResUtils
import com.welsato.h.model_dict.proto.Model_Dict
import com.welsato.h.model_dictation.proto.Model_Dictation
import com.welsato.parent.module.basebiz.rx.HObserver
import com.welsato.parent.module.basebiz.util.SpanUtils
import com.welsato.parent.module.basebiz.view.decoration.LinearLayoutTopDivider
import com.welsato.parent.module.chinesewords.ChineseWordPaths
import com.welsato.parent.module.chinesewords.clock.CountdownTimer
import com.welsato.parent.module.chinesewords.practice.ChineseWordsPracticeActivity
import com.welsato.parent.module.commonui.button.FlatButton
import com.welsato.parent.module.play.PlayerRegistry
import com.welsato.parent.module.play.playlist.MultiPlaylistBuilder
import com.ss.android.socialbase.downloader.downloader.Downloader

import io.reactivex.Observable

import java.io.File

/**
 * Listens for app background changes only while a dialog is showing; showDialog adds the listener
 * and the dismiss listener removes it.
 */
class WatchAnswerDialog(
        val activity: Activity,
        val timeCost: Long,
        val wrongReason: String
) : ActivityManager.OnAppBackGroundListener {

    private val dialog = CustomerDialog(activity)
    private var word: Model_Dictation.Word? = null

    /**
     * Created in init with ANSWER_SHOW_DELAY and onTimerUpdate as its callback; the same timer is
     * reused each time a dialog is shown.
     */
    private var countdownTimer: CountdownTimer

    init {
        dialog.ownerActivity = activity
        countdownTimer = CountdownTimer.create(
                this::onTimerUpdate,
                ANSWER_SHOW_DELAY
        )
    }

    /**
     * Receives the remaining milliseconds. If the dialog is no longer showing, the timer stops
     * itself. At zero the dialog is dismissed and onAnswered is posted to the main thread.
     */
    private fun onTimerUpdate(milliseconds: Long) {
        if (!this.dialog.isShowing) {
            countdownTimer.stop()
            return
        }
        if (milliseconds == 0L) {
            dismiss()
            HExecutors.main().post {
                (activity as? ChineseWordsPracticeActivity)?.onAnswered(timeCost, wrongReason)
            }
        }

        // The button label changes only on whole seconds; for example, 3000 gives "下一题（3 s）" and
        // 2500 leaves the label as it is.
        if (milliseconds.toInt() % 1000 == 0) {
            val nextBtn = dialog.findViewById<FlatButton>(R.id.fb_next)
            nextBtn.post {
                nextBtn.text = "下一题（${milliseconds / 1000} s）"
            }
        }

    }

    private fun dismiss() {
        // Dismissal is skipped when the owner activity is finishing or destroyed, as well as when
        // the dialog is not showing.
        if (dialog.isShowing && checkDialogOwnerAlive()) {
            dialog.dismiss()
        }
    }

    /**
     * Returns true when no owner activity is set. The init block always sets one, so this result
     * in practice depends on the activity state.
     */
    private fun checkDialogOwnerAlive(): Boolean {
        dialog.ownerActivity?.let {
           return !it.isFinishing && !it.isDestroyed
        }
        return true
    }

    fun showFontDialog(wordInfo: Model_Dict.ChineseWordInfo) {
        setupFontDialog(wordInfo)
        showDialog()
        HLogger.tag(TAG).i("ChineseWordsWatchAnswerDialog showFontDialog")
    }

    fun setupFontDialog(wordInfo: Model_Dict.ChineseWordInfo) {
        dialog.run {
            contentView(R.layout.chinesewords_dialog_answer_font)
                    .gravity(Gravity.BOTTOM)
                    .customerMargin(0)
                    .background(R.color.color_transparent)
                    .cancelable(false)
                    .anim(R.style.CommonAnimDialog)
                    .listeners(::onNextButtonClicked, R.id.fb_next)

            // Shows the pinyin above a read-only stroke rendering of the character.
            findViewById<TextView>(R.id.tv_pinyin).text = wordInfo.pinyin

            findViewById<HanziRenderView>(R.id.hrv_hanzi).run {
                setupHanziStyle(this)
                loadHanzi(wordInfo.word)
            }
            val context = findViewById<TextView>(R.id.tv_explain)
            // The view named context is the explanation TextView. It is filled with grey labels
            // and dark values: radical, structure and stroke count, each followed by a space.
            SpanUtils.with(context)
                    .append("部首 ").setForegroundColor(getColor(R.color.color_b9b9b9))
                    .append(wordInfo.radical + " ").setForegroundColor(getColor(R.color.color_1f2021))
                    .append("结构 ").setForegroundColor(getColor(R.color.color_b9b9b9))
                    .append(wordInfo.structure + " ").setForegroundColor(getColor(R.color.color_1f2021))
                    .append("笔画 ").setForegroundColor(getColor(R.color.color_b9b9b9))
                    .append(wordInfo.stroke.toString() + " ").setForegroundColor(getColor(R.color.color_1f2021)).create()

        }
    }


    fun showPronunciationDialog(word: Model_Dictation.Word) {
        setupPronunciationDialog(word)
        // The word field is read later by playWordAudio's observable body; if it is null when that
        // body runs, the stream errors with "Word is null" and only a log follows.
        this.word = word
        showDialog()
        HLogger.tag(TAG).i("ChineseWordsWatchAnswerDialog showPronuncationDialog")
    }

    private fun setupPronunciationDialog(word: Model_Dictation.Word) {
        dialog.run {
            contentView(R.layout.chinesewords_dialog_answer_pronuncation)
                    .gravity(Gravity.BOTTOM)
                    .customerMargin(0)
                    .background(R.color.color_transparent)
                    .cancelable(false)
                    .anim(R.style.CommonAnimDialog)
                    .listeners(::onNextButtonClicked, R.id.fb_next)
            findViewById<TextView>(R.id.tv_pinyin).text = word.pinyin
            findViewById<HanziRenderView>(R.id.hrv_hanzi).run {
                setupHanziStyle(this)
                loadHanzi(word.word)
            }
            playWordAudio()
        }
    }

    /**
     * 播放当前数据中的读音
     */
    private fun playWordAudio() {
        // Resolves the local audio path, downloading the file if needed, inside an observable tied
        // to the activity's lifecycle; the activity must be a LifecycleOwner or the cast fails.
        val obs = Observable.create<String> {
            word?.let { word ->
                it.onNext(ensureAudioFile(word.wordPronFile))
                it.onComplete()
            } ?: kotlin.run {
                it.onError(Exception("Word is null"))
            }
        }.ioMain().bindObservableLifeCycle(activity as LifecycleOwner)

        obs.subscribe(object : HObserver<String>(){
            override fun onNext(text: String) {
                // Playback waits 50 ms and then starts only if the dialog is still showing, so
                // audio does not begin after a dismissal.
                HExecutors.main().postDelayed({
                    if (dialog.isShowing) {
                        playPinyinAudio(text)
                    }
                }, 50L)
            }

            override fun onError(msg: String, e: Throwable) {
                HLogger.tag(TAG).e(e) {
                    "ChineseWordsWatchAnswerDialog playAudioDynamic onError msg:$msg e:$e"
                }
            }
        })

    }

    /**
     * Unfinished strokes are drawn in the completed colour, and editing is turned off, so the view
     * only displays the character.
     */
    private fun setupHanziStyle(it: HanziRenderView) {
        it.setStrokeStyle(StrokeStyleConfigBuilder()
                .setUnCompleteColor(getColor(R.color.chinesewords_complete))
                .build())
        it.setEditable(false)
    }

    fun showMeaningDialog(wordInfo: Model_Dict.ChineseWordInfo) {
        setupMeaningDialog(wordInfo)
        showDialog()
        HLogger.tag(TAG).i("ChineseWordsWatchAnswerDialog showMeaningDialig")
    }

    fun setupMeaningDialog(wordInfo: Model_Dict.ChineseWordInfo) {
        dialog.run {
            contentView(R.layout.chinesewords_dialog_answer_meaning)
                    .gravity(Gravity.BOTTOM)
                    .customerMargin(0)
                    .background(R.color.color_transparent)
                    .cancelable(false)
                    .anim(R.style.CommonAnimDialog)
                    .listeners(::onNextButtonClicked, R.id.fb_next)
            findViewById<TextView>(R.id.tv_word_name).text = wordInfo.word
            findViewById<RecyclerView>(R.id.rv_meaning).run {
                // The interpret string must be the JSON array that parseInterpretation expects;
                // malformed input throws here, while the dialog is being set up.
                val interpretationList = parseInterpretation(wordInfo.interpret)
                val adapter = ChineseWordsMeaningAdapter(R.layout.chinesewords_layout_meaning_item, interpretationList)

                // The header becomes the adapter's first row, so the meaning items follow an 8 dp
                // gap.
                adapter.addHeaderView(View(activity).apply {
                    // An 8 dp spacer as the list header.
                    layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp2px(8F))
                })

                this.adapter = adapter
                layoutManager = LinearLayoutManager(activity)
                val width = ResUtils.dip2px(17F)
                // A top divider with a 17 dp value goes between the meaning rows.
                addItemDecoration(LinearLayoutTopDivider(false, width))
            }
        }
    }

    /**
     * Expects an array of objects, each with a string "explain" and an optional "examples" string
     * array. For example, [{"explain":"a","examples":["x","y"]},{"explain":"b"}] gives
     * Interpret(1,"a","x； y") and Interpret(2,"b",""). Numbering starts at 1 and follows array
     * order.
     */
    private fun parseInterpretation(interpret: String): MutableList<Interpret> {
        val list = mutableListOf<Interpret>()
        val jsonArray = JsonParser().parse(interpret).asJsonArray

        var explainJsonElement: JsonElement
        var exampleArray: JsonArray?
        var index = 1
        jsonArray.forEach {
            explainJsonElement = it.asJsonObject["explain"]
            val explain = explainJsonElement.asString
            // getAsJsonArray gives null when "examples" is absent, which leaves an empty example
            // string.
            exampleArray = it.asJsonObject.getAsJsonArray("examples")

            val example = StringBuilder().apply {
                exampleArray?.forEachIndexed { i, jsonElement ->
                    this.append(jsonElement.asString)
                    // The separator goes only between examples, never after the last one.
                    if (i < exampleArray!!.size() - 1) {
                        this.append("； ")
                    }
                }
            }.toString()

            list.add(Interpret(index++, explain, example))
        }
        return list
    }

    private fun showDialog() {
        // The listener is set right after show and replaced on every call, so each dismissal runs
        // this cleanup once.
        dialog.show()

        // Every dismissal, from the button or the timeout, stops the countdown, pauses the
        // pinyin player and drops the background listener added below.
        dialog.setOnDismissListener {
            countdownTimer.stop()
            // Stops any pronunciation audio still playing once the dialog closes.
            PlayerRegistry.getPlayer(PLAYER_TYPE_PINYIN).pause()
            ActivityManager.getInstance().removeAppBackGroundListener(this)
        }
        countdownTimer.start()

        (activity as? ChineseWordsPracticeActivity)?.enableButtons()
        ActivityManager.getInstance().addAppBackGroundListener(this)
    }

    /**
     * Stops the countdown so time spent in the background does not count; onAppForeground resumes
     * it.
     */
    override fun onAppBackground() {
        countdownTimer.stop()
    }
    override fun onAppForeground() {
        countdownTimer.resume()
    }


    /**
     * Builds the path as ChineseWordPaths.dir plus the last URL segment. If no file exists there,
     * a download with 3 retries is started. The path is returned in either case, so playback may
     * start before the file is complete.
     */
    private fun ensureAudioFile(url: String): String {
        val fileName = getFileNameFromUrl(url)
        val filePath = ChineseWordPaths.dir + File.separator + fileName
        if (!File(filePath).exists()) {
            Downloader.with(activity)
                    .url(url)
                    .name(fileName)
                    .savePath(ChineseWordPaths.dir)
                    .retryCount(3)
                    .download()
        }
        return filePath
    }

    private fun getFileNameFromUrl(url: String): String {
        if (url.isEmpty()) {
            HLogger.tag(TAG).e { "ChineseWordsWatchAnswerDialog getAudioName url is null" }
            return ""
        }
        // Takes the text after the last slash; "a/b/c.mp3" gives "c.mp3", and a URL with no slash
        // is returned whole because lastIndexOf gives -1.
        return url.substring(url.lastIndexOf("/") + 1)
    }

    private fun playPinyinAudio(path : String) {
        val player = PlayerRegistry.getPlayer(PLAYER_TYPE_PINYIN)
        // Replaces the pinyin player's playlist with this single local path before playing it.
        player.setPlayPackageList(MultiPlaylistBuilder.FACTORY.create().setUrls(listOf(path)).build())
        player.play()
    }

    /**
     * Unlike the timeout path, this calls onAnswered directly on the click's thread instead of
     * posting it.
     */
    private fun onNextButtonClicked(view: View) {
        if (view.id == R.id.fb_next) {
            dismiss()
            (activity as? ChineseWordsPracticeActivity)?.onAnswered(timeCost, wrongReason)
        }
    }

    companion object {
        private const val TAG = "module-chinesewords"
        private const val PLAYER_TYPE_PINYIN = "pinyin_player"
        /**
         * The countdown length in milliseconds, so the button shows 5 down to 1 seconds before the
         * dialog closes on its own.
         */
        private const val ANSWER_SHOW_DELAY = 5000L
    }
}
