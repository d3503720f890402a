/*
 * Builds the log text for a successful wrong-book add from the response's result and wrongItemId.
 */
package com.welsato.parent.module.homeworkdetail.itemsearch.old

import com.welsato.h.item.proto.PB_Item

class AddWrongBookSuccessLog(private val t: PB_Item.SubmitWrongItemV2Resp) : Function0<String> {
    override fun invoke(): String {
        return "addWrongBook success result=" + t.result + ", wrongItemId=" + t.wrongItemId
    }
}
