/*
 * Data class of nullable subject and grade lists; subject defaults to listOf(2) and grade to null.
 */
package com.welsato.parent.module.debugpanel.questionrender.remote

import com.meituan.robust.ChangeQuickRedirect

data class Item(val subject: List<Int>? = listOf(2), val grade: List<Int>? = null) {

    companion object {

        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
