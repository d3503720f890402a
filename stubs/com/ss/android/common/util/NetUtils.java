// Stand-in for the AppLog SDK's failure classifier (com.ss.android.common.util.NetUtils): an HTTP
// error answer gives its status code, any other failure 1.
package com.ss.android.common.util;

import com.bytedance.frameworks.baselib.network.http.exception.HttpResponseException;

public final class NetUtils {
    private NetUtils() {
    }

    public static int checkHttpRequestException(Throwable throwable, String[] remoteIp) {
        if (throwable instanceof HttpResponseException) {
            return ((HttpResponseException) throwable).getStatusCode();
        }
        return 1;
    }
}
