// Stand-in for the network library's failure of a request made with no network
// (com.bytedance.frameworks.baselib.network.http.exception): the update check tells it from other
// errors.
package com.bytedance.frameworks.baselib.network.http.exception;

import java.io.IOException;

public class NetworkNotAvailabeException extends IOException {
    public NetworkNotAvailabeException(String message) {
        super(message);
    }
}
