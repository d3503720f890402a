/*
 * Base for payment services. Subclasses build the SDK call in payActual, and payWithLifecycle
 * passes the resulting event stream through bindObservableLifeCycle when the activity is a
 * LifecycleOwner. Protected helpers build the session-token map, the device-id risk map and the
 * server type that subclasses hand to the SDK.
 */
package com.welsato.parent.module.pay.service

import android.app.Activity
import androidx.annotation.NonNull
import androidx.lifecycle.LifecycleOwner
import com.welsato.common.net.ttnet.BoeInterceptor
import com.welsato.common.ui.lifecycle.bindObservableLifeCycle
import com.welsato.parent.module.pay.api.callback.CallbackEvent
import com.welsato.parent.module.pay.api.request.BaseRequest
import com.ss.android.common.applog.TeaAgent
import io.reactivex.Observable

abstract class BasePayService<R : BaseRequest> {

    open fun payWithLifecycle(activity: Activity, request: R): Observable<CallbackEvent> {
        val call = payActual(activity, request)
        // An activity that is not a LifecycleOwner gets the stream back unchanged, so the
        // subscriber alone decides when it ends.
        return if (activity is LifecycleOwner) {
            call.bindObservableLifeCycle(activity)
        } else {
            call
        }
    }

    @NonNull
    protected abstract fun payActual(activity: Activity, request: R): Observable<CallbackEvent>

    protected fun getSessionParams(sessionId: String): Map<String, String> {
        // Puts the session id under the single key sessionid, which subclasses pass as the SDK
        // login token.
        return hashMapOf("sessionid" to sessionId)
    }

    protected fun getRiskInfoParams(): Map<String, String> {
        return hashMapOf("did" to TeaAgent.getServerDeviceId())
    }

    // 2 selects the test server, 1 the online one
    protected fun getServerType(): Int {
        return if (BoeInterceptor.hasEnv(1)) {
            2
        } else {
            1
        }
    }
}
