/*
 * Gives DiffUtil its identity and content checks for the list of homework task results. Two items
 * count as the same item when their state matches. Their contents are compared on a few scalar
 * fields and then on the first homework entry only.
 */
package com.welsato.parent.module.myhomework.adapter

import androidx.recyclerview.widget.DiffUtil
import com.welsato.h.model_assignment.proto.Model_Assignment.AssignmentTaskResult

class HomeworkTaskDiffer : DiffUtil.ItemCallback<AssignmentTaskResult>() {

    override fun areItemsTheSame(
        oldItem: AssignmentTaskResult,
        newItem: AssignmentTaskResult
    ): Boolean {
        return isSameItem(oldItem, newItem)
    }

    override fun areContentsTheSame(
        oldItem: AssignmentTaskResult,
        newItem: AssignmentTaskResult
    ): Boolean {
        return isSameContent(oldItem, newItem)
    }

    /**
     * Identity rests on state alone, so two tasks with equal state are treated as one item that
     * may have changed.
     */
    fun isSameItem(oldItem: AssignmentTaskResult, newItem: AssignmentTaskResult): Boolean {
        return oldItem.state == newItem.state
    }

    /**
     * If either homework list holds more than one entry, only index 0 is compared. For example,
     * two-entry lists that differ only in their second entry still count as the same content. Two
     * empty lists pass on the first check alone.
     */
    fun isSameContent(
        oldItem: AssignmentTaskResult,
        newItem: AssignmentTaskResult
    ): Boolean {
        // 逐个字段判断，数字和时间优先判断
        var isSame = oldItem.state == newItem.state
            && oldItem.displayTitle == newItem.displayTitle
            && oldItem.duration == newItem.duration
            && oldItem.homework.size == newItem.homework.size
        if (!isSame) {
            return false
        }

        // The sizes are already known to be equal here, so index 0 exists in both lists.
        if (oldItem.homework.size > 0) {
            val oldItemHW = oldItem.homework[0]
            val newItemHW = newItem.homework[0]
            isSame = oldItemHW.homeworkId == newItemHW.homeworkId &&
                oldItemHW.homeworkMode == newItemHW.homeworkMode &&
                oldItemHW.coverImage == newItemHW.coverImage
        }
        return isSame
    }
}
