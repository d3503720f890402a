/*
 * Callback that HomeworkListenerRegistry.notifyListeners invokes with a homework id.
 */
package com.welsato.parent.module.myhomework.observer

interface HomeworkListener {
    fun onChanged(homeworkId: Long)
}
