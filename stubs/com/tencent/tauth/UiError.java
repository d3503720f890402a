// Stand-in for the QQ open SDK (com.tencent.tauth, not served; QQ's sign-in and share service, not rebuilt): an error that QQ answers.
package com.tencent.tauth;

public class UiError {
    public int errorCode;
    public String errorMessage;
    public String errorDetail;

    public UiError(int errorCode, String errorMessage, String errorDetail) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.errorDetail = errorDetail;
    }
}
