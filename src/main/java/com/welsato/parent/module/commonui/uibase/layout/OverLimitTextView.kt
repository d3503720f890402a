/*
 * A single-line TextView that keeps a required suffix, persistText, visible when the text is too
 * wide: it cuts the text before that suffix and puts "..." in between. init sets one line, end
 * ellipsizing and start, vertically centred gravity, and reads persistText from the supportText
 * attribute. onDraw and setTextAndPersistText both ask disable whether shortening applies. If it
 * does, they run bSearchSuitIndex, which binary-searches the longest prefix that still fits and
 * stores its length in suitIndex. Every method first passes its arguments to PatchProxy.proxy and
 * skips its body when that result is supported.
 */
package com.welsato.parent.module.commonui.uibase.layout

import android.content.Context
import android.graphics.Canvas
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.parent.module.commonui.R

class OverLimitTextView : AppCompatTextView {
    /**
     * 要求保留的文本
     */
    private var persistText = ""

    /**
     * 适配索引
     */
    private var suitIndex = 0

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init(context, attrs)
    }

    /**
     * 初始化单行尾部省略样式，并读取要求保留的文本
     */
    private fun init(context: Context, attr: AttributeSet?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(
                    context,
                    attr
                ),
                this,
                changeQuickRedirect,
                false,
                14270
            ).isSupported
        ) {
            return
        }

        // 单行
        maxLines = 1
        // 尾部省略
        ellipsize = TextUtils.TruncateAt.END
        // 设置从左开始、垂直居中显示
        gravity = Gravity.START or Gravity.CENTER_VERTICAL

        // 要求保留的文本
        val typeArray = context.obtainStyledAttributes(attr, R.styleable.OverLimitTextView)
        // 获取supportText属性值，没有值，则返回null
        typeArray.getString(R.styleable.OverLimitTextView_supportText)?.let { supportText ->
            persistText = supportText
        }
        // supportText is optional. Without it persistText stays empty, and disable then always
        // returns true, so the view never shortens its text.
        typeArray.recycle()
    }

    override fun onDraw(canvas: Canvas?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(
                    canvas
                ),
                this,
                changeQuickRedirect,
                false,
                14269
            ).isSupported
        ) {
            return
        }

        // disable returns false only for text that is too wide and ends in persistText, so this
        // branch runs only in that case.
        if (!disable(text.toString())) {
            // The upper bound is the last character before the suffix. For example, "abcdefgh(12)"
            // with "(12)" gives 8 - 1 = 7.
            val rightIndex = text.lastIndexOf(persistText) - 1
            // Reset first, so if no prefix fits, the shortened text is "..." followed by the
            // suffix alone.
            suitIndex = 0
            bSearchSuitIndex(text.toString(), 0, rightIndex)
            val shortened = text.subSequence(0, suitIndex).toString() + "..." + persistText
            // Compared first because setText schedules another layout and draw. When the shortened
            // text already matches the current text, skipping setText stops it from being set
            // again on every draw.
            if (shortened != text.toString()) setText(shortened)
        }

        super.onDraw(canvas)
    }

    private fun disable(text: String): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any?>(text), this, changeQuickRedirect, false, 14266)
        if (result.isSupported) {
            return result.result as Boolean
        }
        // The width left for text inside the horizontal padding. It is 0 before the view is laid
        // out.
        val availableWidth = width - paddingLeft - paddingRight

        // 可显示宽度为0，或文本宽度不超过可显示宽度，无需处理直接设置即可
        if (availableWidth == 0 || availableWidth >= paint.measureText(text.toString())) return true
        // 如果没有要求保留的文本，则不处理
        if (persistText.isEmpty()) return true
        // 1. 要求保留的文本长度 = 文本长度 -> 要求保留的文本与文本一致
        if (persistText.length == text.length) return true
        // 2. 要求保留的文本如果在文本尾部，则处理；在文本其他位置，或没在文本中，则不处理
        val persistTextIndex = text.lastIndexOf(persistText)
        // Returns false, meaning shorten, only when persistText is a true suffix of text. For
        // example, "abc(12)" with "(12)" has index 3, which equals 7 - 4.
        if (persistTextIndex != -1 && persistTextIndex == text.length - persistText.length) return false

        return true
    }

    private fun bSearchSuitIndex(text: String, leftIndex: Int, rightIndex: Int) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(
                    text,
                    Integer.valueOf(
                        leftIndex
                    ),
                    Integer.valueOf(rightIndex)
                ),
                this,
                changeQuickRedirect,
                false,
                14268
            ).isSupported
        ) {
            return
        }
        // An empty range ends the search, and suitIndex keeps the last midpoint that fitted.
        if (leftIndex > rightIndex) return

        val index = (leftIndex + rightIndex) / 2
        val availableWidth = width - paddingLeft - paddingRight

        // Strict less-than means a candidate exactly as wide as the space counts as not fitting.
        // On a fit, the index is recorded and the search moves right for a longer prefix;
        // otherwise it moves left. Over 0..7 the first probe is 3, and the next is 5 or 1.
        if (paint.measureText(text.substring(0, index) + "..." + persistText) < availableWidth) {
            suitIndex = index
            bSearchSuitIndex(text, index + 1, rightIndex)
        } else {
            bSearchSuitIndex(text, leftIndex, index - 1)
        }
    }

    fun setTextAndPersistText(text: String, persistText: String) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(
                    text,
                    persistText
                ),
                this,
                changeQuickRedirect,
                false,
                14267
            ).isSupported
        ) {
            return
        }
        // Stored before disable runs, because disable reads persistText.
        this.persistText = persistText
        if (!disable(text)) {
            // suitIndex is seeded with the upper bound, and the search overwrites it only with
            // midpoints that fit. If none fit, this seed is used as the cut point.
            suitIndex = text.lastIndexOf(persistText) - 1
            bSearchSuitIndex(text, 0, suitIndex)
            // substring(0, suitIndex) keeps the characters before suitIndex, so a result of 5
            // keeps "abcde" from "abcdefgh(12)".
            setText(text.substring(0, suitIndex) + "..." + persistText)
        } else {
            // Reached when the text fits, when the view has no width yet, or when persistText is
            // not a suffix. onDraw can still shorten the text later once the width is known.
            setText(text)
        }
    }

    companion object {
        /**
         * Static, so one value is shared by every instance and passed to each PatchProxy.proxy
         * call.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
