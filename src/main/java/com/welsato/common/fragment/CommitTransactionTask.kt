/*
 * Commits a fragment transaction as a FragmentCommitTask, picking one of four commit variants by
 * whether state loss is disallowed and whether the back stack is used.
 */
package com.welsato.common.fragment

import androidx.fragment.app.FragmentTransaction

internal class CommitTransactionTask(
    executor: IFragmentExecutor,
    private val transaction: FragmentTransaction,
    private val requireState: Boolean,
    private val backStack: Boolean,
    fragmentName: String
) : FragmentCommitTask(executor, fragmentName) {

    override fun commit() {
        if (requireState) {
            if (isClearBackStack()) {
                FragmentActions.noteStateNotSavedIfNeeded(getExecutor().fragmentManager)
            }
            // commitNow rejects transactions added to the back stack, so those use the
            // asynchronous commit.
            if (backStack) {
                transaction.commit()
            } else {
                transaction.commitNow()
            }
        } else {
            if (backStack) {
                transaction.commitAllowingStateLoss()
            } else {
                transaction.commitNowAllowingStateLoss()
            }
        }
    }
}
