package com.bytedance.bdp.serviceapi.hostimpl.ad;

/** Whether the host opened an ad's land page. */
public interface AdSiteOpenListener {
    void onSuccess();

    void onFailure();
}
