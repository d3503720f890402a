package com.bytedance.bdp.appbase.cpapi.contextservice.entity;

/**
 * The permissions an API rests on: whether only whitelisted mini-apps may call it, the app
 * permission ids (BdpPermission ids) and the Android permissions it needs first.
 */
public final class PermissionInfoEntity {
    public static final PermissionInfoEntity DEFAULT = new PermissionInfoEntity(false, null, null);

    public final boolean isWhitelistApi;
    public final int[] dependAppPermissions;
    public final String[] dependSystemPermissions;

    public PermissionInfoEntity(boolean isWhitelistApi, int[] dependAppPermissions, String[] dependSystemPermissions) {
        this.isWhitelistApi = isWhitelistApi;
        this.dependAppPermissions = dependAppPermissions;
        this.dependSystemPermissions = dependSystemPermissions;
    }
}
