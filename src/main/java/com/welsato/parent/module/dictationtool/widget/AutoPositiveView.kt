/*
 * Shows a word or pinyin string as one centered, white, auto-sized line of text, in a typeface
 * loaded from an asset through IResourceService. Callers pass the text through setContent, which
 * also picks the padding. The padding shrinks the area the auto-sizer fits the text into, so a
 * single word gets the wide margin and several words get the narrow one.
 */
package com.welsato.parent.module.dictationtool.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat
import com.welsato.common.base.log.HLogger
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.resource.api.IResourceService

class AutoPositiveView : AppCompatTextView {

    companion object {
        private const val TAG = "module-dictationtool"
    }

    /**
     * Padding in pixels, converted from dp once when the view is built; it is applied to all four
     * sides when the content counts as one word.
     */
    private var singleWordPadding: Int =  dpToPx(72f).toInt()
    private var multiWordPadding: Int = dpToPx(24f).toInt()

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attributeSet: AttributeSet?) : this(
        context,
        attributeSet,
        0
    )

    constructor(
        context: Context,
        attributeSet: AttributeSet?,
        defStyle: Int
    ) : super(context, attributeSet, defStyle) {
        initView()
    }

    /**
     * Runs from the three-argument constructor, which the other two delegate to, so every instance
     * gets the text style and the typeface.
     */
    private fun initView() {
        applyTextStyle()
        val resourceService = load(IResourceService::class.java)
        typeface = resourceService.getTypefaceFromAsset(resources, "fonts/dictation_spell.ttf")
    }

    /**
     * Sets up single-line, centered, white text whose size is scaled uniformly to fit the view.
     */
    private fun applyTextStyle() {
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
            this,
            10,
            110,
            2,
            2
        );
        TextViewCompat.setAutoSizeTextTypeWithDefaults(
            this,
            TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM
        )
        gravity = Gravity.CENTER
        setTextColor(Color.WHITE)
        setLines(1)
    }

    /**
     * With isSingle the text is shown unchanged with the wide padding. Otherwise each run of
     * apostrophes and spaces collapses to one space, and the number of space-separated parts picks
     * the padding. For example, "xue''xi" becomes "xue xi", which has two parts, so each side gets
     * 24dp.
     */
    fun setContent(content: String, isSingle: Boolean) {
        HLogger.tag(TAG).d{"AutoPositiveView setContent word:$content"}
        if(isSingle) {
            text = content
            setPadding(singleWordPadding, singleWordPadding, singleWordPadding, singleWordPadding)
        } else {
            val handleWords = content.replace(Regex("[' ']+"), " ")
            HLogger.tag(TAG).d{"AutoPositiveView setContent handleWords:$handleWords"}
            text = handleWords
            val wordList = handleWords.split(" ")
            if(wordList.isEmpty()) {
                HLogger.tag(TAG).i{"AutoPositiveView setContent word:$content wordList isEmpty"}
                return
            }
            if(wordList.size == 1) {
                setPadding(
                    singleWordPadding, singleWordPadding, singleWordPadding, singleWordPadding
                )
            } else {
                setPadding(
                    multiWordPadding, multiWordPadding, multiWordPadding, multiWordPadding
                )
            }
        }
    }

    private fun dpToPx(dp: Float): Float = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics
    )

}
