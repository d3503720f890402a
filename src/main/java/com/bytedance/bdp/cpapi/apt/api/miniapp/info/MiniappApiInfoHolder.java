/*
 * Holds fifteen fixed ApiInfoEntity constants, one per API name string. Each is built once when
 * the class loads, from the name, a boolean flag, and the DEFAULT permission and fore/back
 * strategy entries. Apart from the name, the flag is the only argument that differs from one entry
 * to the next. Every field is static final, so the references cannot be reassigned after loading.
 */
package com.bytedance.bdp.cpapi.apt.api.miniapp.info;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ForeBackStrategyInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.PermissionInfoEntity;

public final class MiniappApiInfoHolder {
  /**
   * Flag is true here, as it is for loadPOIAppServiceSync and traceEventSync; every other entry in
   * this class passes false.
   */
  public static final ApiInfoEntity SetSwipeBackModeApiInfo = new ApiInfoEntity(
    "setSwipeBackMode",
    true,
    PermissionInfoEntity.DEFAULT,
    ForeBackStrategyInfoEntity.DEFAULT
  );
  public static final ApiInfoEntity LoadPOIAppServiceSyncApiInfo = new ApiInfoEntity(
    "loadPOIAppServiceSync",
    true,
    PermissionInfoEntity.DEFAULT,
    ForeBackStrategyInfoEntity.DEFAULT
  );
  /**
   * First entry with the flag false; the video, HTML web view and live player groups below all
   * keep false as well.
   */
  public static final ApiInfoEntity ReportTimelineApiInfo = new ApiInfoEntity(
    "reportTimeline",
    false,
    PermissionInfoEntity.DEFAULT,
    ForeBackStrategyInfoEntity.DEFAULT
  );
  public static final ApiInfoEntity TraceEventSyncApiInfo = new ApiInfoEntity(
    "traceEventSync",
    true,
    PermissionInfoEntity.DEFAULT,
    ForeBackStrategyInfoEntity.DEFAULT
  );
  /**
   * The video player entries (insert, update, operate context, remove) use identical arguments
   * apart from the name string.
   */
  public static final ApiInfoEntity InsertVideoPlayerApiInfo = new ApiInfoEntity(
    "insertVideoPlayer",
    false,
    PermissionInfoEntity.DEFAULT,
    ForeBackStrategyInfoEntity.DEFAULT
  );
  public static final ApiInfoEntity UpdateVideoPlayerApiInfo = new ApiInfoEntity(
    "updateVideoPlayer",
    false,
    PermissionInfoEntity.DEFAULT,
    ForeBackStrategyInfoEntity.DEFAULT
  );
  public static final ApiInfoEntity OperateVideoContextApiInfo = new ApiInfoEntity(
    "operateVideoContext",
    false,
    PermissionInfoEntity.DEFAULT,
    ForeBackStrategyInfoEntity.DEFAULT
  );
  public static final ApiInfoEntity RemoveVideoPlayerApiInfo = new ApiInfoEntity(
    "removeVideoPlayer",
    false,
    PermissionInfoEntity.DEFAULT,
    ForeBackStrategyInfoEntity.DEFAULT
  );
  /**
   * The HTML web view group has insert, update and remove entries but no operate entry, unlike the
   * video and live player groups.
   */
  public static final ApiInfoEntity InsertHTMLWebViewApiInfo = new ApiInfoEntity(
    "insertHTMLWebView",
    false,
    PermissionInfoEntity.DEFAULT,
    ForeBackStrategyInfoEntity.DEFAULT
  );
  public static final ApiInfoEntity UpdateHTMLWebViewApiInfo = new ApiInfoEntity(
    "updateHTMLWebView",
    false,
    PermissionInfoEntity.DEFAULT,
    ForeBackStrategyInfoEntity.DEFAULT
  );
  public static final ApiInfoEntity RemoveHTMLWebViewApiInfo = new ApiInfoEntity(
    "removeHTMLWebView",
    false,
    PermissionInfoEntity.DEFAULT,
    ForeBackStrategyInfoEntity.DEFAULT
  );
  /**
   * The live player group mirrors the video player group: four entries, flag false, default
   * permission and strategy.
   */
  public static final ApiInfoEntity InsertLivePlayerApiInfo = new ApiInfoEntity(
    "insertLivePlayer",
    false,
    PermissionInfoEntity.DEFAULT,
    ForeBackStrategyInfoEntity.DEFAULT
  );
  public static final ApiInfoEntity UpdateLivePlayerApiInfo = new ApiInfoEntity(
    "updateLivePlayer",
    false,
    PermissionInfoEntity.DEFAULT,
    ForeBackStrategyInfoEntity.DEFAULT
  );
  public static final ApiInfoEntity OperateLivePlayerContextApiInfo = new ApiInfoEntity(
    "operateLivePlayerContext",
    false,
    PermissionInfoEntity.DEFAULT,
    ForeBackStrategyInfoEntity.DEFAULT
  );
  public static final ApiInfoEntity RemoveLivePlayerApiInfo = new ApiInfoEntity(
    "removeLivePlayer",
    false,
    PermissionInfoEntity.DEFAULT,
    ForeBackStrategyInfoEntity.DEFAULT
  );
}
