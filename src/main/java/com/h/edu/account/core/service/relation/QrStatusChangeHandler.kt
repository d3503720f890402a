/*
 * Reacts to QR status changes. Given a new and an old status, it asks RelationService whether they
 * differ. If they do, it posts the new status on the main handler to the QrStatusCallback held in
 * the shared reference.
 */
package com.h.edu.account.core.service.relation

import com.h.edu.account.api.result.QrStatusCallback
import com.h.edu.account.common.lazy.LazyValue
import com.h.edu.account.common.utils.AccountLog
import com.h.edu.account.common.utils.MainHandlerHolder
import kotlin.jvm.internal.Ref

internal class QrStatusChangeHandler(
    private val relationService: com.h.edu.account.core.service.relation.RelationService,
    private val cancel: Ref.ObjectRef<LazyValue<QrStatusCallback>>
) :
    Function2<String, String?, Unit> {
    override fun invoke(newStatus: String, oldStatus: String?) {
        AccountLog.info("RelationService, checkQRCodeStatus start, newStatus is $newStatus, oldStatus is $oldStatus")
        if (relationService.isStatusChanged(newStatus, oldStatus)) {
            MainHandlerHolder.getMainHandler().post {
                // The reference is read when the posted task runs, not when it is posted.
                cancel.element.value?.onStatus(
                    newStatus
                )
            }
        }
    }
}
