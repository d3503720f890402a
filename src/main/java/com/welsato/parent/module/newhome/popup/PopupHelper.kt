/*
 * Ties a fragment's lifecycle to PopupManager's host. Each resume makes the fragment's activity
 * the host, which also shows any waiting popups. Each pause clears the host, so new popups wait.
 * One shared instance is reached through getInstance.
 */
package com.welsato.parent.module.newhome.popup

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/** Lets a page show the new home's popups while it is resumed (see [PopupManager]). */
class PopupHelper private constructor() {

    fun observeLifecycle(fragment: Fragment) {
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                // A resumed fragment is attached, so requireActivity returns its activity here.
                PopupManager.get().setHost(fragment.requireActivity())
            }

            override fun onPause(owner: LifecycleOwner) {
                PopupManager.get().setHost(null)
            }
        })
    }

    companion object {
        private val instance = PopupHelper()

        @JvmStatic
        fun getInstance(): PopupHelper = instance
    }
}
