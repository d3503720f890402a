/*
 * Provides account data for a mini-app context: it fetches the server-side user info and exposes a
 * phone number manager for bound, local and token-based phone numbers. getServerUserInfo sends a
 * user info request through UserInfoManager and turns the NetResult into a ServerUserInfo or a
 * ResultType error. The bound-number flow runs from requestBindPhone through
 * BindPhoneNumberCallback into either an immediate result, a PHONE_NUMBER permission request
 * handled by AuthorizeResultCallback, or a bind step whose retry re-enters requestBindPhone with
 * allowBind false. Local number and token requests go through AnalyticsLogger and are answered by
 * IPC listeners that parse a JSON string. The only mutable state is the manager's bind-requested
 * flag, which is set when a bind is required and read later to tag auth page events.
 */
package com.tt.miniapp.business.account

import com.bytedance.bdp.appbase.auth.contextservice.AuthorizationService
import com.bytedance.bdp.appbase.auth.contextservice.callback.AppAuthorizeCallback
import com.bytedance.bdp.appbase.auth.contextservice.entity.AppPermissionRequest
import com.bytedance.bdp.appbase.auth.contextservice.entity.AppPermissionResult
import com.bytedance.bdp.appbase.auth.contextservice.entity.AuthorizeError
import com.bytedance.bdp.appbase.auth.contextservice.entity.BdpPermission
import com.bytedance.bdp.appbase.auth.contextservice.manager.AuthorizeEventManager
import com.bytedance.bdp.appbase.auth.contextservice.manager.AuthorizeManager
import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.context.service.operate.ExtendDataFetchListener
import com.bytedance.bdp.appbase.context.service.operate.SimpleDataFetchListener
import com.bytedance.bdp.appbase.context.service.operate.sync.DataFetchResult
import com.bytedance.bdp.appbase.context.service.operate.sync.ExtendDataFetchResult
import com.bytedance.bdp.appbase.context.service.operate.sync.ResultType
import com.bytedance.bdp.appbase.cpapi.contextservice.helper.NetResultHelper
import com.bytedance.bdp.appbase.netapi.base.DefCallerErrorCode
import com.bytedance.bdp.appbase.netapi.base.NetResult
import com.bytedance.bdp.appbase.service.protocol.account.AccountService
import com.bytedance.bdp.appbase.service.protocol.account.constant.PhoneNumberConstant
import com.bytedance.bdp.appbase.service.protocol.account.manager.IPhoneNumberManager
import com.bytedance.bdp.appbase.service.protocol.account.manager.IPhoneNumberManager.EncryptedPhoneNumberInfo
import com.bytedance.bdp.appbase.service.protocol.account.manager.IPhoneNumberManager.LocalPhoneNumber
import com.bytedance.bdp.appbase.service.protocol.account.manager.IPhoneNumberManager.LocalPhoneNumberToken
import com.bytedance.bdp.netapi.apt.miniapp.service.UserInfoModel
import com.bytedance.bdp.netapi.apt.miniapp.service.UserInfoParams
import com.tt.miniapp.report.ImageEditContract
import com.tt.miniapp.event.EventBuilder
import com.tt.miniapp.manager.UserInfoManager
import com.tt.miniapp.process.bdpipc.listener.IpcListener
import com.tt.miniapphost.AppBrandLogger
import com.tt.miniapphost.ipc.AnalyticsLogger
import org.json.JSONException
import org.json.JSONObject

/**
 * Builds a single PhoneNumberManagerImpl at construction and returns that same instance from every
 * getPhoneNumberManager call, so the bind-requested flag lasts as long as this service.
 */
class AccountServiceImpl(appContext: BdpAppContext) : AccountService(appContext) {

    companion object

    /**
     * Log tag used by the local phone number callbacks when they catch a Throwable.
     */
    @JvmField
    val TAG: String = "AccountServiceImpl"

    /**
     * Assigned once in init and never replaced.
     */
    private val phoneNumberManager: PhoneNumberManagerImpl

    init {
        this.phoneNumberManager = PhoneNumberManagerImpl(appContext)
    }

    override fun getPhoneNumberManager(): IPhoneNumberManager {
        return this.phoneNumberManager
    }

    /**
     * Only withRealNameAuthenticationInfo and containUserId reach requestUserInfo; withCredentials
     * only changes the request params built in start. Every outcome reaches userInfoListener
     * through exactly one onCompleted call.
     */
    override fun getServerUserInfo(
        withCredentials: Boolean,
        withRealNameAuthenticationInfo: Boolean,
        containUserId: Boolean,
        userInfoListener: SimpleDataFetchListener<ServerUserInfo>
    ) {
        // requestUserInfo builds the call, map attaches the result handler, and start sends it
        // with the params. The listener is notified from inside the map lambda rather than through
        // a returned value.
        appContext.getService(UserInfoManager::class.java).userInfoRequester
            .requestUserInfo(withRealNameAuthenticationInfo, containUserId)
            .map { param: NetResult<UserInfoModel> ->
                if (param.data != null) {
                    val result: ServerUserInfo
                    // The model's own data holds both the plain userInfo and the encrypted triple
                    // of encryptedData, iv and signature that is copied into ServerUserInfo.
                    val userInfo = param.data!!.data
                    val safeUserInfo = userInfo.userInfo
                    val realNameAuthenticationStatus = safeUserInfo.realNameAuthenticationStatus
                    result = ServerUserInfo(
                        safeUserInfo._rawJson_,
                        userInfo.rawData,
                        userInfo.encryptedData,
                        userInfo.iv,
                        userInfo.signature,
                        realNameAuthenticationStatus
                    )
                    userInfoListener.onCompleted(DataFetchResult.createOK(result))
                } else {
                    // Known caller codes map to specific ResultType errors, and any other code
                    // goes through NetResultHelper.convertDataServerError. For example, a code
                    // equal to notLoginError's code yields ERROR_HOST_NOT_LOGIN with the message
                    // "user not login".
                    val code: Int = param.errInfo.errCode
                    if (code == DefCallerErrorCode.notSupportError.code) {
                        userInfoListener.onCompleted(DataFetchResult.createSpecifyCommonError(ResultType.ERROR_FEATURE_NOT_SUPPORTED))
                    } else if (code == DefCallerErrorCode.notLoginError.code) {
                        userInfoListener.onCompleted(DataFetchResult.createSpecifyCommonError(ResultType.ERROR_HOST_NOT_LOGIN, "user not login"))
                    } else if (code == DefCallerErrorCode.userAuthDenyError.code) {
                        userInfoListener.onCompleted(DataFetchResult.createSpecifyCommonError(ResultType.ERROR_USER_AUTH_DENY))
                    } else {
                        userInfoListener.onCompleted(NetResultHelper.convertDataServerError(param.errInfo))
                    }
                }
            }.start(UserInfoParams().apply {
                // When withCredentials is false, queryWithCredentials keeps whatever default
                // UserInfoParams has.
                if (withCredentials) {
                    queryWithCredentials = "true"
                }
            })
    }

    override fun onDestroy() {}

    /**
     * An inner class, so its nested callbacks can reach requestBindPhone and the bind-requested
     * flag of this same instance.
     */
    inner class PhoneNumberManagerImpl constructor(private val appContext: BdpAppContext) : IPhoneNumberManager {
        /**
         * 用户是否触发过手机号申请
         */
        private var mBindPhoneRequested = false


        /**
         * Public entry points always start with allowBind true; only UserInfoBindCallback's retry
         * passes false.
         */
        override fun getBindPhoneNumber(getBindPhoneNumberListener: ExtendDataFetchListener<EncryptedPhoneNumberInfo, PhoneNumberConstant.GetBindPhoneNumberFailType>) {
            requestBindPhone(true, getBindPhoneNumberListener)
        }

        /**
         * Each call wraps the caller's listener in a new BindPhoneNumberCallback, so concurrent
         * requests do not share callback state apart from the manager's flag.
         */
        fun requestBindPhone(
            allowBind: Boolean,
            getBindPhoneNumberListener: ExtendDataFetchListener<EncryptedPhoneNumberInfo, PhoneNumberConstant.GetBindPhoneNumberFailType>
        ) {
            appContext.getService(UserInfoManager::class.java).requestGetBindPhoneNumber(
                appContext.appInfo,
                allowBind,
                BindPhoneNumberCallback(getBindPhoneNumberListener)
            )
        }

        /**
         * Every outcome ends in one mListener.onCompleted call, made here or in one of the nested
         * callbacks. onBindPhoneRequired defers that call until the bind flow reports back.
         */
        inner class BindPhoneNumberCallback(private val mListener: ExtendDataFetchListener<EncryptedPhoneNumberInfo, PhoneNumberConstant.GetBindPhoneNumberFailType>) : UserInfoManager.GetBindPhoneNumberCallback {
            override fun onPhoneNumberReceived(
                phoneNumber: String,
                encryptedData: String,
                iv: String
            ) {
                // The phone number is passed as extra data on the permission request built below.
                val extraData: SandboxJsonObject? = SandboxJsonObject()
                extraData?.put("phoneNumber", phoneNumber)
                // Reads the flag set by onBindPhoneRequired. After a bind followed by a retry, the
                // value here is "True"; on a first fetch with an already bound number it is
                // "False".
                val bindStatus = if (getBindPhoneRequested()) "True" else "False"
                // Sent before the ad-site check, so this show event is reported on both paths.
                EventBuilder.create(
                    "mp_auth_page_show",
                    appContext,
                    null,
                    null
                ).addParam("bind_status_before_action", bindStatus).send()

                //广告位跳转不申请权限
                val metaInfo = appContext.appInfo.metaInfo
                if (metaInfo != null && metaInfo.isAdSite) {
                    // Completes with iv and encryptedData and skips the permission request, so no
                    // mp_auth_page_result event is sent on this path.
                    mListener.onCompleted(ExtendDataFetchResult.createOK(EncryptedPhoneNumberInfo(iv, encryptedData)))
                    return
                }

                val authorizationService: AuthorizationService =
                    appContext.getService(AuthorizationService::class.java)
                val authorizeManager: AuthorizeManager = authorizationService.authorizeManager
                val eventManager: AuthorizeEventManager = authorizationService.authorizeEventManager

                //手机号授权弹窗展示前
                val hasRequestedBefore: Boolean = authorizeManager.hasRequestedBefore(BdpPermission.PHONE_NUMBER)

                // Asks for the single PHONE_NUMBER permission under the API name getPhoneNumber,
                // with the extra data carrying the phone number.
                val permissionRequest = AppPermissionRequest(listOf(BdpPermission.PHONE_NUMBER),AppPermissionRequest.RequestExtra
                    .Builder().setApiName("getPhoneNumber").setExtraData(extraData)
                    .build())
                // The callback receives iv and encryptedData so it can complete with the encrypted
                // number once the permission is granted.
                authorizeManager.requestBdpAppPermission(permissionRequest, AuthorizeResultCallback(
                    hasRequestedBefore,
                    eventManager,
                    bindStatus,
                    iv,
                    encryptedData
                ))
            }

            override fun onBindPhoneRequired() {
                // Sets the requested flag before starting the bind flow. Its result arrives
                // through UserInfoBindCallback, which either retries the fetch or fails the
                // listener.
                setBindPhoneRequested(true)
                appContext.getService(UserInfoManager::class.java).requestBindPhoneNumber(UserInfoBindCallback())
            }

            /**
             * Maps auth failure codes to fail types: 4 gives NOT_LOGIN, 3 gives PLATFORM_AUTH_DENY
             * and 1 gives INTERNAL_ERROR. Any other code, for example 0, falls through to
             * FAIL_TYPE_DEFAULT.
             */
            override fun onAuthFailed(code: Int) {
                when (code) {
                    4 -> mListener.onCompleted(
                        ExtendDataFetchResult.createCustomizeFail(
                            PhoneNumberConstant.GetBindPhoneNumberFailType.NOT_LOGIN
                        )
                    )
                    3 -> mListener.onCompleted(
                        ExtendDataFetchResult.createCustomizeFail(
                            PhoneNumberConstant.GetBindPhoneNumberFailType.PLATFORM_AUTH_DENY
                        )
                    )
                    1 -> mListener.onCompleted(
                        ExtendDataFetchResult.createCustomizeFail(
                            PhoneNumberConstant.GetBindPhoneNumberFailType.INTERNAL_ERROR
                        )
                    )
                    else -> mListener.onCompleted(
                        ExtendDataFetchResult.createCustomizeFail(
                            PhoneNumberConstant.GetBindPhoneNumberFailType.FAIL_TYPE_DEFAULT
                        )
                    )
                }
            }

            /**
             * Holds the values captured when the permission was requested. Each of its three
             * outcomes sends one mp_auth_page_result event tagged with bindStatus and completes
             * mListener once. A grant reports result_type "success" and returns
             * EncryptedPhoneNumberInfo with iv as the first argument.
             */
            inner class AuthorizeResultCallback constructor(private val hasRequestedBefore: Boolean,private val eventManager: AuthorizeEventManager,
            private val bindStatus:String,
            private val iv: String,
            private val encryptedData: String) : AppAuthorizeCallback() {
                override fun onGranted(result: AppPermissionResult) {
                    if (!hasRequestedBefore) {
                        //手机号授权弹窗展示后，用户选择允许
                        eventManager.reportAppPermissionSuccess(
                            BdpPermission.PHONE_NUMBER.permissionId
                        )
                    }

                    //手机号授权结果事件（授权通过）
                    EventBuilder.create(
                        "mp_auth_page_result",
                        appContext,
                        null,
                        null
                    ).addParam(
                        "bind_status_before_action",
                        bindStatus
                    ).addParam("result_type", "success")
                        .send()
                    //回调
                    mListener.onCompleted(
                        ExtendDataFetchResult.createOK(
                            EncryptedPhoneNumberInfo(
                                iv,
                                encryptedData
                            )
                        )
                    )
                }

                /**
                 * Sends result_type "close" and AUTH_DENY, the same as onFail, so the caller
                 * cannot tell a denial from a failure.
                 */
                override fun onDenied(result: AppPermissionResult) {
                    if (!hasRequestedBefore) {
                        //手机号授权弹窗展示后，用户选择拒绝
                        eventManager.reportAppPermissionAuthDeny(
                            BdpPermission.PHONE_NUMBER.permissionId
                        )
                    }

                    EventBuilder.create(
                        "mp_auth_page_result",
                        appContext,
                        null,
                        null
                    )
                        .addParam("bind_status_before_action", bindStatus)
                       .addParam("result_type", "close")
                        .send()


                    //回调
                    mListener.onCompleted(
                        ExtendDataFetchResult.createCustomizeFail(
                            PhoneNumberConstant.GetBindPhoneNumberFailType.AUTH_DENY
                        )
                    )
                }

                /**
                 * Failure is reported to the event manager as a denial, using the same
                 * hasRequestedBefore gate as onDenied.
                 */
                override fun onFail(errorResult: ExtendDataFetchResult<AppPermissionResult, AuthorizeError>) {
                    if (!hasRequestedBefore) {
                        eventManager.reportAppPermissionAuthDeny(
                            BdpPermission.PHONE_NUMBER.permissionId
                        )
                    }
                    EventBuilder.create(
                        "mp_auth_page_result",
                        appContext,
                        null,
                        null
                    ).addParam("bind_status_before_action", bindStatus)
                        .addParam("result_type", "close")
                        .send()

                    //回调
                    mListener.onCompleted(
                        ExtendDataFetchResult.createCustomizeFail(
                            PhoneNumberConstant.GetBindPhoneNumberFailType.AUTH_DENY
                        )
                    )
                }
            }

            /**
             * Receives the outcome of the bind flow that onBindPhoneRequired starts.
             */
            inner class UserInfoBindCallback : UserInfoManager.UserInfoBindListener {
                /**
                 * Restarts the fetch with allowBind false and the same listener. The original
                 * caller therefore gets the result of the second attempt through a fresh
                 * BindPhoneNumberCallback.
                 */
                override fun onBindPhoneRetry() {
                    requestBindPhone(false, mListener)
                }

                /**
                 * Code 2 maps to UN_SUPPORT; every other code maps to AUTH_DENY.
                 */
                override fun onBindPhoneFailed(code: Int) {
                    when (code) {
                        2 -> mListener.onCompleted(
                            ExtendDataFetchResult.createCustomizeFail(
                                PhoneNumberConstant.GetBindPhoneNumberFailType.UN_SUPPORT
                            )
                        )
                        else -> mListener.onCompleted(
                            ExtendDataFetchResult.createCustomizeFail(
                                PhoneNumberConstant.GetBindPhoneNumberFailType.AUTH_DENY
                            )
                        )
                    }
                }
            }
        }




        /**
         * The number is fetched over IPC through AnalyticsLogger, and the reply is handled by
         * LocalPhoneNumberCallback.
         */
        override fun getLocalPhoneNumber(localPhoneNumberFetchListener: SimpleDataFetchListener<LocalPhoneNumber>) {
            AnalyticsLogger.fetchLocalPhoneNumber(
                LocalPhoneNumberCallback(
                    localPhoneNumberFetchListener
                )
            )
        }

        /**
         * Same shape as getLocalPhoneNumber, with the reply handled by
         * LocalPhoneNumberTokenCallback.
         */
        override fun getLocalPhoneNumberToken(localPhoneNumberTokenFetchListener: SimpleDataFetchListener<LocalPhoneNumberToken>) {
            AnalyticsLogger.fetchLocalPhoneNumberToken(
                LocalPhoneNumberTokenCallback(
                    localPhoneNumberTokenFetchListener
                )
            )
        }

        /**
         * Each path calls the listener once and then ImageEditContract.finishLocalPhoneNumber,
         * which gets true only when the result is OK.
         */
        inner class LocalPhoneNumberCallback(private val listener: SimpleDataFetchListener<LocalPhoneNumber>) :
                IpcListener<Any?> {
            override fun onConnectError() {
                listener.onCompleted(DataFetchResult.createInternalError("ipc fail"))
                ImageEditContract.finishLocalPhoneNumber(appContext, false)
            }

            override fun onResponse(response: Any?) {
                // The response is expected to be a JSON string or null.
                handleLocalPhoneNumber(response as String?)
            }

            /**
             * A null, empty or unparsable response leaves jsonObject null and yields the "callback
             * is null" error. For example, {"code":5} yields "obtain phone mask error code:5", and
             * a response without code reads -1, which gives "error code:-1".
             */
            fun handleLocalPhoneNumber(response: String?) {
                var jsonObject: JSONObject? = null
                if (!response.isNullOrEmpty()) {
                    try {
                        jsonObject = JSONObject(response)
                    } catch (e: JSONException) {
                        // malformed JSON falls through to the null check below
                    }
                }
                // The catch also covers the listener calls, so an exception thrown by the listener
                // in the OK branch is passed back to it as a native exception, followed by finish
                // with false.
                try {
                    if (jsonObject == null) {
                        listener.onCompleted(DataFetchResult.createInternalError("callback is null"))
                        ImageEditContract.finishLocalPhoneNumber(appContext, false)
                        return
                    }
                    val phoneMask = jsonObject.optString("phoneMask")
                    val code = jsonObject.optInt("code", -1)
                    // Only code 0 counts as success; the mask is returned together with that code.
                    if (code != 0) {
                        listener.onCompleted(
                            DataFetchResult.createInternalError("obtain phone mask error code:$code")
                        )
                        ImageEditContract.finishLocalPhoneNumber(appContext, false)
                        return
                    }
                    listener.onCompleted(
                        DataFetchResult.createOK(LocalPhoneNumber(phoneMask, code))
                    )
                    ImageEditContract.finishLocalPhoneNumber(appContext, true)
                } catch (t: Throwable) {
                    AppBrandLogger.e(TAG, t)
                    listener.onCompleted(DataFetchResult.createNativeException(t))
                    ImageEditContract.finishLocalPhoneNumber(appContext, false)
                }
            }
        }


        /**
         * Mirrors LocalPhoneNumberCallback, but reads verifyToken and from and calls
         * finishLocalPhoneNumberToken instead.
         */
        inner class LocalPhoneNumberTokenCallback constructor(private val listener: SimpleDataFetchListener<LocalPhoneNumberToken>) :
                IpcListener<Any?> {
            override fun onConnectError() {
                listener.onCompleted(DataFetchResult.createInternalError("ipc fail"))
                ImageEditContract.finishLocalPhoneNumberToken(appContext, false)
            }

            override fun onResponse(response: Any?) {
                handleLocalPhoneNumberToken(response as String?)
            }

            /**
             * Null, empty or malformed input yields "callback is null". A reply with code 2 and
             * from f yields "obtain phone token error code:2 from:f", and a missing code reads as
             * -1.
             */
            fun handleLocalPhoneNumberToken(response: String?) {
                var jsonObject: JSONObject? = null
                if (!response.isNullOrEmpty()) {
                    try {
                        jsonObject = JSONObject(response)
                    } catch (e: JSONException) {
                        // malformed JSON falls through to the null check below
                    }
                }
                try {
                    if (jsonObject == null) {
                        listener.onCompleted(DataFetchResult.createInternalError("callback is null"))
                        ImageEditContract.finishLocalPhoneNumberToken(appContext, false)
                        return
                    }
                    var verifyToken = jsonObject.optString("verifyToken")
                    val from = jsonObject.optString("from")
                    val code = jsonObject.optInt("code", -1)
                    if (code != 0) {
                        listener.onCompleted(
                            DataFetchResult.createInternalError(
                                "obtain phone token error code:" + code + " from:" + from
                            )
                        )
                        ImageEditContract.finishLocalPhoneNumberToken(appContext, false)
                        return
                    }
                    // On success, verifyToken, from and code 0 are all handed to the listener, and
                    // only then is finish called with true.
                    listener.onCompleted(
                        DataFetchResult.createOK(
                            LocalPhoneNumberToken(
                                verifyToken, from, code
                            )
                        )
                    )
                    ImageEditContract.finishLocalPhoneNumberToken(appContext, true)
                } catch (t: Throwable) {
                    AppBrandLogger.e(TAG, t)
                    listener.onCompleted(DataFetchResult.createNativeException(t))
                    ImageEditContract.finishLocalPhoneNumberToken(appContext, false)
                }
            }
        }


        /**
         * onBindPhoneRequired is the only caller in this class, and it sets the flag to true
         * before starting the bind flow.
         */
        fun setBindPhoneRequested(bindPhoneRequested: Boolean) {
            mBindPhoneRequested = bindPhoneRequested
        }

        /**
         * Read by onPhoneNumberReceived to fill bind_status_before_action on the auth page events.
         */
        fun getBindPhoneRequested(): Boolean {
            return mBindPhoneRequested
        }
    }
}
