package com.elranix.sys.ces.out;

/**
 * The security SDK that StcSDKFactory hands out: its report hosts, session and device ids.
 */
public interface ISdk {
    void setUrlInterface(int type, String url);

    void setSession(String session);

    void setParams(String deviceId, String installId);

    void setSmrState(boolean enabled);
}
