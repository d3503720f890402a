/*
 * Kotlin extensions that configure and run fragment actions from an activity or fragment. Each
 * fragmentAction call gets its action from FragmentActions.actionFor and applies the configuration
 * block. The fragment and dialogFragment helpers then return the existing instance if the action
 * was already executed, and otherwise execute it. fragmentExecutor returns the executor directly.
 */
package com.welsato.common.fragment

import android.os.Bundle
import androidx.annotation.MainThread
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

@MainThread
fun FragmentAction.bundle(block: Bundle.() -> Unit) {
    // Reuses the action's existing bundle if there is one, so repeated bundle blocks write into
    // the same Bundle.
    val bundle = bundle ?: Bundle()
    setBundle(bundle, false)
    bundle.run(block)
}

@MainThread
fun <T : DialogFragment> FragmentActivity.dialogFragment(block: FragmentAction.() -> Unit): T {
    val action = fragmentAction(block)
    // Set after the block has run, so the block cannot turn dialog mode off.
    action.dialogFragment = true
    return if (action.isExecuted) {
        action.inst
    } else {
        action.execute()
    } as T
}

@MainThread
fun <T : DialogFragment> Fragment.dialogFragment(block: FragmentAction.() -> Unit): T {
    // This variant always passes true for associateWithActivity.
    val action = fragmentAction(true, block)
    action.dialogFragment = true
    return if (action.isExecuted) {
        action.inst
    } else {
        action.execute()
    } as T
}

@MainThread
fun FragmentActivity.fragment(block: FragmentAction.() -> Unit): Fragment {
    val action = fragmentAction(block)
    return if (action.isExecuted) action.inst!! else action.execute()
}

@MainThread
fun Fragment.fragment(
    associateWithActivity: Boolean = Action.defaultAssociateWithActivity,
    block: FragmentAction.() -> Unit
): Fragment {
    val action = fragmentAction(associateWithActivity, block)
    return if (action.isExecuted) action.inst!! else action.execute()
}

@MainThread
fun FragmentActivity.fragmentAction(block: (FragmentAction.() -> Unit)? = null): FragmentAction {
    return FragmentActions.actionFor(this)
        .apply { block?.invoke(this) }
}

@MainThread
fun Fragment.fragmentAction(
    associateWithActivity: Boolean = Action.defaultAssociateWithActivity,
    block: (FragmentAction.() -> Unit)? = null
): FragmentAction {
    return FragmentActions.actionFor(this, associateWithActivity)
        .apply { block?.invoke(this) }
}

fun FragmentActivity.fragmentExecutor(): IFragmentExecutor {
    return FragmentActions.executorFor(this)
}

fun Fragment.fragmentExecutor(associateWithActivity: Boolean = false): IFragmentExecutor {
    return FragmentActions.executorFor(this, associateWithActivity)
}
