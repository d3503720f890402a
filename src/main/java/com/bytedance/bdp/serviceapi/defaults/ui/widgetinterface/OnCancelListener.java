package com.bytedance.bdp.serviceapi.defaults.ui.widgetinterface;

/** A picker closed without a choice. */
public interface OnCancelListener {
    void onCancel();
}
