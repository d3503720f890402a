package com.tt.miniapp.business.pay

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.ResultReceiver
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.context.service.operate.SimpleOperateListener
import com.bytedance.bdp.appbase.context.service.operate.sync.BaseOperateResult
import com.bytedance.bdp.appbase.context.service.operate.sync.ResultType
import com.bytedance.bdp.appbase.pay.contextservice.PayService
import com.bytedance.bdp.serviceapi.hostimpl.pay.model.WxMpPayParamEntity
import com.tt.miniapphost.util.HostActivityUtils

/**
 * Runs each payment in the host's OnePixelPayActivity, which hands it to the host's pay service,
 * and turns the result that the activity sends back into the listener's answer: success, the
 * user's cancel, or the failure with the host's message.
 */
class PayServiceImpl(context: BdpAppContext) : PayService(context) {

    /** This app shows no notice while a payment runs, so there is nothing to cancel. */
    override fun createPayNotification(): IPayNotificationHolder = IPayNotificationHolder { }

    override fun aliPay(orderInfo: String, listener: SimpleOperateListener) {
        startPay(Intent().putExtra("ali_pay_params", orderInfo), listener)
    }

    override fun wxPay(entity: WxMpPayParamEntity, listener: SimpleOperateListener) {
        startPay(Intent().putExtra("is_wx_mini_pay", true)
            .putExtra("user_name", entity.userName)
            .putExtra("path", entity.path)
            .putExtra("mini_program_type", entity.miniProgramType)
            .putExtra("origin_args", entity.originArgs), listener)
    }

    private fun startPay(intent: Intent, listener: SimpleOperateListener) {
        val activity = appContext.currentActivity
        if (activity == null) {
            listener.onCompleted(BaseOperateResult.createInternalError("activity is null"))
            return
        }
        val receiver = object : ResultReceiver(Handler(Looper.getMainLooper())) {
            override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                listener.onCompleted(when (resultData?.getString("result_type")) {
                    "result_type_success" -> BaseOperateResult.createOK()
                    "result_type_cancel" -> BaseOperateResult.createSpecifyCommonError(ResultType.ERROR_USER_CANCEL)
                    else -> BaseOperateResult.createInternalError(resultData?.getString("error_msg") ?: "pay failed")
                })
            }
        }
        activity.startActivity(intent.setClass(activity, OnePixelPayActivity::class.java)
            .putExtra(HostActivityUtils.EXTRA_IPC_RESULT_RECEIVER, receiver))
    }

    override fun onDestroy() {
    }
}
