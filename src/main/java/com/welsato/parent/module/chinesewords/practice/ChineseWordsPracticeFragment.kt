/*
 * Shows one two-choice word practice question with a 10-second countdown and reports the outcome
 * to ChineseWordsPracticeActivity. The word item arrives in the arguments bundle and is read in
 * initData. initViews then fills the question text and the two choice views; when the question is
 * only an image tag, a Fresco image replaces the text. The countdown starts on the first onResume,
 * and each tick goes to onTimerUpdate, which sweeps the clock, plays a reminder and reveals the
 * answer at zero. A tap goes through onOptionChosen, and the answerLocked flag decides whether a
 * later resume may continue the countdown.
 */
package com.welsato.parent.module.chinesewords.practice

import android.graphics.Bitmap
import android.os.Bundle
import android.text.Editable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.bytedance.em.question.interaction.AnswerViewFactory
import com.bytedance.em.question.interaction.InteractiveQuestionView
import com.bytedance.em.question.interaction.TextLayoutMeasurer
import com.edu.ev.latex.android.LaTeXtViewListener
import com.edu.ev.latex.android.TagHandler
import com.edu.ev.latex.android.data.AnswerViewData
import com.edu.ev.latex.android.data.StructQuestionModel
import com.edu.ev.latex.android.span.Alignment
import com.edu.ev.latex.common.platform.dipToPx
import com.facebook.common.executors.CallerThreadExecutor
import com.facebook.common.references.CloseableReference
import com.facebook.datasource.DataSource
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber
import com.facebook.imagepipeline.image.CloseableImage
import com.facebook.imagepipeline.request.ImageRequest
import com.welsato.android.h.parent.R
import com.welsato.common.base.log.HLogger
import com.welsato.common.thread.HExecutors
import com.welsato.common.ui.extutils.dp2px
import com.welsato.common.ui.extutils.dp2pxFloat
import com.welsato.common.ui.extutils.getColor
import com.welsato.common.ui.extutils.getDrawable2
import com.welsato.h.model_dict_practice.proto.Model_DictPractice.UserDictPracticeWordItem
import com.welsato.h.model_item.proto.Model_Item.StructQuestion.OptionValue
import com.welsato.parent.module.basebiz.base.fragment.BaseParentFragment
import com.welsato.parent.module.basebiz.clickListeners
import com.welsato.parent.module.chinesewords.clock.ClockView
import com.welsato.parent.module.chinesewords.clock.CountdownTimer
import java.lang.ref.WeakReference

class ChineseWordsPracticeFragment : BaseParentFragment(), View.OnClickListener, AnswerViewFactory {

    /**
     * Set on the first onResume so that later resumes only continue the countdown instead of
     * restarting it and announcing the item to the activity again.
     */
    private var hasResumed = false
    /**
     * Once true, resumeTimer does nothing; every call to lockAnswer passes true or null, so the
     * flag never goes back to false.
     */
    private var answerLocked = false
    lateinit var item: UserDictPracticeWordItem
    /**
     * The 10000 total here is the same figure used by getElapsedTime, the clock sweep, the
     * feedback percentage and the time-out report.
     */
    private val countdownTimer = CountdownTimer.create(::onTimerUpdate, 10000L)
    /**
     * Holds the image kept from the Fresco callback; onDestroyView recycles it.
     */
    var bitmap: Bitmap? = null

    /**
     * Null-safe access to item for callers that may run before initData has read the arguments.
     */
    val item_: UserDictPracticeWordItem? get() = if (::item.isInitialized) item else null

    companion object {
        /**
         * The item travels as a Serializable under "extra_item", the key initData reads back.
         */
        fun newInstance(item: UserDictPracticeWordItem): ChineseWordsPracticeFragment {
            val fragment = ChineseWordsPracticeFragment()
            val args = Bundle()
            args.run { putSerializable("extra_item", item) }
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.chinesewords_fragment_practice
    }

    override fun initData() {
        super.initData()
        arguments?.run {
            item = this.getSerializable("extra_item") as UserDictPracticeWordItem
        }
        HLogger.tag("module-chinesewords").i("ChineseWordsPracticeFragment initData " + item.wordId)
    }

    override fun initViews(view: View) {
        super.initViews(view)
        // Both binders read item, so initData must have run before initViews.
        bindDescription()
        bindChoices()
        // Both choice views route their taps to onClick on this fragment.
        clickListeners(
            this,
            requireView().findViewById(R.id.choice_one),
            requireView().findViewById(R.id.choice_two)
        )
    }

    private fun bindDescription() {
        val tvDescription = requireView().findViewById<TextView>(R.id.tv_description)
        tvDescription.text = item.question.content
        setupQuestionView()
    }

    private fun setupQuestionView() {
        val interactiveQuestionView =
            requireView().findViewById<InteractiveQuestionView>(R.id.interactive_question)
        interactiveQuestionView.setWidthWrapMode(true)
        interactiveQuestionView.alignment = Alignment.CENTER
        // Caps the question area at 295dp wide and fixes it at 140dp high, the same height
        // loadImage gives the replacement image.
        interactiveQuestionView.questionView.maxWidth = dp2px(295F)
        interactiveQuestionView.questionView.maxHeight = dp2px(140F)
        interactiveQuestionView.questionView.minHeight = dp2px(140F)
        interactiveQuestionView.questionView.setTextSize(TypedValue.COMPLEX_UNIT_PX, dp2pxFloat(38F))
        val structQuestionModel = StructQuestionModel()
        // Only the first sub-question's content goes here; the top-level content is shown in
        // tv_description.
        structQuestionModel.content = item.question.questions[0].content
        // Image-only content starts an asynchronous load that later hides this view and shows the
        // image instead.
        parseImageTags(structQuestionModel.content)
        // Passing this as the factory makes createAnswerView supply the views for any answer slots
        // in the content.
        interactiveQuestionView.setQuestion(structQuestionModel, false, this)
        // The text size comes from the measured length. A result of exactly 4 also turns the text
        // blue at 38, up to 9 keeps 38, and anything longer drops to 28; for example, a measure of
        // 12 gives 28.
        if (TextLayoutMeasurer.measureLength(
                structQuestionModel.content,
                context!!,
                28f,
                200,
                200
            ) == 4
        ) {
            interactiveQuestionView.questionView.setTextColor(getColor(R.color.color_1984ff))
            interactiveQuestionView.questionView.setTextSize(38f)
        } else if (TextLayoutMeasurer.measureLength(
                structQuestionModel.content,
                context!!,
                28f,
                200,
                200
            ) <= 9
        ) {
            interactiveQuestionView.questionView.setTextSize(38f)
        } else {
            interactiveQuestionView.questionView.setTextSize(28f)
        }
    }

    // A question that holds nothing but an image tag is shown as that image.
    private fun parseImageTags(content: String) {
        // Starting at -1 means content without an img tag fails the size check below, so nothing
        // is loaded.
        var width: Int? = -1
        var height: Int? = -1
        var src = ""
        var hasOtherTag = false
        LaTeXtViewListener.helper.walkTree(content, object : TagHandler {
            override fun handleRect(tag: String, attributes: HashMap<String, String>): Boolean = false
            override fun handleTag(
                tag: String,
                output: Editable,
                end: Int,
                attributes: HashMap<String, String>
            ) {
                when (tag) {
                    "answer", "inject" -> {
                    }
                    "img" -> {

                        // A missing attribute gives 0, which also blocks loading; with several img
                        // tags, the last one's values win.
                        width = attributes["width"]?.run { this.parseDp().toInt() } ?: 0
                        height = attributes["height"]?.run { this.parseDp().toInt() } ?: 0
                        src = attributes["src"].orEmpty()
                    }
                    else -> hasOtherTag = true
                }
            }
        })
        if (hasOtherTag) return
        if (src.isEmpty() || width == null || width!! <= 0 || height == null || height!! <= 0) return
        loadImage(src, width!!, height!!)
    }

    /**
     * Converts a numeric dp string to pixels using the fragment's context.
     */
    private fun String.parseDp(): Float {
        return dipToPx(requireContext(), this.toFloat())
    }

    private fun loadImage(url: String, width: Int, height: Int) {
        // Subscribing with CallerThreadExecutor runs the callbacks on whichever thread delivers
        // the result, so all view work below is posted to the main thread.
        Fresco.getImagePipeline()
            .fetchDecodedImage(
                ImageRequest.fromUri(url),
                null
            )
            .subscribe(
                //订阅监听
                object : BaseBitmapDataSubscriber() {
                    override fun onNewResultImpl(bitmap: Bitmap?) {
                        if (bitmap != null) {
                            //将获取到的bitmap数据保留
                            val copy = Bitmap.createBitmap(bitmap)
                            // The createBitmap result is kept because the bitmap handed to this
                            // callback belongs to the pipeline and is only valid while the
                            // callback runs.
                            this@ChineseWordsPracticeFragment.bitmap = copy
                            HLogger.tag("module-chinesewords").i("image download succeed")
                            HExecutors.main().post {
                                // The view may already be destroyed while the fragment stays added,
                                // in which case onDestroyView has run and will not recycle this copy.
                                if (view == null) {
                                    copy.recycle()
                                    return@post
                                }
                                val context = this@ChineseWordsPracticeFragment.context
                                // Also stops if onDestroyView has already recycled the field's
                                // bitmap or the fragment is no longer added.
                                if (context == null || this@ChineseWordsPracticeFragment.bitmap == null || this@ChineseWordsPracticeFragment.bitmap!!.isRecycled || !isAdded) return@post

                                val imageView = ImageView(context)
                                imageView.setImageBitmap(this@ChineseWordsPracticeFragment.bitmap)

                                // Scales the image to a 140dp height while keeping its aspect
                                // ratio; for example, 300 by 150 gives a width of 280.
                                val imageWidth = width * 140f / height
                                imageView.layoutParams =
                                    ViewGroup.LayoutParams(dp2px(imageWidth), dp2px(140F))

                                requireView().findViewById<LinearLayout>(R.id.image_view_container)
                                    .addView(imageView)
                                // The image takes the place of the text question.
                                requireView().findViewById<InteractiveQuestionView>(R.id.interactive_question).visibility =
                                    View.GONE
                                requireView().findViewById<LinearLayout>(R.id.image_view_container).visibility =
                                    View.VISIBLE
                            }
                        }

                    }

                    // On failure the text question simply stays visible.
                    override fun onFailureImpl(dataSource: DataSource<CloseableReference<CloseableImage>>) {
                        HLogger.tag("module-chinesewords").e("image download failed")
                    }

                },
                CallerThreadExecutor.getInstance()

            )
    }

    private fun bindChoices() {
        // Anything other than exactly two option values leaves both choice views as the layout
        // defines them.
        if (item.question.questions[0].options[0].values.size != 2) return
        val choiceOne = requireView().findViewById<View>(R.id.choice_one)
        val choiceOneItem =
            item.question.questions[0].options[0].values[0]
        bindChoiceView(choiceOne, choiceOneItem)

        val choiceTwo = requireView().findViewById<View>(R.id.choice_two)
        val choiceTwoItem = item.question.questions[0].options[0].values[1]
        bindChoiceView(choiceTwo, choiceTwoItem)
    }

    override fun onClick(v: View) {
        // choice_one maps to value 0 and choice_two to value 1, matching bindChoices; the other
        // view is passed so a wrong pick can highlight the correct one.
        when (v.id) {
            R.id.choice_one -> {
                val selection = item.question.questions[0].options[0].values[0]
                val opposite = requireView().findViewById<View>(R.id.choice_two)
                onOptionChosen(selection, v, opposite)
            }
            R.id.choice_two -> {
                val selection = item.question.questions[0].options[0].values[1]
                val opposite = requireView().findViewById<View>(R.id.choice_one)
                onOptionChosen(selection, v, opposite)
            }
        }
    }

    private fun onOptionChosen(
        option: OptionValue,
        selectionView: View,
        oppositeView: View
    ) {
        // Locking first stops the countdown and keeps resumeTimer from restarting it after a
        // pause.
        lockAnswer(true)
        val answer =
            item.question.questions[0].answers[0].answerRes[0] as String?
        answer?.run {
            // Correctness compares the first answer entry with the chosen option's key, not with
            // its displayed value.
            val isCorrect = answer.contentEquals(option.key)
            val elapsed = getElapsedTime()

            if (isCorrect) {
                markRight(selectionView)
                // Rates speed by the share of the 10000 used. For example, 2500 elapsed gives 25
                // and right_a, 5000 gives right_b, and 8000 gives right_c.
                val elapsedPercentage = ((elapsed * 100) / 10000L).toInt()
                val feedback = when {
                    elapsedPercentage < 30 -> "right_a"
                    elapsedPercentage < 70 -> "right_b"
                    else -> "right_c"
                }
                getActivity()?.apply {
                    (getActivity() as? ChineseWordsPracticeActivity)?.onFeedback(
                        feedback,
                        elapsed
                    )
                }
            } else {
                markWrong(selectionView)
                // The correct option is marked half a second after the wrong pick is marked.
                oppositeView.postDelayed({ markRight(oppositeView) }, 500L)
                getActivity()?.apply {
                    (getActivity() as? ChineseWordsPracticeActivity)?.onFeedback(
                        "WRONG",
                        elapsed
                    )
                }
            }
            // Makes both choices unclickable so the answer cannot be changed after feedback has
            // been sent.
            disableChoices()
        }
    }

    /**
     * Used on time-out: if the answer matches option one's key, that option is marked right and
     * the other wrong; otherwise option two is marked right.
     */
    private fun revealAnswer() {
        // The reveal is posted, so the fragment may already be detached by the time it runs.
        if (!isAdded) return

        val answer =
            item.question.questions[0].answers[0].answerRes[0] as String?
        val optionOne = item.question.questions[0].options[0].values[0].key
        answer?.run {
            if (answer.contentEquals(optionOne)) {
                val firstOption = requireView().findViewById<View>(R.id.choice_one)
                markRight(firstOption)
                val secondOption = requireView().findViewById<View>(R.id.choice_two)
                markWrong(secondOption)
            } else {
                val secondOption = requireView().findViewById<View>(R.id.choice_two)
                markRight(secondOption)
                val firstOption = requireView().findViewById<View>(R.id.choice_one)
                markWrong(firstOption)
            }
            disableChoices()
        }
        lockAnswer(true)
    }

    override fun onResume() {
        super.onResume()
        // A later resume continues the countdown only under the conditions in resumeTimer.
        if (hasResumed) {
            resumeTimer()
        } else {
            hasResumed = true
            countdownTimer.start()
            // The first resume also tells the activity which item is now on screen.
            getActivity()?.run {
                (this as? ChineseWordsPracticeActivity)?.showRightItem(this@ChineseWordsPracticeFragment.item)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Passing null only stops the timer and leaves answerLocked unchanged, so a later resume
        // can continue an unanswered question.
        if (!isViewCreated) return
        lockAnswer(null)
    }

    private fun onTimerUpdate(seconds: Long) {
        // Stops counting while hidden or being removed, and checks again inside the post because
        // the state can change before it runs.
        if (isHidden || isRemoving) {
            countdownTimer.stop()
            return
        }

        // The sweep angle is proportional to the value; for example, 5000 gives 180 degrees and 0
        // gives none.
        requireView().findViewById<ClockView>(R.id.clock_view).post {
            if (isHidden || isRemoving) return@post
            view?.findViewById<ClockView>(R.id.clock_view)
                ?.setSweepAngle((seconds * 360 / 10000L).toFloat())
        }
        when (seconds) {
            // At 3000 the activity plays its countdown reminder.
            3000L -> {
                getActivity()?.run {
                    (this as? ChineseWordsPracticeActivity)?.playRemindCountdown()
                }
            }
            0L -> {
                // At zero the answer is revealed and the time-out is reported as the full 10000
                // elapsed.
                HExecutors.main().post { revealAnswer() }
                getActivity()?.run {
                    (this as? ChineseWordsPracticeActivity)?.onFeedback(
                        "time_out",
                        10000L
                    )
                }
            }
        }
    }

    /**
     * The countdown continues only while unanswered and while the host activity reports isRunning.
     */
    fun resumeTimer() {
        if (answerLocked) {
            return
        }
        (getActivity() as? ChineseWordsPracticeActivity)?.run {
            if (this.isRunning) {
                countdownTimer.resume()
            }
        }
    }

    /**
     * True locks answering for good, while null just stops the countdown; both stop the timer.
     */
    fun lockAnswer(lock: Boolean?) {
        countdownTimer.stop()
        lock?.run {
            answerLocked = lock
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the countdown for good before the views disappear, then frees the kept image.
        lockAnswer(true)
        bitmap?.run {
            this.recycle()
        }
        HLogger.tag("module-chinesewords").d("ChineseWordsPracticeFragment onDestroyView " + item.wordId)
    }

    override fun onDetach() {
        super.onDetach()
        HLogger.tag("module-chinesewords").d("ChineseWordsPracticeFragment onDetach " + item.wordId)
    }

    private fun markRight(view: View) {
        // Skipped once the fragment is detached, for example when the delayed mark from a wrong
        // pick runs after leaving.
        if (!isAdded) return
        view.findViewById<ImageView?>(R.id.iv_right)?.isVisible = true
        view.findViewById<ImageView?>(R.id.iv_wrong)?.isVisible = false
        view.background = getDrawable2(R.drawable.chinesewords_bg_practice_right)
        view.findViewById<TextView?>(R.id.tv_question)?.setTextColor(
            getColor(R.color.color_ffffff)
        )
    }

    /**
     * Same guard as markRight; shows the wrong icon on the wrong background.
     */
    private fun markWrong(view: View) {
        if (!isAdded) return
        view.findViewById<ImageView?>(R.id.iv_right)?.isVisible = false
        view.findViewById<ImageView?>(R.id.iv_wrong)?.isVisible = true
        view.background = getDrawable2(R.drawable.chinesewords_bg_practice_wrong)
        view.findViewById<TextView?>(R.id.tv_question)?.setTextColor(
            getColor(R.color.color_ffffff)
        )
    }

    private fun bindChoiceView(
        view: View,
        choice: OptionValue
    ) {
        // Resets a choice to its neutral state with no icons and shows the option's display value.
        view.findViewById<ImageView?>(R.id.iv_right)?.isVisible = false
        view.findViewById<ImageView?>(R.id.iv_wrong)?.isVisible = false
        view.background = getDrawable2(R.drawable.chinesewords_bg_practice_normal)
        view.findViewById<TextView?>(R.id.tv_question)?.run {
            setTextColor(getColor(R.color.chinesewords_practice_choice_normal))
            text = choice.value
        }
    }

    private fun disableChoices() {
        // Needs the view to exist, so callers run only while it is present.
        requireView().findViewById<View>(R.id.choice_one).isClickable = false
        requireView().findViewById<View>(R.id.choice_two).isClickable = false
        countdownTimer.stop()
    }

    fun getElapsedTime(): Long {
        // For example, 6500 remaining gives 3500 elapsed.
        return 10000L - countdownTimer.remainingMillis
    }

    override fun createAnswerView(
        answerId: String,
        duration: Long,
        line: Int,
        width: Int,
        isFirst: Boolean,
        isLast: Boolean
    ): AnswerViewData {
        val answerInputView = LayoutInflater.from(context).inflate(R.layout.chinesewords_layout_answer, null)
        // Slots are 70dp wide, minus 5dp for each hidden edge. A slot that is both first and last
        // is 60dp, the same as its height.
        var inputWidth = 70f
        if (isFirst) {
            answerInputView.findViewById<View>(R.id.v_left).isVisible = false
            inputWidth = 65f
        }
        if (isLast) {
            answerInputView.findViewById<View>(R.id.v_right).isVisible = false
            inputWidth -= 5f
        }

        // When the item needs no answer input, a blank TextView of zero size fills the slot
        // instead.
        return if (item.needQuestionAnswer) {
            AnswerViewData(
                WeakReference(answerInputView),
                dp2px(inputWidth),
                dp2px(60F)
            )
        } else {
            AnswerViewData(
                WeakReference(TextView(context)),
                0,
                0
            )
        }
    }
}
