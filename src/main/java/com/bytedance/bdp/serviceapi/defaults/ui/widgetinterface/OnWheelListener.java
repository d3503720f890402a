package com.bytedance.bdp.serviceapi.defaults.ui.widgetinterface;

/** A picker's column turned to another item. */
public interface OnWheelListener {
    void onWheeled(int columnIndex, int index, Object item);
}
