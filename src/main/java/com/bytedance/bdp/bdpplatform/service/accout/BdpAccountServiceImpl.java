/*
 * Implements BdpAccountService with no real account backend. getUserInfo gives an empty
 * BdpUserInfo, and the phone, binding and login requests report failure to their callbacks.
 * getCurrentCarrier returns null and getLoginCookie returns an empty string. Registering logout
 * listeners is the only operation that keeps state.
 */
package com.bytedance.bdp.bdpplatform.service.accout;

import android.app.Activity;

import com.bytedance.bdp.serviceapi.hostimpl.account.BdpAccountService;
import com.bytedance.bdp.serviceapi.hostimpl.account.listener.BdpBindPhoneNumberCallback;
import com.bytedance.bdp.serviceapi.hostimpl.account.listener.BdpGetMaskedPhoneAuthTokenCallback;
import com.bytedance.bdp.serviceapi.hostimpl.account.listener.BdpGetMaskedPhoneCallback;
import com.bytedance.bdp.serviceapi.hostimpl.account.listener.BdpLoginCallback;
import com.bytedance.bdp.serviceapi.hostimpl.account.listener.BdpLogoutCallback;
import com.bytedance.bdp.serviceapi.hostimpl.account.model.BdpUserInfo;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 账号接口
 */
public class BdpAccountServiceImpl implements BdpAccountService {
    /**
     * CopyOnWriteArrayList lets listeners be added and removed from several threads, and any
     * iteration works over a snapshot. Duplicate registrations are kept, and each remove drops a
     * single occurrence.
     */
    private final List<BdpLogoutCallback> logoutListeners = new CopyOnWriteArrayList<>();

    @Override
    public BdpUserInfo getUserInfo() {
        // A new empty instance on every call, so callers never share one user object.
        return new BdpUserInfo();
    }

    @Override
    public void getMaskedPhone(BdpGetMaskedPhoneCallback callback) {
        if (callback != null) {
            callback.onFail("BdpAccountServiceservice not impl");
        }
    }

    @Override
    public void getMaskedPhoneAuthToken(BdpGetMaskedPhoneAuthTokenCallback callback) {
        if (callback != null) {
            callback.onFail("BdpAccountServiceservice not impl");
        }
    }

    @Override
    public boolean bindPhoneNumber(Activity activity, BdpBindPhoneNumberCallback callback) {
        // onFail is called synchronously, so the callback has already been told of the failure
        // before false is returned.
        if (callback != null) {
            callback.onFail();
        }
        return false;
    }

    @Override
    public boolean login(Activity activity, HashMap<String, Object> params, BdpLoginCallback callback) {
        if (callback != null) {
            // The error code is passed as the string "-10000", alongside the message.
            callback.onFail(String.valueOf(-10000), "BdpAccountServiceservice not impl");
        }
        return false;
    }

    @Override
    public void registerLogoutListener(BdpLogoutCallback callback) {
        // A null callback is added too, since this list type accepts null elements.
        logoutListeners.add(callback);
    }

    @Override
    public void unRegisterLogoutListener(BdpLogoutCallback callback) {
        logoutListeners.remove(callback);
    }

    @Override
    public String getCurrentCarrier() {
        // Callers must handle null here, while getLoginCookie returns an empty string instead.
        return null;
    }

    @Override
    public String getLoginCookie() {
        return "";
    }
}
