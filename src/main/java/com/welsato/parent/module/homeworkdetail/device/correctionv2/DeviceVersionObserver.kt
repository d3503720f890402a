/*
 * Receives the device version response and decides whether the check result can be sent.
 * onSubscribe hands the subscription to the activity. onNext parses the version. A version below
 * 340 on a result with annotations asks the user to confirm first, while any other result sends
 * straight away. Both the success path and the error path hide the loading indicator.
 */
package com.welsato.parent.module.homeworkdetail.device.correctionv2

import android.app.Activity
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.android.h.parent.R
import com.welsato.common.base.log.HLogger
import com.welsato.h.assigment.proto.PB_Assignment
import com.welsato.parent.module.basebiz.rx.HObserver
import com.welsato.parent.module.commonui.alert.alertbase.AlertRequest
import com.welsato.parent.module.commonui.alert.alertbase.HAlert
import com.welsato.parent.module.commonui.alert.alertbase.actionRight
import io.reactivex.disposables.Disposable

internal class DeviceVersionObserver(private val resultActivity: CorrectionResultV2Activity) :
    HObserver<PB_Assignment.GetDeviceVersionByDuidInAssignmentResp>() {
    companion object {
        @JvmStatic
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onNext(o: PB_Assignment.GetDeviceVersionByDuidInAssignmentResp) {
        handleVersionResponse(o)
    }

    override fun onSubscribe(d: Disposable) {
        if (PatchProxy.proxy(arrayOf(d), this, changeQuickRedirect, false, 19827).isSupported) return
        // The activity keeps the Disposable, so it can cancel this request.
        resultActivity.disposable = d
    }

    /**
     * Hides loading first, whichever branch follows.
     */
    fun handleVersionResponse(resp: PB_Assignment.GetDeviceVersionByDuidInAssignmentResp) {
        if (PatchProxy.proxy(arrayOf(resp), this, changeQuickRedirect, false, 19828).isSupported) return
        resultActivity.hideLoading()
        // A parse failure leaves version at 0. So a result with annotations and an unparseable
        // version string still gets the low-version alert.
        var version = 0F
        try {
            version = resp.version.toFloat()
        } catch (e: Exception) {
            e.printStackTrace()
            HLogger.tag("CorrectionResultV2Activity").e(e)
        }
        // 设备版本低于340时先弹窗提示，否则直接继续
        if (!(version >= 340F) && resultActivity.hasAnnotations()) {
            val activity: Activity = resultActivity
            HAlert.show(activity) {
                val request: AlertRequest = this
                if (PatchProxy.proxy(arrayOf(request), this, changeQuickRedirect, false, 19826).isSupported) return@show
                request.apply {
                    titleId = R.string.homeworkdetail_device_device_ver_is_too_low
                    messageId = R.string.homeworkdetail_device_device_ver_is_too_low_tip
                    buttonLeftId = R.string.homeworkdetail_device_cancel
                    buttonRightId = R.string.homeworkdetail_device_send_anyway
                    actionRight {
                        if (PatchProxy.proxy(
                                arrayOf(it), this, changeQuickRedirect, false, 19825
                            ).isSupported
                        ) return@actionRight
                        // Only the right button sends. Cancel closes the alert without sending.
                        resultActivity.sendCheckResult()
                    }
                }
            }
        } else {
            resultActivity.sendCheckResult()
        }
    }

    override fun onError(msg: String, e: Throwable) {
        if (PatchProxy.proxy(arrayOf(msg, e), this, changeQuickRedirect, false, 19829).isSupported) return
        HLogger.tag("CorrectionResultV2Activity").e(e)
        // On error nothing is sent, and loading is still hidden.
        resultActivity.hideLoading()
    }
}
