package com.tt.miniapp.game;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.bdp.app.minigame.basic.titlebar.MiniGameTitleBarKt;
import com.bytedance.bdp.app.minigame.basic.volume.GameVolController;
import com.bytedance.bdp.app.minigame.business.social.center.festival.FestivalGuideService;
import com.bytedance.bdp.app.minigame.business.social.share.record.GameRecordManager;
import com.bytedance.bdp.bdpbase.core.AbsBdpAppStatusListener;
import com.bytedance.bdp.bdpbase.schema.SchemaInfo;
import com.he.HeliumApp;
import com.tt.SafeBundle;
import com.tt.miniapp.base.MiniAppContext;
import com.tt.miniapp.component.HeliumEnvService;
import com.tt.miniapp.component.game.GameBannerManager;
import com.tt.miniapp.page.MiniAppViewService;
import com.tt.miniapphost.MiniGameContainerActivity;
import com.tt.miniapphost.game.GameActivityProxy;

/**
 * The running game's screen proxy, which the game module gives the screen: it launches the game
 * over the launch's loading screen; the game's title bar (its capsule: the more menu and close)
 * tops the screen; the volume keys control the stream that the game chose, through the game's
 * volume panel; the festival entrance and the game's banners float over the screen's content; the
 * game's engine, which its runtime starts, goes to the screen recorder.
 */
public class MiniGameActivityProxy extends GameActivityProxy {
    private GameVolController mVolController;

    public MiniGameActivityProxy(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public void onCreate(SchemaInfo schemaInfo, SafeBundle bundle) {
        super.onCreate(schemaInfo, bundle);
        MiniAppContext context = ((MiniGameContainerActivity) mActivity).getMiniAppContext();
        mVolController = GameVolController.tryNewInst(context);
        FrameLayout root = mActivity.findViewById(android.R.id.content);
        MiniAppViewService viewService = context.getService(MiniAppViewService.class);
        // the launch's loading screen, which shows its failures, under the title bar
        viewService.addMiniAppViewToContainer(root,
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        root.addView(MiniGameTitleBarKt.initTitleBar(context, root, () -> true),
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        // the title bar's close finishes the app through the launch scheduler, which the screen
        // answers; once the game's runtime loaded its core, its engine goes to the screen recorder
        viewService.bindActivity(mActivity, new AbsBdpAppStatusListener() {
            @Override
            public void onAppFinish(int exitType) {
                mActivity.finish();
            }

            @Override
            public void onCustomEvent(String eventName, Bundle data) {
                if ("js_sdk_loaded".equals(eventName)) {
                    startEngine(context);
                }
            }
        });
        context.getService(FestivalGuideService.class).init(root);
        context.getService(GameBannerManager.class).set(root);
        // the game launches as a mini-app does: its meta, its package, then its runtime
        viewService.startLaunch(schemaInfo, bundle);
    }

    private void startEngine(MiniAppContext context) {
        context.getService(HeliumEnvService.class).initHelium(new HeliumEnvService.InitCallback() {
            @Override
            public void onSuccess(HeliumApp heliumApp) {
                context.getService(GameRecordManager.class).setDoraPlatform(heliumApp);
            }

            @Override
            public void onFailure(Exception e) {
            }
        });
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (mVolController != null) {
            mVolController.onWindowFocusChanged(hasFocus);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (mVolController == null) {
            return super.onKeyDown(keyCode, event);
        }
        boolean call = getVolumeControlStream() == 3842;
        byte direction;
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            direction = 1;
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            direction = -1;
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_MUTE) {
            boolean muted = call ? mVolController.getCallVolume() == mVolController.getCallVolumeMin()
                    : mVolController.getMusicVolume() == mVolController.getMusicVolumeMin();
            direction = muted ? (byte) 127 : (byte) -128;
        } else {
            return super.onKeyDown(keyCode, event);
        }
        if (call) {
            mVolController.adjustCallVolume(direction);
        } else {
            mVolController.adjustMusicVolume(direction);
        }
        return true;
    }

    public void setVolumeControlStream(int streamType) {
        mActivity.setVolumeControlStream(streamType);
    }

    public int getVolumeControlStream() {
        return mActivity.getVolumeControlStream();
    }
}
