/*
 * Contract for the object that runs fragment actions against a FragmentManager and answers queries
 * about its fragments and back stack.
 */
package com.welsato.common.fragment

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

interface IFragmentExecutor {

    fun execute(action: FragmentAction): Fragment

    val fragmentManager: FragmentManager

    fun findFragmentById(@IdRes id: Int): Fragment?

    fun findFragmentByAction(action: FragmentAction): Fragment?

    fun findFragmentByTag(tag: String): Fragment?

    fun getTopVisibleFragment(@IdRes id: Int): Fragment?

    fun getBackStackCount(): Int

    fun popBackImmediate(): Boolean

    /**
     * While this returns true, FragmentCommitTask holds back its scheduled commits.
     */
    fun checkFragmentExecuting(): Boolean
}
