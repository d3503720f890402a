/*
 * Runs an outer checkout entry screen: it reads a token from a Uri extra, asks the presenter for
 * order details, and hands the result to another screen or shows an error. A successful response
 * with params stores merchant params, then either starts degrade handling or opens
 * CJPayCounterActivity. The activity registers with CJPayBaseApi for StatusEvent and ResultEvent,
 * so later results come back through onEvent and are reported to the outer pay callback before it
 * closes. Two tracking events record loading time, measured from startTime, and the outcome.
 */
package com.android.ttcjpaysdk.integrated.counter.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.welsato.android.h.parent.R
import com.android.ttcjpaysdk.degrade.CJDegradeUtils
import com.android.ttcjpaysdk.base.PayConfig
import com.android.ttcjpaysdk.base.api.CJPayBaseApi
import com.android.ttcjpaysdk.base.eventbus.BaseEvent
import com.android.ttcjpaysdk.base.framework.event.ResultEvent
import com.android.ttcjpaysdk.base.framework.event.StatusEvent
import com.android.ttcjpaysdk.base.mvp.activity.MvpActivity
import com.android.ttcjpaysdk.base.presenter.RequestTracker
import com.android.ttcjpaysdk.base.statusbar.StatusBarUtils
import com.android.ttcjpaysdk.base.ui.dialog.CJPayDialog
import com.android.ttcjpaysdk.base.ui.dialog.CJPayDialogBuilder
import com.android.ttcjpaysdk.base.ui.dialog.CJPayDialogUtils
import com.android.ttcjpaysdk.base.ui.widget.CJPayTextLoadingView
import com.android.ttcjpaysdk.integrated.counter.CounterContract
import com.android.ttcjpaysdk.integrated.counter.holder.CounterDataHolder
import com.android.ttcjpaysdk.integrated.counter.data.CounterResponse2
import com.android.ttcjpaysdk.integrated.counter.device.CounterEventTracker
import com.android.ttcjpaysdk.integrated.counter.model.CounterRepository
import com.android.ttcjpaysdk.integrated.counter.request.OrderDetailPresenter
import com.android.ttcjpaysdk.ttcjpayapi.CJOuterPayCallback
import org.json.JSONException
import org.json.JSONObject

class CJPayOuterCounterActivity : MvpActivity<OrderDetailPresenter>(), CounterContract.OrderDetailView {

    private lateinit var rootView: View

    lateinit var loadingView: CJPayTextLoadingView

    lateinit var payInfo: TextView

    var dialog: CJPayDialog? = null

    /**
     * Epoch millis set in requestPayParams; loading_time is reported as the current time minus
     * this value.
     */
    private var startTime = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers with CJPayBaseApi before the request starts, so StatusEvent and ResultEvent
        // from later screens reach onEvent.
        unregisterEventObserver()
        StatusBarUtils.setTransparent(this)
        // loadingView is lateinit, so initData must already have assigned it; otherwise show()
        // throws UninitializedPropertyAccessException.
        requestPayParams()
    }

    private fun unregisterEventObserver() {
        CJPayBaseApi.getInstance().register(this)
    }

    override fun initData() {
        rootView = findViewById(R.id.root_layout)
        rootView.setBackgroundColor(resources.getColor(R.color.cj_pay_color_black_34))
        StatusBarUtils.setColor(this, rootView)
        loadingView = findViewById(R.id.cj_pay_activity_loading_view)
        payInfo = findViewById(R.id.tv_outer_pay_info)
    }

    override fun initListeners() {
    }

    override fun createModel(): RequestTracker {
        return CounterRepository()
    }

    override fun getLayoutId(): Int {
        return R.layout.cj_pay_activity_outer_counter
    }

    /**
     * Only these two event types are delivered to onEvent.
     */
    override val eventClasses: Array<Class<out BaseEvent>>
        get() = arrayOf(StatusEvent::class.java, ResultEvent::class.java)

    private fun requestPayParams() {
        // 记录开始时间
        startTime = System.currentTimeMillis()
        // If the extra is absent the let block is skipped: no request is made and loading never
        // shows.
        val uri = intent?.getParcelableExtra<Uri?>("tt_cj_pay_data_from_dy")
        uri?.let {
            val queryParams = parseQueryParams(it)
            // The token is null when the Uri has no token parameter; it is passed on unchanged.
            val token = queryParams["token"]
            loadingView.show()
            getPresenter()?.queryOrderDetail(token)
        }
    }

    @Throws(JSONException::class)
    override fun onQueryOrderDetailSuccess(response: CounterResponse2?) {
        response?.let {

            // Only code CD0000 with non-empty params moves forward. Any other code, or empty
            // params, shows the response's own code and message.
            if (it.code == "CD0000") {
                if (!TextUtils.isEmpty(it.params)) {
                    val params = it.getRequestParams()
                    // Params are stored before branching, so both the degrade path and the counter
                    // path see them.
                    PayConfig.getInstance().setMerchantParams(params)
                    if (CJDegradeUtils.getInstance().isDegrade) {
                        CJDegradeUtils.getInstance().startDegrade(this, it.getRequestParams())
                    } else {
                        val intent = Intent(this, CJPayCounterActivity::class.java)
                        intent.putExtra("param_checkout_counter_enter_from_dy_outer", true)
                        startActivity(intent)
                    }
                } else {
                    showErrorDialog(it.code, it.msg) {
                        createPresenter()
                    }
                }
            } else {
                showErrorDialog(it.code, it.msg) {
                    createPresenter()
                }
            }
        } ?: run {
            val msg = getString(R.string.cj_pay_network_error)
            showErrorDialog("-9999", msg) {
                createPresenter()
            }
        }
    }

    override fun onQueryOrderDetailFailure(msg: String?) {
        loadingView.hide()
        val m = getString(R.string.cj_pay_network_error)
        showErrorDialog("-9999", m) {
            createPresenter()
        }
    }

    /**
     * Each name maps to its first value, e.g. ?token=a&x=1&x=2 gives {token=a, x=1}.
     */
    private fun parseQueryParams(uri: Uri): Map<String, String?> {
        val queryParams = mutableMapOf<String, String?>()
        uri.queryParameterNames.forEach {
            queryParams[it] = uri.getQueryParameter(it)
        }
        return queryParams
    }

    /**
     * Confirm action for order-query errors: reports CJ_PAY_PARAMS_ERROR to the outer callback,
     * then closes.
     */
    fun createPresenter() {
        PayConfig.getInstance().getOuterPayCallback()?.onPayResult(CJOuterPayCallback.TTCJOuterPayResult.CJ_PAY_PARAMS_ERROR)
        finish()
    }

    override fun onEvent(event: BaseEvent) {
        if (event is StatusEvent) {
            // A StatusEvent ends the outer flow with CJ_PAY_PROCESS_FINISH.
            PayConfig.getInstance().getOuterPayCallback()?.onPayResult(CJOuterPayCallback.TTCJOuterPayResult.CJ_PAY_PROCESS_FINISH)
            finish()
        } else if (event is ResultEvent) {
            // Merchant params are cleared for every ResultEvent, success or failure, before the UI
            // work.
            PayConfig.getInstance().setMerchantParams(emptyMap())

            // Views are touched only on the UI thread; runOnUiThread runs at once if already
            // there, otherwise it posts.
            runOnUiThread(PayResultRunnable(event))
        }
    }

    private inner class PayResultRunnable(private val event: BaseEvent) : Runnable {

        override fun run() {
            loadingView.hide()
            val event = event as ResultEvent
            if (event.result) {
                // 收银台下单接口的展示信息
                val checkoutResponse = CounterDataHolder.checkoutResponse
                // The safe-call chain yields null if any link is missing; in that case payInfo
                // keeps whatever visibility the layout gives it.
                val payInfoStr = checkoutResponse?.data?.cashdesk_show_conf?.half_screen_upper_msg
                if (payInfoStr != null && !payInfoStr.isNullOrEmpty()) {
                    payInfo.visibility = View.VISIBLE
                    payInfo.text = payInfoStr
                }
                // Success is tracked as result "1" with empty code and message.
                registerEventObserver("1")
                reportResult("1", "", "")
            } else {
                // On failure the dialog's confirm reports CJ_PAY_CREATE_FAILED instead of the
                // params error.
                showErrorDialog(event.errCode, event.errMsg) {
                    PayConfig.getInstance().getOuterPayCallback()?.onPayResult(CJOuterPayCallback.TTCJOuterPayResult.CJ_PAY_CREATE_FAILED)
                    finish()
                }
            }
        }
    }


    /**
     * Shared error path: it hides loading, tracks a "0" loading result and an error result, then
     * shows the dialog, whose confirm dismisses it and runs callback.
     */
    fun showErrorDialog(code: String?, msg: String?, callback: () -> Unit) {
        loadingView.hide()
        registerEventObserver()
        reportResult("0", code, msg)
        if (dialog == null) {
            // An empty or null msg falls back to the network error text. The dialog cannot be
            // cancelled by back or an outside touch, so confirm is the only exit.
            val builderItem =
                CJPayDialogBuilder.builder(this).setMessage(
                    if (TextUtils.isEmpty(msg)) getString(R.string.cj_pay_network_error) else msg
                ).setTitle("").setSubtitle("").setHint("").setConfirmText(getString(R.string.cj_pay_i_know))
                    .setLeftListener(null).setRightListener(null).setConfirmListener {
                        dialog?.dismiss()
                        callback.invoke()
                    }.setTopMargin(0).setBottomMargin(0).setTextColor(resources.getColor(R.color.cj_pay_color_gray_202))
                    .setCancelable(false).setButtonColor(resources.getColor(R.color.cj_pay_color_new_blue))
                    .setOutsideTouchable(false).setConfirmColor(resources.getColor(R.color.cj_pay_color_new_blue))
                    .setCanceledOnTouchOutside(false).setStyle(R.style.CJ_Pay_Dialog_Without_Layer)
            // Built only while dialog is null; later calls show this same instance, with the
            // message and callback captured when it was first built.
            dialog = CJPayDialogBuilder.build(builderItem)
        }
        dialog?.let {
            CJPayDialogUtils.show(it, this)
        }
    }

    override fun finish() {
        super.finish()
        // Zero animation resources close the screen without a transition.
        overridePendingTransition(0, 0)
    }

    /**
     * Shorthand that tracks a failed load as result "0".
     */
    fun registerEventObserver() = registerEventObserver("0")

    private fun registerEventObserver(result: String) {
        val params = JSONObject()
        try {
            // For example, startTime 1000 and now 3500 gives loading_time 2500.
            params.put("loading_time", System.currentTimeMillis() - startTime)
            params.put("result", result)
        } catch (ex: Exception) {
            // json exception can ignore
        }
        // Any put exception is swallowed, so the event is still sent with whatever fields were
        // added.
        CounterEventTracker.trackEvent("wallet_cashier_opendouyin_loading", params)
    }


    fun reportResult(result: String?, code: String?, msg: String?) {
        val params = JSONObject()
        try {
            // With org.json, put with a null value removes the key, so a null code or msg is left
            // out of the event.
            params.put("result", result)
            params.put("error_code", code)
            params.put("error_message", msg)
        } catch (ex: Exception) {
            // json exception can ignore
        }
        CounterEventTracker.trackEvent("wallet_cashier_douyincashier_result", params)
    }

}
