/*
 * Binds book records into list rows: each row shows a subject badge styled from the UIParms enum,
 * the book name, and a grade label that is hidden when there is no grade.
 */
package com.welsato.parent.module.tapread.books

import android.content.Context
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welsato.android.h.parent.R
import com.welsato.uikit.widget.layout.RoundTextView

class BooksAdapter(private val context: Context) : BaseQuickAdapter<BookItem, BaseViewHolder>(R.layout.tapread_item_book) {
    override fun convert(holder: BaseViewHolder, item: BookItem) {
        bindBook(holder, item)
    }

    private fun bindBook(bookVH: BaseViewHolder, item: BookItem) {
        val subjectView = bookVH.getView<RoundTextView>(R.id.rtv_subject)
        // parmsFor returns ENGLISH for every subject value, so every badge reads En with the same
        // text and background colours.
        val parms = UIParms.parmsFor(item.subject)
        subjectView.text = parms.subjectTxt
        subjectView.setTextColor(context.resources.getColor(parms.subjectTxtColor))
        subjectView.delegate.backgroundColor = context.resources.getColor(parms.subjectBcg)

        // A null or empty grade hides the grade view and also clears its text, so a recycled row
        // does not keep a previous book's grade.
        val isGradeEmpty = item.grade.isNullOrEmpty()
        bookVH.setText(R.id.tv_bookname, item.name)
                .setGone(R.id.tv_grade, isGradeEmpty)
                .setText(R.id.tv_grade, if (isGradeEmpty) "" else item.grade)
    }

    private enum class UIParms(val subjectTxt: String, val subjectBcg: Int, val subjectTxtColor: Int) {
        ENGLISH("En", R.color.color_4cadff_26, R.color.color_4cadff);

        companion object {
            fun parmsFor(subject: Int) = ENGLISH
        }
    }
}
