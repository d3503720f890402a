/*
 * Builds the log text for a failed wrong-book add from the error message and throwable.
 */
package com.welsato.parent.module.homeworkdetail.itemsearch.old

class AddWrongBookFailLog(private val msg: String, private val e: Throwable) : Function0<String> {
    override fun invoke(): String {
        return "addWrongBook fail msg=$msg, e=$e"
    }
}
