/*
 * Adds a selected flag to the base correction item contract.
 */
package com.welsato.common.homework.correction.correctitem

interface CorrectItemSelectable :
    CorrectItem {
    fun isSelected(): Boolean
    fun setSelected(selected: Boolean)
}
