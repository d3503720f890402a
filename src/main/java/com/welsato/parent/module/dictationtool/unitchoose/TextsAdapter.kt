/*
 * Renders a flat list of UnitItem rows (edition headers, unit headers, Chinese text titles,
 * English units and split rows) and keeps their checked flags and a running checkedCount in step
 * as the user taps. toggleItem is the entry point: it picks a handler by row type, and each
 * handler flips the row and adjusts checkedCount. For grouped rows, the handler also recomputes or
 * spreads the unit header's state across the contiguous rows that share a groupId. The bind
 * methods read checked and checkedCount to pick one of three selection icons, so a change to or
 * from zero selected rows forces a full refresh. A CheckStateListener hears those transitions, and
 * getSelectedIds reads the checked leaf rows back out.
 */
package com.welsato.parent.module.dictationtool.unitchoose

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welsato.android.h.parent.R
import com.welsato.common.base.log.HLogger
import com.welsato.common.ui.extutils.dp2px
import com.welsato.common.ui.utils.UIUtils
import com.welsato.module.legendvideo.utils.setBottomMargin
import com.welsato.module.legendvideo.utils.setLeftMargin
import com.welsato.module.legendvideo.utils.setRightMargin
import com.welsato.common.ui.widget.roundview.RoundLinearLayout

/**
 * 课文
 */
class TextsAdapter : BaseMultiItemQuickAdapter<UnitItem, BaseViewHolder>(ArrayList()) {

    /**
     * Number of rows whose checked flag is true, unit headers included, as kept by the toggle
     * helpers; any value above zero makes unchecked rows show the big unchecked icon.
     */
    var checkedCount = 0
    /**
     * Snapshot of checkedCount taken at the start of each toggleItem, used to detect a change away
     * from zero selected rows.
     */
    var preCheckCount = 0
    private var checkListener: CheckStateListener? = null

    companion object {
        /**
         * Passed to every PatchProxy.proxy call in this class; when the proxy reports isSupported,
         * the method body is skipped.
         */
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    init {
        // Each view type is the enum ordinal, matching UnitItem.getItemType; EnglishBigUnit and
        // EnglishUnit share one layout, and the two are told apart only at bind time.
        addItemType(DictationItemType.CNHeader.ordinal, R.layout.dictationtool_unit_cn_header_item)
        addItemType(DictationItemType.CNUnit.ordinal, R.layout.dictationtool_unit_unit_chinese_item)
        addItemType(DictationItemType.CNTextTitle.ordinal, R.layout.dictationtool_unit_article_item_chinese)
        addItemType(DictationItemType.SPLIT.ordinal, R.layout.dictationtool_unit_split_item)
        addItemType(DictationItemType.Unit.ordinal, R.layout.dictationtool_unit_english_header_item)
        addItemType(DictationItemType.EnglishBigUnit.ordinal, R.layout.dictationtool_english_unit_item)
        addItemType(DictationItemType.EnglishUnit.ordinal, R.layout.dictationtool_english_unit_item)
    }

    override fun convert(helper: BaseViewHolder, item: UnitItem) {
        bindItem(helper, item)
    }

    /**
     * 选中状态在“无选中”和“有选中”之间变化时回调
     */
    fun interface CheckStateListener {
        /**
         * [hasSelection]: true:有选中  false: 没有选中
         */
        fun onSelectionStateChanged(hasSelection: Boolean)
    }

    /**
     * Wraps a BookClickCallback so that bindEdition can attach it to a header row's book area.
     */
    class BookClickListener(private val callback: BookClickCallback) :
        View.OnClickListener {

        companion object {
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        override fun onClick(v: View?) {
            if (PatchProxy.proxy(arrayOf(v), this, changeQuickRedirect, false, 16814).isSupported) {
                return
            }
            // The view is handed to ClickAgent before the callback runs, so the click is recorded
            // even if the callback changes the screen.
            ClickAgent.onClick(v)
            callback.onBookClicked()
        }
    }

    fun setCheckListener(listener: CheckStateListener) {
        this.checkListener = listener
    }

    /**
     * Resets the counters and every row's flag without notifying the adapter or the listener;
     * reset() adds the refresh, while a direct caller must redraw the list itself.
     */
    fun clearSelection() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 16826).isSupported) {
            return
        }
        checkedCount = 0
        preCheckCount = 0
        data.forEach {
            it.checked = false
        }
    }

    /**
     * Returns itemIds of checked Chinese titles, English units and English big units in list
     * order; unit headers are left out even when checked, and an empty list means nothing is
     * selected.
     */
    fun getSelectedIds(): List<Long> {
        val patchProxyResult =
            PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 16815)
        if (!patchProxyResult.isSupported) {
            return data.filter {
                (it.isChineseTitle() || it.isEnglishUnit() || it.isEnglishBigUnit()) && it.checked
            }.map {
                it.itemId
            }
        } else {
            return patchProxyResult.result as List<Long>
        }
    }

    /**
     * 选择单元和课文
     *
     */
    fun toggleItem(position: Int) {
        // Toggles the row at a data position (not an adapter position); a null item returns
        // without touching the counters.
        if (PatchProxy.proxy(arrayOf(position), this, changeQuickRedirect, false, 16818).isSupported) {
            return
        }
        val unitItem = getItem(position) ?: return
        // The snapshot must be taken before any handler runs, because the handlers change
        // checkedCount and the zero checks below compare against it.
        this.preCheckCount = this.checkedCount
        // English units and Chinese titles re-evaluate their unit header, big units change alone,
        // and unit headers push their new state to the whole group; other row types change
        // nothing.
        if (unitItem.isEnglishUnit()) {
            updateGroupChecked(!unitItem.checked, unitItem, position)
        } else if (unitItem.isEnglishBigUnit()) {
            updateItemChecked(!unitItem.checked, unitItem, position)
        } else if (unitItem.isChineseTitle()) {
            updateGroupChecked(!unitItem.checked, unitItem, position)
        } else if (unitItem.isUnit()) {
            setGroupChecked(!unitItem.checked, unitItem, position)
        } else if (unitItem.isEnglishUnit()) {
            updateGroupChecked(!unitItem.checked, unitItem, position)
        }
        HLogger.tag("module-dictationtool").d {
            "preCheckCount $preCheckCount checkedCount $checkedCount"
        }
        // Unchecked icons depend on whether checkedCount is above zero, so every row must be
        // rebound whenever the count leaves or reaches zero; otherwise only the touched rows are
        // refreshed.
        if (this.preCheckCount == 0 || this.checkedCount == 0) {
            this.notifyDataSetChanged()
        }
        // Fires true when the selection was empty before this toggle. For example, if
        // preCheckCount is 0 and one title is checked, checkedCount becomes 1 and the listener
        // hears true once.
        if (this.preCheckCount == 0) {
            this.checkListener?.onSelectionStateChanged(true)
        }
        if (this.checkedCount == 0) {
            this.checkListener?.onSelectionStateChanged(false)
        }
    }

    /**
     * Used for English big units, which have no unit header to keep in step: only this row and
     * checkedCount change.
     */
    private fun updateItemChecked(checked: Boolean, item: UnitItem, index: Int) {
        if (PatchProxy.proxy(arrayOf(checked, item, index), this, changeQuickRedirect, false, 16821).isSupported) {
            return
        }
        item.checked = checked
        if (item.checked) {
            checkedCount += 1
        } else {
            checkedCount -= 1
        }
        // Data positions are shifted by headerLayoutCount because the adapter's own header views
        // come first in adapter positions.
        notifyItemChanged(index + headerLayoutCount)
    }

    /**
     * 更新每组项目的选择状态
     *
     * @param checked 是否选中
     * @param changedItem 选中的项目
     * @param changedItemIndex 选中项目对应的下标
     */
    private fun updateGroupChecked(checked: Boolean, changedItem: UnitItem, changedItemIndex: Int) {
        // This method assumes a group is a contiguous run with its unit header before its leaf
        // rows; if no header is found before the groupId changes, only the toggled row is updated.
        if (PatchProxy.proxy(arrayOf(checked, changedItem, changedItemIndex), this, changeQuickRedirect, false, 16819).isSupported) {
            return
        }
        changedItem.checked = checked
        if (changedItem.checked) {
            this.checkedCount += 1
        } else {
            this.checkedCount -= 1
        }
        notifyItemChanged(headerLayoutCount + changedItemIndex)

        val groupId = changedItem.groupId
        var checkedItemCount = 0
        // The forward scan starts at the toggled row itself and counts every checked row up to the
        // end of the group.
        for (i in changedItemIndex until data.size) {
            val item = getItem(i) ?: break
            if (item.groupId != groupId) {
                break
            }
            if (item.checked) {
                checkedItemCount += 1
            }
        }
        // Going back, only checked Chinese titles and English units count. The scan ends at the group's unit header.
        for (i in changedItemIndex - 1 downTo 0) {
            val item = getItem(i) ?: break
            if (item.groupId != groupId) {
                break
            }
            if ((item.isChineseTitle() || item.isEnglishUnit()) && item.checked) {
                checkedItemCount += 1
            }
            // The header is checked exactly when the counted rows equal requiredCount. For
            // example, with requiredCount 3 and titles at 4, 5 and 6, where 4 and 5 are already
            // checked, checking 6 gives a forward count of 1 and a backward count of 2, so 3 == 3
            // checks the header and checkedCount rises by one more.
            if (item.isUnit()) {
                val required = item.requiredCount
                val prevChecked = item.checked
                item.checked = checkedItemCount == required
                if (prevChecked != item.checked) {
                    if (item.checked) {
                        this.checkedCount += 1
                    } else {
                        this.checkedCount -= 1
                    }
                }
                notifyItemChanged(headerLayoutCount + i)
                break
            }
        }
    }

    /**
     * 设置整组课文的选中状态
     */
    private fun setGroupChecked(checked: Boolean, changedItem: UnitItem, changedItemIndex: Int) {
        if (PatchProxy.proxy(arrayOf(checked, changedItem, changedItemIndex), this, changeQuickRedirect, false, 16816).isSupported) {
            return
        }
        // Used for unit headers: it sets the header and every following row of the same group to
        // the header's new state.
        val groupId = changedItem.groupId
        var itemCount = 0
        for (i in changedItemIndex until data.size) {
            val item = getItem(i) ?: break
            if (item.groupId != groupId) {
                break
            }
            val prevChecked = item.checked
            item.checked = checked
            // Only rows whose state actually changes move the counter. For example, when checking
            // a header whose group of three titles already has one checked, checkedCount rises by
            // 3: one for the header and one for each of the two unchecked titles.
            if (prevChecked != checked) {
                if (checked) {
                    this.checkedCount += 1
                } else {
                    this.checkedCount -= 1
                }
            }
            itemCount += 1
            // The range always starts at the header and grows by one row per step, so by the end
            // it covers the whole group.
            notifyItemRangeChanged(headerLayoutCount + changedItemIndex, itemCount)
        }
    }

    /**
     * Unit and CNUnit rows both go to bindUnitTitle; SPLIT rows match no branch and keep their
     * layout as inflated.
     */
    fun bindItem(holder: BaseViewHolder, item: UnitItem) {
        if (PatchProxy.proxy(arrayOf(holder, item), this, changeQuickRedirect, false, 16820).isSupported) {
            return
        }
        if (item.isUnit()) {
            bindUnitTitle(item, holder)
        } else if (item.isChineseTitle()) {
            bindTextTitle(item, holder)
        } else if (item.isEnglishBigUnit()) {
            bindEnglishUnit(item, holder)
        } else if (item.isEnglishUnit()) {
            bindEnglishUnit(item, holder)
        } else if (item.isCNHeader()) {
            bindEdition(item, holder)
        }
    }

    private fun bindEnglishUnit(item: UnitItem, holder: BaseViewHolder) {
        if (PatchProxy.proxy(arrayOf(item, holder), this, changeQuickRedirect, false, 16825).isSupported) {
            return
        }
        // The number column is hidden and a spacer shown instead, unlike Chinese titles, which
        // keep a numbered column.
        holder.getView<View>(R.id.tvNum).visibility = View.GONE
        holder.getView<View>(R.id.v_space).visibility = View.VISIBLE

        holder.setText(R.id.tvArticleTitle, item.title)
        val ivUnchecked = holder.getView<ImageView>(R.id.ivUnchecked)
        val ivUncheckedBig = holder.getView<ImageView>(R.id.ivUncheckedBig)
        val ivChecked = holder.getView<ImageView>(R.id.ivChecked)
        ivUnchecked.visibility = View.GONE
        ivUncheckedBig.visibility = View.GONE
        ivChecked.visibility = View.GONE
        // One of three icons is shown: checked for this row, the big unchecked icon while any row
        // is selected, and the plain unchecked icon when nothing is selected.
        if (item.checked) {
            ivChecked.visibility = View.VISIBLE
        } else if ((checkedCount > 0)) {
            ivUncheckedBig.visibility = View.VISIBLE
        } else {
            ivUnchecked.visibility = View.VISIBLE
        }
        val cnLayout = holder.getView<RoundLinearLayout>(R.id.rll_text_cn)
        val topView = holder.getView<View>(R.id.view_top)
        val bottomView = holder.getView<View>(R.id.view_bottom)
        // Only big units have their side margins set here; other English units keep whatever side
        // margins the view already has.
        if (item.dictationType == DictationItemType.EnglishBigUnit) {
            //大单元左右无边距
            setLeftMargin(cnLayout, 0)
            setRightMargin(cnLayout, 0)
        }
        // Values follow UnitItem.cornerPosition: 1 rounds the top and shows the top view, 2 is
        // square, 3 rounds the bottom and adds a 24dp bottom margin to end the block, and 4 does
        // both. Any other value, including the default 0, changes none of these.
        when (item.cornerPosition) {
            1 -> {
                topView.visibility = View.VISIBLE
                bottomView.visibility = View.GONE
                cnLayout.delegate.setCornerRadiusAll(26, 26, 0, 0)
                setBottomMargin(cnLayout, 0)
            }
            2 -> {
                topView.visibility = View.GONE
                bottomView.visibility = View.GONE
                cnLayout.delegate.setCornerRadiusAll(0, 0, 0, 0)
                setBottomMargin(cnLayout, 0)
            }
            3 -> {
                topView.visibility = View.GONE
                bottomView.visibility = View.VISIBLE
                cnLayout.delegate.setCornerRadiusAll(0, 0, 26, 26)
                setBottomMargin(cnLayout, dp2px(24f))
            }
            4 -> {
                //上下圆角
                topView.visibility = View.VISIBLE
                bottomView.visibility = View.VISIBLE
                cnLayout.delegate.setCornerRadiusAll(26, 26, 26, 26)
                setBottomMargin(cnLayout, dp2px(24f))
            }
        }
    }

    private fun bindTextTitle(item: UnitItem, holder: BaseViewHolder) {
        if (PatchProxy.proxy(arrayOf(item, holder), this, changeQuickRedirect, false, 16817).isSupported) {
            return
        }
        // INVISIBLE rather than GONE keeps the number column's width, so titles stay aligned even
        // when no number is shown; the text "0" is still set but not seen.
        if (item.number == 0) {
            holder.getView<View>(R.id.tvNum).visibility = View.INVISIBLE
        } else {
            holder.getView<View>(R.id.tvNum).visibility = View.VISIBLE
        }
        holder.setText(R.id.tvNum, item.number.toString())
        holder.setText(R.id.tvArticleTitle, item.title)
        val ivUnchecked = holder.getView<ImageView>(R.id.ivUnchecked)
        val ivUncheckedBig = holder.getView<ImageView>(R.id.ivUncheckedBig)
        val ivChecked = holder.getView<ImageView>(R.id.ivChecked)
        ivUnchecked.visibility = View.GONE
        ivUncheckedBig.visibility = View.GONE
        ivChecked.visibility = View.GONE
        if (item.checked) {
            ivChecked.visibility = View.VISIBLE
        } else if ((checkedCount > 0)) {
            ivUncheckedBig.visibility = View.VISIBLE
        } else {
            ivUnchecked.visibility = View.VISIBLE
        }
        val topView = holder.getView<View>(R.id.view_top)
        val bottomView = holder.getView<View>(R.id.view_bottom)
        val cnLayout = holder.getView<RoundLinearLayout>(R.id.rll_text_cn)
        // Same corner scheme as the English rows, but with a radius of 24 instead of 26.
        when (item.cornerPosition) {
            1 -> {
                topView.visibility = View.VISIBLE
                bottomView.visibility = View.GONE
                cnLayout.delegate.setCornerRadiusAll(24, 24, 0, 0)
                setBottomMargin(cnLayout, 0)
            }
            2 -> {
                topView.visibility = View.GONE
                bottomView.visibility = View.GONE
                cnLayout.delegate.setCornerRadiusAll(0, 0, 0, 0)
                setBottomMargin(cnLayout, 0)
            }
            3 -> {
                topView.visibility = View.GONE
                bottomView.visibility = View.VISIBLE
                cnLayout.delegate.setCornerRadiusAll(0, 0, 24, 24)
                setBottomMargin(cnLayout, dp2px(24f))
            }
            4 -> {
                //上下圆角
                topView.visibility = View.VISIBLE
                bottomView.visibility = View.VISIBLE
                cnLayout.delegate.setCornerRadiusAll(24, 24, 24, 24)
                setBottomMargin(cnLayout, dp2px(24f))
            }
        }
    }

    /**
     * 绑定单元标题
     */
    private fun bindUnitTitle(item: UnitItem, holder: BaseViewHolder) {
        if (PatchProxy.proxy(arrayOf(item, holder), this, changeQuickRedirect, false, 16824).isSupported) {
            return
        }
        holder.setText(R.id.tvUnitName, item.title)
        val ivUnchecked = holder.getView<ImageView>(R.id.ivUnchecked)
        val ivUncheckedBig = holder.getView<ImageView>(R.id.ivUncheckedBig)
        val ivChecked = holder.getView<ImageView>(R.id.ivChecked)
        ivUnchecked.visibility = View.GONE
        ivUncheckedBig.visibility = View.GONE
        ivChecked.visibility = View.GONE
        if (item.checked) {
            ivChecked.visibility = View.VISIBLE
        } else if (checkedCount > 0) {
            ivUncheckedBig.visibility = View.VISIBLE
        } else {
            ivUnchecked.visibility = View.VISIBLE
        }
        // Only the first data row, the one right after the adapter's header views, gets a 10dp top
        // gap. Every other row is reset to 0 because holders are recycled between positions.
        if (holder.adapterPosition == headerLayoutCount) {
            holder.itemView.layoutParams?.let {
                val marginLayoutParams = it as? ViewGroup.MarginLayoutParams
                marginLayoutParams?.apply {
                    val context = holder.itemView.context
                    topMargin = UIUtils.dp2px(context, 10f)
                }
            }
        } else {
            holder.itemView.layoutParams?.let {
                val marginLayoutParams = it as? ViewGroup.MarginLayoutParams
                marginLayoutParams?.apply {
                    topMargin = 0
                }
            }
        }
    }

    private fun bindEdition(item: UnitItem, holder: BaseViewHolder) {
        if (PatchProxy.proxy(arrayOf(item, holder), this, changeQuickRedirect, false, 16822).isSupported) {
            return
        }
        holder.setText(R.id.tvEdition, item.edition)

        // A listener is attached only when the item carries a callback; with a null callback the
        // row's existing click listener is left untouched.
        item.clickListener?.let {
            holder.getView<View>(R.id.ll_book_click)?.apply {
                setOnClickListener(BookClickListener(it))
            }
        }
    }

    /**
     * Clears every selection and rebinds all rows so the icons return to the plain unchecked
     * state; the CheckStateListener is not told.
     */
    fun reset() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 16823).isSupported) {
            return
        }
        clearSelection()
        notifyDataSetChanged()
    }
}
