package com.welsato.parent.module.myhomework.adapter

/** Tells the homework rows whether the list is in manage (pick to delete) mode. */
interface HomeworkSelectable {
    val isManualMode: Boolean
}
