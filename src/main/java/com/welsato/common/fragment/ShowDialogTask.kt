/*
 * Shows a dialog fragment synchronously through showNow as a schedulable commit task, first noting
 * unsaved state when the back stack is being cleared.
 */
package com.welsato.common.fragment

import androidx.fragment.app.DialogFragment

internal class ShowDialogTask(
    executor: IFragmentExecutor,
    private val dialogFragment: DialogFragment,
    private val tag: String
) : FragmentCommitTask(executor, dialogFragment.javaClass.name) {

    override fun commit() {
        if (isClearBackStack()) {
            FragmentActions.noteStateNotSavedIfNeeded(getExecutor().fragmentManager)
        }
        dialogFragment.showNow(getExecutor().fragmentManager, tag)
    }
}
