/*
 * Holds one descriptor per mini-game API. Each descriptor pairs a call name with a boolean flag, a
 * permission setting and a foreground/background strategy. Every entry here uses
 * PermissionInfoEntity.DEFAULT and ForeBackStrategyInfoEntity.DEFAULT, so entries differ only by
 * name and flag. Each constant is built once, when the class is initialized, and that same
 * instance goes to every reader; the holder itself is final with only static members. Handler base
 * classes such as the keyboard and payment ones take an ApiInfoEntity in their constructors, which
 * is how a descriptor reaches a handler.
 */
package com.bytedance.bdp.cpapi.apt.api.miniGame.info;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ForeBackStrategyInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.PermissionInfoEntity;

public final class MiniGameApiInfoHolder {

    /**
     * This entry passes true as its second argument, as do CreateInteractiveButtonApiInfo and
     * OperateGameBannerApiInfo; the other entries all pass false. Changing the flag changes only
     * what ApiInfoEntity does with it, not the name.
     */
    public static final ApiInfoEntity AddAudioTrackApiInfo = new ApiInfoEntity(
            "addAudioTrack",
            true,
            PermissionInfoEntity.DEFAULT,
            ForeBackStrategyInfoEntity.DEFAULT
    );

    /**
     * The volume-control set and get entries are separate descriptors, so each call can be given
     * its own permission or strategy later without touching the other.
     */
    public static final ApiInfoEntity SetVolumeControlStreamApiInfo = new ApiInfoEntity(
            "setVolumeControlStream",
            false,
            PermissionInfoEntity.DEFAULT,
            ForeBackStrategyInfoEntity.DEFAULT
    );

    public static final ApiInfoEntity GetVolumeControlStreamApiInfo = new ApiInfoEntity(
            "getVolumeControlStream",
            false,
            PermissionInfoEntity.DEFAULT,
            ForeBackStrategyInfoEntity.DEFAULT
    );

    public static final ApiInfoEntity CreateInteractiveButtonApiInfo = new ApiInfoEntity(
            "createInteractiveButton",
            true,
            PermissionInfoEntity.DEFAULT,
            ForeBackStrategyInfoEntity.DEFAULT
    );

    public static final ApiInfoEntity OperateInteractiveButtonApiInfo = new ApiInfoEntity(
            "operateInteractiveButton",
            false,
            PermissionInfoEntity.DEFAULT,
            ForeBackStrategyInfoEntity.DEFAULT
    );

    /**
     * The two keyboard entries are distinct names. A dispatcher that matches with a String switch,
     * as the miniapp fetcher does, compares them exactly, case included.
     */
    public static final ApiInfoEntity ShowKeyboardApiInfo = new ApiInfoEntity(
            "showKeyboard",
            false,
            PermissionInfoEntity.DEFAULT,
            ForeBackStrategyInfoEntity.DEFAULT
    );

    public static final ApiInfoEntity UpdateKeyboardApiInfo = new ApiInfoEntity(
            "updateKeyboard",
            false,
            PermissionInfoEntity.DEFAULT,
            ForeBackStrategyInfoEntity.DEFAULT
    );

    public static final ApiInfoEntity CreateInvitePanelApiInfo = new ApiInfoEntity(
            "createInvitePanel",
            false,
            PermissionInfoEntity.DEFAULT,
            ForeBackStrategyInfoEntity.DEFAULT
    );

    public static final ApiInfoEntity ShowLiveGuidePanelApiInfo = new ApiInfoEntity(
            "showLiveGuidePanel",
            false,
            PermissionInfoEntity.DEFAULT,
            ForeBackStrategyInfoEntity.DEFAULT
    );

    public static final ApiInfoEntity OperateGameLiveApiInfo = new ApiInfoEntity(
            "operateGameLive",
            false,
            PermissionInfoEntity.DEFAULT,
            ForeBackStrategyInfoEntity.DEFAULT
    );

    /**
     * The name must stay byte-for-byte equal to what the caller sends. A renamed string no longer
     * matches, even if the constant name stays the same.
     */
    public static final ApiInfoEntity OnPayStatesChangedApiInfo = new ApiInfoEntity(
            "onPayStatesChanged",
            false,
            PermissionInfoEntity.DEFAULT,
            ForeBackStrategyInfoEntity.DEFAULT
    );

    public static final ApiInfoEntity AuthenticateRealNameApiInfo = new ApiInfoEntity(
            "authenticateRealName",
            false,
            PermissionInfoEntity.DEFAULT,
            ForeBackStrategyInfoEntity.DEFAULT
    );

    public static final ApiInfoEntity ShowSuspendDialogApiInfo = new ApiInfoEntity(
            "showSuspendDialog",
            false,
            PermissionInfoEntity.DEFAULT,
            ForeBackStrategyInfoEntity.DEFAULT
    );

    public static final ApiInfoEntity SetUserGroupApiInfo = new ApiInfoEntity(
            "setUserGroup",
            false,
            PermissionInfoEntity.DEFAULT,
            ForeBackStrategyInfoEntity.DEFAULT
    );

    public static final ApiInfoEntity GetRankDataApiInfo = new ApiInfoEntity(
            "getRankData",
            false,
            PermissionInfoEntity.DEFAULT,
            ForeBackStrategyInfoEntity.DEFAULT
    );

    public static final ApiInfoEntity SetRankDataApiInfo = new ApiInfoEntity(
            "setRankData",
            false,
            PermissionInfoEntity.DEFAULT,
            ForeBackStrategyInfoEntity.DEFAULT
    );

    public static final ApiInfoEntity OperateScreenRecorderApiInfo = new ApiInfoEntity(
            "operateScreenRecorder",
            false,
            PermissionInfoEntity.DEFAULT,
            ForeBackStrategyInfoEntity.DEFAULT
    );

    public static final ApiInfoEntity StartGameRecordApiInfo = new ApiInfoEntity(
            "startGameRecord",
            false,
            PermissionInfoEntity.DEFAULT,
            ForeBackStrategyInfoEntity.DEFAULT
    );

    public static final ApiInfoEntity StopGameRecordApiInfo = new ApiInfoEntity(
            "stopGameRecord",
            false,
            PermissionInfoEntity.DEFAULT,
            ForeBackStrategyInfoEntity.DEFAULT
    );

    /**
     * Four related payment entries follow, namely order status, success, fail and complete, each
     * with its own name and the same defaults.
     */
    public static final ApiInfoEntity UcGetOrderStatusApiInfo = new ApiInfoEntity(
            "ucGetOrderStatus",
            false,
            PermissionInfoEntity.DEFAULT,
            ForeBackStrategyInfoEntity.DEFAULT
    );

    /**
     * Success and fail each have an abstract handler base in this package. That base reads one
     * optional Integer "code" argument, which is null when absent.
     */
    public static final ApiInfoEntity UcPaySuccessApiInfo = new ApiInfoEntity(
            "ucPaySuccess",
            false,
            PermissionInfoEntity.DEFAULT,
            ForeBackStrategyInfoEntity.DEFAULT
    );

    public static final ApiInfoEntity UcPayFailApiInfo = new ApiInfoEntity(
            "ucPayFail",
            false,
            PermissionInfoEntity.DEFAULT,
            ForeBackStrategyInfoEntity.DEFAULT
    );

    public static final ApiInfoEntity UcPayCompleteApiInfo = new ApiInfoEntity(
            "ucPayComplete",
            false,
            PermissionInfoEntity.DEFAULT,
            ForeBackStrategyInfoEntity.DEFAULT
    );

    /**
     * This is the last of the three entries that pass true. Keep that in mind when copying an
     * entry as a template, since most entries pass false.
     */
    public static final ApiInfoEntity OperateGameBannerApiInfo = new ApiInfoEntity(
            "operateGameBanner",
            true,
            PermissionInfoEntity.DEFAULT,
            ForeBackStrategyInfoEntity.DEFAULT
    );

    public static final ApiInfoEntity ShowMoreGamesModalApiInfo = new ApiInfoEntity(
            "showMoreGamesModal",
            false,
            PermissionInfoEntity.DEFAULT,
            ForeBackStrategyInfoEntity.DEFAULT
    );

    public static final ApiInfoEntity GetMoreGamesInfoApiInfo = new ApiInfoEntity(
            "getMoreGamesInfo",
            false,
            PermissionInfoEntity.DEFAULT,
            ForeBackStrategyInfoEntity.DEFAULT
    );

    /**
     * Every entry repeats the same default permission and strategy. A new API needing different
     * rules must pass its own entities here instead of the DEFAULT ones.
     */
    public static final ApiInfoEntity CreateLoadSubPackageTaskApiInfo = new ApiInfoEntity(
            "createLoadSubPackageTask",
            false,
            PermissionInfoEntity.DEFAULT,
            ForeBackStrategyInfoEntity.DEFAULT
    );

}
