/*
 * Keeps a stack of interruptible entries whose top is the one in front: push interrupts the
 * current top before appending, and removing the top lets the entry beneath continue. List
 * positions act as handles returned by push and passed back to remove. Removal is lazy: positions
 * are marked in mRemovedSet and dropped only once they form a marked run at the end, and entries
 * whose isValid turns false are marked whenever a top is looked up.
 */
package com.bytedance.bdp.app.minigame.basic.interrupt

import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.context.service.ContextService
import com.tt.miniapphost.AppBrandLogger

import java.util.ArrayList
import java.util.HashSet

class GameInterruptService(ctx: BdpAppContext) : ContextService<BdpAppContext>(ctx) {

    private val mInterruptList = ArrayList<IInterrupted>()
    /**
     * Positions marked as removed but still held in the list.
     */
    private val mRemovedSet = HashSet<Int>()

    override fun onDestroy() {
        mInterruptList.clear()
        mRemovedSet.clear()
    }

    /**
     * 添加中断，添加前对当前最后一个中断触发[IInterrupted.onInterrupt]
     */
    fun push(e: IInterrupted, checkPos: Int): Int {
        synchronized(mInterruptList) {
            AppBrandLogger.d(TAG, "push:", checkPos)
            // Drops the caller's previous entry first; a negative or out-of-range checkPos is
            // ignored.
            remove(checkPos)
            if (!mInterruptList.isEmpty()) {
                // The new entry's role is passed as the cause to the highest live entry.
                triggerOnInterrupt(mInterruptList.lastIndex, e.role)
            }
            return if (mInterruptList.add(e)) {
                // Clears any mark on this index so the new entry is not treated as removed.
                mRemovedSet.remove(mInterruptList.lastIndex)
                //返回新加入中断的位置
                mInterruptList.lastIndex
            } else {
                -1
            }
        }
    }

    /**
     * 标记移除指定位置的中断；位置无效时返回-2，否则返回-1
     */
    fun remove(pos: Int): Int {
        if (pos < 0) {
            return -2
        }
        synchronized(mInterruptList) {
            if (pos > mInterruptList.lastIndex) {
                return -2
            }
            AppBrandLogger.d(TAG, "remove:", pos)
            mRemovedSet.add(pos)
            //只有当前位置是列表最后一个元素或列表最后一个元素为非法元素时才触发remove，其他删除操作不触发[IInterrupted#onContinue]
            if (pos == mInterruptList.lastIndex || !mInterruptList.last().isValid()) {
                // Example: with list [A,B,C], remove(1) only marks B; a later remove(2) pops C and
                // B and calls A.onContinue with B's role.
                val (removePos, removeRole) = realRemove(mInterruptList.lastIndex)
                if (removePos >= 0) {
                    triggerOnContinue(removePos, removeRole)
                }
            }
            return -1
        }
    }

    fun onPause() {
        synchronized(mInterruptList) {
            if (!mInterruptList.isEmpty()) {
                // Passes 0 as the cause role, the default role of IInterrupted.
                triggerOnInterrupt(mInterruptList.lastIndex, 0)
            }
        }
    }

    fun onResume() {
        synchronized(mInterruptList) {
            if (!mInterruptList.isEmpty()) {
                triggerOnContinue(mInterruptList.lastIndex, 0)
            }
        }
    }

    private fun triggerOnInterrupt(index: Int, causeRole: Int) {
        val validIndex = filterInvalid(index)
        if (validIndex in 0 until mInterruptList.size) {
            AppBrandLogger.d(TAG, "triggerOnInterrupt:$index -> $validIndex")
            mInterruptList[validIndex].onInterrupt(causeRole)
        }
    }

    private fun triggerOnContinue(index: Int, causeRole: Int) {
        val validIndex = filterInvalid(index)
        if (validIndex in 0 until mInterruptList.size) {
            AppBrandLogger.d(TAG, "triggerOnContinue:$index -> $validIndex")
            mInterruptList[validIndex].onContinue(causeRole)
        }
    }

    /**
     * 向列表前方查询，过滤掉非法中断，并更新删除列表，返回最靠后的合法中断位置
     * 中断：current(last) -> valid，会优先触发valid中断，并节省了invalid的中断
     * 继续：current(last) -> invalid，会优先触发valid继续，并节省了invalid的继续
     */
    private fun filterInvalid(right: Int): Int {
        var last = -1
        for (index in right downTo 0) {
            // The scan runs down to index 0 even after a hit, so every invalid entry below is
            // marked too; -1 means no entry is live.
            if (mInterruptList[index].isValid() && !mRemovedSet.contains(index)) {
                if (last < 0) {
                    AppBrandLogger.d(TAG, "filterInvalid: saved $index")
                    last = index
                }
            } else {
                //处理过程中发生非法中断，立即将其添加到删除列表
                mRemovedSet.add(index)
                AppBrandLogger.d(TAG, "filterInvalid: remove $index")
            }
        }
        return last
    }

    /**
     * 从right向前连续删除已标记的中断，返回剩余的最后位置和最后删除的角色
     */
    private fun realRemove(right: Int): Pair<Int, Int> {
        var removePos = right
        // Caller must pass the last index of a non-empty list; if that entry is unmarked nothing
        // is removed and its own index and role come back.
        var removeRole = mInterruptList[removePos].role
        while (removePos >= 0 && mRemovedSet.contains(removePos)) {
            removeRole = mInterruptList[removePos].role
            mInterruptList.removeAt(removePos)
            mRemovedSet.remove(removePos)
            AppBrandLogger.d(TAG, "realRemove: $right")
            removePos -= 1
        }
        return removePos to removeRole
    }

    companion object {
        private const val TAG = "GameInterruptService"
    }
}
