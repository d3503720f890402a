package com.bytedance.bdp.serviceapi.hostimpl.account;

import android.app.Activity;

import com.bytedance.bdp.bdpbase.service.IBdpService;
import com.bytedance.bdp.serviceapi.hostimpl.account.listener.BdpBindPhoneNumberCallback;
import com.bytedance.bdp.serviceapi.hostimpl.account.listener.BdpGetMaskedPhoneAuthTokenCallback;
import com.bytedance.bdp.serviceapi.hostimpl.account.listener.BdpGetMaskedPhoneCallback;
import com.bytedance.bdp.serviceapi.hostimpl.account.listener.BdpLoginCallback;
import com.bytedance.bdp.serviceapi.hostimpl.account.listener.BdpLogoutCallback;
import com.bytedance.bdp.serviceapi.hostimpl.account.model.BdpUserInfo;

import java.util.HashMap;

/**
 * The host's account: who is signed in, and a login that the host runs.
 */
public interface BdpAccountService extends IBdpService {
    BdpUserInfo getUserInfo();

    /** Starts the host's login; true when it started, the result comes through the callback. */
    boolean login(Activity activity, HashMap<String, Object> params, BdpLoginCallback callback);

    String getLoginCookie();

    void getMaskedPhone(BdpGetMaskedPhoneCallback callback);

    void getMaskedPhoneAuthToken(BdpGetMaskedPhoneAuthTokenCallback callback);

    boolean bindPhoneNumber(Activity activity, BdpBindPhoneNumberCallback callback);

    void registerLogoutListener(BdpLogoutCallback callback);

    void unRegisterLogoutListener(BdpLogoutCallback callback);

    String getCurrentCarrier();
}
