/*
 * Holds one static ApiInfoEntity per API name, each built once when the class initializes and
 * shared by every reader of the constant. Each entry pairs a name string with a boolean flag, a
 * PermissionInfoEntity and ForeBackStrategyInfoEntity.DEFAULT. Only openLocation and chooseAddress
 * build their own permission entry; the other eleven use PermissionInfoEntity.DEFAULT.
 */
package com.bytedance.bdp.cpapi.apt.api.cpapi.info;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ForeBackStrategyInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.PermissionInfoEntity;

public final class CpapiApiInfoHolder {
  
  public static final ApiInfoEntity MakePhoneCallApiInfo = new ApiInfoEntity("makePhoneCall", false, PermissionInfoEntity.DEFAULT, ForeBackStrategyInfoEntity.DEFAULT);
  /**
   * Unlike chooseAddress, this permission entry lists Android permission strings next to its int
   * array: both coarse and fine location.
   */
  public static final ApiInfoEntity OpenLocationApiInfo = new ApiInfoEntity("openLocation", false, new PermissionInfoEntity(false, new int[]{12}, new String[]{"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"}), ForeBackStrategyInfoEntity.DEFAULT);
  /**
   * The second constructor argument is true only for the three entries whose names end in Sync
   * (getLaunchOptionsSync, getHostInfoSync, getSystemInfoSync) and false for the other ten.
   */
  public static final ApiInfoEntity GetLaunchOptionsSyncApiInfo = new ApiInfoEntity("getLaunchOptionsSync", true, PermissionInfoEntity.DEFAULT, ForeBackStrategyInfoEntity.DEFAULT);
  public static final ApiInfoEntity GetHostInfoSyncApiInfo = new ApiInfoEntity("getHostInfoSync", true, PermissionInfoEntity.DEFAULT, ForeBackStrategyInfoEntity.DEFAULT);
  public static final ApiInfoEntity GetSystemInfoSyncApiInfo = new ApiInfoEntity("getSystemInfoSync", true, PermissionInfoEntity.DEFAULT, ForeBackStrategyInfoEntity.DEFAULT);
  /**
   * Shares its name stem with getSystemInfoSync above but is a separate constant, with the flag
   * set to false.
   */
  public static final ApiInfoEntity GetSystemInfoApiInfo = new ApiInfoEntity("getSystemInfo", false, PermissionInfoEntity.DEFAULT, ForeBackStrategyInfoEntity.DEFAULT);
  public static final ApiInfoEntity OpenSchemaApiInfo = new ApiInfoEntity("openSchema", false, PermissionInfoEntity.DEFAULT, ForeBackStrategyInfoEntity.DEFAULT);
  public static final ApiInfoEntity OpenInnerSchemaApiInfo = new ApiInfoEntity("openInnerSchema", false, PermissionInfoEntity.DEFAULT, ForeBackStrategyInfoEntity.DEFAULT);
  /**
   * This permission entry carries only an int array and passes null where openLocation passes its
   * Android permission strings.
   */
  public static final ApiInfoEntity ChooseAddressApiInfo = new ApiInfoEntity("chooseAddress", false, new PermissionInfoEntity(false, new int[]{15}, null), ForeBackStrategyInfoEntity.DEFAULT);
  public static final ApiInfoEntity ShowToastApiInfo = new ApiInfoEntity("showToast", false, PermissionInfoEntity.DEFAULT, ForeBackStrategyInfoEntity.DEFAULT);
  public static final ApiInfoEntity HideToastApiInfo = new ApiInfoEntity("hideToast", false, PermissionInfoEntity.DEFAULT, ForeBackStrategyInfoEntity.DEFAULT);
  public static final ApiInfoEntity ShowModalApiInfo = new ApiInfoEntity("showModal", false, PermissionInfoEntity.DEFAULT, ForeBackStrategyInfoEntity.DEFAULT);
  public static final ApiInfoEntity ShowActionSheetApiInfo = new ApiInfoEntity("showActionSheet", false, PermissionInfoEntity.DEFAULT, ForeBackStrategyInfoEntity.DEFAULT);
}
