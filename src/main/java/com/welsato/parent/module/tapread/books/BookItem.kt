/*
 * Immutable value holding one book's id, name, subject code and grade, as listed by the presenter.
 */
package com.welsato.parent.module.tapread.books

import com.bytedance.hotfix.base.ChangeQuickRedirect

data class BookItem(val bookId: Long, val name: String, val subject: Int, val grade: String) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
