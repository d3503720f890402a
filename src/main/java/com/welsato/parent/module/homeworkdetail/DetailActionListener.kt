/*
 * Callback interface with two no-argument events: onDismiss and onConfirm.
 */
package com.welsato.parent.module.homeworkdetail

interface DetailActionListener {
    fun onDismiss()
    fun onConfirm()
}
