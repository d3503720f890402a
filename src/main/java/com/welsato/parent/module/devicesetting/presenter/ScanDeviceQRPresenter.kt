/*
 * Handles a scanned device QR code for binding. handleScanResult accepts only deep links that
 * carry a token and rejects a repeat of the last accepted text. It then either passes a
 * link-account token to the view or starts authorizeDeviceLogin. That flow wraps the
 * accountDelegate callback in an Observable, records the scan in the shared
 * DeviceSettingTrack.bindStatistics, requests the hardware login choice, and ends in
 * onBindDeviceSucceeded or onBindDeviceFailed on the view. Ringing-state and follow_complete
 * messages also become view calls, and agreement reporting, protocol checks and tracking events
 * run alongside; lastScanText, deviceType and subscription are the state these calls share.
 */
package com.welsato.parent.module.devicesetting.presenter

import android.app.Activity
import android.net.Uri
import com.bytedance.rpc.RpcException
import com.welsato.android.h.parent.R
import com.welsato.common.base.AppInfos
import com.welsato.common.base.NCAppContext
import com.welsato.common.base.log.HLogger
import com.welsato.common.rx.ioMain
import com.welsato.common.track.Event
import com.welsato.common.track.EventLogger
import com.welsato.common.track.ITrackHandler
import com.welsato.common.track.TimeTracker
import com.welsato.h.agreement.proto.PB_Agreement
import com.welsato.h.auth.proto.PB_Auth
import com.welsato.h.service.proto.Pb_Service
import com.welsato.h.startup.proto.PB_Startup
import com.welsato.h.device.auth.DeviceAuthApi
import com.welsato.module.web.api.WebViewService
import com.welsato.parent.module.basebiz.base.presenter.BaseParentPresenter
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.basebiz.ext.log
import com.welsato.parent.module.basebiz.store.sp.BabyCenterPs
import com.welsato.parent.module.deeplink.api.IDeepLinkService
import com.welsato.parent.module.devicesetting.exception.BindDeviceException
import com.welsato.parent.module.devicesetting.store.DeviceSettingTrack
import com.welsato.parent.module.devicesetting.util.JsonParser
import com.welsato.parent.module.devicesetting.view.BindDeviceView
import com.welsato.parent.module.flutter.api.IFlutterService
import com.welsato.parent.module.home.api.IHomeService
import com.welsato.parent.module.login.api.ILoginService
import com.welsato.parent.module.rtc.api.IRtcService
import com.ss.android.common.applog.AppLog
import com.ss.android.common.applog.TeaAgent
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.json.JSONException
import org.json.JSONObject

class ScanDeviceQRPresenter : BaseParentPresenter<BindDeviceView>() {

    /**
     * Holds the follow_complete listener. handleScanResult disposes it and sets it to null before
     * a new flow starts, and subscribeFollowComplete disposes any earlier one so only one listener
     * remains.
     */
    private var subscription: Disposable? = null
    private val accountDelegate: com.bytedance.sdk.account.a.e =
        com.bytedance.sdk.account.e.d_2.b(NCAppContext.getAppContext())

    /**
     * Text of the last deep link accepted by handleScanResult. Scanning the same text again is
     * treated as a failed bind until clearLastScanText resets this to empty.
     */
    private var lastScanText = ""
    /**
     * Starts as antman_bsp and changes only when an authorize result's extra JSON has a
     * device_type key. The new value then stays for later scans and is sent in tracking and to
     * onBindDeviceSucceeded.
     */
    private var deviceType = "antman_bsp"

    /**
     * Subscribes to ringing state as soon as the presenter is built, so onBindFinished can fire
     * whichever scan path is running.
     */
    init {
        subscribeRingingState()
    }

    fun clearLastScanText() {
        lastScanText = ""
    }

    /**
     * 订阅台灯 follow_complete 消息
     */
    fun subscribeFollowComplete() {
        // Disposing first keeps a repeated call from leaving two listeners that would each report
        // the same status.
        subscription?.dispose()
        subscription = bindObservableLifeCycle(
            load(IFlutterService::class.java).subscribeBabyLampMessage("follow_complete")
        )
            .subscribe({
                val info = it.second
                // Only map payloads are handled. A missing or non-Int result becomes -1 and a
                // missing or non-Long deviceUserId becomes 0, so a map holding only result=0
                // reports (0, 0, "").
                if (info is HashMap<*, *>) {
                    view.onBindDeviceStatus(
                        info["result"] as? Int ?: -1,
                        info["deviceUserId"] as? Long ?: 0L,
                        ""
                    )
                }
            })
    }

    fun handleScanResult(text: String?): Boolean {
        // A text counts as a deep link only if it parses as an https URI on the fixed scan host
        // with a non-empty token parameter. Any exception while parsing gives false, and the
        // method then returns false so the caller can handle the text another way.
        var isDeepLink = try {
            val uri = Uri.parse(text)
            uri.scheme == "https" && uri.host == "z.scan.example" &&
                    !uri.getQueryParameter("token").isNullOrEmpty()
        } catch (e: Exception) {
            false
        }

        if (!isDeepLink) {
            return false
        }
        // A repeat scan of the same text does not retry. The view is driven through start and then
        // failure, and a toast is shown only when the text contains both type and link_account.
        // The method still returns true because the text was handled.
        if (lastScanText == text) {
            if (lastScanText.contains("type") && lastScanText.contains("link_account")) {
                view.showToast(R.string.devicesetting_unknown_error)
            }
            view.onBindStarted()
            view.onBindDeviceFailed()
            trackScanQr(false, "same scanned qr text")
            return true
        }
        val uri = Uri.parse(text ?: "")
        var token: String? = null
        var type: String? = null
        var sn = ""
        // Parameter reads are guarded so a failure is only logged; token then stays null and falls
        // into the QR-error branch below.
        try {
            token = uri.getQueryParameter("token")
            type = uri.getQueryParameter("type")
            sn = uri.getQueryParameter("sn") ?: ""
            HLogger.tag(MODULE_DEVICE_SETTING).d { "ScanDeviceQRPresenter authorizeDeviceLogin: qr result=$text" }
        } catch (e: Exception) {
            HLogger.tag(MODULE_DEVICE_SETTING).e(e) { "ScanDeviceQRPresenter authorizeDeviceLogin: qr error=$text" }
        }
        // The text is remembered before the branch below, so a rescan of it counts as a duplicate
        // whichever path it takes now.
        subscription?.dispose()
        subscription = null
        lastScanText = text ?: ""
        if (token.isNullOrEmpty()) {
            // show error message
            view.showToast(R.string.devicesetting_qr_code_error)
            view.onBindStarted()
            view.onBindDeviceFailed()
        } else if ("link_account" == type) {
            view.onDeviceInfoLoaded(token, sn)
        } else {
            authorizeDeviceLogin(token, sn)
        }
        // This is true at this point, since text that is not a deep link already returned false
        // above.
        return isDeepLink
    }

    /**
     * 调度至对应的处理流程
     */
    fun openScanLink(url: String?, activity: Activity): Boolean {
        var result = false
        // One fixed transfer URL opens a fixed web page and counts as handled. Any other non-null
        // URL goes to the deep-link service, whose result is returned, and null gives false.
        result = if ("http://www.transfer.example/wap/transfer" == url) {
            load(WebViewService::class.java)
                .startWebActivity2(
                    activity,
                    "https://magic.pages.example/magic/page/ejs/5f23ef8422c65b03b8a35055?appType=H"
                )
            true
        } else if (url != null) {
            load(IDeepLinkService::class.java).jump(activity, url)
        } else {
            false
        }
        return result
    }

    /**
     * 扫码结果中一些公共参数的记录
     */
    private fun initScanCommonInfo(token: String, csrf_token: String, type: String, extra: String) {
        HLogger.tag(MODULE_DEVICE_SETTING).i("initScanCommonInfo, extra = $extra")
        // Stores token, csrf token, type and appid in the shared bindStatistics, then fills its
        // params map, which trackBindLog and trackScanStep attach to every later event. A key
        // missing from the extra is stored as the string null, because toString is called on the
        // nullable map value.
        val extraMap = JsonParser.parseObject(extra)!!
        DeviceSettingTrack.bindStatistics.scannedExtra = extra
        DeviceSettingTrack.bindStatistics.token = token
        DeviceSettingTrack.bindStatistics.csrfToken = csrf_token
        DeviceSettingTrack.bindStatistics.deviceType = type
        DeviceSettingTrack.bindStatistics.appId = extraMap["appid"].toString()
        val json = DeviceSettingTrack.bindStatistics.params
        json["uniq_lamp_did"] = extraMap["device_id"].toString()
        json["uniq_sn"] = extraMap["sn"].toString()
        json["uniq_token"] = token
        json["user_id"] = load(ILoginService::class.java).userData.userId.toString()
        json["device_id"] = TeaAgent.getServerDeviceId()
        json["version_name"] =
            AppInfos.getManifestVersionName(NCAppContext.getAppContext())
        json["scanned_extra"] = extra
    }

    /**
     * 授权设备登录
     */
    private fun authorizeDeviceLogin(token: String, sn: String) {
        // These locals are filled inside the flatMap and read by the subscribe callbacks, so the
        // success handler depends on the flatMap success branch having run first.
        var scannedExtraMap = hashMapOf<String, Any>()
        var csrfToken = ""
        var loginStartTime = 0L
        // Step-3 timing covers the authorize call and is ended in the flatMap. Step-13 timing then
        // starts for the hardware login request and is ended in whichever subscribe callback runs.
        TimeTracker.startTrack("$MODULE_DEVICE_SETTING$STEP_3")
        val step3StartTime = System.currentTimeMillis()
        val observable: Observable<PB_Auth.GetHardwareLoginChoiceResp> =
            createAuthorizeCodeObservable(token)
                .flatMap { result: com.bytedance.sdk.account.a.d.d_2 ->
                    HLogger.tag(MODULE_DEVICE_SETTING)
                        .i("ScanDeviceQRPresenter authorizeQrCode result = " + result.i + ", logid = " + result.a)
                    val step3TrackTimeBean = TimeTracker.endTrack("$MODULE_DEVICE_SETTING$STEP_3")
                    // When c is true the chain continues to the login-choice request with the
                    // scanned extra. Otherwise the failure is tracked with g as its reason, and
                    // the chain errors with a BindDeviceException whose message is g.
                    return@flatMap when (result.c) {
                        true -> {
                            scannedExtraMap = JsonParser.parseObject(result.p)!!
                            csrfToken = result.k
                            if (scannedExtraMap.containsKey("device_type")) {
                                deviceType = scannedExtraMap["device_type"].toString()
                            }
                            // record info form this scan
                            initScanCommonInfo(token, csrfToken, deviceType, result.p)
                            // record track
                            trackScanStep(1, "", "scan_qr")
                            trackScanQr(true)
                            trackBindLog(step3StartTime, 1, "", step3TrackTimeBean.toInt(), 3)
                            // Set only on this branch; the error handler uses it as the start time
                            // when it logs a step-13 failure.
                            loginStartTime = System.currentTimeMillis()
                            TimeTracker.startTrack("$MODULE_DEVICE_SETTING$STEP_13")

                            // get hardware login info
                            getHardwareLoginChoice(result.p)
                        }
                        else -> {
                            trackScanStep(0, result.g, "scan_qr")
                            trackScanQr(false, result.g)
                            trackBindLog(step3StartTime, 0, result.g, step3TrackTimeBean.toInt(), 3)
                            Observable.error(BindDeviceException(result.g))
                        }
                    }
                }

        bindObservableLifeCycle(observable.ioMain())
            // 请求iot服务器进行登录
            .subscribe({
                val step13TrackTimeBean = TimeTracker.endTrack("$MODULE_DEVICE_SETTING$STEP_13")
                trackScanStep(1, "", "get_login_choice")
                trackBindLog(step3StartTime, 1, "", step13TrackTimeBean.toInt(), 13)
                view.onBindStarted()
                view.showToast(R.string.devicesetting_scan_success)
                // The loginSchema returned by the server is saved in bindStatistics and also
                // passed to the view along with this scan's type, device id, sn, token and csrf
                // token; sn falls back to empty when the extra lacks it.
                DeviceSettingTrack.bindStatistics.loginSchema = it.loginSchema
                val sn = if (scannedExtraMap.containsKey("sn")) scannedExtraMap["sn"].toString() else ""
                view.onBindDeviceSucceeded(
                    deviceType, scannedExtraMap["device_id"] as Long, sn,
                    token, csrfToken, it.loginSchema
                )
            }, {
                HLogger.tag(MODULE_DEVICE_SETTING)
                    .e(it, "ScanDeviceQRPresenter authorizeQrCode: failed=" + it.message)
                // record track
                val step13TrackTimeBean = TimeTracker.endTrack("$MODULE_DEVICE_SETTING$STEP_13")
                // A BindDeviceException comes from the authorize step, not from the login-choice
                // request, so only other errors are logged as get_login_choice failures.
                val isBindException = it is BindDeviceException
                if (!isBindException) {
                    trackScanStep(0, it.message ?: "", "get_login_choice")
                    trackBindLog(loginStartTime, 0, it.message ?: "", step13TrackTimeBean.toInt(), 13)
                }

                // show error
                if (isBindException) {
                    view.onBindDeviceFailed(it.message)
                } else if (it is RpcException) {
                    view.onBindDeviceFailed()
                } else {
                    view.onBindDeviceFailed(
                        NCAppContext.getAppContext().getString(R.string.devicesetting_unknown_error)
                    )
                }
            })
    }

    /**
     * Iot 获取登陆信息
     */
    private fun getHardwareLoginChoice(scannedSideExtra: String): Observable<PB_Auth.GetHardwareLoginChoiceResp> {
        // Sends the scanned extra JSON to the device auth API; the outer flatMap subscribes to the
        // returned observable.
        return bindObservableLifeCycle(
            DeviceAuthApi.getHardwareLoginChoice(
                PB_Auth.GetHardwareLoginChoiceReq().apply {
                    this.scannedSideExtra = scannedSideExtra
                }
            ).ioMain()
        )
    }

    /**
     * 获取CSRF Code
     */
    private fun createAuthorizeCodeObservable(csrf_token: String): Observable<com.bytedance.sdk.account.a.d.d_2> {
        // Turns the callback into a one-item Observable: e emits the result and completes, while a
        // emits a BindDeviceException whose message comes from getErrorMessage(code). The request
        // starts on each subscription, as Observable.create runs its body per subscriber.
        return Observable.create { emitter: ObservableEmitter<com.bytedance.sdk.account.a.d.d_2> ->
            accountDelegate.a(csrf_token, object : com.bytedance.sdk.account.a.b.d_2 {
                override fun e(result: com.bytedance.sdk.account.a.a.b_2) {
                    onAuthorizeSuccess(result as com.bytedance.sdk.account.a.d.d_2)
                }

                private fun onAuthorizeSuccess(result: com.bytedance.sdk.account.a.d.d_2) {
                    HLogger.tag(MODULE_DEVICE_SETTING)
                        .d(
                            "ScanDeviceQRPresenter authorizeScanQRCode: " +
                                    "success, title=" + result.m +
                                    ", desc=" + result.n +
                                    ", logId= " + result.a
                        )
                    emitter.onNext(result)
                    emitter.onComplete()
                }

                override fun a(result: com.bytedance.sdk.account.a.d.d_2?, code: Int) {
                    HLogger.tag(MODULE_DEVICE_SETTING)
                        .e("ScanDeviceQRPresenter authorizeScanQRCode:error, code=" + code + ", msg=" + result?.g)
                    emitter.onError(BindDeviceException(getErrorMessage(code)))
                }
            })
        }
    }

    /**
     * 订阅设备响铃状态
     */
    private fun subscribeRingingState() {
        // Each ringing event ends the bind flow in the view. An error is only logged, and under
        // RxJava rules it also terminates this subscription.
        bindObservableLifeCycle(
            load(IRtcService::class.java).getRingingStatePublisher()
                .observeOn(AndroidSchedulers.mainThread())
        )
            .subscribe({
                HLogger.tag(MODULE_DEVICE_SETTING).d { "ScanDeviceQRPresenter subscribeRTCRingRing: 收到响铃通知" }
                view.onBindFinished()
            }, {
                HLogger.tag(MODULE_DEVICE_SETTING)
                    .e(it) { "ScanDeviceQRPresenter subscribeRTCRingRing: error=" + it.message }
            })
    }

    /**
     * 获取错误信息
     */
    private fun getErrorMessage(code: Int): String {
        val context = NCAppContext.getAppContext()
        // The listed codes map to specific strings; every other code maps to the unknown-error
        // text.
        return when (code) {
            1070 -> // 设备已被绑定
                context.getString(R.string.devicesetting_device_has_bound)
            999 -> // 服务端错误
                context.getString(R.string.devicesetting_server_error)
            1071 -> // 二维码已过期
                context.getString(R.string.devicesetting_qr_code_expired)
            else -> context.getString(R.string.devicesetting_unknown_error)
        }
    }

    /**
     * 上报协议同意状态
     */
    fun reportAgreement(name: String, agree: Boolean) {
        // Accepting sets the local flag at once, before the report is sent, and declining never
        // clears it. The report's result is only logged.
        if (agree) {
            BabyCenterPs.deviceProtocolAccepted = true
        }
        val request = PB_Agreement.AgreementReportReq().also {
            it.accept = agree
            it.agreementName = name
        }

        Pb_Service.agreementReportRxJava(request)
            .subscribeOn(Schedulers.io())
            .subscribe({
                           HLogger.tag(MODULE_DEVICE_SETTING).i { "ScanDeviceQRPresenter reportProtocol ${name},success ${it.ok}" }
                       }, {
                           HLogger.tag(MODULE_DEVICE_SETTING).e(it) { "ScanDeviceQRPresenter reportProtocol ${name} error ${it}" }
                       })
    }

    fun needsDeviceProtocol(): Boolean {
        // Returns false when startup data is missing or of another type. Otherwise the protocol is
        // needed only when agreement_lamp is absent or not positive and it was not accepted
        // locally; for example, a value of 0 with no local accept gives true.
        val resp: PB_Startup.ClientStartupResp? =
            load(IHomeService::class.java).getStartUpData() as? PB_Startup.ClientStartupResp
        val agreements = resp?.agreementAlreadyHave ?: return false
        return (agreements["agreement_lamp"] ?: 0) <= 0 && !BabyCenterPs.deviceProtocolAccepted
    }

    private fun trackBindLog(
        timestamp: Long,
        isSuccess: Int,
        errorMsg: String,
        duration: Int,
        step: Int
    ) {
        // Sends the shared bindStatistics params plus the step data. cost_from_scan is the number
        // of milliseconds since bindStatistics.scanStartTime, and extra_info is the common app
        // parameters serialized as JSON.
        log(
            DEVICE_BIND_LOG, view as ITrackHandler, DeviceSettingTrack.bindStatistics.params,
            "time" to timestamp.toString() + "",
            "if_success" to isSuccess,
            "error_msg" to errorMsg,
            "extra_info" to getCommonTrackParams().toJsonObject().toString() + "",
            "duration" to duration,
            "scan_step" to step.toString() + "",
            "cost_from_scan" to (System.currentTimeMillis() - DeviceSettingTrack.bindStatistics.scanStartTime).toString() + ""
        )
    }

    private fun getCommonTrackParams(): Map<String, Any?> {
        return hashMapOf(
            "appid" to AppLog.getAppId(),
            "uid" to AppLog.getUserId(),
            "did" to AppLog.getServerDeviceId(),
            "versionName" to AppInfos.getManifestVersionName(NCAppContext.getAppContext())
        )
    }

    /**
     * Builds the JSONObject entry by entry, silently dropping any entry that put rejects with a
     * JSONException.
     */
    private fun Map<String, Any?>.toJsonObject(): JSONObject {
        val json = JSONObject()
        if (keys.isNotEmpty()) {
            for (k in keys) {
                try {
                    json.put(k, get(k))
                } catch (e: JSONException) {
                }
            }
        }
        return json
    }

    /**
     * On success fail_reason is sent empty, and on failure a null reason also becomes empty.
     * deviceType is read at call time, so a failure before any device_type is parsed reports the
     * current value, which may be the default.
     */
    private fun trackScanQr(isSuccess: Boolean, failReason: String? = "") {
        val event = Event.create(HARDWARE_SCAN_QRCODE)
        if (isSuccess) {
            event.addParams("result", "success")
            event.addParams("fail_reason", "")
        } else {
            event.addParams("result", "fail")
            event.addParams("fail_reason", failReason ?: "")
        }
        event.addParams("device_type", deviceType)
        EventLogger.log(view as ITrackHandler, event)
    }

    /**
     * Unlike trackBindLog, this sends time as a number rather than a string.
     */
    fun trackScanStep(isSuccess: Int, errorMsg: String, parentStep: String) {
        log(
            HARDWARE_SCAN_PARENT, view as ITrackHandler, DeviceSettingTrack.bindStatistics.params,
            "time" to System.currentTimeMillis(),
            "if_success" to isSuccess,
            "error_msg" to errorMsg,
            "parent_step" to parentStep,
            "cost_from_scan" to (System.currentTimeMillis() - DeviceSettingTrack.bindStatistics.scanStartTime).toString() + ""
        )
    }

    /**
     * Puts the code under lamp_sn directly into the event params, then logs it through the view's
     * track handler.
     */
    fun trackLampBind(deviceUniqueCode: String) {
        val event = Event.create(LAMP_BIND)
        event.params.put("lamp_sn", deviceUniqueCode)
        EventLogger.log(view as ITrackHandler, event)
    }

    /**
     * STEP constants are appended to the module name to form TimeTracker keys, for example
     * module-devicesetting_step3.
     */
    companion object {
        private const val MODULE_DEVICE_SETTING = "module-devicesetting"

        /**
         * tracks
         */
        private const val STEP_3 = "_step3"
        private const val STEP_13 = "_step13"

        /**
         * events
         */
        private const val HARDWARE_SCAN_QRCODE = "hardware_scan_qrcode"
        private const val HARDWARE_SCAN_PARENT = "hardware_scan_parent"
        private const val DEVICE_BIND_LOG = "dali_device_bind_log"
        private const val LAMP_BIND = "lamp_bind"
    }
}
