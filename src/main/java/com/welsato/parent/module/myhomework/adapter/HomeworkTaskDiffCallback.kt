/*
 * Tells DiffUtil how to match and compare assignment task rows, so that a new task list can be
 * applied with row-level updates. areItemsTheSame and areContentsTheSame delegate to isSameItem
 * and isSameContent, which return the patch proxy's result when it reports the call as handled.
 * Items are matched by state alone. Contents count as equal only when state, title, duration and
 * homework count match, and also the first homework's id, mode and cover.
 */
package com.welsato.parent.module.myhomework.adapter

import androidx.recyclerview.widget.DiffUtil
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.h.model_assignment.proto.Model_Assignment

class HomeworkTaskDiffCallback : DiffUtil.ItemCallback<Model_Assignment.AssignmentTaskResult>() {

    companion object {
        @Suppress("SpellCheckingInspection")
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun areItemsTheSame(
        oldItem: Model_Assignment.AssignmentTaskResult,
        newItem: Model_Assignment.AssignmentTaskResult
    ): Boolean {
        return isSameItem(oldItem, newItem)
    }

    override fun areContentsTheSame(
        oldItem: Model_Assignment.AssignmentTaskResult,
        newItem: Model_Assignment.AssignmentTaskResult
    ): Boolean {
        return isSameContent(oldItem, newItem)
    }

    fun isSameItem(
        oldItem: Model_Assignment.AssignmentTaskResult,
        newItem: Model_Assignment.AssignmentTaskResult
    ): Boolean {
        val proxyResult = PatchProxy.proxy(arrayOf(oldItem, newItem), this, changeQuickRedirect, false, 23083)
        if (proxyResult.isSupported) {
            return proxyResult.result as Boolean
        }
        return oldItem.state == newItem.state
    }

    fun isSameContent(
        oldItem: Model_Assignment.AssignmentTaskResult,
        newItem: Model_Assignment.AssignmentTaskResult
    ): Boolean {
        val proxyResult = PatchProxy.proxy(arrayOf(oldItem, newItem), this, changeQuickRedirect, false, 23082)
        if (proxyResult.isSupported) {
            return proxyResult.result as Boolean
        }
        var same = oldItem.state == newItem.state
                && oldItem.displayTitle == newItem.displayTitle
                && oldItem.duration == newItem.duration
                && oldItem.homework.size == newItem.homework.size

        // The size check above guarantees both lists have the same non-zero length here, so
        // reading the first element of each is in range. Only that first homework is compared,
        // since it is the one bindTask displays.
        if (same && oldItem.homework.size > 0) {
            val homework = oldItem.homework[0]
            val otherHomework = newItem.homework[0]
            same = homework.homeworkId == otherHomework.homeworkId
                    && homework.homeworkMode == otherHomework.homeworkMode
                    && homework.coverImage == otherHomework.coverImage
        }
        return same
    }
}
