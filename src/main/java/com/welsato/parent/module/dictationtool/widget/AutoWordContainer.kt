/*
 * Lays out one Chinese word as a row of equal-width cells, one per character, each inflated from
 * the same sub-layout holding pinyin, a text view and a HanziRenderView. setWords rebuilds every
 * cell: written characters get a cell with their pinyin, and when the pinyin has one part fewer
 * than the characters, the last character gets a stroke-order cell with no text. onMeasure and
 * onLayout share selfPadding, which shrinks as the cell count grows, split the remaining width
 * evenly and center the leftover pixels.
 */
package com.welsato.parent.module.dictationtool.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bytedance.em.lib.hanzirender.internal.StrokeStyleConfigBuilder
import com.bytedance.em.lib.hanzirender.views.HanziRenderView
import com.welsato.android.h.parent.R
import com.welsato.common.base.log.HLogger
import com.welsato.common.ui.extutils.dp2px
import com.welsato.common.ui.extutils.dp2pxFloat
import com.welsato.parent.module.dictationtool.DictationConstants

class AutoWordContainer : ViewGroup {

    private val logTag = "module-dictationtool"

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attributeSet: AttributeSet?) : this(
        context, attributeSet, 0
    )

    /**
     * Side margins in pixels, indexed by cell count minus one; selfPadding clamps the index to the
     * last entry, so four or more cells all use 21dp.
     */
    private val paddings = ArrayList<Float>()

    private var paddingLevel1: Float = 72f.dp2pxFloat() //72
    private var paddingLevel2: Float = 24f.dp2pxFloat() //24
    private var paddingLevel3: Float = 23f.dp2pxFloat() //23
    private var paddingLevel4: Float = 21f.dp2pxFloat() //21

    /**
     * Holds the text size, in pixels, of the most recently inflated AutoWordView.
     */
    private var textSize: Int = 0

    constructor(
        context: Context, attributeSet: AttributeSet?, defStyle: Int
    ) : super(context, attributeSet, defStyle) {
        initPaddings()
    }

    private fun initPaddings() {
        paddings.add(paddingLevel1)
        paddings.add(paddingLevel2)
        paddings.add(paddingLevel3)
        paddings.add(paddingLevel4)
    }

    /**
     * A blank word logs an error and returns before removeAllViews, so the cells of the previous
     * word stay on screen.
     */
    fun setWords(pinyin: String, words: String) {
        if (words.isBlank()) {
            HLogger.tag(logTag).e { "AutoWordContainer setWords words is null" }
            return
        }
        addWordViews(pinyin, words)
    }

    /**
     * Pinyin parts come from collapsing runs of apostrophes and spaces to one space and splitting
     * on it; they are matched to characters by index, with an empty string where a part is
     * missing.
     */
    private fun addWordViews(pinyin: String, words: String) {
        val wordCount = words.length
        val pinyinList = pinyin.replace(Regex("[' ']+"), " ").split(" ")
        removeAllViews()
        // A single character keeps the whole pinyin string, unsplit.
        if (wordCount == 1) {
            addWordView(pinyin, words, first = true, last = true)
        } else if (wordCount == pinyinList.size + 1) {//最后一个字可写
            // With two characters only the first gets a text cell; it receives the raw pinyin
            // rather than the normalized part and is flagged both first and last.
            if (wordCount == 2) {//2字词
                addWordView(pinyin, words.first().toString(), first = true, last = true)
            } else {
                for (index in 0 until wordCount - 1) {//前n-1字已写
                    val word = words.subSequence(index, index + 1)
                    val itemPinyin = pinyinList.getOrNull(index) ?: ""
                    when (index) {
                        0 -> {
                            addWordView(itemPinyin, word.toString(), first = true, last = false)
                        }
                        // The last written character sits at index n-2 because the final character
                        // goes to the stroke cell.
                        wordCount - 2 -> {
                            addWordView(itemPinyin, word.toString(), first = false, last = true)
                        }
                        else -> {
                            addWordView(itemPinyin, word.toString(), first = false, last = false)
                        }
                    }
                }
            }
            //可写的字添加笔顺
            val lastWord = words.last().toString()
            addStrokeView(lastWord)
        } else {
            // Reached whenever the part count is not the character count minus one, including when
            // the two counts are equal; every character then gets a text cell.
            for (index in 0 until wordCount) {//全已写
                val word = words.subSequence(index, index + 1)
                val itemPinyin = pinyinList.getOrNull(index) ?: ""
                when (index) {
                    0 -> {
                        addWordView(itemPinyin, word.toString(), first = true, last = false)
                    }
                    wordCount - 1 -> {
                        addWordView(itemPinyin, word.toString(), first = false, last = true)
                    }
                    else -> {
                        addWordView(itemPinyin, word.toString(), first = false, last = false)
                    }
                }
            }
        }
    }

    private fun addWordView(pinyin: String, word: String, first: Boolean, last: Boolean) {
        val inflate = LayoutInflater.from(context).inflate(
            R.layout.dictationtool_layout_auto_word_container_subview,
            null,
            false
        ) as ViewGroup
        inflate.findViewById<SpellView>(R.id.spellView).setText(pinyin)
        val autoWordView = inflate.findViewById<AutoWordView>(
            R.id.autoWordView)
        autoWordView.setTextColor(Color.WHITE)
        autoWordView.setIsFirstWord(first)
        autoWordView.setIsLastWord(last)
        // Overwritten for every cell, so it ends as the size of the last cell inflated.
        textSize = autoWordView.textSize.toInt()
        val hanziRenderView = inflate.findViewById<HanziRenderView>(
            R.id.hanziRenderView)
        hanziRenderView.setStrokeStyle(
            StrokeStyleConfigBuilder().setUnCompleteColor(Color.WHITE).build()
        )
        hanziRenderView.setEditable(false)
        hanziRenderView.loadHanzi(word)
        // A character found in DictationConstants.skipWords is shown as plain text, and its
        // renderer becomes INVISIBLE rather than GONE, so it still takes its space in the cell.
        val skipWord = DictationConstants.skipWords.firstOrNull{ it.contentEquals(word)  }
        if(skipWord != null) {
            autoWordView.text = skipWord
            hanziRenderView.visibility = View.INVISIBLE
        }
        addView(
            inflate, ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
    }

    private fun addStrokeView(word: String) {
        val hanziView = LayoutInflater.from(context).inflate(
            R.layout.dictationtool_layout_auto_word_container_subview,
            null,
            false
        ) as ViewGroup
        // The text view is hidden but still takes space. When the renderer's layout params support
        // margins, it gets 28dp on each side, which insets the stroke drawing within the cell.
        hanziView.findViewById<AutoWordView>(R.id.autoWordView).visibility = View.INVISIBLE
        val hanziRenderView: HanziRenderView =
            hanziView.findViewById(R.id.hanziRenderView)
        (hanziRenderView.layoutParams as? MarginLayoutParams)?.apply {
            val strokeMargin = dp2px(28f)
            setMargins(strokeMargin, strokeMargin, strokeMargin, strokeMargin)
        }
        hanziRenderView.setStrokeStyle(
            StrokeStyleConfigBuilder().setUnCompleteColor(Color.WHITE).build()
        )
        hanziRenderView.setEditable(false)
        hanziRenderView.loadHanzi(word)
        addView(
            hanziView, ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
    }

    /**
     * Each child gets an exact width equal to the available width divided by the child count,
     * rounded down, and the parent's height spec unchanged. Example: a container 1000px wide with
     * three cells at density 2.0 has selfPadding 46px, so 908px are available, the remainder is 2
     * and each cell is 302px wide.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val childCount = childCount
        if (childCount == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        val availableWidth = MeasureSpec.getSize(widthMeasureSpec) - selfPadding * 2
        val widthRemainder = availableWidth % childCount
        val itemWidth = (availableWidth - widthRemainder) / childCount
        HLogger.tag(logTag).d { "AutoWordContainer onMeasure width:${MeasureSpec.getSize(widthMeasureSpec)} remain:$widthRemainder childWidth:$itemWidth" }
        val childWidthSpec = MeasureSpec.makeMeasureSpec(itemWidth, MeasureSpec.EXACTLY)
        for (index in 0 until childCount) {
            getChildAt(index).measure(childWidthSpec, heightMeasureSpec)
        }
        // The container's own size comes from the default ViewGroup measuring against the incoming
        // specs.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val childCount = childCount
        if (childCount == 0) return
        // Half the rounding remainder from onMeasure is added to the left edge to center the row;
        // in the example above the divider is 1, so the first cell starts at 47px.
        val divider = (measuredWidth - selfPadding * 2) % childCount / 2
        var left = selfPadding + divider
        for (index in 0 until childCount) {
            val child = getChildAt(index)
            val childWidth = child.measuredWidth
            val childHeight = child.measuredHeight
            // Each cell is centered vertically within the container's measured height.
            val top = (measuredHeight - childHeight) / 2
            child.layout(left, top, left + childWidth, top + childHeight)
            left += childWidth
        }
        HLogger.tag(logTag).d { "AutoWordContainer onLayout l:$l t:$t r:$r b:$b paddingStart:$paddingStart paddingEnd:$paddingEnd" }
    }

    /**
     * Looks up paddings at index childCount minus one, clamped to the list's last index. One cell
     * gives 72dp, two give 24dp, three give 23dp, four or more give 21dp, and no cells give 0.
     */
    private val selfPadding: Int
        get() {
            var childCount = childCount
            childCount -= 1
            if (childCount < 0) {
                return 0
            }
            if (childCount > paddings.size - 1) {
                childCount = paddings.size - 1
            }
            return paddings[childCount].toInt()
        }

}
