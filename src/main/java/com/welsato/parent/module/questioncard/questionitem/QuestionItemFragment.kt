/*
 * Shows one question card. A callback supplies the search item and its arguments, and bind() fills
 * the cut-out picture, then the content, answer and hint from the item's first entry. The
 * callback's onRefresh runs bind() again when the data or the cut image changes, but only while
 * the view exists. setCallback may come before or after the view is made, because onViewCreated
 * also binds. onSheetSlide resizes the page as the sheet around it slides.
 */
package com.welsato.parent.module.questioncard.questionitem

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.facebook.drawee.view.SimpleDraweeView
import com.welsato.android.h.parent.R
import com.welsato.parent.module.questioncard.cardcontainer.CardBehaviorCallback
import java.io.File

/**
 * One card of a card sheet: the question's cut-out picture, then its content, answer and hint. Its
 * visible height follows the sheet as it slides.
 */
class QuestionItemFragment : Fragment() {
    private var behaviorListener: CardBehaviorCallback? = null
    private var args: QuestionItemArgs? = null
    private var callback: QuestionItemCallback? = null
    private var expanded = false

    companion object {
        fun newInstance(behaviorListener: CardBehaviorCallback): QuestionItemFragment =
            QuestionItemFragment().apply { this.behaviorListener = behaviorListener }
    }

    fun setArgs(args: QuestionItemArgs) {
        this.args = args
    }

    fun getArgs(): QuestionItemArgs? = args

    fun setCallback(callback: QuestionItemCallback) {
        this.callback = callback
        // The callback can deliver data before onCreateView or after the view is gone, so the
        // refresh binds only while the fragment is attached.
        callback.onRefresh = { if (isAttached()) bind() }
    }

    fun getCallback(): QuestionItemCallback? = callback

    /**
     * Null unless the inflated root is itself a ScrollView.
     */
    fun getScrollView(): View? = view as? ScrollView

    fun isAttached(): Boolean = isAdded && view != null

    fun setExpanded(expanded: Boolean) {
        this.expanded = expanded
    }

    /** The page shows the part of the sheet that is on screen below the tab row. */
    fun onSheetSlide(offset: Float, expandHeight: Int, peekHeight: Int, topHeight: Int) {
        val page = view ?: return
        // The offset is clamped so the page never goes past the expanded height. For example, peek
        // 300, expand 1300 and offset 0.5 give 300 + 500 = 800, and a tab row of 100 leaves 700.
        val shown = peekHeight + ((expandHeight - peekHeight) * offset.coerceIn(0f, 1f)).toInt() - topHeight
        // When the tab row is taller than the visible part, the height stops at 0. Assigning
        // layoutParams again requests a new layout.
        page.layoutParams = page.layoutParams?.apply { height = maxOf(0, shown) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.questioncard_item_search_card, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bind()
    }

    private fun bind() {
        val page = view ?: return
        val item = callback?.item
        val question = item?.items?.firstOrNull()?.bundler
        // The index picks which cut image belongs to this card; with no arguments it falls back to
        // 0.
        val index = callback?.arguments?.getInt("item_index") ?: 0
        @Suppress("UNCHECKED_CAST")
        val cutImage = (callback?.arguments?.getSerializable("imgs_cut") as? Map<Int, String>)?.get(index)
        page.findViewById<SimpleDraweeView>(R.id.iv_question_cut).apply {
            visibility = if (cutImage.isNullOrEmpty()) View.GONE else View.VISIBLE
            if (!cutImage.isNullOrEmpty()) setImageURI(android.net.Uri.fromFile(File(cutImage)), null)
        }
        page.findViewById<TextView>(R.id.tv_question_content).text = html(question?.content)
        page.findViewById<TextView>(R.id.tv_question_answer).text = html(question?.answer)
        page.findViewById<TextView>(R.id.tv_question_hint).text = html(question?.hint)
        // The placeholder shows only when the item has no first entry; the three texts are still
        // set, empty.
        page.findViewById<View>(R.id.tv_question_none).visibility = if (question == null) View.VISIBLE else View.GONE
    }

    /**
     * Null text parses as no text. Compact mode separates block elements with single line breaks.
     */
    private fun html(text: String?): CharSequence = Html.fromHtml(text.orEmpty(), Html.FROM_HTML_MODE_COMPACT)
}
