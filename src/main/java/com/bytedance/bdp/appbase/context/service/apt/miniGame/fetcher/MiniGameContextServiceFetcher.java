/*
 * Registers nineteen mini-game service types with the abstract fetcher and provides a static
 * preloader that initializes the nineteen classes behind them ahead of use. Four entries map an
 * interface to a different class: live service to a nested stub, follow service, invite panel, and
 * the game-health service to the anti-addiction manager. The other fifteen map each type to
 * itself. The preloader lists exactly the map's value classes, in the same order, so a change to
 * one list should be mirrored in the other.
 */
package com.bytedance.bdp.appbase.context.service.apt.miniGame.fetcher;

import com.bytedance.bdp.app.minigame.basic.interrupt.GameInterruptService;
import com.bytedance.bdp.app.minigame.basic.subpkg.SubPackageService;
import com.bytedance.bdp.app.minigame.basic.volume.VolumeControlService;
import com.bytedance.bdp.app.minigame.business.center.score.v2.ScoreTaskHelper;
import com.bytedance.bdp.app.minigame.business.social.center.festival.FestivalGuideService;
import com.bytedance.bdp.app.minigame.business.social.rank.RankService;
import com.bytedance.bdp.app.minigame.business.social.share.record.GameRecordManager;
import com.bytedance.bdp.app.minigame.business.social.share.record.MarkHelper;
import com.bytedance.bdp.app.minigame.business.social.share.record.PreEditManager;
import com.bytedance.bdp.app.minigame.business.social.share.record.RecordService;
import com.bytedance.bdp.appbase.context.service.base.AbsContextServiceFetcher;
import com.bytedance.bdp.appbase.service.protocol.hostRelated.AwemeFollowService;
import com.tt.miniapp.component.game.GameBannerManager;
import com.tt.miniapp.game.follow.AwemeFollowServiceImpl;
import com.tt.miniapp.game.health.AntiAddictionMgr;
import com.tt.miniapp.game.health.GameHealthService;
import com.tt.miniapp.game.health.util.HealthUtil;
import com.tt.miniapp.game.live.AbsGameLiveService;
import com.tt.miniapp.game.live.IGameLiveService;
import com.tt.miniapp.game.more.MoreGameManager;
import com.tt.miniapp.game.more.common.MGDataManager;
import com.tt.miniapp.game.more.common.MGUtil;
import com.tt.miniapp.game.social.room.InvitePanelService;
import com.tt.miniapp.game.social.room.InvitePanelServiceImpl;

import java.util.HashMap;

public final class MiniGameContextServiceFetcher extends AbsContextServiceFetcher {
  public static void preloadClass() {
    try {
      // All nineteen calls sit in one try block, so the first class that fails to load ends the
      // run. For example, if VolumeControlService, the third entry, throws, the remaining sixteen
      // are never initialized and only the printed stack trace shows it.
      Class.forName(FestivalGuideService.class.getName());
      Class.forName(ScoreTaskHelper.class.getName());
      Class.forName(VolumeControlService.class.getName());
      Class.forName(SubPackageService.class.getName());
      Class.forName(GameInterruptService.class.getName());
      Class.forName(MGDataManager.class.getName());
      // getName returns the binary name of the nested Stub class, with a dollar sign between outer
      // and inner names, which is the form Class.forName expects.
      Class.forName(AbsGameLiveService.Stub.class.getName());
      Class.forName(AwemeFollowServiceImpl.class.getName());
      Class.forName(InvitePanelServiceImpl.class.getName());
      Class.forName(PreEditManager.class.getName());
      Class.forName(RecordService.class.getName());
      Class.forName(GameRecordManager.class.getName());
      Class.forName(MarkHelper.class.getName());
      Class.forName(RankService.class.getName());
      Class.forName(GameBannerManager.class.getName());
      Class.forName(MoreGameManager.class.getName());
      Class.forName(MGUtil.class.getName());
      Class.forName(HealthUtil.class.getName());
      Class.forName(AntiAddictionMgr.class.getName());
    } catch (Throwable e) {
      e.printStackTrace();
    }
  }
  @Override
  protected HashMap getContextServiceImplClassMap() {
    // Each call returns a new map, and keys must stay distinct, since a repeated put would
    // overwrite the earlier mapping without error.
    HashMap<Class, Class> ignore = new  HashMap<Class, Class>();
    ignore.put(FestivalGuideService.class, FestivalGuideService.class);
    ignore.put(ScoreTaskHelper.class, ScoreTaskHelper.class);
    ignore.put(VolumeControlService.class, VolumeControlService.class);
    ignore.put(SubPackageService.class, SubPackageService.class);
    ignore.put(GameInterruptService.class, GameInterruptService.class);
    ignore.put(MGDataManager.class, MGDataManager.class);
    // The live-service interface is served by the nested Stub class of the abstract live service,
    // not by the abstract class itself.
    ignore.put(IGameLiveService.class, AbsGameLiveService.Stub.class);
    ignore.put(AwemeFollowService.class, AwemeFollowServiceImpl.class);
    ignore.put(InvitePanelService.class, InvitePanelServiceImpl.class);
    ignore.put(PreEditManager.class, PreEditManager.class);
    ignore.put(RecordService.class, RecordService.class);
    ignore.put(GameRecordManager.class, GameRecordManager.class);
    ignore.put(MarkHelper.class, MarkHelper.class);
    ignore.put(RankService.class, RankService.class);
    ignore.put(GameBannerManager.class, GameBannerManager.class);
    ignore.put(MoreGameManager.class, MoreGameManager.class);
    ignore.put(MGUtil.class, MGUtil.class);
    ignore.put(HealthUtil.class, HealthUtil.class);
    // The key GameHealthService is never preloaded; only its implementation, AntiAddictionMgr,
    // appears in the preloader list.
    ignore.put(GameHealthService.class, AntiAddictionMgr.class);
    return ignore;
  }
}
