/*
 * Maps an invoked mini-game API name to a newly built handler, pairing each handler class with its
 * API info entry from MiniGameApiInfoHolder. fetchApiHandler does the lookup: it switches on the
 * exact, case-sensitive API name and builds a new handler on each call, so no handler instance is
 * shared between invocations. preloadClass is a separate static step that loads and initializes
 * the same handler classes ahead of use. It does not depend on fetchApiHandler and can be called
 * on its own. Adding an API means adding a case here and, if it should be preloaded, a matching
 * Class.forName line in preloadClass.
 */
package com.bytedance.bdp.cpapi.apt.api.miniGame.fetcher;

import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiHandlerFetcher;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;
import com.bytedance.bdp.cpapi.apt.api.miniGame.info.MiniGameApiInfoHolder;
import com.bytedance.bdp.cpapi.impl.minigame.handler.audio.AddAudioTrackApiHandler;
import com.bytedance.bdp.cpapi.impl.minigame.handler.audio.GetVolumeControlStreamApiHandler;
import com.bytedance.bdp.cpapi.impl.minigame.handler.audio.SetVolumeControlStreamApiHandler;
import com.bytedance.bdp.cpapi.impl.minigame.handler.banner.OperateGameBannerApiHandler;
import com.bytedance.bdp.cpapi.impl.minigame.handler.btn.CreateInteractiveButtonApiHandler;
import com.bytedance.bdp.cpapi.impl.minigame.handler.btn.OperateInteractiveButtonApiHandler;
import com.bytedance.bdp.cpapi.impl.minigame.handler.game.live.ShowLiveGuidePanelApiHandler;
import com.bytedance.bdp.cpapi.impl.minigame.handler.game.pay.OnPayStateChangedApiHandler;
import com.bytedance.bdp.cpapi.impl.minigame.handler.keyboard.ShowKeyboardApiHandler;
import com.bytedance.bdp.cpapi.impl.minigame.handler.keyboard.UpdateKeyboardApiHandler;
import com.bytedance.bdp.cpapi.impl.minigame.handler.live.OperateGameLiveApiHandler;
import com.bytedance.bdp.cpapi.impl.minigame.handler.rank.ApiGetRankDataHandler;
import com.bytedance.bdp.cpapi.impl.minigame.handler.rank.ApiSetRankDataHandler;
import com.bytedance.bdp.cpapi.impl.minigame.handler.rank.ApiSetUserGroupHandler;
import com.bytedance.bdp.cpapi.impl.minigame.handler.record.ApiOperateScreenRecorderHandler;
import com.bytedance.bdp.cpapi.impl.minigame.handler.social.CreateInvitePanelApiHandler;
import com.bytedance.bdp.cpapi.impl.minigame.handler.subpkg.CreateLoadSubPkgTaskHandler;
import com.bytedance.bdp.cpapi.impl.minigame.handler.uc.UcGetOrderStatusApiHandler;
import com.bytedance.bdp.cpapi.impl.minigame.handler.uc.UcPayCompleteApiHandler;
import com.bytedance.bdp.cpapi.impl.minigame.handler.uc.UcPayFailApiHandler;
import com.bytedance.bdp.cpapi.impl.minigame.handler.uc.UcPaySuccessApiHandler;
import com.tt.miniapp.game.health.handler.FileSelectorContract;
import com.tt.miniapp.game.health.handler.ImageEditContract;
import com.tt.miniapp.game.more.api.handler.GetMoreGamesInfoApiHandler;
import com.tt.miniapp.game.more.api.handler.ShowMoreGamesModalApiHandler;

public final class MiniGameApiHandlerFetcher implements IApiHandlerFetcher {

    /**
     * The runtime is passed unchanged to every handler, and only the info entry differs from case
     * to case. The return value is either a new handler or null.
     */
    @Override
    public AbsApiHandler fetchApiHandler(IApiRuntime runtime, ApiInvokeInfo apiInvokeInfo) {
        // A Java string switch throws NullPointerException when its value is null, so this method
        // relies on getApiName() returning a non-null name.
        switch (apiInvokeInfo.getApiName()) {
            case "addAudioTrack":
                return new AddAudioTrackApiHandler(runtime, MiniGameApiInfoHolder.AddAudioTrackApiInfo);
            case "setVolumeControlStream":
                return new SetVolumeControlStreamApiHandler(runtime, MiniGameApiInfoHolder.SetVolumeControlStreamApiInfo);
            case "getVolumeControlStream":
                return new GetVolumeControlStreamApiHandler(runtime, MiniGameApiInfoHolder.GetVolumeControlStreamApiInfo);
            case "createInteractiveButton":
                return new CreateInteractiveButtonApiHandler(runtime, MiniGameApiInfoHolder.CreateInteractiveButtonApiInfo);
            case "operateInteractiveButton":
                return new OperateInteractiveButtonApiHandler(runtime, MiniGameApiInfoHolder.OperateInteractiveButtonApiInfo);
            case "showKeyboard":
                return new ShowKeyboardApiHandler(runtime, MiniGameApiInfoHolder.ShowKeyboardApiInfo);
            case "updateKeyboard":
                return new UpdateKeyboardApiHandler(runtime, MiniGameApiInfoHolder.UpdateKeyboardApiInfo);
            case "createInvitePanel":
                return new CreateInvitePanelApiHandler(runtime, MiniGameApiInfoHolder.CreateInvitePanelApiInfo);
            case "showLiveGuidePanel":
                return new ShowLiveGuidePanelApiHandler(runtime, MiniGameApiInfoHolder.ShowLiveGuidePanelApiInfo);
            case "operateGameLive":
                return new OperateGameLiveApiHandler(runtime, MiniGameApiInfoHolder.OperateGameLiveApiInfo);
            // The API name is spelled onPayStatesChanged while the handler class is
            // OnPayStateChangedApiHandler. An invocation has to use this exact spelling to reach
            // the handler.
            case "onPayStatesChanged":
                return new OnPayStateChangedApiHandler(runtime, MiniGameApiInfoHolder.OnPayStatesChangedApiInfo);
            // These two cases take their handler classes from a different package than the rest.
            // authenticateRealName gets ImageEditContract and showSuspendDialog gets
            // FileSelectorContract, and this switch is the only place that pairing is set.
            case "authenticateRealName":
                return new ImageEditContract(runtime, MiniGameApiInfoHolder.AuthenticateRealNameApiInfo);
            case "showSuspendDialog":
                return new FileSelectorContract(runtime, MiniGameApiInfoHolder.ShowSuspendDialogApiInfo);
            case "setUserGroup":
                return new ApiSetUserGroupHandler(runtime, MiniGameApiInfoHolder.SetUserGroupApiInfo);
            case "getRankData":
                return new ApiGetRankDataHandler(runtime, MiniGameApiInfoHolder.GetRankDataApiInfo);
            case "setRankData":
                return new ApiSetRankDataHandler(runtime, MiniGameApiInfoHolder.SetRankDataApiInfo);
            // Three names share ApiOperateScreenRecorderHandler and differ only in the info entry
            // passed in. For example, startGameRecord gets StartGameRecordApiInfo, so anything
            // that sets the three apart comes from that entry or from the invocation.
            case "operateScreenRecorder":
                return new ApiOperateScreenRecorderHandler(runtime, MiniGameApiInfoHolder.OperateScreenRecorderApiInfo);
            case "startGameRecord":
                return new ApiOperateScreenRecorderHandler(runtime, MiniGameApiInfoHolder.StartGameRecordApiInfo);
            case "stopGameRecord":
                return new ApiOperateScreenRecorderHandler(runtime, MiniGameApiInfoHolder.StopGameRecordApiInfo);
            case "ucGetOrderStatus":
                return new UcGetOrderStatusApiHandler(runtime, MiniGameApiInfoHolder.UcGetOrderStatusApiInfo);
            case "ucPaySuccess":
                return new UcPaySuccessApiHandler(runtime, MiniGameApiInfoHolder.UcPaySuccessApiInfo);
            case "ucPayFail":
                return new UcPayFailApiHandler(runtime, MiniGameApiInfoHolder.UcPayFailApiInfo);
            case "ucPayComplete":
                return new UcPayCompleteApiHandler(runtime, MiniGameApiInfoHolder.UcPayCompleteApiInfo);
            case "operateGameBanner":
                return new OperateGameBannerApiHandler(runtime, MiniGameApiInfoHolder.OperateGameBannerApiInfo);
            case "showMoreGamesModal":
                return new ShowMoreGamesModalApiHandler(runtime, MiniGameApiInfoHolder.ShowMoreGamesModalApiInfo);
            case "getMoreGamesInfo":
                return new GetMoreGamesInfoApiHandler(runtime, MiniGameApiInfoHolder.GetMoreGamesInfoApiInfo);
            // The API name createLoadSubPackageTask is served by CreateLoadSubPkgTaskHandler,
            // whose info entry is CreateLoadSubPackageTaskApiInfo.
            case "createLoadSubPackageTask":
                return new CreateLoadSubPkgTaskHandler(runtime, MiniGameApiInfoHolder.CreateLoadSubPackageTaskApiInfo);
            // A name without a case gets null rather than an exception, so the caller receives no
            // handler for it.
            default:
                return null;
        }
    }

    /**
     * Class.forName with one argument loads and initializes each class through the caller's class
     * loader. That runs the static initializers now instead of on the first API call. All the
     * loads share one try block, so the first failure skips every class listed after it.
     */
    public static void preloadClass() {
        try {
            Class.forName(AddAudioTrackApiHandler.class.getName());
            Class.forName(SetVolumeControlStreamApiHandler.class.getName());
            Class.forName(GetVolumeControlStreamApiHandler.class.getName());
            Class.forName(CreateInteractiveButtonApiHandler.class.getName());
            Class.forName(OperateInteractiveButtonApiHandler.class.getName());
            Class.forName(ShowKeyboardApiHandler.class.getName());
            Class.forName(UpdateKeyboardApiHandler.class.getName());
            Class.forName(CreateInvitePanelApiHandler.class.getName());
            Class.forName(ShowLiveGuidePanelApiHandler.class.getName());
            Class.forName(OperateGameLiveApiHandler.class.getName());
            Class.forName(OnPayStateChangedApiHandler.class.getName());
            Class.forName(ImageEditContract.class.getName());
            Class.forName(FileSelectorContract.class.getName());
            Class.forName(ApiSetUserGroupHandler.class.getName());
            Class.forName(ApiGetRankDataHandler.class.getName());
            Class.forName(ApiSetRankDataHandler.class.getName());
            // This class is listed three times, once for each recorder case in fetchApiHandler.
            // The later calls find it already loaded and initialized.
            Class.forName(ApiOperateScreenRecorderHandler.class.getName());
            Class.forName(ApiOperateScreenRecorderHandler.class.getName());
            Class.forName(ApiOperateScreenRecorderHandler.class.getName());
            Class.forName(UcGetOrderStatusApiHandler.class.getName());
            Class.forName(UcPaySuccessApiHandler.class.getName());
            Class.forName(UcPayFailApiHandler.class.getName());
            Class.forName(UcPayCompleteApiHandler.class.getName());
            Class.forName(OperateGameBannerApiHandler.class.getName());
            Class.forName(ShowMoreGamesModalApiHandler.class.getName());
            Class.forName(GetMoreGamesInfoApiHandler.class.getName());
            Class.forName(CreateLoadSubPkgTaskHandler.class.getName());
        } catch (Throwable e) {
            // The error is only printed to standard error and never rethrown, so the caller gets
            // no sign that preloading stopped early.
            e.printStackTrace();
        }
    }
}
