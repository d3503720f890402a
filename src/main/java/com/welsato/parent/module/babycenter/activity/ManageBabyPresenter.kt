package com.welsato.parent.module.babycenter.activity

import com.welsato.common.base.log.HLogger
import com.welsato.common.rx.ioMain
import com.welsato.parent.module.api.account.IEHAccountService
import com.welsato.parent.module.basebiz.base.presenter.BaseParentPresenter
import com.welsato.parent.module.basebiz.ext.load
import io.reactivex.Observable

/**
 * Removes a baby for the manage screens. The kind of removal is the screen's: [REMOVE_DELETE]
 * (the owner deletes the baby's account, with a reason) or [REMOVE_UNFOCUS] (anyone else stops
 * following it). The view hears the outcome through [DeleteResultListener.onDeleteResult].
 */
open class ManageBabyPresenter : BaseParentPresenter<DeleteResultListener>() {

    fun removeBaby(type: Int, babyId: Long, reason: String?) {
        val service = IEHAccountService::class.java.load()
        val observable: Observable<Boolean> = if (type == REMOVE_DELETE) {
            service.deleteChild(babyId, reason ?: "")
        } else {
            // no parent named: the relation of the signed-in parent is removed
            service.removeChildRelation(babyId, null).map { it.failParentUserIds.isNullOrEmpty() }
        }
        observable.ioMain().bindObservableLifeCycle().subscribe({
            view.onDeleteResult(it)
        }, {
            HLogger.tag("baby-center").e { "remove baby $babyId ($type) failed: ${it.message}" }
            view.onDeleteResult(false)
        })
    }

    companion object {
        const val REMOVE_DELETE = 11
        const val REMOVE_UNFOCUS = 12
    }
}

/** RemoveBabyActivity's presenter: the owner's deletion, with the reason typed on that screen. */
class RemoveBabyPresenter : ManageBabyPresenter()
