package com.welsato.parent.module.login.gogokid

import com.welsato.common.base.log.HLogger
import io.reactivex.disposables.Disposable

/**
 * Listens to the GoGoKid authorisation results on [GoGoKidAuthBus] once a user is logged in; each
 * login success and the SDK's init ask for it, and the first ask subscribes.
 */
object GoGoKidAuthManager {
    private var subscription: Disposable? = null

    @Synchronized
    fun subscribeAuthEvents() {
        if (subscription != null) {
            return
        }
        subscription = GoGoKidAuthBus.getResultSubject().subscribe { result ->
            HLogger.tag("module-login").i { "GoGoKidAuthManager auth result success:${result.success} errorCode:${result.errorCode}" }
        }
    }
}
