package com.bytedance.bdp.appbase.cpapi.contextservice.entity;

/**
 * What the framework knows of one API: its name, whether it answers synchronously, the
 * permissions it rests on and its foreground/background strategy.
 */
public final class ApiInfoEntity {
    public final String api;
    public final boolean syncCall;
    public final PermissionInfoEntity permissionInfo;
    public final ForeBackStrategyInfoEntity foreBackStrategyInfo;

    public ApiInfoEntity(String api, boolean syncCall, PermissionInfoEntity permissionInfo,
                         ForeBackStrategyInfoEntity foreBackStrategyInfo) {
        this.api = api;
        this.syncCall = syncCall;
        this.permissionInfo = permissionInfo;
        this.foreBackStrategyInfo = foreBackStrategyInfo;
    }
}
