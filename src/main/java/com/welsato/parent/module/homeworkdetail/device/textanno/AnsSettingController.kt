/*
 * Lets a caller push new anno and correct states onto a shown sheet.
 */
package com.welsato.parent.module.homeworkdetail.device.textanno

interface AnsSettingController {
    fun apply(anno: Boolean, correct: Boolean)
}
