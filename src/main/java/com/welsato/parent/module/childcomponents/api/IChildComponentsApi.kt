/*
 * Declares the single operation for opening a child selector from a FragmentActivity.
 */
package com.welsato.parent.module.childcomponents.api

import androidx.fragment.app.FragmentActivity

interface IChildComponentsApi {
    fun openChildSelector(activity: FragmentActivity)
}
