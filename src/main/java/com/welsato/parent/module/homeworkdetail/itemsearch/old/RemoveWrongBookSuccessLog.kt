/*
 * Fixed log text for a successful wrong-book removal, held in a single object.
 */
package com.welsato.parent.module.homeworkdetail.itemsearch.old

object RemoveWrongBookSuccessLog : Function0<String> {
    override fun invoke(): String {
        return "removeFromWrongBook success"
    }
}
