// Stand-in for the network utility library's CommonHttpException (com.bytedance.common.utility, not
// served): an HTTP failure with its response code.
package com.bytedance.common.utility;

public class CommonHttpException extends Exception {
    private final int responseCode;

    public CommonHttpException(int responseCode, String message) {
        super(message);
        this.responseCode = responseCode;
    }

    public int getResponseCode() {
        return responseCode;
    }
}
