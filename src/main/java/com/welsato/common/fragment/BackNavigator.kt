package com.welsato.common.fragment

import androidx.lifecycle.LifecycleOwner

/**
 * Goes back from a page through its fragment executor: the owner's own, or, for a fragment
 * associated with its activity, the activity's (see FragmentActions.executorFor), so
 * popBackImmediate pops the stack that holds the fragment.
 */
object BackNavigator {
    fun from(owner: LifecycleOwner, associateWithActivity: Boolean = false): IFragmentExecutor =
        FragmentActions.executorFor(owner, associateWithActivity)
}
