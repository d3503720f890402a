/*
 * Treats the manager as unusable: every lookup returns null, the back stack reads as empty,
 * popping reports false and no executing check is made. execute still returns a fragment, built by
 * the action itself.
 */
package com.welsato.common.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * Executor that finds no fragments and turns every executed action into a
 * dead fragment.
 */
class NoOpFragmentExecutor(override val fragmentManager: FragmentManager) : IFragmentExecutor {

    override fun findFragmentById(id: Int): Fragment? {
        return null
    }

    override fun findFragmentByTag(tag: String): Fragment? {
        return null
    }

    override fun findFragmentByAction(action: FragmentAction): Fragment? {
        return null
    }

    override fun getTopVisibleFragment(id: Int): Fragment? {
        return null
    }

    override fun checkFragmentExecuting(): Boolean {
        return false
    }

    override fun getBackStackCount(): Int {
        return 0
    }

    override fun popBackImmediate(): Boolean {
        return false
    }

    /**
     * Nothing is committed, and the action is not marked executed.
     */
    override fun execute(action: FragmentAction): Fragment {
        return action.makeDeadFragment()
    }

}
