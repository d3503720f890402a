package com.tt.miniapphost.entity;

/**
 * Filled in by an operation that fails, with the reason.
 */
public class ErrorInfo {
    private String errorMsg = "";

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }
}
