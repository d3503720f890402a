/*
 * Renders a mixed list of UnitItem rows and keeps their selection state. The rows are unit titles,
 * English words, Chinese bars, flow lists of Chinese characters and words, and custom-word rows.
 * Each item type is mapped to a layout in init and bound through convert. Selection lives in each
 * UnitItem's checked flag, and also in the children of CNCharOrWordList rows. The toggle methods
 * keep checkedCount in step with those flags and report it through checkedCountListener. A bar row
 * toggles the children of the row right after it, and a single-word click updates the non-word row
 * found above its run of words. Callers read the result through getCheckedWords,
 * getCheckedChineseWords and getWordsByUnitId.
 */
package com.welsato.parent.module.dictationtool.wordschoose

import android.app.Activity
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.children
import com.bytedance.common.utility.UIUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welsato.android.h.parent.R
import com.welsato.common.base.NCAppContext
import com.welsato.common.base.lifecycle.ActivityManager
import com.welsato.common.ui.extutils.dp2px
import com.welsato.common.ui.widget.StateListTextView
import com.welsato.common.utils.ResUtils
import com.welsato.parent.module.basebiz.base.activity.BaseParentActivity
import com.welsato.parent.module.basebiz.ext.getDataItemPosition
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.basebiz.store.sp.DictationToolPreferences
import com.welsato.parent.module.commonui.alert.alertbase.HAlert
import com.welsato.parent.module.commonui.alert.alertbase.contentStyle
import com.welsato.parent.module.dictationtool.chinesewordlist.ChineseCharView
import com.welsato.parent.module.dictationtool.chinesewordlist.ChineseFlowLayout
import com.welsato.parent.module.dictationtool.chinesewordlist.ChineseWordView
import com.welsato.parent.module.dictationtool.dictation.WordWrap
import com.welsato.parent.module.dictationtool.unitchoose.DictationItemType
import com.welsato.parent.module.dictationtool.unitchoose.UnitItem
import com.welsato.parent.module.login.api.HLoginResultAction
import com.welsato.parent.module.login.api.ILoginService
import com.welsato.parent.module.resource.api.IResourceService

/**
 * Clicks run through handleItemClick or view callbacks. These change the checked flags directly
 * and then rebind only the affected positions.
 */
class WordsSelectAdapter constructor(val activity: BaseParentActivity) :
    BaseMultiItemQuickAdapter<UnitItem, BaseViewHolder>(ArrayList()) {

    /**
     * Called by notifyCheckedCount with the running checkedCount after every selection change.
     */
    interface CheckedCountListener {
        fun onCheckedCountChanged(countChecked: Int)
    }

    /**
     * Invoked after a successful login from the custom-word rows. The add row passes an empty
     * list, and the show row passes that unit's custom words.
     */
    var callback: ((UnitItem, java.util.ArrayList<WordWrap>) -> Unit)? = null

    /**
     * Not computed here. selectAll copies it into checkedCount, so it must already hold the number
     * of selectable words.
     */
    var totalCount = 0

    /**
     * Never recomputed from data. It stays correct only while every change to a checked flag goes
     * through the methods of this adapter.
     */
    var checkedCount = 0

    var checkedCountListener: CheckedCountListener? = null

    /**
     * Set to true in init. When false, check icons are hidden, word views are not clickable and
     * handleItemClick returns at once.
     */
    var selectable: Boolean = false

    /**
     * Applied only to English word rows in bindEnglishWord.
     */
    private var typeface: Typeface? = null

    init {
        addItemType(DictationItemType.CNTextTitle.ordinal, R.layout.dictationtool_wordselect_text_chinese_item)
        addItemType(DictationItemType.EnglishBigUnit.ordinal, R.layout.dictationtool_wordselect_text_item)
        addItemType(DictationItemType.EnglishWord.ordinal, R.layout.dictationtool_item_word_select_english)
        addItemType(DictationItemType.CNSingleCharOrWord.ordinal, R.layout.dictationtool_item_word_select_chinese)
        addItemType(DictationItemType.CNCharBar.ordinal, R.layout.dictationtool_item_words_type)
        // Both kinds of bar share one layout and are bound and toggled the same way.
        addItemType(DictationItemType.CNStrangeWordBar.ordinal, R.layout.dictationtool_item_words_type)
        addItemType(DictationItemType.CNCharOrWordList.ordinal, R.layout.dictationtool_item_char_word_list_chinese)
        addItemType(
            DictationItemType.CNAddCustomWorld.ordinal, R.layout.dictationtool_add_custom_chinese_world_title_item
        )
        addItemType(
            DictationItemType.CNShowCustomWorldBar.ordinal,
            R.layout.dictationtool_show_custom_chinese_world_title_item
        )
        // Loaded once per adapter and reused on every English word bind.
        typeface = load(IResourceService::class.java).getTypefaceFromAsset(
            NCAppContext.getAppContext().resources, "fonts/dictation_english.ttf"
        )

        selectable = true

    }

    /**
     * Item types not listed here are left as inflated, with nothing bound.
     */
    override fun convert(helper: BaseViewHolder, item: UnitItem) {
        when (item.itemType) {
            DictationItemType.CNAddCustomWorld.ordinal -> {
                bindAddCustomWord(helper, item)
            }
            DictationItemType.CNShowCustomWorldBar.ordinal -> {
                bindShowCustomWord(helper, item)
            }
            DictationItemType.CNTextTitle.ordinal -> {
                bindTextTitle(helper, item)
            }
            DictationItemType.EnglishBigUnit.ordinal -> {
                bindEnglishBigUnit(helper, item)
            }
            DictationItemType.EnglishWord.ordinal -> {
                bindEnglishWord(helper, item)
            }
            DictationItemType.CNSingleCharOrWord.ordinal -> {
                bindChineseSingleWord(helper, item)
            }
            DictationItemType.CNCharBar.ordinal, DictationItemType.CNStrangeWordBar.ordinal -> {
                bindCharBar(helper, item)
            }
            DictationItemType.CNCharOrWordList.ordinal -> {
                renderCNCharOrWordList(helper, item)
            }
            else -> {
            }
        }
    }

    /**
     * Reads only top-level rows. Characters and words kept as children of a CNCharOrWordList row
     * are not returned here, and checked rows without a wordWrap are skipped.
     */
    fun getCheckedWords(): List<WordWrap> {
        return data.filter {
            it.checked &&
                (it.itemType == DictationItemType.CNSingleCharOrWord.ordinal || it.itemType == DictationItemType.EnglishWord.ordinal) &&
                it.wordWrap != null
        }.map { it.wordWrap!! }
    }

    /**
     * Matches on dictationType rather than itemType, then collects the checked single-word
     * children of each flow-list row in list order.
     */
    fun getCheckedChineseWords(): List<WordWrap> {
        val ret = arrayListOf<WordWrap>()
        data.filter {
            it.dictationType == DictationItemType.CNCharOrWordList
        }.forEach {
            it.children.filter {
                it.checked && it.itemType == DictationItemType.CNSingleCharOrWord.ordinal
            }.forEach {
                ret.add(it.wordWrap!!)
            }
        }
        return ret
    }

    /**
     * Keeps flow-list children whose word type is 11 and whose itemId equals unitId. Children with
     * a null wordWrap are dropped.
     */
    fun getWordsByUnitId(unitId: Long): ArrayList<WordWrap> {
        val ret = arrayListOf<WordWrap>()
        data.filter {
            it.dictationType == DictationItemType.CNCharOrWordList
        }.forEach {
            it.children.filter {
                it.wordWrap?.word != null && it.wordWrap?.word?.wordType == 11 &&
                    it.itemId == unitId
            }.forEach {
                it.wordWrap?.let {
                    ret.add(it)
                }
            }
        }
        return ret
    }

    /**
     * Marks every row and every flow-list child as checked, then rebinds the whole list so each
     * flow layout takes its update path.
     */
    fun selectAll() {
        data.forEach {
            it.checked = true
            if (it.dictationType == DictationItemType.CNCharOrWordList) {
                it.children.forEach {
                    it.checked = true
                }
            }
        }

        // Set from totalCount instead of being counted, so the total shown is only as right as
        // totalCount.
        checkedCount = totalCount
        notifyDataSetChanged()
        notifyCheckedCount()
    }

    fun notifyCheckedCount() {
        checkedCountListener?.onCheckedCountChanged(checkedCount)
    }

    /**
     * Mirror of selectAll, which clears every flag and resets the count to zero.
     */
    fun deselectAll() {
        data.forEach {
            it.checked = false
            if (it.dictationType == DictationItemType.CNCharOrWordList) {
                it.children.forEach {
                    it.checked = false
                }
            }
        }

        checkedCount = 0
        notifyDataSetChanged()
        notifyCheckedCount()
    }

    /**
     * item.sortOrder stores the hashCode of the flow layout it was last built into, and the
     * layout's tag points back at the item. The children are rebuilt only when the holder was
     * recycled for another item or has never been filled. On a first bind sortOrder is null, so
     * the views are built. When the same holder rebinds the same item after notifyItemChanged,
     * both checks match and only the check states are refreshed.
     */
    private fun renderCNCharOrWordList(helper: BaseViewHolder, item: UnitItem) {
        val view = helper.getView<ChineseFlowLayout>(R.id.chinese_flow)
        val chineseFlow = view
        // rebuild the child views only when this layout has not been filled for the item yet
        if (item.sortOrder == null || item.sortOrder != chineseFlow.hashCode() ||
            chineseFlow.getTag(R.id.chinese_flow) !== item
        ) {
            // Stale views from a previously bound item must go before the new children are added.
            chineseFlow.removeAllViews()

            item.sortOrder = chineseFlow.hashCode()
            chineseFlow.setTag(R.id.chinese_flow, item)
            item.children.forEach {
                val word = it.wordWrap
                if (word != null) {
                    // A one-character entry gets a ChineseCharView, and anything longer gets a
                    // ChineseWordView laid out within the screen width minus 64dp.
                    if (word.word.word.length == 1) {
                        val characterView =
                            ChineseCharView(
                                context
                            )
                        characterView.bindCharacter(
                            word.word.wordId, word.word.word, word.word.pinyin,
                            it.checked, selectable
                        )
                        // Writes the new state back to the child item, then recounts and syncs the
                        // bar row above this flow list.
                        characterView.clickCallback = { checked ->
                            it.checked = checked
                            updateHeaderCheck(getDataItemPosition(helper), item.children, checked)
                        }

                        val layoutParams = FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        chineseFlow.addView(characterView, layoutParams)

                    } else {
                        val view = ChineseWordView(
                            context
                        )
                        val layoutParams = FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        view.layoutParams = layoutParams
                        view.initWordView(
                            word.word.wordId, word.word.word, word.word.pinyin,
                            UIUtils.getScreenWidth(context) - 64f.dp2px(),
                            it.checked, selectable
                        ) { checked, ts ->
                            it.checked = checked
                            // Same bookkeeping as for single characters. The second callback
                            // argument is ignored.
                            updateHeaderCheck(getDataItemPosition(helper), item.children, checked)
                        }
                        chineseFlow.addView(view)
                    }
                }
            }
        } else {
            //update
            item.children.forEach {
                // Update path: each existing view is found by wordId and given the child's current
                // flag. A child with no matching view is left alone.
                val word = it.wordWrap
                if (word != null) {
                    if (word.word.word.length == 1) {
                        chineseFlow.children.filterIsInstance<ChineseCharView>()
                            .filter { view -> view.wordId == word.word.wordId }
                            .firstOrNull()?.apply { checkStatus = it.checked }
                    } else {
                        chineseFlow.children.filterIsInstance<ChineseWordView>()
                            .filter { view -> view.wordId == word.word.wordId }
                            .firstOrNull()?.apply { checkStatus = it.checked }
                    }
                }
            }
        }
    }

    /**
     * Binds the row that opens the add-custom-words screen.
     */
    private fun bindAddCustomWord(helper: BaseViewHolder, c: UnitItem) {
        helper.setText(R.id.tvAddCustomName, c.title)
        val ivCNTips = helper.getView<ImageView>(R.id.ivCNTips)

        // The tip shows only until it has been dismissed once, and only when the row sits within
        // the first three adapter positions.
        if (!DictationToolPreferences.hasShowAddCustomCNTips && helper.adapterPosition < 3) {
            ivCNTips.visibility = View.VISIBLE
            ivCNTips.setOnClickListener(TipDismissListener(ivCNTips))
        } else {
            ivCNTips.visibility = View.GONE
        }

        helper.getView<LinearLayout>(R.id.ll_add_custom_container).setOnClickListener {
            // The callback runs only after login succeeds. Using the feature also dismisses the
            // tip permanently.
            load(ILoginService::class.java).loginAndExecute(activity as Activity, object : HLoginResultAction() {
                override fun onLoginSuccess(activity: Activity) {
                    this@WordsSelectAdapter.callback?.invoke(c, arrayListOf())
                    if (ivCNTips.visibility == View.VISIBLE) {
                        ivCNTips.visibility = View.GONE
                        DictationToolPreferences.hasShowAddCustomCNTips = true
                    }
                }
            })
        }
    }

    /**
     * wordWraps is captured at bind time. The edit click therefore passes the unit's custom words
     * as they were when the row was last bound.
     */
    private fun bindShowCustomWord(helper: BaseViewHolder, c: UnitItem) {
        helper.setText(R.id.tvCnCustomName, c.title)
        val wordWraps = getWordsByUnitId(c.itemId)
        helper.getView<LinearLayout>(R.id.ll_show_custom_edit_container).setOnClickListener {
            load(ILoginService::class.java).loginAndExecute(activity as Activity, object : HLoginResultAction() {
                override fun onLoginSuccess(activity: Activity) {
                    this@WordsSelectAdapter.callback?.invoke(c, wordWraps)
                }
            })
        }
        val ivCheck = helper.getView<ImageView>(R.id.ivCusTomChecked)
        // Routed through handleItemClick to toggleCharBar. That checks or clears every child of
        // the next data row.
        ivCheck.setOnClickListener {
            handleItemClick(getDataItemPosition(helper))
        }
        if (selectable) {
            ivCheck.visibility = View.VISIBLE
            ivCheck.setImageResource(
                if (c.checked) R.drawable.dictationtool_text_checked else R.drawable.dictationtool_text_unchecked_big
            )
        } else {
            ivCheck.visibility = View.GONE
        }
    }

    /**
     * Title rows never show check icons. Only the first row after the headers gets an 8dp top
     * margin.
     */
    private fun bindTextTitle(helper: BaseViewHolder, item: UnitItem) {
        helper.setText(R.id.tvUnitName, item.title).setGone(R.id.ivUnchecked, true)
            .setGone(R.id.ivUncheckedBig, true).setGone(R.id.ivChecked, true)
        (helper.itemView.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            topMargin = if (helper.adapterPosition == headerLayoutCount) ResUtils.dip2px(8f) else 0
        }
    }

    /**
     * Same as a Chinese title, but the top margin is 24dp on the first row and 8dp elsewhere.
     */
    private fun bindEnglishBigUnit(helper: BaseViewHolder, item: UnitItem) {
        helper.setText(R.id.tvUnitName, item.title).setGone(R.id.ivUnchecked, true)
            .setGone(R.id.ivUncheckedBig, true).setGone(R.id.ivChecked, true)
        (helper.itemView.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            topMargin = if (helper.adapterPosition == headerLayoutCount) ResUtils.dip2px(24f) else ResUtils.dip2px(8f)
        }
    }

    /**
     * The position is resolved at click time, so a recycled holder toggles the item it currently
     * shows.
     */
    private fun bindEnglishWord(helper: BaseViewHolder, item: UnitItem) {
        val sltvWord = helper.getView<StateListTextView>(R.id.sltv_word)
        sltvWord.setOnClickListener {
            handleItemClick(getDataItemPosition(helper))
        }
        sltvWord.setTypeface(typeface)
        sltvWord.text = item.title
        // An item stays marked checked in data even when selection is turned off. Only its display
        // is suppressed.
        sltvWord.setChecked(item.checked && selectable)
        sltvWord.setClickable(selectable)
    }

    private fun bindChineseSingleWord(helper: BaseViewHolder, item: UnitItem) {
        val sltvWord = helper.getView<StateListTextView>(R.id.sltv_word)
        sltvWord.setOnClickListener {
            handleItemClick(getDataItemPosition(helper))
        }
        sltvWord.text = item.title
        sltvWord.setChecked(item.checked && selectable)
        sltvWord.setClickable(selectable)
    }

    /**
     * The check icon follows the adapter-wide selectable. The hint button follows the item's own
     * selectable flag and opens the explanation dialog.
     */
    private fun bindCharBar(helper: BaseViewHolder, item: UnitItem) {
        val iconView = helper.getView<ImageView>(R.id.iv_icon)
        iconView.setOnClickListener {
            handleItemClick(getDataItemPosition(helper))
        }
        if (selectable) {
            iconView.visibility = View.VISIBLE
            iconView.setImageResource(
                if (item.checked) R.drawable.dictationtool_text_checked else R.drawable.dictationtool_text_unchecked_big
            )
        } else {
            iconView.visibility = View.GONE
        }
        helper.setText(R.id.tv_name, item.title)
        val viewHint = helper.getView<View>(R.id.fl_hint)
        viewHint.visibility = if (item.selectable) View.VISIBLE else View.GONE
        viewHint.setOnClickListener(
            if (item.selectable) View.OnClickListener {
                showFamiliarTableDialog()
            } else null)
    }

    /**
     * Position -1 means the holder is no longer bound to a data item. Bar and custom-word rows
     * share toggleCharBar, while English and single Chinese words use their own toggles.
     */
    private fun handleItemClick(position: Int) {
        if (!selectable) return //无法选择直接返回
        if (position == -1) {
            return
        }
        val item: UnitItem = getItem(position) as UnitItem
        val itemViewType = getItemViewType(position)
        if (itemViewType == DictationItemType.EnglishWord.ordinal) {
            toggleEnglishWord(position, item)
        } else if (itemViewType == DictationItemType.CNCharBar.ordinal) {
            toggleCharBar(position, item)
        } else if (itemViewType == DictationItemType.CNStrangeWordBar.ordinal) {
            toggleCharBar(position, item)
        } else if (itemViewType == DictationItemType.CNSingleCharOrWord.ordinal) {
            toggleChineseSingleWord(position, item)
        } else if (itemViewType == DictationItemType.CNShowCustomWorldBar.ordinal) {
            toggleCharBar(position, item)
        }
    }

    /**
     * headerPos is the data position of the flow-list row, and its bar is expected one row above.
     * The bar is checked only if no child is unchecked. For example, with three children and two
     * already checked, checking the third adds one to the count and checks the bar.
     */
    private fun updateHeaderCheck(headerPos: Int, children: List<UnitItem>, childChecked: Boolean) {
        if (childChecked) {
            checkedCount++
        } else {
            checkedCount--
        }

        // getOrNull returns null when headerPos is 0, so the bar flag is not touched then.
        val headerItem = data.getOrNull(headerPos - 1)
        if (headerItem != null) {
            headerItem.checked = children.firstOrNull { !it.checked } == null
        }
        // The bar is rebound even if its flag did not change.
        notifyItemChanged(headerPos - 1)
        notifyCheckedCount()
    }

    /**
     * Flips one English word and moves the count by one in the same direction.
     */
    private fun toggleEnglishWord(position: Int, item: UnitItem) {
        item.checked = !item.checked
        if (item.checked) {
            checkedCount += 1
        } else {
            checkedCount -= 1
        }
        notifyCheckedCount()
        notifyItemChanged(position)
    }

    /**
     * Forces every child of the next row to the bar's new state, and counts only the children that
     * actually change. For example, with five children of which two are checked, checking the bar
     * adds 3. A following row without children changes nothing but the bar itself.
     */
    private fun toggleCharBar(position: Int, item: UnitItem) {
        item.checked = !item.checked

        data.getOrNull(position + 1)?.children?.forEach { unitItem ->
            if (item.checked) {
                if (!unitItem.checked) {
                    unitItem.checked = true
                    checkedCount++
                }
            } else {
                if (unitItem.checked) {
                    unitItem.checked = false
                    checkedCount--
                }
            }
        }

        notifyItemChanged(position)
        // Rebinding the flow-list row hits the update path in renderCNCharOrWordList, which
        // refreshes the existing child views.
        notifyItemChanged(position + 1)

        notifyCheckedCount()
    }

    /**
     * Finds the contiguous run of single-word rows around the clicked one. The bar is taken as the
     * row where the backward walk stops. For example, with rows [bar, w1, w2, w3] and a click that
     * checks w2, the walk passes w2 and w1 and stops at 0. If w3 is also checked, the bar at 0
     * becomes checked.
     */
    private fun toggleChineseSingleWord(position: Int, item: UnitItem) {
        val datas = data

        item.checked = !item.checked
        if (item.checked) {
            checkedCount += 1
        } else {
            checkedCount -= 1
        }

        val endIndex = datas.lastIndex
        var startIndex = position
        var barSelected = true
        // The walk covers the clicked row and every word row above it. Any unchecked word found
        // clears barSelected.
        while (startIndex >= 0) {
            val unitItem = datas[startIndex]
            if (unitItem.itemType != DictationItemType.CNSingleCharOrWord.ordinal) {
                break
            }
            if (!unitItem.checked) {
                barSelected = false
            }
            startIndex--
        }
        // If the run reaches the top of the list, the index is clamped to 0.
        if (startIndex < 0) {
            startIndex = 0
        }

        // Rows below are scanned only while everything above is checked. The scan stops at the
        // first unchecked word or the first non-word row.
        if (barSelected) {
            var nextItemIndex = position + 1
            while (nextItemIndex in 0..endIndex) {
                val nextItem = datas[nextItemIndex]
                if (nextItem.itemType != DictationItemType.CNSingleCharOrWord.ordinal) {
                    break
                }
                if (!nextItem.checked) {
                    barSelected = false
                    break
                }
                nextItemIndex++
            }
        }

        val barItem = datas.getOrNull(startIndex)
        if (barItem != null) {
            val isBarSelected = barItem.checked
            // The bar is rebound only when its state actually flips.
            if (isBarSelected != barSelected) {
                barItem.checked = barSelected
                notifyItemChanged(startIndex)
            }
        }

        notifyItemChanged(position)

        notifyCheckedCount()
    }

    /**
     * Shown on the current foreground activity, and does nothing when there is none. The content
     * is left-aligned, there is a single right button and no close icon.
     */
    private fun showFamiliarTableDialog() {
        ActivityManager.getInstance().currentActivity?.let { act ->
            HAlert.show(act) {
                titleId = R.string.dictationtool_chinese_words_dialog_title
                contentStyle {
                    gravity = Gravity.LEFT
                }
                message = NCAppContext.getAppContext()
                    .getString(R.string.dictationtool_chinese_words_dialog_content)
                buttonRight = NCAppContext.getAppContext()
                    .getString(R.string.dictationtool_chinese_words_dialog_got)
                closeIconShown = false
            }
        }
    }

    /**
     * Dismissing the tip is persisted, so bindAddCustomWord will hide it on later binds.
     */
    private class TipDismissListener constructor(private val imageView: ImageView) : View.OnClickListener {
        override fun onClick(v: View) {
            imageView.visibility = View.GONE
            DictationToolPreferences.hasShowAddCustomCNTips = true
        }
    }
}
