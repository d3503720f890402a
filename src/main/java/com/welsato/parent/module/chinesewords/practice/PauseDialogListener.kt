/*
 * Callbacks from the practice pause dialog: shown, continue, restart, exit.
 */
package com.welsato.parent.module.chinesewords.practice

interface PauseDialogListener {
    fun onContinue()
    fun onRestart()
    fun onExit()
    fun onShow()
}
