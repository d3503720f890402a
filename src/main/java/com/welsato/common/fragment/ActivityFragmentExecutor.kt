/*
 * Turns FragmentAction objects into fragment transactions or dialog shows on the given
 * FragmentManager, and keeps the state that guards against duplicate work. execute first runs
 * canExecute. A rejected action only gets a fragment instance. An accepted one is recorded as
 * lastAction with its time and sent to showDialogFragment, or to commitFragment, which builds the
 * transaction through applyTransaction and addOrShowFragment. Commits are not applied inline: each
 * is wrapped in a task, scheduled on the main-looper handler and held as pendingCommitter. Back
 * stack changes feed checkBackStackChange, which can clear the repeat guard, and release
 * unregisters the listener and cancels the pending task.
 */
package com.welsato.common.fragment

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

/**
 * Executes [FragmentAction]s on an activity's [FragmentManager].
 *
 * Transactions and dialogs are committed through a pending task on the main
 * handler. Repeated actions in quick succession are rejected, and actions run
 * while the activity or fragment manager is finishing or destroyed are
 * reported and may be skipped.
 */
class ActivityFragmentExecutor(
        private val activity: FragmentActivity,
        override val fragmentManager: FragmentManager
) : FragmentManager.OnBackStackChangedListener, IFragmentExecutor {
    /**
     * Example: the same action executed 200 ms after the previous one is rejected by canExecute,
     * while 400 ms later it runs.
     */
    companion object {
        /**
         * Minimum interval in milliseconds between two executions of the same action.
         */
        private const val REPEAT_ACTION_DURATION = 350
    }

    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Stays zero until the first accepted action; repeat checks also need a non-null lastAction,
     * so the initial zero never rejects anything.
     */
    private var lastActionTime: Long = 0
    private var lastAction: FragmentAction? = null
    /**
     * Back stack size as last observed; checkBackStackChange compares it with the manager's live
     * count to detect pops.
     */
    private var backStackCount: Int = 0
    /**
     * Holds only the most recently scheduled commit or dialog task; each accepted action
     * overwrites it, and release cancels it.
     */
    private var pendingCommitter: FragmentCommitTask? = null

    init {
        // Stays registered until release removes it.
        fragmentManager.addOnBackStackChangedListener(this)
    }

    override fun findFragmentById(id: Int): Fragment? {
        return fragmentManager.findFragmentById(id)
    }

    override fun findFragmentByTag(tag: String): Fragment? {
        return fragmentManager.findFragmentByTag(tag)
    }

    override fun findFragmentByAction(action: FragmentAction): Fragment? {
        // commitFragment tags fragments with the true mode and showDialogFragment with false, so
        // this lookup finds either kind.
        var f = fragmentManager.findFragmentByTag(FragmentActions.tagOf(action, true))
        if (f == null) {
            // Fall back to the tag generated for the other mode.
            f = fragmentManager.findFragmentByTag(FragmentActions.tagOf(action, false))
        }
        // Falls back to the instance stored by execute, which may not be added yet because commits
        // are deferred to the handler.
        return f ?: action.inst
    }

    override fun getTopVisibleFragment(id: Int): Fragment? {
        val frags = fragmentManager.fragments
        val count = frags.size
        // Walks the list from the end so the most recently added match wins; an id of -1 accepts a
        // fragment in any container.
        for (i in count - 1 downTo 0) {
            val fragment = frags[i]
            if (fragment != null && fragment.isVisible
                    && fragment.userVisibleHint
                    && (-1 == id || id == fragment.id)) {
                return fragment
            }
        }
        return null
    }

    override fun checkFragmentExecuting(): Boolean {
        val value: Boolean = try {
            // Reads a private field by reflection. Any failure, such as a missing field, is
            // reported as "not executing". The library declares it on FragmentManager, above the
            // manager's own class, so the lookup walks up from that class.
            val fieldExecutingActions = generateSequence<Class<*>>(fragmentManager.javaClass) { it.superclass }
                    .first { owner -> owner.declaredFields.any { it.name == "mExecutingActions" } }.getDeclaredField(
                    "mExecutingActions")
            // Needed because the field is private.
            fieldExecutingActions.isAccessible = true
            fieldExecutingActions.getBoolean(fragmentManager)
        } catch (ignore: Throwable) {
            false
        }
        return value
    }

    override fun getBackStackCount(): Int {
        // Syncs the count without clearing the repeat guard, since notifyChange is false here.
        checkBackStackChange(false)
        return backStackCount
    }

    override fun popBackImmediate(): Boolean {
        return try {
            fragmentManager.popBackStackImmediate()
        } catch (exception: Exception) {
            // A failed pop is reported with the flag unset and treated as nothing popped.
            FragmentErrorReporter.instance.dispatchWithExecutor(
                    this,
                    FragmentContextDeadException("pop back error for ${exception.message}", exception), false)
            false
        }
    }

    override fun execute(action: FragmentAction): Fragment {
        // A rejected action still gets a fragment but nothing is committed: after a quick repeat,
        // createFragment returns the previous instance, otherwise a provided or new one.
        if (!canExecute(action)) {
            action.inst = createFragment(action)
        } else {
            checkBackStackChange(false)
            lastAction = action
            lastActionTime = System.currentTimeMillis()
            // Captured before the commit is scheduled, so it does not yet count any entry this
            // action pushes.
            backStackCount = fragmentManager.backStackEntryCount
            val fragment = if (action.dialogFragment) {
                showDialogFragment(action)
            } else {
                commitFragment(fragmentManager.beginTransaction(), action)
            }
            action.inst = fragment
        }
        // Set on both paths, so running the same action object again is reported by canExecute.
        action.isExecuted = true
        return action.inst!!
    }

    private fun showDialogFragment(action: FragmentAction): Fragment {
        // Dialogs use the false tag, unlike transaction commits.
        val tag = FragmentActions.tagOf(action, false)
        val fragment = createFragment(action)
        if (fragment is DialogFragment) {
            fragment.setTargetFragment(action.callbackFragment, action.callbackCode)
            try {
                pendingCommitter = ShowDialogTask(this, fragment, tag)
                // The dialog is shown later from the handler, so the fragment returned below is
                // not yet added.
                pendingCommitter?.schedule(mainHandler,
                        action.checkFragmentExecuting, action.allowEraseState)
            } catch (t: Throwable) {
                FragmentErrorReporter.instance.dispatchWithExecutor(
                        this,
                        FragmentCommitException(
                                "commit DialogFragment ${fragment.javaClass} error:${t.message}", t), true)
            }
        } else {
            FragmentErrorReporter.instance.dispatchWithExecutor(
                    this,
                    FragmentDialogException(
                            "expect a DialogFragment but ${fragment.javaClass} when execute dialogFragment"), true)
        }
        return fragment
    }

    private fun commitFragment(transaction: FragmentTransaction, action: FragmentAction): Fragment {
        // Read before the transaction runs, so it is the fragment currently in the container.
        val currentFrag = findFragmentById(action.contentId)
        // && binds tighter than ||. Example: backStack false, backStackWhenAdd true and replace
        // true give false, so a replace is pushed only when backStack is set.
        val addBackStack = action.backStack || action.backStackWhenAdd && !action.replace
        val fragment = addOrShowFragment(applyTransaction(transaction, action), action)
        // Pushes only when another fragment already occupies the container and state is not saved;
        // the first fragment put into an empty container is never pushed.
        val pushAdd = (addBackStack && null != currentFrag && currentFrag != fragment
                && !fragmentManager.isStateSaved)
        if (pushAdd) {
            transaction.setReorderingAllowed(true)
            // The entry is named after the fragment's tag, so popping by that name reaches it.
            transaction.addToBackStack(fragment.tag)
        }
        try {
            pendingCommitter = CommitTransactionTask(this, transaction,
                    action.requireState, pushAdd, fragment.javaClass.name)
            pendingCommitter?.schedule(mainHandler,
                    action.checkFragmentExecuting, action.allowEraseState)
        } catch (t: Throwable) {
            FragmentErrorReporter.instance.dispatchWithExecutor(
                    this,
                    FragmentCommitException(
                            "commit fragment ${fragment.javaClass} error:${t.message}", t), true)
        }
        return fragment
    }

    private fun applyTransaction(
            transaction: FragmentTransaction,
            action: FragmentAction): FragmentTransaction {
        // When disableAnimate is set, both the transition and the custom animations are skipped.
        if (!action.disableAnimate) {
            transaction.setTransition(action.transit)
            transaction.setCustomAnimations(
                    action.animateEnterId,
                    action.animateExitId,
                    action.animatePopEnterId,
                    action.animatePopExitId
            )
        }
        // Runs after the animations are set, so the block can override them or add its own
        // operations.
        action.transactionBlock?.invoke(transaction)
        return transaction
    }

    private fun addOrShowFragment(
            transaction: FragmentTransaction, action: FragmentAction): Fragment {
        val contentId = action.contentId
        val currentFragment = getTopVisibleFragment(contentId)
        val fragTag = FragmentActions.tagOf(action, true)
        val existing = findFragmentByTag(fragTag)
        // An existing fragment with the action's tag is reused instead of creating a second one.
        val fragment = existing ?: createFragment(action)
        fragment.setTargetFragment(action.callbackFragment, action.callbackCode)
        // A tagged fragment that is neither added nor detached goes down the add path again.
        if (null != existing && (existing.isAdded || existing.isDetached)) {
            if (fragment.isDetached) {
                transaction.attach(fragment)
                transaction.show(fragment)
            } else {
                transaction.show(fragment)
            }
        } else {
            if (action.replace) {
                transaction.replace(contentId, fragment, fragTag)
            } else if (-1 == contentId || 0 == contentId) {
                transaction.add(fragment, fragTag)
            } else {
                transaction.add(contentId, fragment, fragTag)
            }
        }
        // With contentId -1, getTopVisibleFragment matched any container, so the topmost visible
        // fragment anywhere is hidden.
        if (action.hidePrevious && null != currentFragment && currentFragment != fragment) {
            transaction.hide(currentFragment)
        }
        return fragment
    }

    private fun canExecute(action: FragmentAction): Boolean {
        if (action.isExecuted) {
            val fragment = action.inst
            FragmentErrorReporter.instance.dispatchWithExecutor(
                    this,
                    FragmentInstException("the same fragment ${fragment?.javaClass} " +
                            "can be executed only once"), true)
        }
        if (action.fragment == null && action.fragmentName.isBlank()) {
            FragmentErrorReporter.instance.dispatchWithExecutor(
                    this,
                    FragmentInstException("should give either fragmentName or fragment for " +
                            "a FragmentAction"), true)
        }
        if (isRepeatAction(action)
                && System.currentTimeMillis() - lastActionTime < REPEAT_ACTION_DURATION) {
            // The previous instance is stored on the action so the later createFragment call
            // returns it. If lastAction has no instance, a fresh fragment is created.
            action.fragment = lastAction?.inst
            val fragment = action.fragment
            FragmentErrorReporter.instance.dispatchWithExecutor(
                    this,
                    FragmentRepeatException("commit same fragment ${fragment?.javaClass} too closely"),
                    false)
            return false
        }
        if (activity.isFinishing || fragmentManager.isDestroyed) {
            val t = FragmentContextDeadException(
                    "add Fragment when its Activity or FragmentManager is finishing or destroyed")
            // Skips when the reporter returns true or when defaultIgnoreOwnerFinishing is set;
            // otherwise the action proceeds despite the finishing owner.
            if (FragmentErrorReporter.instance.dispatchWithExecutor(this, t,
                            !Action.defaultIgnoreOwnerFinishing)
                    || Action.defaultIgnoreOwnerFinishing) {
                return false
            }
        }
        return true
    }

    private fun isRepeatAction(action: FragmentAction): Boolean {
        val lastAction = lastAction
        // Compares container and fragment identity only, not the bundle, so two actions for the
        // same fragment with different arguments count as repeats.
        return (lastAction != null
                && lastAction.contentId == action.contentId
                && lastAction.fragment == action.fragment
                && lastAction.fragmentName == action.fragmentName)
    }

    fun createFragment(action: FragmentAction): Fragment {
        val f = action.fragment
                ?: try {
                    // A destroyed manager bypasses its fragmentFactory and uses the static
                    // Fragment.instantiate.
                    if (fragmentManager.isDestroyed) {
                        Fragment.instantiate(activity, action.fragmentName)
                    } else {
                        fragmentManager.fragmentFactory
                                .instantiate(activity.classLoader, action.fragmentName)
                    }
                } catch (t: Throwable) {
                    FragmentErrorReporter.instance.dispatchWithExecutor(
                            this,
                            FragmentInstException(
                                    "make fragment ${action.fragmentName} error:${t.message}", t),
                            true)
                    // An instantiation failure is reported and replaced by the action's dead
                    // fragment, so a fragment is still returned.
                    action.makeDeadFragment()
                }
        val arguments = f.arguments
        // Missing or empty arguments are replaced by the action's bundle, which may be null.
        // Existing ones are merged, with bundle keys overwriting same-named keys.
        if (arguments == null || arguments.isEmpty) {
            f.arguments = action.bundle
        } else {
            val args = action.bundle?.takeIf { !it.isEmpty }
            if (args != null) {
                f.arguments?.putAll(args)
            }
        }
        return f
    }

    private fun checkBackStackChange(notifyChange: Boolean) {
        val preCount = backStackCount
        val count = fragmentManager.backStackEntryCount
        // An unchanged count does nothing.
        if (count != preCount) {
            backStackCount = count
            resetIfPopped(preCount, count, notifyChange)
        }
    }

    private fun resetIfPopped(preCount: Int, count: Int, isVisible: Boolean) {
        // Only a shrinking stack seen from onBackStackChanged clears the guard. Example: 3 entries
        // dropping to 2 resets lastAction, so the same action can run again at once after a back
        // press.
        if (isVisible && preCount > count) {
            lastAction = null
            lastActionTime = 0
        }
    }

    override fun onBackStackChanged() {
        checkBackStackChange(true)
    }

    /**
     * Unregisters the listener and cancels any pending commit task, so that task does not run
     * afterwards.
     */
    fun release() {
        fragmentManager.removeOnBackStackChangedListener(this)
        pendingCommitter?.cancel()
        pendingCommitter = null
        lastAction = null
    }
}
