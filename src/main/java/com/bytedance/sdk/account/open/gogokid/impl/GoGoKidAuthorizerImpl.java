package com.bytedance.sdk.account.open.gogokid.impl;

import android.content.Context;
import android.content.Intent;

import bdopen.sdk.open.auth.core.impl.client.GgkAuthClient;
import bdopen.sdk.open.auth.core.api.handler.AuthCallback;
import bdopen.sdk.open.auth.core.api.request.GgkAuth;
import bdopen.sdk.open.auth.core.api.request.GgkAuthListener;
import bdopen.sdk.open.auth.core.api.request.GgkEntryRequest;

import com.bytedance.sdk.account.open.gogokid.api.GoGoKidAuthorizer;

class GoGoKidAuthorizerImpl implements GoGoKidAuthorizer {

    private Context context;
    private GgkAuthClient client;

    GoGoKidAuthorizerImpl(Context context, GgkAuthClient client) {
        this.context = context;
        this.client = client;
    }

    /**
     * 接收应用通过授权获取到的信息
     *
     * @param intent   应用跳转到本应用时携带的 Intent
     * @param callback 用于接收回调信息的 callback
     */
    @Override
    public boolean handleIntent(Intent intent, AuthCallback callback) {
        return client.handleIntent(intent, callback);
    }

    /**
     * 判断当前环境是否支持拉起应用间授权
     *
     * @return 是否可以拉起应用间授权(true/false)
     */
    public boolean canAuthorizeInApp() {
        // Checks run in this order and stop at the first false, so the activity and signature
        // checks only run when the app is installed.
        return isParentAppInstalled()
                && checkAuthorizeActivity(1)
                && isSignatureValid();
    }

    /**
     * 拉起应用间授权
     *
     * @param request 授权请求
     * @return 是否正常拉起(true/false)
     */
    public boolean authorizeViaApp(GgkEntryRequest request) {
        return client.authorizeByApp(
                "bdopen.BdEntryActivity",
                "com.ss.android.ex.parent",
                "bdopen.BdAuthorizeActivity",
                request
        );
    }

    /**
     * 授权，无法拉起应用间授权时改用网页授权
     *
     * @param request 授权请求
     * @return 是否正常拉起
     */
    @Override
    public boolean authorize(GgkAuth.GgkAuthRequest request) {
        // The web flow is used both when the in-app checks fail and when the in-app launch itself
        // fails. Requests that are not a GgkEntryRequest always use the web flow.
        if (request instanceof GgkEntryRequest && canAuthorizeInApp()
                && authorizeViaApp((GgkEntryRequest) request)) {
            return true;
        }
        return authorizeViaWeb(request);
    }

    /**
     * 通过跳转到网页拉起授权
     *
     * @param request 授权请求
     * @return 是否正常拉起
     */
    public boolean authorizeViaWeb(GgkAuth.GgkAuthRequest request) {
        return client.authorizeByWeb(GGKWebAuthorizeActivity.class, request);
    }

    /**
     * 检查本机是否安装目标应用
     *
     * @return 是否安装
     */
    private boolean isParentAppInstalled() {
        return client.isAppInstalled("com.ss.android.ex.parent");
    }

    /**
     * 检查目标应用是否存在应用间授权需要的 Activity
     *
     * @param minSupportNumber 最小支持的 apiNumber
     * @return 是否存在需要的 Activity
     */
    private boolean checkAuthorizeActivity(int minSupportNumber) {
        // These package and activity names must stay in step with the ones in authorizeViaApp and
        // isParentAppInstalled.
        return client.isActivitySupported(
                "com.ss.android.ex.parent",
                "bdopen.BdAuthorizeActivity",
                minSupportNumber
        );
    }

    /**
     * 通过快捷入口授权
     *
     * @param request  授权请求
     * @param listener 回调
     */
    boolean authorizeWithEntry(GgkAuth.GgkAuthRequest request, GgkAuthListener listener) {
        return client.authorizeWithEntry(
                "bdopen.BdEntryActivity",
                request,
                listener
        );
    }

    /**
     * 检查目标应用的签名是否与预期值一致
     *
     * @return 签名是否合法
     */
    private boolean isSignatureValid() {
        // The installed package must carry exactly this expected signature value, or in-app
        // authorization is skipped for the web flow.
        return client.isSignatureValid("com.ss.android.ex.parent", "aea615ab910015038f73c47e45d21466");
    }
}
