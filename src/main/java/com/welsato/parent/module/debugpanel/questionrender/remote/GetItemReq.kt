/*
 * Request passed to getItems for the GetItem operation: the question ids to fetch plus an Opts
 * value.
 */
package com.welsato.parent.module.debugpanel.questionrender.remote

import com.meituan.robust.ChangeQuickRedirect

data class GetItemReq(val ids: List<Int>, val opts: Opts) {

    companion object {

        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
