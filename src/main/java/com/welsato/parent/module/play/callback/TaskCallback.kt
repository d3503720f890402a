/*
 * Pair of hooks a play task uses to report starting and finishing.
 */
package com.welsato.parent.module.play.callback

interface TaskCallback {
    fun onTaskStart()
    fun onTaskFinish()
}
