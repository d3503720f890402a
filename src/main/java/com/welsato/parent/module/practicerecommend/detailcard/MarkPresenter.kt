/*
 * Sends a mark request for one practice item and, on success, passes the result to the attached
 * PracticeItemView; failures are only logged. The status sent is computed from the item's current
 * status, and the refresh flag goes straight through to the view.
 */
package com.welsato.parent.module.practicerecommend.detailcard

import com.welsato.common.base.log.HLogger
import com.welsato.common.rx.ioMain
import com.welsato.h.model_practice.proto.Model_Practice
import com.welsato.h.practice.proto.PB_Practice
import com.welsato.h.service.proto.Pb_Service
import com.welsato.parent.module.basebiz.base.presenter.BaseParentPresenter
import com.welsato.parent.module.practicerecommend.isRightOrWrongStatus
import io.reactivex.functions.Consumer

class MarkPresenter : BaseParentPresenter<PracticeItemView>() {

    fun markPracticeItem(practiceId: Long, practiceItem: Model_Practice.PracticeItem, refresh: Boolean) {
        val req = PB_Practice.MarkPracticeItemReq()
        req.practiceId = practiceId
        req.itemId = practiceItem.id
        // 标记状态在三个取值间轮换
        req.status = (practiceItem.status + 2) % 3
        bindObservableLifeCycle(Pb_Service.markPracticeItemRxJava(req)
                .ioMain())
                .subscribe({
                    handleResult(practiceItem, refresh)
                }, MarkErrorConsumer)
    }

    /**
     * 错误回调
     */
    object MarkErrorConsumer : Consumer<Throwable> {
        override fun accept(e: Throwable) {
            HLogger.tag("practice").e("markPracticeItem: ${e.message}")
        }
    }

    /**
     * 成功回调
     */
    private fun handleResult(practiceItem: Model_Practice.PracticeItem, refresh: Boolean) {
        // Reads practiceItem.status, which this class never updates, so the view learns whether
        // the status before marking was 2.
        if (practiceItem.isRightOrWrongStatus()) {
            view.showMarkResult(practiceItem.status == 2, refresh)
        }
    }
}
