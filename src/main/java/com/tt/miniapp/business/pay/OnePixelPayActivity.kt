/*
 * Runs a payment from a 1×1 pixel window pinned to the top-left corner. onCreate reads the launch
 * intent and chooses between the WeChat mini-program path and the Alipay path, and both go through
 * BdpPayService. Each listener outcome (cancel, failure or success) is turned into a result-type
 * string by finishWithResult. That method sends the string back over the IPC handler taken from
 * the intent and closes the activity. On the WeChat path, onResume also reports a cancel unless
 * skipResumeCheck is set.
 */
package com.tt.miniapp.business.pay

import android.app.Activity
import android.os.Bundle
import android.view.Gravity

import com.bytedance.bdp.bdpbase.manager.BdpManager
import com.bytedance.bdp.serviceapi.hostimpl.pay.BdpPayService
import com.bytedance.bdp.serviceapi.hostimpl.pay.ClientPayListener
import com.bytedance.bdp.serviceapi.hostimpl.pay.model.WxMpPayParamEntity
import com.tt.miniapphost.AppBrandLogger
import com.tt.miniapphost.ipc.callback.IpcResultHandler
import com.tt.miniapphost.util.HostActivityUtils

class OnePixelPayActivity : Activity() {

    companion object {
    }

    /**
     * Set once in onCreate from "is_wx_mini_pay". A missing extra gives false, which selects
     * Alipay. onResume reads it again to decide on the resume-as-cancel rule.
     */
    private var mIsWxMiniPay: Boolean = false
    /**
     * One-shot flag: when true, the next onResume clears it and returns without reporting
     * anything.
     */
    private var skipResumeCheck = false
    /**
     * Handler from the launching intent; when null, results are dropped but the activity still
     * finishes.
     */
    private var payCallback: IpcResultHandler? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Start|Top gravity plus x=0, y=0 and a 1×1 size shrink the window to a single pixel at
        // the corner, while it still acts as the Activity handed to the pay service.
        window.setGravity(Gravity.START or Gravity.TOP)
        val params = window.attributes
        params.x = 0
        params.y = 0
        params.height = 1
        params.width = 1
        window.attributes = params
        mIsWxMiniPay = intent.getBooleanExtra("is_wx_mini_pay", false)
        payCallback = HostActivityUtils.getIpcResultHandler(intent)
        if (mIsWxMiniPay) {
            startWxPay()
        } else {
            startAliPay()
        }
    }

    private fun startWxPay() {
        val entity = WxMpPayParamEntity()
        entity.userName = intent.getStringExtra("user_name")
        entity.path = intent.getStringExtra("path")
        // Defaults to 0 when the extra is absent.
        entity.miniProgramType = intent.getIntExtra("mini_program_type", 0)
        entity.originArgs = intent.getStringExtra("origin_args")

        // Every listener branch ends in finishWithResult, so whichever outcome the service reports
        // closes this activity.
        BdpManager.getInst().getService(BdpPayService::class.java).doWXPay(this, entity, object : ClientPayListener {
            override fun onCancel() {
                finishWithResult("result_type_cancel", null)
            }

            override fun onFailed(info: String) {
                finishWithResult("result_type_failed", info)
            }

            override fun onSuccess() {
                finishWithResult("result_type_success", null)
            }
        })
    }

    private fun startAliPay() {
        // Read as-is; a missing extra reaches doAliPay as null.
        val aliPayParams = intent.getStringExtra("ali_pay_params")
        BdpManager.getInst().getService(BdpPayService::class.java).doAliPay(this, aliPayParams, object : ClientPayListener {
            override fun onCancel() {
                finishWithResult("result_type_cancel", null)
            }

            override fun onFailed(info: String) {
                finishWithResult("result_type_failed", info)
            }

            override fun onSuccess() {
                finishWithResult("result_type_success", null)
            }
        })
    }

    /**
     * The bundle always carries result_type, and error_msg only when non-empty: onFailed("")
     * yields a bundle without error_msg. The callback fires before finish().
     */
    fun finishWithResult(aResult: String?, aErrMsg: String?) {
        val bundle = Bundle()
        bundle.putString("result_type", aResult)
        if (!aErrMsg.isNullOrEmpty()) {
            bundle.putString("error_msg", aErrMsg)
        }
        payCallback?.onIpcCallback(bundle, true)
        finish()
    }

    override fun onResume() {
        super.onResume()
        AppBrandLogger.d("OnePixelPayActivity", "onResume")
        // Consumes the one-shot skip so that only a single resume is ignored.
        if (skipResumeCheck) {
            skipResumeCheck = false
            return
        }
        // On the WeChat path, coming back to this activity is read as the user cancelling; Alipay
        // relies only on its listener.
        if (mIsWxMiniPay) {
            finishWithResult("result_type_cancel", null)
            finish()
        }
    }
}
