package com.bytedance.bdp.serviceapi.defaults.ui.widgetinterface;

/**
 * A toast that the host makes for a mini-app's screen (BdpHostBaseUIService.createToast).
 */
public interface IToast {
}
