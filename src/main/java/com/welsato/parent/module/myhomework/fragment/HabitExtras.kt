/*
 * Holds the argument key from which HabitDialogFragment reads its serialized HabitInfo.
 */
package com.welsato.parent.module.myhomework.fragment

object HabitExtras {

  private const val habitKey: String = "key_extras_habit"

  fun getHabitKey(): String = habitKey
}
