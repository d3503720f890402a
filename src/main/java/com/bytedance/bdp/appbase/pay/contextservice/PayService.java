package com.bytedance.bdp.appbase.pay.contextservice;

import com.bytedance.bdp.appbase.context.BdpAppContext;
import com.bytedance.bdp.appbase.context.service.ContextService;
import com.bytedance.bdp.appbase.context.service.operate.SimpleOperateListener;
import com.bytedance.bdp.serviceapi.hostimpl.pay.model.WxMpPayParamEntity;

/**
 * A mini-app's payments, through the host's payment service: Alipay with the order the mini-app
 * hands in, or a WeChat mini program; and the notice shown while a payment runs.
 */
public abstract class PayService extends ContextService<BdpAppContext> {

    public PayService(BdpAppContext context) {
        super(context);
    }

    /** The notice shown while a payment runs; cancelled when the payment ends. */
    public abstract IPayNotificationHolder createPayNotification();

    public abstract void aliPay(String orderInfo, SimpleOperateListener listener);

    public abstract void wxPay(WxMpPayParamEntity entity, SimpleOperateListener listener);

    public interface IPayNotificationHolder {
        void cancel();
    }
}
