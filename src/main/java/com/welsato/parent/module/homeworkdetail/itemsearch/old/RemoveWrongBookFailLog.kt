/*
 * Builds the log text for a failed wrong-book removal from the error message and throwable.
 */
package com.welsato.parent.module.homeworkdetail.itemsearch.old

class RemoveWrongBookFailLog(private val msg: String, private val e: Throwable) : Function0<String> {
    override fun invoke(): String {
        return "removeFromWrongBook fail msg=$msg, e=$e"
    }
}
