/*
 * Declares start, pick and remove events, each naming the TextAnnoInputDialog involved.
 */
package com.welsato.parent.module.homeworkdetail.device.textanno

interface AnsSettingCallback {
    fun onStart(dialog: TextAnnoInputDialog)
    fun onPick(dialog: TextAnnoInputDialog, input: String)
    fun onRemove(dialog: TextAnnoInputDialog, input: String)
}
