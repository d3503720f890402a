/*
 * Renders check-list rows for WordWrap items. Each row shows a sequence number, a star icon and
 * either an English word with its meaning or a Chinese word view. convert hands each item to
 * renderItem, which picks the English or Chinese path and then sets the number and star from the
 * item's fields. For Chinese rows, the child already inside the wordView frame is kept when it
 * shows the same word; otherwise the frame is cleared and gets a ChineseCharView for a single
 * character or a ChineseWordView for longer words.
 */
package com.welsato.parent.module.dictationtool.checklist

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welsato.android.h.parent.R
import com.welsato.common.base.NCAppContext
import com.welsato.common.ui.extutils.getColor
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.basebiz.util.SpanUtils
import com.welsato.parent.module.dictationtool.DictationWordUtils
import com.welsato.parent.module.dictationtool.chinesewordlist.ChineseCharView
import com.welsato.parent.module.dictationtool.chinesewordlist.ChineseWordView
import com.welsato.parent.module.dictationtool.dictation.WordWrap
import com.welsato.parent.module.resource.api.IResourceService

class CheckListAdapter(
  layoutRes: Int,
  private val isEnDictation: Boolean,
  private val isShowStar: Boolean,
  data: List<WordWrap>
) :
  BaseQuickAdapter<Any?, BaseViewHolder>(layoutRes, data) {

  init {
    // Star taps reach the adapter's child-click listener instead of the row click, so the host can
    // toggle the wordbook state for that position.
    this.addChildClickViewIds(
      R.id.fl_word_wrap//点击五角星
    )
  }

  // 屏幕宽度减去序号、五角星区域及其左右边距后的词语可用宽度
  private val contentWidth =
    NCAppContext.getAppContext().resources.displayMetrics.widthPixels - NCAppContext.getAppContext().resources.getDimensionPixelSize(
      R.dimen.dictationtool_cn_list_item_no_width
    ) - NCAppContext.getAppContext().resources.getDimensionPixelSize(
      R.dimen.dictationtool_cn_list_item_fl_word_wrap_width
    ) - NCAppContext.getAppContext().resources.getDimensionPixelSize(
      R.dimen.dictationtool_cn_list_item_fl_word_wrap_left
    ) - NCAppContext.getAppContext().resources.getDimensionPixelSize(
      R.dimen.dictationtool_cn_list_item_fl_word_wrap_right
    )

  override fun convert(holder: BaseViewHolder, item: Any?) {
    // The cast expects every data element to be a WordWrap; any other element throws
    // ClassCastException.
    renderItem(holder, item as WordWrap)
  }

  fun renderItem(holder: BaseViewHolder, item: WordWrap) {
    if (isEnDictation) {
      renderEnglishWord(holder, item)
    } else {
      renderWordView(holder, item)
    }
    val starIcon = holder.getView<ImageView>(R.id.iv_wordbook_add)
    val flWordWrap = holder.getView<FrameLayout>(R.id.fl_word_wrap)
    flWordWrap.visibility = View.VISIBLE
    // The position is the 1-based number that CheckListPresenter.assignPositions writes, so the
    // first word shows "1".
    holder.setText(R.id.tv_no, item.position.toString())
    // INVISIBLE rather than GONE keeps the star area's width in the layout, which matches
    // contentWidth, since that value always subtracts this area.
    flWordWrap.visibility = if (isShowStar) View.VISIBLE else View.INVISIBLE
    // Both branches set an icon, so a recycled row never keeps the previous item's star state.
    if (item.isAddWordbook) {
      starIcon.setImageResource(
        R.drawable.dictationtool_icon_add_wordbook_new
      )
    } else {
      starIcon.setImageResource(
        R.drawable.dictation_tool_star_grey
      )
    }
  }

  private fun renderWordView(holder: BaseViewHolder, item: WordWrap) {
    val vgBase = holder.getView<FrameLayout>(R.id.wordView)
    // Only the first child is checked, because both add methods clear the frame before adding, so
    // it holds at most one word view.
    val childAt = vgBase.getChildAt(0)
    val wordItem = item.word
    if (childAt is ChineseCharView) {
      // If the reused view already shows this word, binding stops here and skips rebuilding the
      // view.
      if (DictationWordUtils.isSameAcademicWord(wordItem, childAt.wordId, childAt.word, childAt.pinyin)) {
        // 是同一个词时，不用进行重复赋值
        return
      }
      //同一种view直接复用
      val wordId = item.word.wordId
      val word = item.word.word
      val pinyin = item.word.pinyin
      childAt.bindCharacter(wordId, word, pinyin, false, false)
    } else if (childAt is ChineseWordView) {
      if (DictationWordUtils.isSameAcademicWord(wordItem, childAt.wordId, childAt.word, childAt.pinyin)) {
        // 是同一个词时，不用进行重复赋值
        return
      }
    }
    //逻辑二选一，作为一个字与多个字区分使用
    if (DictationWordUtils.isSingleCharWord(item.word)) {//一个字
      // A single-character word is shown with ChineseCharView.
      addWordItemView(vgBase, item)
    } else {
      // A multi-character word uses ChineseWordView, which is given contentWidth as its available
      // width.
      addSimpleWordView(vgBase, item)
    }
  }

  private fun addSimpleWordView(vgBase: FrameLayout, item: WordWrap) {
    // The frame is cleared first so that it holds exactly one view for the getChildAt(0) reuse
    // check.
    vgBase.removeAllViews()
    val chineseWordView = ChineseWordView(context)
    val wordId = item.word.wordId
    val word1 = item.word.word
    val pinyin = item.word.pinyin
    chineseWordView.initWordView(wordId, word1, pinyin, contentWidth, false, false)
    vgBase.addView(chineseWordView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
  }

  private fun addWordItemView(vgBase: FrameLayout, item: WordWrap) {
    vgBase.removeAllViews()
    val chineseCharView = ChineseCharView(context)
    val wordId = item.word.wordId
    val word = item.word.word
    val pinyin = item.word.pinyin
    chineseCharView.bindCharacter(wordId, word, pinyin, false, false)
    vgBase.addView(chineseCharView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
  }

  private fun renderEnglishWord(holder: BaseViewHolder, item: WordWrap) {
    // The typeface is looked up through the resource service from an asset font on every bind.
    val resourceService = load(IResourceService::class.java)
    val pangmenzhengdao = resourceService.getTypefaceFromAsset(
      NCAppContext.getAppContext().getResources(),
      "fonts/dictation_english.ttf"
    )
    val tvEnWord = holder.getView<TextView>(R.id.tv_en_word)
    // The word and its meaning are joined by two spaces, both in the same color; the custom
    // typeface follows the first append, so it applies only to the word segment.
    SpanUtils.with(tvEnWord)
      .append(item.word.word + "  ")
      .setForegroundColor(getColor(R.color.color_1f2021))
      .setTypeface(pangmenzhengdao)
      .append(item.word.meaning)
      .setForegroundColor(getColor(R.color.color_1f2021))
      .create()
  }

}
