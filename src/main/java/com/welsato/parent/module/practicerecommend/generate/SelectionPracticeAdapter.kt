/*
 * Binds chapter rows built from knowledge nodes. Each row shows the node's name, either its
 * finished-practice count or a not-yet-practised text, a Chinese numeral for its position, and a
 * last-practice badge. updateLastTreeId stores the tree id that the badge is compared against.
 * Binding reads that id, so rows already on screen keep their old badge until they are bound
 * again. convert routes each row through bindNode, which returns early when PatchProxy reports the
 * call handled.
 */
package com.welsato.parent.module.practicerecommend.generate

import android.view.View
import android.widget.TextView
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welsato.android.h.parent.R
import com.welsato.common.utils.ResUtils
import com.welsato.h.model_practice.proto.Model_Practice
import com.welsato.uikit.widget.layout.RoundTextView

/**
 * 章节适配器
 */
class SelectionPracticeAdapter(layoutResId: Int, data: MutableList<Model_Practice.KnowledgeNode>) :
    BaseQuickAdapter<Model_Practice.KnowledgeNode, BaseViewHolder>(layoutResId, data) {

    /**
     * Stays 0 until updateLastTreeId is called, so before then a node whose treeId is 0 shows the
     * badge.
     */
    private var selectedTreeId: Int = 0

    /** The chapter practised last, which gets the last-practice badge. */
    fun updateLastTreeId(treeId: Int) {
        selectedTreeId = treeId
    }

    override fun convert(holder: BaseViewHolder, item: Model_Practice.KnowledgeNode) {
        bindNode(holder, item)
    }

    fun bindNode(helper: BaseViewHolder, item: Model_Practice.KnowledgeNode) {
        if (PatchProxy.proxy(arrayOf(helper, item), this, changeQuickRedirect, false, 23934).isSupported) {
            return
        }

        val nameView = helper.getView<TextView>(R.id.tv_practice_name)
        val countView = helper.getView<TextView>(R.id.tv_practice_count)
        val noView = helper.getView<TextView>(R.id.tv_no)
        val rtvLastPractice = helper.getView<RoundTextView>(R.id.rtv_last_practice)
        nameView.text = item.name
        val count = item.finishedCount
        // Only a count of exactly zero gets the separate text. Any other value is formatted into
        // the count string.
        if (count == 0) {
            countView.text = ResUtils.string(R.string.practicerecommend_un_exercise)
        } else {
            countView.text = ResUtils.string(R.string.practicerecommend_exercise_count, count)
        }
        // Subtracting headerLayoutCount makes the first data row index 0 whatever headers come
        // before it. For example, with one header the row at adapter position 3 is index 2 and
        // shows 三.
        noView.text = toChineseNumeral(helper.adapterPosition - headerLayoutCount)
        // Visibility is set in both branches because recycled holders may still carry the badge
        // state of an earlier row.
        if (item.treeId == selectedTreeId) {
            rtvLastPractice.visibility = View.VISIBLE
        } else {
            rtvLastPractice.visibility = View.GONE
        }
    }

    /**
     * Maps a zero-based index to the numeral for index + 1, from 0 → 一 up to 19 → 二十. Any other
     * value, including a negative one, falls through to the empty string.
     */
    private fun toChineseNumeral(no: Int): String {
        when (no) {
            0 -> {
                return "一"
            }
            1 -> {
                return "二"
            }
            2 -> {
                return "三"
            }
            3 -> {
                return "四"
            }
            4 -> {
                return "五"
            }
            5 -> {
                return "六"
            }
            6 -> {
                return "七"
            }
            7 -> {
                return "八"
            }
            8 -> {
                return "九"
            }
            9 -> {
                return "十"
            }
            10 -> {
                return "十一"
            }
            11 -> {
                return "十二"
            }
            12 -> {
                return "十三"
            }
            13 -> {
                return "十四"
            }
            14 -> {
                return "十五"
            }
            15 -> {
                return "十六"
            }
            16 -> {
                return "十七"
            }
            17 -> {
                return "十八"
            }
            18 -> {
                return "十九"
            }
            19 -> {
                return "二十"
            }
            else -> {
                // Rows after the twentieth, and negative indexes, show no number.
                return ""
            }
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
