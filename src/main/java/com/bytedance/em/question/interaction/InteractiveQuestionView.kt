/*
 * Shows a structured question as LaTeX text in questionView and lays a caller-supplied view over
 * each answer slot. setQuestion formats the model to text and hands it to setLaTexView, whose
 * parse interceptor sorts the parsed spans by position, numbers the answer slots in order, styles
 * each AnswerSpan and asks the AnswerViewFactory for one view per slot through bindAnswerToSpan.
 * Those views sit in a lazily created FrameLayout added after questionView, are cached by slot
 * index in answerViews, and start invisible. When an answer view changes size, a debounced
 * relayout re-applies the stored questionSpannable.
 */
package com.bytedance.em.question.interaction

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.style.CharacterStyle
import android.text.style.ReplacementSpan
import android.util.AttributeSet
import android.util.SparseArray
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import com.edu.ev.latex.android.LaTeXtView
import com.edu.ev.latex.android.QuestionHtmlFormatter
import com.edu.ev.latex.android.data.AnswerUnderlineType
import com.edu.ev.latex.android.data.AnswerViewData
import com.edu.ev.latex.android.data.QuestionAnswerModel
import com.edu.ev.latex.android.data.StructQuestionModel
import com.edu.ev.latex.android.span.Alignment
import com.edu.ev.latex.android.span.AnswerImageSpan
import com.edu.ev.latex.android.span.AnswerSpan

class InteractiveQuestionView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attributeSet, defStyle) {
    /**
     * The model last passed to setQuestion; getQuestionAnswers reads its answers.
     */
    private var question: StructQuestionModel? = null

    private var questionString: String? = null
    /**
     * Created when the first answer view is added; as a later FrameLayout child it draws over
     * questionView.
     */
    private var answerContainer: FrameLayout? = null
    private var widthWrapMode = false

    /**
     * 60dp expressed in pixels; init may replace it with the answerDefaultWidth attribute.
     */
    var defaultAnswerWidth = 60 * context.resources.displayMetrics.density
    var contentMarginVertical = 2F
    var contentMarginHorizontal = 2F
    /**
     * The parsed text from the last parse run; relayout and alignment changes reuse it instead of
     * formatting the question again.
     */
    var questionSpannable: Spannable? = null

    val questionView = LaTeXtView(context)
    /**
     * Answer spans in text order, rebuilt on each parse and cleared on detach; the underline
     * setters push their values into the AnswerSpan entries.
     */
    val answerSpans = mutableListOf<ReplacementSpan>()
    /**
     * Answer views keyed by slot index, so a slot reuses its view while the cache lives; cleared
     * at the start of every setLaTexView.
     */
    private val answerViews = SparseArray<AnswerViewData>()

    private var answerViewFactory: AnswerViewFactory? = null

    /**
     * 答案的颜色
     */
    var answerTextColor: Int? = null

    /**
     * 答案的文字大小
     */
    var answerTextSize: Float? = null

    /**
     * 答案的字间距，px单位
     */
    var answerKerning: Float? = null

    /**
     * Applies to spans already parsed and only redraws; spans parsed later pick the value up in
     * the interceptor.
     */
    var hasAnswerUnderline = false
        set(value) {
            field = value
            answerSpans.forEach {
                if (it is AnswerSpan) {
                    it.showUnderline = value
                }
            }
            questionView.invalidate()
        }

    var answerUnderlineType = AnswerUnderlineType.LINE
        set(value) {
            field = value
            answerSpans.forEach {
                if (it is AnswerSpan) {
                    it.underlineType = value
                }
            }
            questionView.invalidate()
        }

    /**
     * Unlike the underline setters, this re-sets the stored text on questionView; before the first
     * parse it only stores the value, which the interceptor applies later.
     */
    var alignment: Alignment = Alignment.CENTER
        set(value) {
            field = value
            questionSpannable?.let { text ->
                for (span in answerSpans) {
                    if (span is AnswerSpan) {
                        span.alignment = this.alignment
                    }
                }
                questionView.setLaTeXText(text)
            }
        }


    init {
        // Without XML attributes every property keeps its declared default.
        val ta = if (attributeSet != null) {
            context.obtainStyledAttributes(attributeSet, R.styleable.InteractiveQuestionView, 0, 0)
        } else {
            null
        }
        ta?.let {
            // A color or size of 0 is read as not set and left null, so a fully transparent color
            // cannot be chosen through XML.
            val textColor = ta.getColor(R.styleable.InteractiveQuestionView_textColor, 0)
            this.answerTextColor = if (textColor == 0) null else textColor
            val textSize = ta.getDimension(R.styleable.InteractiveQuestionView_textSize, 0F)
            this.answerTextSize = if (textSize == 0F) null else textSize
            this.hasAnswerUnderline = ta.getBoolean(R.styleable.InteractiveQuestionView_underline, false)
            // 0 selects LINE; any other value selects DASHED_LINE.
            this.answerUnderlineType = if (ta.getInt(R.styleable.InteractiveQuestionView_underlineType, 0) == 0) {
                AnswerUnderlineType.LINE
            } else {
                AnswerUnderlineType.DASHED_LINE
            }
            this.defaultAnswerWidth =
                ta.getDimension(R.styleable.InteractiveQuestionView_answerDefaultWidth, 60 * context.resources.displayMetrics.density)
            this.contentMarginVertical = ta.getDimension(R.styleable.InteractiveQuestionView_contentMarginVertical, contentMarginVertical)
            this.contentMarginHorizontal =
                ta.getDimension(R.styleable.InteractiveQuestionView_contentMarginHorizontal, contentMarginHorizontal)
            this.answerKerning =
                ta.getDimension(R.styleable.InteractiveQuestionView_answerKerning, 0 * context.resources.displayMetrics.density)

            // text appearance of the question itself.
            val questionTextColor = ta.getColor(R.styleable.InteractiveQuestionView_questionTextColor, Color.BLACK)
            // A size of 0 means not set, so the question text keeps questionView's own size.
            val questionTextSize = ta.getDimension(R.styleable.InteractiveQuestionView_questionTextSize, 0F)
            val questionTextStyle = ta.getInt(R.styleable.InteractiveQuestionView_questionTextStyle, Typeface.NORMAL)
            questionView.typeface = Typeface.defaultFromStyle(questionTextStyle)
            questionView.setTextColor(questionTextColor)
            if (questionTextSize != 0F) {
                questionView.setTextSize(TypedValue.COMPLEX_UNIT_PX, questionTextSize)
            }
            val upointColor = ta.getColor(R.styleable.InteractiveQuestionView_upointColor, Color.BLACK)
            questionView.setUpointColor(upointColor)
            // ta must not be read after this.
            ta.recycle()
        }

        // Adding it here gives questionView the LayoutParams that setWidthWrapMode changes later,
        // and makes it the bottom child beneath answerContainer.
        addView(questionView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
    }

    /**
     * true lets the question view measure to its content width; false makes it fill this view's
     * width.
     */
    fun setWidthWrapMode(wrap: Boolean) {
        widthWrapMode = wrap
        questionView.setWidthWrapMode(wrap)
        if (wrap) {
            questionView.layoutParams.width = FrameLayout.LayoutParams.WRAP_CONTENT
        } else {
            questionView.layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT
        }
    }

    fun setQuestion(q: StructQuestionModel, hasAnswerTag: Boolean = false, answerViewFactory: AnswerViewFactory? = null) {
        question = q
        this.answerViewFactory = answerViewFactory
        // When the formatter yields null nothing is re-parsed, so the old text and answer views
        // stay while question and factory are already replaced.
        questionString = QuestionHtmlFormatter.formatQuestionText(q, hasAnswerTag)
        questionString?.let {
            setLaTexView(it)
        }
    }

    private fun setLaTexView(questionString: String) {
        // Old answer views are dropped before the new text parses, so slot numbers from the
        // previous question never map to stale views.
        answerContainer?.removeAllViews()
        answerViews.clear()
        // Runs on the parsed text and returns that same spannable after storing it in
        // questionSpannable.
        questionView.parseInterceptor = {
            answerSpans.clear()
            val end = it.length
            val answerSpans = it.getSpans(0, it.length, CharacterStyle::class.java)
            if (answerSpans.size > 1) {
                // Sorting by start position makes slot numbers follow reading order, e.g. spans
                // starting at 40 and 12 become slots 1 and 0.
                answerSpans.sortBy { span ->
                    it.getSpanStart(span)
                }
            }
            var mutableAnswerIndex = 0
            answerSpans.forEach { span ->
                if (span is AnswerSpan) {
                    // Each AnswerSpan takes exactly one slot number and has its own text hidden.
                    span.answerIndex = mutableAnswerIndex
                    span.alignment = alignment
                    span.showText = false
                    span.showUnderline = hasAnswerUnderline
                    span.underlineType = answerUnderlineType
                    this.answerSpans.add(span)
                    // The two flags are true when the span's offsetX is 0 and when its offsetY
                    // equals the last index of the text.
                    bindAnswerToSpan(span,
                        mutableAnswerIndex,
                        span.answerBean.id,
                        span.answerBean.uId,
                        span.answerBean.type,
                        span.offsetX == 0,
                        span.offsetY == end - 1)
                    mutableAnswerIndex += 1
                } else if (span is AnswerImageSpan) {
                    // An image span takes as many consecutive slots as loadImage returns: with the
                    // counter at 2 and loadImage giving 3 it binds slots 2, 3 and 4, and the next
                    // span starts at 5. A region that comes back null gets no view but still uses
                    // up its number.
                    span.startAnswerIndex = mutableAnswerIndex
                    this.answerSpans.add(span)
                    for (index in mutableAnswerIndex until mutableAnswerIndex + span.loadImage()) {
                        span.getAnswerRegion(index)?.let { answerRegion ->
                            bindAnswerToSpan(span,
                                index,
                                answerRegion.id,
                                answerRegion.uId,
                                answerRegion.type,
                                false,
                                false)
                        }
                    }
                    mutableAnswerIndex += span.loadImage()
                }
            }
            questionSpannable = it
            it
        }
        questionView.setLaTeXText(questionString)
    }

    fun bindAnswerToSpan(
        span: CharacterStyle,
        answerIndex: Int,
        answerId: String,
        uid: Long,
        subIndex: Int,
        shouldHasOffset: Boolean,
        shouldHasOffsetY: Boolean
    ) {
        // A cached view is only rebound to the span, not created again.
        var answerView = answerViews.get(answerIndex)
        if (answerView == null) {
            answerView = createAnswerView(answerIndex, answerId, uid, subIndex, shouldHasOffset, shouldHasOffsetY, answerViewFactory)
            answerView?.let {
                // Any child still tagged with this index is removed first, so one slot never shows
                // two views.
                removeAnswerView(answerIndex)
                addAnswerView(it)
            }
            // A null result is stored as null and SparseArray.get then returns null, so the next
            // bind for this index asks the factory again.
            answerViews.put(answerIndex, answerView)
        }
        answerView?.let {
            when (span) {
                is AnswerSpan -> {
                    span.setAnswerViewData(it)
                }
                is AnswerImageSpan -> {
                    span.setAnswerView(answerIndex, it)
                }
            }
        }
    }

    private fun createAnswerView(
        answerIndex: Int,
        answerId: String,
        uid: Long,
        subIndex: Int,
        shouldHasOffset: Boolean,
        shouldHasOffsetY: Boolean,
        answerViewFactory: AnswerViewFactory?
    ): AnswerViewData? {
        // Without a factory no slot gets a view.
        if (answerViewFactory == null) return null
        val answerViewData = answerViewFactory.createAnswerView(answerId, uid, answerIndex, subIndex, shouldHasOffset, shouldHasOffsetY)

        if (answerViewData != null) {
            answerViewData.view.get()?.addOnLayoutChangeListener { view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
                val h = bottom - top
                val w = right - left
                val oldH = oldBottom - oldTop
                val oldW = oldRight - oldLeft
                // Only a real size change schedules a relayout; a move at the same size does not.
                if (h != oldH || w != oldW) {
                    scheduleRelayout()
                }
                // The view becomes visible on a layout pass once its tag_is_visible tag is true;
                // it starts false below.
                if (view.getTag(R.id.tag_is_visible) as? Boolean == true) {
                    view.visibility = View.VISIBLE
                }
            }
        }
        answerViewData?.view?.get()?.setTag(R.id.tag_answer_index, answerIndex)
        answerViewData?.view?.get()?.setTag(R.id.tag_is_visible, false)
        // INVISIBLE rather than GONE keeps the view measured and laid out, so its size is known
        // before it is shown.
        answerViewData?.view?.get()?.visibility = View.INVISIBLE
        return answerViewData
    }

    /**
     * Re-applies the stored text with setSpanText; does nothing before the first parse.
     */
    private val relayoutRunnable = Runnable {
        questionSpannable?.let {
            questionView.setSpanText(it)
        }
    }

    /**
     * Each call cancels the pending run, so several size changes within 50 ms end in one relayout
     * 50 ms after the last of them.
     */
    fun scheduleRelayout() {
        removeCallbacks(relayoutRunnable)
        postDelayed(relayoutRunnable, 50)
    }

    fun getQuestionAnswers(): List<QuestionAnswerModel> {
        // Empty when no question has been set.
        return question?.answers ?: emptyList()
    }

    /**
     * Drops spans and factory, but answerViews and the container's children stay, so a later bind
     * for a cached index reuses its view.
     */
    override fun onDetachedFromWindow() {
        answerSpans.clear()
        this.answerViewFactory = null
        super.onDetachedFromWindow()
    }

    private fun addToAnswerContainer(view: View, lp: FrameLayout.LayoutParams) {
        if (answerContainer == null) {
            answerContainer = FrameLayout(context)
            addView(answerContainer, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        }
        // A view already in the container is not added again; ViewGroup.addView throws for a child
        // that already has a parent.
        if (!containsAnswerView(view)) {
            answerContainer?.addView(view, lp)
        }
    }

    private fun addAnswerView(view: AnswerViewData) {
        // Exact size only when both width and height are non-zero; e.g. 200 by 0 falls back to
        // WRAP_CONTENT in both directions.
        val lp = if (view.width != 0 && view.height != 0) {
            FrameLayout.LayoutParams(view.width, view.height)
        } else {
            FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        }
        // If the reference yields null no view is added, though bindAnswerToSpan still caches the
        // data.
        val viewRef = view.view.get()
        if (viewRef != null) {
            addToAnswerContainer(viewRef, lp)
        }
    }

    private fun removeAnswerView(index: Int) {
        answerContainer?.let { container ->
            val count = container.childCount
            for (i in 0 until count) {
                val child = container.getChildAt(i)
                // Children without an Int index tag are skipped.
                val answerIndex = child.getTag(R.id.tag_answer_index) as? Int ?: continue
                if (answerIndex == index) {
                    container.removeView(child)
                    // Stops at the first match; removing shifts later children down, so the loop
                    // must not go on with the old count.
                    break
                }
            }
        }
    }

    /**
     * Linear scan of the container; false while it has not been created.
     */
    private fun containsAnswerView(view: View): Boolean {
        answerContainer?.let { container ->
            val count = container.childCount
            for (i in 0 until count) {
                val child = container.getChildAt(i)
                if (child == view) {
                    return true
                }
            }
        }
        return false
    }
}
