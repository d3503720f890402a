package com.bytedance.bdp.serviceapi.defaults.ui.widgetinterface;

/**
 * A picker of several columns that the host makes for a mini-app's screen, its columns' items of
 * type T (BdpHostBaseUIService.createMultiPicker).
 */
public interface IMultiPicker<T> {
}
