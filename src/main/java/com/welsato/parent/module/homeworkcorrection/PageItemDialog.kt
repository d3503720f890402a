/*
 * Fills a dialog layout from one wrong item: its picture from the item URL and the question
 * details as HTML text, with a close button that dismisses it.
 */
package com.welsato.parent.module.homeworkcorrection

import android.content.Context
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import com.facebook.drawee.view.SimpleDraweeView
import com.welsato.android.h.parent.R
import com.welsato.h.model_homework.proto.Model_Homework

/** A wrong item of the mistake book: its picture, then each question's content, answer and hint. */
class PageItemDialog(context: Context, private val item: Model_Homework.WrongItem) : AppCompatDialog(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.homeworkcorrection_dialog_page_item)
        findViewById<SimpleDraweeView>(R.id.iv_page_item)?.setImageURI(item.itemUrl.orEmpty())
        // Null or empty parts are skipped. The parts of one question are split by a line break and
        // the questions by a blank line, so an item with only content and a hint renders as two
        // lines.
        val details = item.itemDetails.orEmpty().joinToString("<br/><br/>") {
            listOf(it.content, it.answer, it.hint).filter { part -> !part.isNullOrEmpty() }.joinToString("<br/>")
        }
        findViewById<TextView>(R.id.tv_page_item_detail)?.text = Html.fromHtml(details, Html.FROM_HTML_MODE_COMPACT)
        findViewById<View>(R.id.tv_page_item_close)?.setOnClickListener { dismiss() }
    }
}
