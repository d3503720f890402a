/*
 * Lets a mini app pick a shipping address through the host. chooseAddress first checks for a
 * current activity and the host router and account services. It then makes sure the user is logged
 * in, asking them to log in if needed, and hands off to openChooseAddress. openChooseAddress turns
 * the router's callback into an ExtendDataFetchResult. Every outcome goes to the listener passed
 * in, and both methods are open so a subclass can change either step.
 */
package com.bytedance.bdp.appbase.address.conetextservice

import android.app.Activity
import com.bytedance.bdp.appbase.address.conetextservice.entity.ChooseAddressEntity
import com.bytedance.bdp.appbase.address.conetextservice.entity.ChooseAddressError
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.context.service.ContextService
import com.bytedance.bdp.appbase.context.service.operate.ExtendDataFetchListener
import com.bytedance.bdp.appbase.context.service.operate.sync.ExtendDataFetchResult
import com.bytedance.bdp.appbase.context.service.operate.sync.ResultType
import com.bytedance.bdp.bdpbase.manager.BdpManager
import com.bytedance.bdp.serviceapi.hostimpl.account.BdpAccountService
import com.bytedance.bdp.serviceapi.hostimpl.account.listener.BdpLoginCallback
import com.bytedance.bdp.serviceapi.hostimpl.account.model.BdpUserInfo
import com.bytedance.bdp.serviceapi.hostimpl.router.BdpRouterService
import com.bytedance.bdp.serviceapi.hostimpl.router.listener.BdpGetAddressCallback
import com.bytedance.bdp.serviceapi.hostimpl.router.model.BdpAddress

/**
 * Keeps no state of its own, so onDestroy has nothing to release.
 */
open class AddressService(context: BdpAppContext) : ContextService<BdpAppContext>(context) {
    override fun onDestroy() {
    }

    /**
     * A missing activity or host service ends with an internal error. A login that does not yield
     * a logged-in user ends with NOT_LOGIN. Otherwise the result is whatever openChooseAddress
     * reports.
     */
    open fun chooseAddress(addressId: String, listener: ExtendDataFetchListener<ChooseAddressEntity, ChooseAddressError>) {
        // The activity is needed both to show the login flow and to open the host's address
        // picker.
        val activity: Activity? = appContext.currentActivity;
        if (activity == null) {
            listener.onCompleted(
                ExtendDataFetchResult.createInternalError("Activity is null, can't get current activity")
            )
            return
        }
        val service = BdpManager.getInst().getService(BdpRouterService::class.java)
        if (service == null) {
            listener.onCompleted(ExtendDataFetchResult.createInternalError("fetch bdp service error:BdpRouterService"))
            return
        }

        val bdpAccountService = BdpManager.getInst().getService(BdpAccountService::class.java)
        // Execution continues after this error. With the account service null, userInfo is null
        // and the safe-call login below does nothing, so this error is the only result sent.
        if (bdpAccountService == null) {
            listener.onCompleted(ExtendDataFetchResult.createInternalError("fetch bdp service error:BdpAccountService"))
        }
        val userInfo = bdpAccountService?.getUserInfo()
        // A user who is already logged in goes straight to the picker; anyone else is asked to log
        // in first, with an empty parameter map.
        if (userInfo != null && userInfo.isLogin) {
            openChooseAddress(activity, addressId, service, listener)
        } else {
            bdpAccountService?.login(activity, HashMap(), object : BdpLoginCallback {
                override fun onSuccess(userInfo: BdpUserInfo?) {
                    // A success callback carrying a null or still logged-out user counts as a
                    // failed login.
                    if (userInfo != null && userInfo.isLogin) {
                        openChooseAddress(activity, addressId, service, listener)
                    } else {
                        listener.onCompleted(ExtendDataFetchResult.createCustomizeFail(ChooseAddressError.NOT_LOGIN))
                    }
                }

                override fun onFail(errorCode: String?, msg: String?) {
                    listener.onCompleted(ExtendDataFetchResult.createCustomizeFail(ChooseAddressError.NOT_LOGIN))
                }

                override fun onCancel(errorCode: String?, msg: String?) {
                    listener.onCompleted(ExtendDataFetchResult.createCustomizeFail(ChooseAddressError.NOT_LOGIN))
                }
            })

        }
    }

    /**
     * An unsupported feature and a user cancel become common errors, and a failure message becomes
     * an internal error. A returned address is copied field by field into a ChooseAddressEntity.
     */
    protected open fun openChooseAddress(
        activity: Activity, addressId: String, routerService: BdpRouterService,
        callback: ExtendDataFetchListener<ChooseAddressEntity, ChooseAddressError>
    ) {
        routerService.openChooseAddress(activity, addressId, object : BdpGetAddressCallback {
            override fun isSupport(isSupported: Boolean) {
                // Only an unsupported answer is reported here; when the feature is supported, the
                // result comes from a later callback.
                if (!isSupported) {
                    callback.onCompleted(
                        ExtendDataFetchResult.createSpecifyCommonError(ResultType.ERROR_FEATURE_NOT_SUPPORTED)
                    )
                }
            }

            override fun onCancel() {
                callback.onCompleted(
                    ExtendDataFetchResult.createSpecifyCommonError<ChooseAddressEntity, ChooseAddressError>(
                        ResultType.ERROR_USER_CANCEL
                    )
                )
            }

            // A null failure message is passed on as an empty string.
            override fun onFail(msg: String?) {
                callback.onCompleted(
                    ExtendDataFetchResult.createInternalError<ChooseAddressEntity, ChooseAddressError>(
                        msg ?: ""
                    )
                )
            }

            override fun onSuccess(bdpAddress: BdpAddress?) {
                // A success with no address is reported as EMPTY_ADDRESS_INFO with an empty
                // message, not as OK.
                if (bdpAddress == null) {
                    callback.onCompleted(
                        ExtendDataFetchResult.createCustomizeFail<ChooseAddressEntity, ChooseAddressError>(
                            ChooseAddressError.EMPTY_ADDRESS_INFO,
                            ""
                        )
                    )
                } else {
                    callback.onCompleted(
                        ExtendDataFetchResult.createOK(
                            ChooseAddressEntity(
                                bdpAddress.userName,
                                bdpAddress.postalCode,
                                bdpAddress.provinceName,
                                bdpAddress.cityName,
                                bdpAddress.countyName,
                                bdpAddress.detailInfo,
                                bdpAddress.nationalCode,
                                bdpAddress.telNumber
                            )
                        )
                    )
                }
            }
        })
    }


}
