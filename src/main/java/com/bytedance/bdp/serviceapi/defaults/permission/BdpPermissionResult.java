/*
 * Records one permission's outcome and whether the system will stop asking for it.
 */
package com.bytedance.bdp.serviceapi.defaults.permission;

/**
 * The outcome of one system permission in a request.
 */
public class BdpPermissionResult {
    public enum ResultType {
        GRANTED, DENIED, NOT_FOUND
    }

    public final ResultType resultType;
    public final String permission;
    /**
     * True when the user chose not to be asked again.
     */
    public final boolean isNeverAskAgain;

    public BdpPermissionResult(ResultType resultType, String permission, boolean isNeverAskAgain) {
        this.resultType = resultType;
        this.permission = permission;
        this.isNeverAskAgain = isNeverAskAgain;
    }

    public ResultType getResultType() {
        return resultType;
    }

    public String getPermission() {
        return permission;
    }
}
