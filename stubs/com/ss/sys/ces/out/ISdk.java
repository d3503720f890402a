// Stand-in for the security SDK's interface (com.ss.sys.ces.out): the anti-fraud service is not
// rebuilt; see StcSDKFactory.
package com.ss.sys.ces.out;

public interface ISdk {
    void setUrlInterface(int type, String url);

    void setSession(String session);

    void setParams(String deviceId, String installId);

    void setSmrState(boolean enabled);
}
