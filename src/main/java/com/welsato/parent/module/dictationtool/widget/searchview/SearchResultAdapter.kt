/*
 * Binds each Word to a search row showing the word, its pinyin and its group word. Words already
 * marked isExist get the added label and the alternate text colours, and other words get the
 * normal ones. Each row's container is registered for child clicks, which DictationSearchView
 * handles as the add action.
 */
package com.welsato.parent.module.dictationtool.widget.searchview

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welsato.android.h.parent.R
import com.welsato.common.ui.extutils.getColor
import com.welsato.h.model_ai_dictation.proto.Model_AI_Dictation

class SearchResultAdapter(data: MutableList<Model_AI_Dictation.Word>) :
    BaseQuickAdapter<Model_AI_Dictation.Word, BaseViewHolder>(R.layout.dictationtool_search_adapter_item, data) {
    init {
        // Without this id, taps on the row container would not reach the child click listener.
        addChildClickViewIds(R.id.rl_search_container)
    }

    override fun convert(holder: BaseViewHolder, item: Model_AI_Dictation.Word) {
        convertWord(holder, item)
    }

    fun convertWord(holder: BaseViewHolder, item: Model_AI_Dictation.Word) {
        val tvWordName: TextView = holder.getView(R.id.tv_word_name)
        val tvPinyin: TextView = holder.getView(R.id.tv_word_pinyin)
        val tvGroupword: TextView = holder.getView(R.id.tv_word_groupword)
        val tvAdded: TextView = holder.getView(R.id.tv_word_added)
        val divide: View = holder.getView(R.id.view_line)

        tvWordName.text = item.word
        tvPinyin.text = item.pinyin
        tvGroupword.text = item.groupWord
        // The divider is hidden only under the last row of a list longer than one. With 3 words,
        // position 2 hides it. A single row keeps its divider.
        if (data.size > 1 && holder.adapterPosition == data.size - 1) {
            divide.visibility = View.GONE
        } else {
            divide.visibility = View.VISIBLE
        }

        // Every branch sets both visibility and colours, so a recycled row never keeps the look of
        // the word it showed before.
        if (item.isExist) {
            tvAdded.visibility = View.VISIBLE
            tvWordName.setTextColor(getColor(R.color.dictationtool_color_1f2021_40))
            tvPinyin.setTextColor(getColor(R.color.dictationtool_color_1f2021_40))
            tvGroupword.setTextColor(getColor(R.color.dictationtool_color_8f9294_40))
        } else {
            tvAdded.visibility = View.GONE
            tvWordName.setTextColor(getColor(R.color.color_111))
            tvPinyin.setTextColor(getColor(R.color.color_111))
            tvGroupword.setTextColor(getColor(R.color.color_8f9294))
        }
    }
}
