/*
 * Binds weak-spot words into list rows for a BaseQuickAdapter with load-more support. Each row
 * shows either a plain English text line or a Chinese character or word view. convert hands every
 * row to bindItem, which picks the branch from the constructor flag, hides the check box and
 * writes the row number. In Chinese mode bindWord checks the view already in the row's
 * FrameLayout, keeps it when it shows the same word, and otherwise replaces it. Each method first
 * asks PatchProxy and returns early when that call reports itself as supported.
 */
package com.welsato.parent.module.dictationtool.weakspot

import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.TextView
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welsato.android.h.parent.R
import com.welsato.common.base.NCAppContext
import com.welsato.common.ui.extutils.dp2px
import com.welsato.common.ui.extutils.getColor
import com.welsato.h.ehp.academic_analysis.proto.PB_Ehp_Academic_analysis
import com.welsato.module.legendvideo.utils.setRightMargin
import com.welsato.parent.module.dictationtool.DictationWordUtils
import com.welsato.parent.module.dictationtool.chinesewordlist.ChineseCharView
import com.welsato.parent.module.dictationtool.chinesewordlist.ChineseWordView

class WeakSpotAdapter(layoutId: Int, private val isEnDictation: Boolean) : BaseQuickAdapter<WeakSpotWordItem, BaseViewHolder>(layoutId, ArrayList()), LoadMoreModule {
    /**
     * Pixel width handed to every ChineseWordView. It is set once in the init block from the
     * screen width and stays fixed after that.
     */
    private val wordWidth: Int

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    public override fun convert(holder: BaseViewHolder, item: WeakSpotWordItem) {
        bindItem(holder, item)
    }

    fun bindItem(holder: BaseViewHolder, item: WeakSpotWordItem) {
        // When PatchProxy reports the call as supported, the whole binding is skipped.
        if (PatchProxy.proxy(arrayOf(holder, item), this, changeQuickRedirect, false, 16876).isSupported) {
            return
        }
        // English rows show the plain word and its meaning; other rows use the word wrap's
        // character or word views.
        if (isEnDictation) {
            bindEnglishText(holder, item.word)
        } else {
            bindWord(holder, item.wordWrap)
        }

        holder.getView<CheckBox>(R.id.cb_wordbook_check).visibility = View.GONE
        // adapterPosition counts a header row. With a header the first item sits at 1 and prints
        // 1; without one it sits at 0 and needs the +1.
        if (hasHeaderLayout()) {
            holder.setText(R.id.tv_no, (holder.adapterPosition).toString())
        } else {
            holder.setText(R.id.tv_no, (holder.adapterPosition + 1).toString())
        }
    }

    private fun bindWord(holder: BaseViewHolder, wrap: WeakSpotWordWrap) {
        if (PatchProxy.proxy(arrayOf(holder, wrap), this, changeQuickRedirect, false, 16874).isSupported) {
            return
        }

        val layout = holder.getView<FrameLayout>(R.id.wordView)
        // Rows are recycled, so the FrameLayout may still hold the view built for an earlier word.
        val childView = layout.getChildAt(0)
        val word = wrap.word
        if (childView is ChineseCharView) {
            // An unchanged word keeps the existing view and skips rebuilding it.
            if (DictationWordUtils.isSameAcademicWord(word, childView.wordId, childView.word, childView.pinyin)) {
                return
            }
            childView.bindCharacter(wrap.word.wordId, wrap.word.word, wrap.word.pinyin, false, false)
        } else if (childView is ChineseWordView) {
            if (DictationWordUtils.isSameAcademicWord(word, childView.wordId, childView.word, childView.pinyin)) {
                return
            }
        }

        // Single-character words get a ChineseCharView through addEnglishWordView; longer ones get
        // a ChineseWordView sized to wordWidth.
        if (DictationWordUtils.isSingleCharAcademicWord(wrap.word)) {
            addEnglishWordView(layout, wrap)
        } else {
            addChineseWordView(layout, wrap)
        }
    }

    private fun addChineseWordView(layout: FrameLayout, wrap: WeakSpotWordWrap) {
        if (PatchProxy.proxy(arrayOf(layout, wrap), this, changeQuickRedirect, false, 16875).isSupported) {
            return
        }
        // Clearing first leaves one child in the layout, which bindWord relies on when it reads
        // child 0.
        layout.removeAllViews()
        val wordView = ChineseWordView(context)
        wordView.initWordView(wrap.word.wordId, wrap.word.word, wrap.word.pinyin, wordWidth, false, false)
        layout.addView(wordView, FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT))
    }

    private fun addEnglishWordView(layout: FrameLayout, wrap: WeakSpotWordWrap) {
        if (PatchProxy.proxy(arrayOf(layout, wrap), this, changeQuickRedirect, false, 16877).isSupported) {
            return
        }
        layout.removeAllViews()
        val wordView = ChineseCharView(context)
        wordView.bindCharacter(wrap.word.wordId, wrap.word.word, wrap.word.pinyin, false, false)
        layout.addView(wordView, FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT))
    }

    /**
     * 绑定英文文本
     */
    private fun bindEnglishText(holder: BaseViewHolder, word: PB_Ehp_Academic_analysis.Word) {
        if (PatchProxy.proxy(arrayOf(holder, word), this, changeQuickRedirect, false, 16873).isSupported) {
            return
        }
        val wordView = holder.getView<TextView>(R.id.tv_en_word)
        wordView.setTextColor(getColor(R.color.color_111))
        // The template receives the word and its meaning, in that order, as its two arguments.
        wordView.text = NCAppContext.getAppContext().getString(R.string.dictationtool_english_word_template, word.word.toString(),
                word.meaning.toString())
        setRightMargin(wordView, dp2px(40f))
        // The FrameLayout for Chinese views is hidden, leaving only the text line.
        holder.setGone(R.id.fl_word_wrap, true)
    }

    init {
        val marginLeft = NCAppContext.getAppContext().resources.getDimensionPixelSize(R.dimen.dictationtool_cn_list_item_no_width)
        val noWidth = NCAppContext.getAppContext().resources.getDimensionPixelSize(R.dimen.dictationtool_cn_list_item_cb_wordbook_check_width)
        val checkLeftMargin = NCAppContext.getAppContext().resources.getDimensionPixelSize(R.dimen.dictationtool_cn_list_item_cb_wordbook_check_margin_left)
        val checkRightMargin = NCAppContext.getAppContext().resources.getDimensionPixelSize(R.dimen.dictationtool_cn_list_item_cb_wordbook_check_margin_right)
        // Screen width minus four row dimensions, e.g. 1080 - 90 - 60 - 30 - 30 = 870 px. It uses
        // the whole display width, not the width of the list itself.
        wordWidth = NCAppContext.getAppContext().resources.displayMetrics.widthPixels - marginLeft - noWidth - checkLeftMargin - checkRightMargin
    }
}
