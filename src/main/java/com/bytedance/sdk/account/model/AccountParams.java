/*
 * Plain data holder for an account request's client key, state, redirect URL, session and extras.
 */
package com.bytedance.sdk.account.model;

import android.os.Bundle;

import com.bytedance.sdk.account.session.AccountSession;

public class AccountParams extends BaseParams {

    public String clientKey;
    public String state;
    public String redirectUrl;
    public AccountSession session;
    public Bundle extras = new Bundle();
}
