/*
 * A single no-argument callback for reacting to an action.
 */
package com.welsato.parent.module.practicerecommend.oralcalculation

/**
 * className: PracticeCallback
 */
interface PracticeCallback {

    fun onAction()
}
