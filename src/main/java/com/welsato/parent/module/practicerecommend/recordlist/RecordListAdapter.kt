/*
 * Shows practice records grouped by date, using two row types: a year header, and a date row whose
 * LinearLayout is refilled with one inflated child per practice on every bind. convert picks the
 * branch by view type. fillItems builds each child and decides which count labels show from the
 * practice's finished state and its counts. A click on a child goes to listener, and
 * updatePractice swaps one practice in the data and rebinds its group row. Most methods first ask
 * PatchProxy and skip their body when it reports the call as supported.
 */
package com.welsato.parent.module.practicerecommend.recordlist

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welsato.android.h.parent.R
import com.welsato.common.base.log.HLogger
import com.welsato.common.utils.ResUtils
import com.welsato.h.model_practice.proto.Model_Practice
import com.welsato.parent.module.practicerecommend.getHHmm as formatHHmm
import com.welsato.parent.module.practicerecommend.isCustomizedPractice
import com.welsato.parent.module.practicerecommend.isFinished
import com.welsato.parent.module.practicerecommend.isSelectedPractice
import com.welsato.parent.module.practicerecommend.recordlist.RecordListPager.RecordDateGroup

class RecordListAdapter :
    BaseMultiItemQuickAdapter<RecordDateGroup, BaseViewHolder>(arrayListOf()), LoadMoreModule {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Receives the practice behind a tapped child row. The adapter's owner sets it through
     * listener.
     */
    interface OnPracticeClickListener {
        fun onPracticeClick(practice: Model_Practice.Practice)
    }

    /**
     * While this is null, taps on rows still reach ClickAgent but go nowhere else.
     */
    var listener: OnPracticeClickListener? = null

    /**
     * Maps each view type to its layout. convert must switch on these same two values, or a row is
     * inflated but left unbound.
     */
    init {
        addItemType(RecordDateGroup.getNormalItemType(), R.layout.practicerecommend_item_record_set)
        addItemType(RecordDateGroup.getHeaderItemType(), R.layout.practicerecommend_item_record_year_gap)
    }

    fun updatePractice(updatedPractice: Model_Practice.Practice) {
        if (PatchProxy.proxy(
                arrayOf(updatedPractice),
                this,
                changeQuickRedirect,
                false,
                24715
            ).isSupported
        ) {
            return
        }

        // A linear scan over every group and each practice in it. The first practice whose id
        // matches is replaced in place, which requires group.practices to be mutable.
        data.forEachIndexed { index, group ->
            group.practices.forEachIndexed { poolIndex, practice ->
                if (practice.id == updatedPractice.id) {
                    group.practices[poolIndex] = updatedPractice
                    HLogger.tag("practice")
                        .d("RecordListAdapter updatePractice notify $index changed ${updatedPractice.name} rightNum ${updatedPractice.rightItemCount} wrongNum ${updatedPractice.wrongItemCount}")
                    // Rebinds only the group row at this data index, so fillItems rebuilds every
                    // child of that row from the updated list.
                    notifyItemChanged(index)
                    // A non-local return out of both inline loops. Later practices with the same
                    // id stay unchanged, and when no id matches the call does nothing.
                    return
                }
            }
        }
    }

    override fun convert(helper: BaseViewHolder, item: RecordDateGroup) {
        if (PatchProxy.proxy(
                arrayOf(helper, item),
                this,
                changeQuickRedirect,
                false,
                24713
            ).isSupported
        ) {
            return
        }

        val practiceList = item.practices
        val month = item.month
        val day = item.day
        // View types other than these two fall through, and this method leaves them unbound.
        when (helper.itemViewType) {
            RecordDateGroup.getNormalItemType() -> {
                helper.setText(
                    R.id.tvDate,
                    ResUtils.string(
                        R.string.practicerecommend_record_date,
                        month,
                        day
                    )
                )
                // The date is formatted from the group's month and day, and the children come from
                // the group's own practice list.
                fillItems(helper.getView(R.id.llItems), practiceList)
            }
            RecordDateGroup.getHeaderItemType() -> {
                // A header row shows only the group's year. Its practices, month and day are read
                // but not used here.
                helper.setText(R.id.tvYear, item.year.toString())
            }
        }
    }

    private fun fillItems(container: LinearLayout, practiceList: List<Model_Practice.Practice>) {
        if (PatchProxy.proxy(
                arrayOf(container, practiceList),
                this,
                changeQuickRedirect,
                false,
                24714
            ).isSupported
        ) {
            return
        }

        val layoutInflater = LayoutInflater.from(container.context)
        // Rows are recycled, so the old children must be cleared first, or every rebind would
        // append a second copy of the practices.
        container.removeAllViews()
        // Each child is inflated with attachToRoot false so that its layout params come from the
        // container. It is added explicitly below.
        practiceList.forEachIndexed { index, practice ->
            val itemView = layoutInflater.inflate(
                R.layout.practicerecommend_item_single_record,
                container,
                false
            )
            val tvTitle = itemView.findViewById<TextView>(R.id.tvTitle)
            val tvTime = itemView.findViewById<TextView>(R.id.tvTime)
            val tvRight = itemView.findViewById<TextView>(R.id.tvRight)
            val tvWrong = itemView.findViewById<TextView>(R.id.tvWrong)
            val tvUnAnswered = itemView.findViewById<TextView>(R.id.tvUncorrected)
            val ivSplit = itemView.findViewById<View>(R.id.ivSplit)

            // 设置默认不显示
            tvRight.visibility = View.GONE
            tvWrong.visibility = View.GONE
            tvUnAnswered.visibility = View.GONE

            val wrongNum = practice.wrongItemCount
            val rightNum = practice.rightItemCount
            // A finished practice shows each count only when it is above zero. For example, right
            // 5 and wrong 0 shows only tvRight, and 0 and 0 shows no label at all.
            if (practice.isFinished()) {
                // 批改
                if (rightNum > 0) {
                    tvRight.visibility = View.VISIBLE
                    tvRight.text = ResUtils.string(R.string.practicerecommend_record_right_num, rightNum)
                }

                if (wrongNum > 0) {
                    tvWrong.visibility = View.VISIBLE
                    tvWrong.text = ResUtils.string(R.string.practicerecommend_record_wrong_num, wrongNum)
                }

            } else {
                // An unfinished practice always shows one label: the uncorrected text for
                // customized practices and the unanswered text for all others.
                tvUnAnswered.visibility = View.VISIBLE
                if (practice.isCustomizedPractice()) {
                    tvUnAnswered.text = ResUtils.string(
                            R.string.practicerecommend_record_uncorrected
                        )
                } else {
                    tvUnAnswered.text = ResUtils.string(
                        R.string.practicerecommend_record_unanswered
                            )
                }
            }

            HLogger.tag("practice")
                .v("RecordListAdapter fillItems ${practice.name} rightNum ${practice.rightItemCount} wrongNum ${practice.wrongItemCount}")

            // A nameless practice falls back to a fixed title, chosen by whether it is a selected
            // practice.
            if (practice.name.isEmpty()) {
                tvTitle.text = if (practice.isSelectedPractice()) ResUtils.string(R.string.practicerecommend_record_practice_selection) else ResUtils.string(
                    R.string.practicerecommend_record_practice_custom
                )
            } else {
                tvTitle.text = practice.name
            }
            tvTime.text = practice.formatHHmm()
            // The divider is hidden only under the last child. With three practices, indices 0 and
            // 1 show it and index 2 does not.
            if (index == practiceList.size - 1) {
                ivSplit.visibility = View.GONE
            } else {
                ivSplit.visibility = View.VISIBLE
            }

            container.addView(itemView)
            // The lambda captures this bind's practice, and ClickAgent.onClick receives the view
            // before the listener is called.
            itemView.setOnClickListener {
                ClickAgent.onClick(it)
                listener?.onPracticeClick(practice)
            }
        }
    }
}
