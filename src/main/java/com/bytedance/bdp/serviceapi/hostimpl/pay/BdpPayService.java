package com.bytedance.bdp.serviceapi.hostimpl.pay;

import android.app.Activity;

import com.bytedance.bdp.bdpbase.service.IBdpService;
import com.bytedance.bdp.serviceapi.hostimpl.pay.model.WxMpPayParamEntity;

/**
 * The host's payment: a WeChat mini-program payment or an Alipay order, each answered through
 * the listener.
 */
public interface BdpPayService extends IBdpService {
    void doWXPay(Activity activity, WxMpPayParamEntity entity, ClientPayListener listener);

    void doAliPay(Activity activity, String aliPayParams, ClientPayListener listener);
}
