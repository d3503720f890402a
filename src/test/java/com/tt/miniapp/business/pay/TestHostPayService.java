package com.tt.miniapp.business.pay;

import android.app.Activity;

import com.bytedance.bdp.serviceapi.hostimpl.pay.BdpPayService;
import com.bytedance.bdp.serviceapi.hostimpl.pay.ClientPayListener;
import com.bytedance.bdp.serviceapi.hostimpl.pay.model.WxMpPayParamEntity;

/**
 * The tests' host payment: no payment goes through, every order answers unpaid.
 */
public class TestHostPayService implements BdpPayService {
    @Override
    public void doWXPay(Activity activity, WxMpPayParamEntity entity, ClientPayListener listener) {
        listener.onFailed("unpaid");
    }

    @Override
    public void doAliPay(Activity activity, String aliPayParams, ClientPayListener listener) {
        listener.onFailed("unpaid");
    }
}
