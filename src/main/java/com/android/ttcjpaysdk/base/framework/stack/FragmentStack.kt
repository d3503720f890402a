/*
 * Keeps a stack of fragments shown in one container of an activity and mirrors each change with a
 * fragment transaction that is begun and committed at once. Pushing adds a new fragment on top,
 * or, for one already stacked lower, removes everything above it and shows it again. Popping
 * removes the top and shows the one below. The newest instance is remembered weakly so static code
 * can ask whether it holds an entry.
 */
package com.android.ttcjpaysdk.base.framework.stack

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction
import com.android.ttcjpaysdk.base.framework.BaseFragment
import com.android.ttcjpaysdk.base.ui.TransactionAnimator
import java.util.Stack

class FragmentStack(private val activity: FragmentActivity, private val containerId: Int) {

    companion object {
        /**
         * Animation codes that applyAnimation understands; a fragment's showAnimation or
         * hideAnimation value of -1 falls back to the code stored in its entry.
         */
        var TYPE_NONE: Int = 0
        var TYPE_SLIDE: Int = 1
        var TYPE_FADE: Int = 2
        var TYPE_SCALE: Int = 3

        /**
         * Set in init by every constructor call, so it points to the most recently created stack
         * and clears once that stack is collected.
         */
        private var current: java.lang.ref.WeakReference<FragmentStack>? = null

        /**
         * The position of the top entry of the newest stack, as findPosition counts: 1 when it
         * holds an entry, -1 when it is empty or there is none.
         */
        @JvmStatic
        fun peekEntry(): Int = if (current?.get()?.peekEntry() != null) 1 else -1
    }

    init {
        current = java.lang.ref.WeakReference(this)
    }

    /**
     * Shared slot reused by each helper; every helper assigns a fresh transaction and commits it
     * before returning.
     */
    private var transaction: FragmentTransaction? = null
    private val stack = Stack<StackEntry>()

    /**
     * Positions come from findPosition, with 1 as the top. With stack A, B, C (C on top), pushing
     * A gives position 3: the loop pops C and removes it animated, pops B and removes it without
     * animation, then shows A. Pushing C does nothing, and a null fragment returns at once.
     */
    fun pushFragment(fragment: Fragment?, enterAnim: Int, outAnim: Int) {
        if (fragment == null) {
            return
        }
        val position = findPosition(fragment)
        if (position == -1) {
            // enterAnim and outAnim are kept as fallbacks for when the fragment's own animation
            // returns -1.
            val entry = StackEntry(fragment, enterAnim, outAnim)
            addEntry(entry)
            pushEntry(entry)
        } else if (position != 1) {
            if (position > 1) {
                var i = 1
                while (i <= position) {
                    if (1 <= i && i < position) {
                        val entry = popEntry()
                        // Only the old top, the visible fragment, animates its exit; the entries
                        // under it leave without animation.
                        if (i == 1) {
                            removeEntry(entry, true)
                        } else {
                            removeEntry(entry, false)
                        }
                    } else if (i == position) {
                        showEntry(peekEntry())
                    }
                    i++
                }
            }
        }
    }

    /**
     * The top is captured before popping so that only that entry honors animated, and everything
     * under it is removed without animation. An empty stack does nothing.
     */
    fun popAll(animated: Boolean) {
        var entry: StackEntry?
        val top = peekEntry()
        if (top != null) {
            while (!stack.isEmpty()) {
                entry = popEntry()
                if (top?.equals(entry) == true) {
                    removeEntry(entry, animated)
                } else {
                    removeEntry(entry, false)
                }
            }
        }
    }

    /**
     * The top leaves with its exit animation and the entry beneath, if any, is shown with its
     * enter animation; an empty stack is left alone.
     */
    fun popAndShowPrevious() {
        if (stack.isEmpty()) {
            return
        }
        removeEntry(popEntry(), true)
        val top = peekEntry()
        if (top != null) {
            showEntry(top)
        }
    }

    /**
     * Hides the fragment without touching the stack, so it keeps its position.
     */
    fun hideFragment(fragment: Fragment?) {
        try {
            if (fragment == null || activity == null) {
                return
            }
            transaction = activity.supportFragmentManager.beginTransaction()
            transaction!!.hide(fragment)
            transaction!!.commitAllowingStateLoss()
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    private fun showEntry(entry: StackEntry?) {
        try {
            if (entry == null || activity == null) {
                return
            }
            transaction = activity.supportFragmentManager.beginTransaction()
            val fragment = entry.fragment
            if (fragment != null) {
                // Stacked fragments must be BaseFragment; any other Fragment throws here, the
                // catch prints it, and the show is not committed.
                val enterAnim = (fragment as BaseFragment?)!!.showAnimation()
                applyAnimation(if (enterAnim == -1) entry.enterAnim else enterAnim, transaction)
            }
            transaction!!.show(entry.fragment!!)
            transaction!!.commitAllowingStateLoss()
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    private fun addEntry(entry: StackEntry) {
        try {
            if (activity == null) {
                return
            }
            transaction = activity.supportFragmentManager.beginTransaction()
            val fragment = entry.fragment
            if (fragment != null) {
                // The fragment's own showAnimation takes precedence and -1 falls back to the
                // entry's enterAnim; for example, showAnimation 2 gives TYPE_FADE even if the
                // entry stored TYPE_SLIDE.
                val enterAnim = (fragment as BaseFragment?)!!.showAnimation()
                applyAnimation(if (enterAnim == -1) entry.enterAnim else enterAnim, transaction)
            }
            transaction!!.add(this.containerId, entry.fragment!!)
            // commitAllowingStateLoss commits even after the activity has saved its state, in
            // which case this change can be lost on restore.
            transaction!!.commitAllowingStateLoss()
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    private fun removeEntry(entry: StackEntry?, animated: Boolean) {
        try {
            if (entry == null || activity == null) {
                return
            }
            transaction = activity.supportFragmentManager.beginTransaction()
            val fragment = entry.fragment
            if (animated && fragment != null) {
                // The exit animation runs only when animated is set; a hideAnimation of -1 means
                // the entry's exitAnim is used.
                val exitAnim = (fragment as BaseFragment?)!!.hideAnimation()
                applyAnimation(if (exitAnim == -1) entry.exitAnim else exitAnim, transaction)
            }
            transaction!!.remove(entry.fragment!!)
            transaction!!.commitAllowingStateLoss()
            // Drops the reference so the removed entry no longer matches in findPosition and no
            // longer holds the fragment.
            entry.fragment = null
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    /**
     * TYPE_NONE and any unknown code leave the transaction without animation.
     */
    private fun applyAnimation(animType: Int, transaction: FragmentTransaction?) {
        when (animType) {
            TYPE_NONE -> {}
            TYPE_SLIDE -> TransactionAnimator.slide(transaction)
            TYPE_FADE -> TransactionAnimator.fade(transaction)
            TYPE_SCALE -> TransactionAnimator.scale(transaction)
            else -> {}
        }
    }

    /**
     * Returns null on an empty stack, which callers test before showing.
     */
    private fun peekEntry(): StackEntry? {
        return if (stack.empty()) null else stack.peek()
    }

    private fun popEntry(): StackEntry? {
        return if (stack.empty()) null else stack.pop()
    }

    private fun pushEntry(entry: StackEntry) {
        stack.push(entry)
    }

    /**
     * Walks the stack from bottom to top, since Stack iterates by index, and returns the distance
     * from the top counting from 1. With three entries the bottom gives 3 and the top gives 1; an
     * absent fragment gives -1. Matching uses ==, so it calls equals on the fragment.
     */
    private fun findPosition(fragment: Fragment?): Int {
        val size = stack.size
        var i = 0
        for (stackEntry in stack) {
            if (fragment == stackEntry.fragment) {
                return size - i
            }
            i++
        }
        return -1
    }

    fun getStackSize(): Int {
        return stack.size
    }

    /**
     * fragment is set to null once the entry is removed; enterAnim and exitAnim are fallback
     * animation codes.
     */
    class StackEntry(var fragment: Fragment?, val enterAnim: Int, val exitAnim: Int)

}
