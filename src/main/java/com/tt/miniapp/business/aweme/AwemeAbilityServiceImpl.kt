/*
 * Obtains an auth code from the host's Aweme service for a set of requested scopes.
 * requestOpenAuth makes sure the host user is logged in, logging in through HostService if needed,
 * then hands off to requestAuthTicket. A ticket that allows skipping confirmation goes straight to
 * requestAuthCode. Otherwise the scope descriptions are fetched, turned into PermissionInfoEntity
 * items and shown by showRequestPermissionsDialog, whose granted keys feed requestAuthCode. Every
 * branch ends by calling onCompleted on the caller's listener, and loading dialogs are shown and
 * dismissed on the main thread.
 */
package com.tt.miniapp.business.aweme

import android.app.Activity
import android.app.Dialog
import android.view.View

import com.bytedance.bdp.appbase.auth.contextservice.AuthorizationService
import com.bytedance.bdp.appbase.auth.contextservice.manager.AuthorizeUIManager
import com.bytedance.bdp.appbase.auth.ui.entity.AppAuthResultListener
import com.bytedance.bdp.appbase.auth.ui.entity.AuthViewProperty
import com.bytedance.bdp.appbase.auth.ui.entity.PermissionInfoEntity
import com.bytedance.bdp.appbase.aweme.contextservice.AwemeAbilityService
import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject
import com.bytedance.bdp.appbase.base.log.BdpLogger
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.context.service.operate.sync.ExtendDataFetchResult
import com.bytedance.bdp.appbase.context.service.operate.sync.ResultType
import com.bytedance.bdp.appbase.cpapi.contextservice.helper.callback.ExtendDataFetchListenerWrapper
import com.bytedance.bdp.appbase.service.protocol.host.HostService
import com.bytedance.bdp.bdpbase.manager.BdpManager
import com.bytedance.bdp.serviceapi.defaults.ui.BdpHostBaseUIService
import com.bytedance.bdp.serviceapi.hostimpl.aweme.BdpAwemeService
import com.bytedance.bdp.serviceapi.hostimpl.aweme.RequestAuthCodeListener
import com.bytedance.bdp.serviceapi.hostimpl.aweme.RequestAuthInfoListener
import com.bytedance.bdp.serviceapi.hostimpl.aweme.RequestAuthTicketListener
import com.welsato.android.h.parent.R
import com.tt.miniapp.business.permission.entity.PermissionDescriptor
import com.tt.miniapp.manager.UserInfoManager
import com.tt.miniapp.thread.MainThreadRunner
import com.tt.miniapphost.util.AnimationUtils2

import org.json.JSONObject

class AwemeAbilityServiceImpl(appContext: BdpAppContext) : AwemeAbilityService(appContext) {
    /**
     * Log tag used by every BdpLogger call in this class.
     */
    val TAG: String = "AwemeAbilityServiceImpl";

    /**
     * Does nothing, because the class keeps no per-flow state in fields; dialogs and lists are
     * locals of each request.
     */
    override fun onDestroy() {

    }

    /**
     * scopes maps each scope name to a usage type compared against REQUIRED_AUTH_TYPE,
     * DEFAULT_CHOSEN_AUTH_TYPE and DEFAULT_NOT_CHOSEN_AUTH_TYPE; only the keys are sent to the
     * ticket request.
     */
    override fun requestOpenAuth(scopes: JSONObject, authResultListener: ExtendDataFetchListenerWrapper<AuthResult, AuthFailType>) {
        BdpLogger.d(TAG, "requestAuth scopes", scopes);
        // A logged-in user skips the login prompt and goes straight to the ticket request.
        if (isLoggedIn()) {
            requestAuthTicket(scopes, authResultListener);
        } else {
            (appContext.getService(HostService::class.java)).loginHostApp(object : HostService.HostAppLoginListener {
                override fun onLoginSuccess() {
                    // After a successful host login the flow resumes with the same scopes and
                    // listener, as if the user had been logged in from the start.
                    requestAuthTicket(scopes, authResultListener);
                }

                override fun onLoginFail(failReason: String) {
                    BdpLogger.i(TAG, "onLoginFail failReason:", failReason);
                    // A login failure ends the flow with LOGIN_FAIL and the host's reason, so no
                    // ticket is requested.
                    authResultListener.onCompleted(ExtendDataFetchResult.createCustomizeFail(AuthFailType.LOGIN_FAIL, failReason));
                }

                override fun onLoginUnSupport() {
                    BdpLogger.i(TAG, "onLoginUnSupport");
                    // A host without login support is reported as the common feature-not-supported
                    // error, not as a login failure.
                    authResultListener.onCompleted(ExtendDataFetchResult.createSpecifyCommonError(ResultType.ERROR_FEATURE_NOT_SUPPORTED));
                }

                override fun onLoginWhenBackground() {
                    BdpLogger.i(TAG, "onLoginWhenBackground");
                    // A login attempted while the app is in the background counts as LOGIN_FAIL
                    // with the reason "background".
                    authResultListener.onCompleted(ExtendDataFetchResult.createCustomizeFail(AuthFailType.LOGIN_FAIL, "background"));
                }

            });
        }
    }

    /**
     * The host's user as the mini-app's user info manager holds it.
     */
    private fun isLoggedIn(): Boolean {
        return appContext.getService(UserInfoManager::class.java).hostClientUserInfo.isLogin;
    }

    fun requestAuthTicket(scopes: JSONObject, authResultListener: ExtendDataFetchListenerWrapper<AuthResult, AuthFailType>) {
        val awemeService: BdpAwemeService? = BdpManager.getInst().getService(BdpAwemeService::class.java);
        // A missing service or one without Aweme auth support fails before any loading dialog is
        // created, so there is nothing to dismiss.
        if (awemeService == null || !awemeService.isSupportAwemeAuthAbility()) {
            authResultListener.onCompleted(ExtendDataFetchResult.createSpecifyCommonError(ResultType.ERROR_FEATURE_NOT_SUPPORTED));
            return;
        }
        BdpLogger.d(TAG, "requestAuthTicket scopes", scopes);

        // The !! throws if no activity is current; the activity is captured here because the
        // dialog is built later on the main thread.
        var activity: Activity = appContext.currentActivity!!;
        var dialog: Dialog? = null;
        // The dialog is assigned inside the posted block, and each callback below dismisses it
        // through the same captured variable.
        MainThreadRunner.runOnMainThread {
            dialog = BdpManager.getInst().getService(BdpHostBaseUIService::class.java).getLoadingDialog(activity, AnimationUtils2.getString(R.string.microapp_m_loading));
            dialog?.setCancelable(false);
            dialog?.setCanceledOnTouchOutside(false);
            dialog?.show();
        };

        // Only the scope names are kept, in the JSONObject's key order; the usage types are read
        // again later when building the permission list.
        val keys: Iterator<String> = scopes.keys();
        var scopeKeys: ArrayList<String> = arrayListOf();
        while (keys.hasNext()) {
            scopeKeys.add(keys.next());
        }
        var appId: String = appContext.appInfo.appId!!;
        awemeService.requestAuthTicket(appId, scopeKeys, object : RequestAuthTicketListener {
            override fun onSuccess(authTickerRequestResult: BdpAwemeService.AuthTickerRequestResult) {
                // When confirmation can be skipped, every requested scope is sent for the code
                // without showing the permission dialog.
                if (authTickerRequestResult.canSkipConfirm()) {
                    MainThreadRunner.runOnMainThread {
                        dialog?.dismiss();
                    };
                    requestAuthCode(awemeService, scopeKeys, authTickerRequestResult.ticket, authResultListener);
                    return;
                }
                // The scope info request receives the whole ticket result, and its reply maps
                // scope names to description strings.
                awemeService.requestAuthScopeInfo(appId, authTickerRequestResult, object : RequestAuthInfoListener {
                    override fun onSuccess(scopeInfoMap: JSONObject) {
                        var requestAuthScopeInfoList: ArrayList<PermissionInfoEntity> = arrayListOf();
                        // The loop walks the names returned in scopeInfoMap, not the requested
                        // ones, so only scopes that have a description reach the dialog.
                        val scopInfoKeys: Iterator<String> = scopeInfoMap.keys();
                        while (scopInfoKeys.hasNext()) {
                            val scopeName: String = scopInfoKeys.next();
                            // A name missing from scopes falls back to
                            // DEFAULT_NOT_CHOSEN_AUTH_TYPE; for example, with scopes
                            // {"a":0,"b":1}, "a" becomes REQUIRED, "b" DEFAULT_CHOSEN, and a
                            // returned "c" or a value of 7 becomes DEFAULT_NOT_CHOSEN.
                            val usageType: Int = scopes.optInt(scopeName, DEFAULT_NOT_CHOSEN_AUTH_TYPE);
                            val permissionType = when (usageType) {
                                REQUIRED_AUTH_TYPE -> {
                                    PermissionInfoEntity.PermissionType.REQUIRED;
                                }
                                DEFAULT_CHOSEN_AUTH_TYPE -> {
                                    PermissionInfoEntity.PermissionType.DEFAULT_CHOSEN;
                                }
                                else -> {
                                    PermissionInfoEntity.PermissionType.DEFAULT_NOT_CHOSEN;
                                };
                            };
                            // optString gives an empty string when the name has no string value,
                            // and that is still passed to PermissionDescriptor.
                            val scopeDesc: String = scopeInfoMap.optString(scopeName);
                            val permissionDescriptor = PermissionDescriptor(scopeDesc);

                            requestAuthScopeInfoList.add(
                                    PermissionInfoEntity.Builder()
                                            .setPermissionKey(scopeName)
                                            // 这里desc是aweme scope_desc字段对应的值，需要有描述符来划分开头和结尾, 将开头作为标题， 结尾作为后缀
                                            .setPermissionName(permissionDescriptor.title)
                                            .setPermissionSuffix(permissionDescriptor.suffix ?: "")
                                            .setPermissionType(permissionType)
                                            .build()
                            );
                        }
                        // The loading dialog is dismissed before either the empty-list failure or
                        // the permission dialog, so the two never overlap.
                        MainThreadRunner.runOnMainThread {
                            dialog?.dismiss();
                        };
                        // An empty scopeInfoMap leaves nothing to show, so the flow ends with
                        // REQUEST_NO_USAGE_SCOPE.
                        if (requestAuthScopeInfoList.size == 0) {
                            authResultListener.onCompleted(
                                ExtendDataFetchResult.createCustomizeFail(AuthFailType.REQUEST_NO_USAGE_SCOPE));
                            return;
                        }
                        showRequestPermissionsDialog(awemeService, requestAuthScopeInfoList, authTickerRequestResult.ticket, authResultListener);
                    }

                    // A failed scope info request reports REQUEST_AUTH_SCOPE_INFO_FAIL with the
                    // service's message; the error code is only dropped.
                    override fun onFail(errorCode: String, errorMsg: String) {
                        BdpLogger.i(TAG, "requestAuthScopeInfoFail errorMsg:", errorMsg);
                        MainThreadRunner.runOnMainThread {
                            dialog?.dismiss();
                        };
                        authResultListener.onCompleted(
                            ExtendDataFetchResult.createCustomizeFail(AuthFailType.REQUEST_AUTH_SCOPE_INFO_FAIL, errorMsg)
                        );
                    }
                })
            }

            // A failed ticket request reports REQUEST_AUTH_TICKET_FAIL with the message, after
            // dismissing the loading dialog.
            override fun onFail(errorCode: String, errorMsg: String) {
                BdpLogger.i(TAG, "requestAuthTicketFail errorMsg:", errorMsg);
                MainThreadRunner.runOnMainThread {
                    dialog?.dismiss();
                };
                authResultListener.onCompleted(
                    ExtendDataFetchResult.createCustomizeFail(AuthFailType.REQUEST_AUTH_TICKET_FAIL, errorMsg)
                )
            }
        });
    }

    /**
     * Shows the host's authorization dialog for the described scopes and passes the user's choice
     * on to requestAuthCode with the same ticket.
     */
    fun showRequestPermissionsDialog(awemeService: BdpAwemeService, requestAuthScopeInfoList: List<PermissionInfoEntity>, ticket: String, authResultListener: ExtendDataFetchListenerWrapper<AuthResult, AuthFailType>) {
        var authorizationService: AuthorizationService = appContext.getService(AuthorizationService::class.java);
        var authorizeUIManager: AuthorizeUIManager = authorizationService.getAuthorizeUIManager();
        // Layout type 5 is used when more than one scope is listed and 1 for a single scope; for
        // example, two entries give 5.
        val layoutType: Int = if (requestAuthScopeInfoList.size > 1) 5 else 1;
        var authViewProperty: AuthViewProperty? = authorizeUIManager.createAuthViewProperty(layoutType, requestAuthScopeInfoList);

        // If the UI manager cannot build a view property, the flow ends with an internal error and
        // no dialog is shown.
        if (authViewProperty == null) {
            authResultListener.onCompleted(ExtendDataFetchResult.createInternalError("create auth view error"));
            return;
        } else {
            // The bottom part of the auth view is hidden for this dialog.
            authViewProperty.style.layout.bottomLayoutVisibility = View.GONE;
        }
        // The !! throws if no activity is current at the moment the dialog is shown.
        var activity: Activity = appContext.currentActivity!!;
        authorizeUIManager.showAuthDialog(activity, authViewProperty, object : AppAuthResultListener {
            // Only entries marked granted are kept, so unchecked optional scopes are left out of
            // the code request; the list may be empty and is still passed on.
            override fun onGranted(resultList: MutableList<AppAuthResultListener.PermissionEntity>, extraData: SandboxJsonObject?) {
                var permissionList: ArrayList<String> = arrayListOf();
                for (result: AppAuthResultListener.PermissionEntity in resultList) {
                    if (result.isGranted) {
                        permissionList.add(result.permissionKey);
                    }
                }
                requestAuthCode(awemeService, permissionList, ticket, authResultListener);
            }
            // Any denial ends the flow with CANCEL, whatever the individual entries in resultList
            // say.
            override fun onDenied(resultList: MutableList<AppAuthResultListener.PermissionEntity>, extraData: SandboxJsonObject?) {
                BdpLogger.i(TAG, "showRequestPermissionsDialog onDenied");
                authResultListener.onCompleted(
                    ExtendDataFetchResult.createCustomizeFail(AuthFailType.CANCEL)
                )
            }
        });
    }

    /**
     * Shows a second loading dialog, requests the code for scopeKeyList with the ticket, and
     * reports the outcome to the listener.
     */
    fun requestAuthCode(bdpAwemeService: BdpAwemeService, scopeKeyList: ArrayList<String>, ticket: String, authResultListener: ExtendDataFetchListenerWrapper<AuthResult, AuthFailType>) {
        BdpLogger.d(TAG, "requestAuthCode scopeKeyList", scopeKeyList);
        var activity: Activity = appContext.currentActivity!!;
        var dialog: Dialog? = null;
        MainThreadRunner.runOnMainThread {
            // This dialog uses its own loading text and is separate from the one created in
            // requestAuthTicket.
            dialog = BdpManager.getInst().getService(BdpHostBaseUIService::class.java).getLoadingDialog(activity, AnimationUtils2.getString(R.string.microapp_m_request_auth_code_loading));
            dialog?.setCancelable(false);
            dialog?.setCanceledOnTouchOutside(false);
            dialog?.show();
        };
        var appId: String = appContext.appInfo.appId!!;
        bdpAwemeService.requestAuthCode(appId, scopeKeyList, ticket, object : RequestAuthCodeListener {
            // On success the result pairs the code with the scope list that was sent, not with a
            // list returned by the service.
            override fun onSuccess(authCode: String) {
                MainThreadRunner.runOnMainThread {
                    dialog?.dismiss();
                };
                authResultListener.onCompleted(
                    ExtendDataFetchResult.createOK(AuthResult(authCode, scopeKeyList))
                )
            }

            // A failed code request reports REQUEST_AUTH_CODE_FAIL with the service's message.
            override fun onFail(errorCode: String, errorMsg: String) {
                BdpLogger.i(TAG, "requestAuthCodeFail errorMsg:", errorMsg);
                MainThreadRunner.runOnMainThread {
                    dialog?.dismiss();
                };
                authResultListener.onCompleted(
                    ExtendDataFetchResult.createCustomizeFail(AuthFailType.REQUEST_AUTH_CODE_FAIL, errorMsg)
                )
            }
        });
    }

    /**
     * The three usage-type values are matched against the numbers in scopes; any other number is
     * treated like DEFAULT_NOT_CHOSEN_AUTH_TYPE.
     */
    val REQUIRED_AUTH_TYPE: Int = 0;
    val DEFAULT_CHOSEN_AUTH_TYPE: Int = 1;
    val DEFAULT_NOT_CHOSEN_AUTH_TYPE: Int = 2;
}
