package com.bytedance.bdp.serviceapi.hostimpl.pay;

/**
 * The outcome of a payment that the host ran.
 */
public interface ClientPayListener {
    void onSuccess();

    void onFailed(String info);

    void onCancel();
}
