/*
 * Declares the service contract for withdrawal flows. It builds the withdraw-create request from
 * its params and handles that request's JSON response through a result callback. It starts the
 * card, bank-card, password, forgot-password and withdraw screens or returns intents for them,
 * fetches pass parameters with a completion callback, reports bind-phone events, and stores a
 * campaign number through a setter and getter.
 */
package com.android.ttcjpaysdk.service;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.android.ttcjpaysdk.i.DialogUtils;
import com.android.ttcjpaysdk.network.WithdrawCreateParams;
import com.android.ttcjpaysdk.network.WithdrawCreateRequest;

import java.util.Map;

import org.json.JSONObject;

public interface TTCJPayWithdrawIService extends TTCJPayBaseIService{
    void processWithdrawCreateResponse(Context context, JSONObject responseObj, boolean isPayLoadingInteractionEnable, long processStartTime, DialogUtils.ResultCallback resultCallback);

    void startActivateCardActivityForPay(Activity activity, String cardInfo);

    WithdrawCreateRequest getWithdrawCreateRequest(WithdrawCreateParams withdrawCreateRequestParams);

    Intent getTTCJPayPasswordComponentActivityIntent(Context context);

    void fetchUnionPassAndULPayParams(Context context, Callback finishCallback);

    void fetchUnionPassAndULPayParamsForPay(Context context, Callback finishCallback);

    void uploadBindPhoneEvent(Context context, String event_name, Map<String,String> commonPrams);

    void startTTCJPayBankCardActivity(Context context, String pageType);

    void startTTCJPayWithdrawMainActivity(Context context);

    Intent getTTCJPayBankCardActivityIntent(Context context);

    void setSpecificCampaignNo(String s);

    String getSpecificCampaignNo();

    void startTTCJPayForgotPasswordActivity(Context context);

    /**
     * Completion hook for the two fetch methods. onFinish carries no result, so a caller learns
     * only that the fetch has ended.
     */
    interface Callback {
        void onFinish();
    }
}
