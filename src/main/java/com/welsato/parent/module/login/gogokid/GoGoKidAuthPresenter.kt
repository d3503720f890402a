/*
 * Binds a GoGoKid auth code through the account API and reports the outcome to the server.
 * bindAuthCode turns the account API's callback into a one-shot BindStatus stream. It copies the
 * result into the shared bindStatus, picks a view outcome, and reports at once on success.
 * reportBindStatus maps bindStatus to a result code. updateBindState and reportBindStatusIfNeeded
 * let callers set the flags and report later. From construction, bus results go straight to the
 * view.
 */
package com.welsato.parent.module.login.gogokid

import com.bytedance.sdk.account.a.a.b_2
import com.bytedance.sdk.account.e.d_2
import com.welsato.common.base.NCAppContext
import com.welsato.common.base.log.HLogger
import com.welsato.h.service.proto.Pb_Service
import com.welsato.h.user.proto.PB_User
import com.welsato.parent.module.basebiz.base.presenter.BaseParentPresenter
import com.welsato.parent.module.basebiz.rx.HObserver
import com.ss.android.account.g
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class GoGoKidAuthPresenter : BaseParentPresenter<GoGoKidAuthView>() {
    @JvmField
    val logTag = "module-login"
    @JvmField
    val accountApi = d_2.a(NCAppContext.getAppContext())
    /**
     * This is the shared, mutated outcome of the latest bind. It starts unsuccessful with
     * errorCode -1, the same fallback used whenever the response or its code is null.
     */
    private var bindStatus = BindStatus(isSuccess = false, isBindExist = false, errorCode = -1)

    init {
        observeAuthResult()
    }

    fun getBindStatus(): BindStatus = bindStatus

    fun bindAuthCode(authCode: String) {
        // Nothing runs until subscription, when the loading dialog shows and the account call
        // starts. Each of the three callback overrides emits exactly one BindStatus and then
        // completes.
        val observable = Observable.create<BindStatus> { emitter ->
            view.showLoadingDialog("")
            accountApi.a(
                "651",
                "gogokid",
                authCode,
                0L,
                null,
                object : g {
                    override fun b(errResp: b_2?) {
                        // A null response counts as failure and yields errorCode -1.
                        val success = errResp?.c ?: false
                        emitter.onNext(BindStatus(isSuccess = success, isBindExist = false, errorCode = errResp?.e ?: -1))
                        emitter.onComplete()
                        HLogger.tag(logTag).i { "GoGoKidAuthPresenter authCodeBind onBindSuccess success:$success errorCode:${errResp?.e ?: -1}" }
                    }

                    override fun a(errResp: b_2?) {
                        HLogger.tag(logTag).e { "GoGoKidAuthPresenter authCodeBind onBindError errorCode:${errResp?.e ?: -1}" }
                        emitter.onNext(BindStatus(isSuccess = false, isBindExist = false, errorCode = errResp?.e ?: -1))
                        emitter.onComplete()
                    }

                    override fun a(errResp: b_2?, str: String?, str1: String?, str2: String?) {
                        HLogger.tag(logTag).i { "GoGoKidAuthPresenter authCodeBind onBindExist errorCode:${errResp?.e ?: -1}" }
                        emitter.onNext(BindStatus(isSuccess = false, isBindExist = true, errorCode = errResp?.e ?: -1))
                        emitter.onComplete()
                    }
                }
            )
        }
        bindObservableLifeCycle(observable).subscribe(object : HObserver<BindStatus>() {
            override fun onNext(t: BindStatus) {
                view.hideLoadingDialog()
                // Fields are copied into the existing bindStatus rather than replacing it, so an
                // object returned earlier by getBindStatus sees the update.
                bindStatus.isSuccess = t.isSuccess
                bindStatus.isBindExist = t.isBindExist
                bindStatus.errorCode = t.errorCode
                bindStatus.isCancel = false
                bindStatus.isClickAuth = true
                HLogger.tag(logTag).i { "GoGoKidAuthPresenter authCodeBind onNext isSuccess:${t.isSuccess}" }
                // Success is checked before isBindExist, and only success reports here. For
                // example, isSuccess=true shows success and reports 3, while isBindExist=true
                // shows the cancel screen.
                if (t.isSuccess) {
                    view.showBindSuccess()
                    reportBindStatus()
                } else if (t.isBindExist) {
                    view.showBindCancel()
                } else {
                    view.showBindFailure()
                }
            }

            override fun onError(msg: String, throwable: Throwable) {
                HLogger.tag(logTag).e(throwable) { "GoGoKidAuthPresenter authCodeBind onError " }
                view.hideLoadingDialog()
                // Only the flags are reset here; isBindExist and errorCode keep their previous
                // values and no outcome screen is shown.
                bindStatus.isSuccess = false
                bindStatus.isCancel = false
                bindStatus.isClickAuth = true
            }
        })
    }

    fun reportBindStatus() {
        // 3: success, 1: cancelled, 2: failed
        val resultValue = when {
            bindStatus.isSuccess -> 3
            bindStatus.isCancel -> 1
            else -> 2
        }
        val request = PB_User.ReportThirdAccountConnectReq().apply {
            type = 1
            result = resultValue
            channel = 2
        }
        HLogger.tag(logTag).i { "GoGoKidAuthPresenter reportGoGoKidBindStatus resultValue:$resultValue " }
        // The response is only logged, so a failed report never changes bindStatus.
        Pb_Service.reportThirdAccountConnectRxJava(request)
            .subscribeOn(Schedulers.io())
            .subscribe(object : HObserver<PB_User.ReportThirdAccountConnectResp>() {
                override fun onNext(t: PB_User.ReportThirdAccountConnectResp) {
                    HLogger.tag(logTag).i { "GoGoKidAuthPresenter reportGoGoKidBindStatus onNext success" }
                }

                override fun onError(msg: String, throwable: Throwable) {
                    HLogger.tag(logTag).e(throwable) { "GoGoKidAuthPresenter reportGoGoKidBindStatus onError msg:$msg" }
                }
            })
    }

    fun reportBindStatusIfNeeded() {
        // Success is skipped because the bindAuthCode success path already calls reportBindStatus.
        if (!bindStatus.isSuccess) {
            reportBindStatus()
        }
    }

    fun updateBindState(isSuccess: Boolean, isCancel: Boolean) {
        // Sets flags without reporting and leaves isBindExist and errorCode as they were.
        bindStatus.isSuccess = isSuccess
        bindStatus.isCancel = isCancel
        bindStatus.isClickAuth = true
    }

    private fun observeAuthResult() {
        // Subscribed from init, so the PublishSubject never delivers results published before
        // construction.
        bindObservableLifeCycle(GoGoKidAuthBus.getResultSubject()).subscribe(Consumer { authResult ->
            view.showAuthResult(authResult)
        })
    }
}
