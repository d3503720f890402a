/*
 * Declares a fixed table of ApiInfoEntity constants, one per API name, each pairing the name
 * string with a permission setting. Every entry passes false as the second argument and
 * ForeBackStrategyInfoEntity.DEFAULT as the last, so entries differ only in name and permission
 * info. The class holds no state beyond these static final fields, which are built once when the
 * class is initialized.
 */
package com.bytedance.bdp.cpapi.apt.api.cpapiext.info;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ForeBackStrategyInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.PermissionInfoEntity;

public final class CpapiextApiInfoHolder {

    /**
     * Six entries, this one included, build their own PermissionInfoEntity(true, null, null)
     * rather than sharing PermissionInfoEntity.DEFAULT, so each of them gets a separate instance.
     */
    public static final ApiInfoEntity SubscribeAppAdApiInfo = new ApiInfoEntity(
        "subscribeAppAd", false, new PermissionInfoEntity(true, null, null),
        ForeBackStrategyInfoEntity.DEFAULT);
    /**
     * The only entry whose permission info has a non-null third argument: an array naming the
     * Android WRITE_EXTERNAL_STORAGE permission.
     */
    public static final ApiInfoEntity DxppAdApiInfo = new ApiInfoEntity(
        "dxppAd", false, new PermissionInfoEntity(true, null, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}),
        ForeBackStrategyInfoEntity.DEFAULT);
    public static final ApiInfoEntity CancelDxppAdApiInfo = new ApiInfoEntity(
        "cancelDxppAd", false, new PermissionInfoEntity(true, null, null),
        ForeBackStrategyInfoEntity.DEFAULT);
    public static final ApiInfoEntity UnsubscribeAppAdApiInfo = new ApiInfoEntity(
        "unsubscribeAppAd", false, new PermissionInfoEntity(true, null, null),
        ForeBackStrategyInfoEntity.DEFAULT);
    public static final ApiInfoEntity OpenAdLandPageLinksApiInfo = new ApiInfoEntity(
        "openAdLandPageLinks", false, new PermissionInfoEntity(true, null, null),
        ForeBackStrategyInfoEntity.DEFAULT);
    /**
     * This entry and the sendLogV1, sendAdLog and navigateToMiniProgram entries reuse the shared
     * PermissionInfoEntity.DEFAULT instance instead of an explicit one.
     */
    public static final ApiInfoEntity SendLogV3ApiInfo = new ApiInfoEntity(
        "sendLogV3", false, PermissionInfoEntity.DEFAULT,
        ForeBackStrategyInfoEntity.DEFAULT);
    public static final ApiInfoEntity SendLogV1ApiInfo = new ApiInfoEntity(
        "sendLogV1", false, PermissionInfoEntity.DEFAULT,
        ForeBackStrategyInfoEntity.DEFAULT);
    public static final ApiInfoEntity SendAdLogApiInfo = new ApiInfoEntity(
        "sendAdLog", false, PermissionInfoEntity.DEFAULT,
        ForeBackStrategyInfoEntity.DEFAULT);
    public static final ApiInfoEntity AdTrackUrlsApiInfo = new ApiInfoEntity(
        "adTrackUrls", false, new PermissionInfoEntity(true, null, null),
        ForeBackStrategyInfoEntity.DEFAULT);
    public static final ApiInfoEntity GetAdSiteBaseInfoApiInfo = new ApiInfoEntity(
        "getAdSiteBaseInfo", false, new PermissionInfoEntity(true, null, null),
        ForeBackStrategyInfoEntity.DEFAULT);
    public static final ApiInfoEntity NavigateToMiniProgramApiInfo = new ApiInfoEntity(
        "navigateToMiniProgram", false, PermissionInfoEntity.DEFAULT,
        ForeBackStrategyInfoEntity.DEFAULT);

}
