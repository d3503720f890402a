/*
 * Backs a word list that shows either English words with their meanings or Chinese words and
 * characters, and it has an edit mode in which rows can be checked, read back or removed in bulk.
 * Selection is kept in two places that must agree: each MyWordItem's checked flag drives its row's
 * CheckBox, and checkedPositions holds the adapter indices of the checked rows. Every method that
 * changes one of them updates the other before notifying the list. Binding runs convert →
 * convertItem → bindEnglishWord or bindWordView, and bindWordView reuses an existing Chinese child
 * view when it already shows the same word. As in MyWordItem, each method first consults
 * PatchProxy.proxy and returns early when it reports isSupported.
 */
package com.welsato.parent.module.dictationtool.mywords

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
import com.welsato.common.base.log.HLogger
import com.welsato.common.ui.extutils.dp2px
import com.welsato.common.ui.extutils.getColor
import com.welsato.h.model_dictation.proto.Model_Dictation
import com.welsato.module.legendvideo.utils.setRightMargin
import com.welsato.parent.module.dictationtool.DictationWordUtils
import com.welsato.parent.module.dictationtool.chinesewordlist.ChineseCharView
import com.welsato.parent.module.dictationtool.chinesewordlist.ChineseWordView
import com.welsato.parent.module.dictationtool.dictation.WordWrap
import java.util.TreeSet

/**
 * Starts with an empty ArrayList as its data. isEnDictation is fixed for the adapter's lifetime
 * and selects the binding path for every row.
 */
class MyWordsAdapter(layoutId: Int, private val isEnDictation: Boolean) : BaseQuickAdapter<MyWordItem, BaseViewHolder>(layoutId, ArrayList()),
    LoadMoreModule {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * A TreeSet keeps positions sorted ascending with no duplicates, which lets removeCheckedWords
     * walk them from highest to lowest. Entries are indices into data, not items, so they match
     * the rows only while the list is changed through these methods.
     */
    val checkedPositions = TreeSet<Int>()

    private val contentWidth: Int

    init {
        with(NCAppContext.getAppContext().resources) {
            // Computed once from app resources: the screen width minus the number column, the
            // checkbox width and both checkbox margins. For example, a 1080 px screen with 40, 48,
            // 12 and 12 px gives 968 px, which is passed to each ChineseWordView as its width.
            contentWidth = displayMetrics.widthPixels -
                    getDimensionPixelSize(R.dimen.dictationtool_cn_list_item_no_width) -
                    getDimensionPixelSize(R.dimen.dictationtool_cn_list_item_cb_wordbook_check_width) -
                    getDimensionPixelSize(R.dimen.dictationtool_cn_list_item_cb_wordbook_check_margin_left) -
                    getDimensionPixelSize(R.dimen.dictationtool_cn_list_item_cb_wordbook_check_margin_right)
        }
    }

    override fun convert(holder: BaseViewHolder, item: MyWordItem) {
        convertItem(holder, item)
    }

    fun clearAll() {
        if (PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                changeQuickRedirect,
                false,
                16352
            ).isSupported
        ) return
        // Clears rows and selection together, so no position can point past the now-empty list.
        data.clear()
        checkedPositions.clear()
        notifyDataSetChanged()
    }

    fun getCheckedCount(): Int {
        val proxy = PatchProxy.proxy(
            arrayOf<Any>(),
            this,
            changeQuickRedirect,
            false,
            16350
        )
        if (proxy.isSupported) return (proxy.result as Int)
        // Counts from the position set rather than scanning the items' flags.
        return checkedPositions.size
    }

    fun checkAll() {
        if (PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                changeQuickRedirect,
                false,
                16354
            ).isSupported
        ) return
        data.forEach {
            it.checked = true
            // The set ignores a position that is already present, so calling checkAll twice leaves
            // the count unchanged.
            checkedPositions.add(getItemPosition(it))
        }
        notifyDataSetChanged()
    }

    fun uncheckAll() {
        if (PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                changeQuickRedirect,
                false,
                16355
            ).isSupported
        ) return
        // Resets only the items recorded in the set, so this relies on the flags and the set
        // agreeing beforehand.
        checkedPositions.forEach { position ->
            getItem(position).checked = false
        }
        checkedPositions.clear()
        notifyDataSetChanged()
    }

    fun getCheckedWords(): List<Model_Dictation.Word> {
        val proxy = PatchProxy.proxy(
            arrayOf<Any>(),
            this,
            changeQuickRedirect,
            false,
            16349
        )
        if (proxy.isSupported) return (proxy.result as List<Model_Dictation.Word>)
        val words = mutableListOf<Model_Dictation.Word>()
        // Iterates in ascending position order, so the returned words keep list order.
        checkedPositions.forEach { position ->
            getItem(position)?.let {
                words.add(it.word)
            }
        }
        return words
    }

    fun removeCheckedWords() {
        if (PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                changeQuickRedirect,
                false,
                16347
            ).isSupported
        ) return
        // 这里需要倒序移除，否则后面残存的position就是移除word前的了~
        checkedPositions.reversed().forEach { int ->
            HLogger.tag("module-dictationtool").d { "removeCheckedWords remove position $int" }
            removeAt(int)
        }
        HLogger.tag("module-dictationtool").d { "removed ${checkedPositions.size} words" }
        // The recorded indices refer to rows that no longer exist, so the selection is dropped
        // once removal is done.
        checkedPositions.clear()
        // A full refresh renumbers the remaining rows, since each row's number comes from its
        // adapter position.
        notifyDataSetChanged()
    }

    fun changeCheckState(position: Int) {
        if (PatchProxy.proxy(
                arrayOf<Any>(position),
                this,
                changeQuickRedirect,
                false,
                16357
            ).isSupported
        ) return
        HLogger.tag("module-dictationtool").d { "changeCheckState position $position ${getItem(position)?.word}" }
        // Toggles both stores together. For example, if position 3 is in the set it is removed and
        // item 3 is unchecked; otherwise it is added and checked. Only that row is then rebound.
        if (checkedPositions.contains(position)) {
            HLogger.tag("module-dictationtool").d { "position contains wo remove it" }
            checkedPositions.remove(position)
            data[position].checked = false
        } else {
            HLogger.tag("module-dictationtool").d { "position not contains we add it" }
            checkedPositions.add(position)
            data[position].checked = true
        }
        HLogger.tag("module-dictationtool").d { "notifyItemChanged position" }
        notifyItemChanged(position)
    }

    fun enterEditMode() {
        if (PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                changeQuickRedirect,
                false,
                16356
            ).isSupported
        ) return
        // The set is emptied but the items' checked flags are left as they are; only exitEditMode
        // resets those flags.
        checkedPositions.clear()
        data.forEach { it.editMode = true }
        notifyDataSetChanged()
    }

    fun exitEditMode() {
        if (PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                changeQuickRedirect,
                false,
                16346
            ).isSupported
        ) return
        // Leaving edit mode clears both the set and every item's flags, so the next edit session
        // starts with nothing checked.
        checkedPositions.clear()
        data.forEach {
            it.editMode = false
            it.checked = false
        }
        notifyDataSetChanged()
    }

    private fun convertItem(holder: BaseViewHolder, item: MyWordItem) {
        if (PatchProxy.proxy(
                arrayOf<Any>(holder, item),
                this,
                changeQuickRedirect,
                false,
                16351
            ).isSupported
        ) return
        // English lists show a text line built from the word and its meaning, while Chinese lists
        // draw the word inside the wrap container.
        if (isEnDictation) {
            // 英语默写显示单词和释义
            bindEnglishWord(holder, item.word)
        } else {
            bindWordView(holder, item.wordWrap)
        }

        // 非编辑模式下隐藏勾选框
        val cb = holder.getView<CheckBox>(R.id.cb_wordbook_check)
        // The checkbox is shown only in edit mode. Its checked state is set on every bind, so a
        // recycled row never keeps the previous item's tick.
        if (item.editMode) {
            cb.visibility = View.VISIBLE
        } else {
            cb.visibility = View.GONE
        }
        cb.isChecked = item.checked

        // 设置序号
        holder.setText(R.id.tv_no, (holder.adapterPosition + 1).toString())
    }

    private fun bindWordView(holder: BaseViewHolder, wrap: WordWrap) {
        if (PatchProxy.proxy(
                arrayOf<Any>(holder, wrap),
                this,
                changeQuickRedirect,
                false,
                16353
            ).isSupported
        ) return

        val wordView = holder.getView<FrameLayout>(R.id.wordView)
        // Index 0 is the view added by an earlier bind, if any, because the add methods clear the
        // container before adding exactly one child.
        val childView = wordView.getChildAt(0)
        val word = wrap.word
        if (childView is ChineseCharView) {
            // data multi state, find if the same word
            if (DictationWordUtils.isSameAcademicWord(
                    word,
                    childView.wordId,
                    childView.word,
                    childView.pinyin
                )
            ) {
                // 同一单字，就不需要再更新界面了
                return
            } else {
                // 更新ChineseCharView
                childView.bindCharacter(
                    wrap.word.wordId,
                    wrap.word.word,
                    wrap.word.pinyin,
                    false,
                    false
                )
            }
        } else if (childView is ChineseWordView) {
            // data multi state, find if the same word
            if (DictationWordUtils.isSameAcademicWord(word, childView.wordId, childView.word, childView.pinyin)) {
                // Same word already drawn in the existing ChineseWordView, so the container is
                // left untouched.
                return
            }
        }

        // A single-character word gets a ChineseCharView; anything longer gets a ChineseWordView
        // sized to contentWidth.
        if (DictationWordUtils.isSingleCharWord(wrap.word)) {
            // 单字听音时，使用特殊的显示方式
            addEnglishWordView(wordView, wrap)
        } else {
            // 词语或多字听音时
            addChineseWordView(wordView, wrap)
        }
    }

    /**
     * 展示词组和多个汉字的词语。
     */
    private fun addChineseWordView(layout: FrameLayout, wrap: WordWrap) {
        if (PatchProxy.proxy(
                arrayOf<Any>(layout, wrap),
                this,
                changeQuickRedirect,
                false,
                16358
            ).isSupported
        ) return

        // Removing the old child keeps exactly one view in the container, which the index-0 check
        // in bindWordView depends on.
        layout.removeAllViews()

        val wordView = ChineseWordView(context)

        // Both flags are false here, so the word view is display-only; selection is handled by the
        // row's CheckBox instead.
        wordView.initWordView(
            wordId = wrap.word.wordId,
            word = wrap.word.word,
            pinyin = wrap.word.pinyin,
            width = contentWidth,
            checkStatus = false,
            clickable = false
        )
        layout.addView(wordView, FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT))
    }

    /**
     * 展示单个汉字的词语。
     */
    private fun addEnglishWordView(layout: FrameLayout, wrap: WordWrap) {
        if (PatchProxy.proxy(
                arrayOf<Any>(layout, wrap),
                this,
                changeQuickRedirect,
                false,
                16348
            ).isSupported
        ) return

        // Cleared for the same reason as in addChineseWordView: bindWordView reads the container's
        // first child on the next bind.
        layout.removeAllViews()
        val wordView = ChineseCharView(context)
        // Built with checkStatus and selectable set to false, so the character is shown without
        // its own selection state.
        wordView.bindCharacter(
            wordId = wrap.word.wordId,
            word = wrap.word.word,
            pinyin = wrap.word.pinyin,
            checkStatus = false,
            selectable = false
        )
        layout.addView(wordView, FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT))
    }

    /**
     * adapter for English word.
     * shows the word with its meaning and hides the word wrap container.
     */
    private fun bindEnglishWord(holder: BaseViewHolder, word: Model_Dictation.Word) {
        if (PatchProxy.proxy(
                arrayOf<Any>(holder, word),
                this,
                changeQuickRedirect,
                false,
                16345
            ).isSupported
        ) return
        holder.getView<TextView>(R.id.tv_en_word).apply {
            setTextColor(getColor(R.color.color_111))
            // Fills the string template with the word and its meaning, both converted with
            // toString.
            text = NCAppContext.getAppContext().getString(
                R.string.dictationtool_english_word_template,
                word.word.toString(),
                word.meaning.toString()
            )
            setRightMargin(this, dp2px(40f))
        }
        // Hides the Chinese word container so that only the text line is visible for English rows.
        holder.setGone(R.id.fl_word_wrap, true)
    }
}
