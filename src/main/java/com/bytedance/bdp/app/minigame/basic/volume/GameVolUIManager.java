/*
 * Shows and hides the full-screen volume overlay that GameVolController creates, refreshes its
 * panel through GameVolViewHelper, and forwards the panel's slider and mic changes back to the
 * controller. Visibility changes fade in and out with alpha animations that are cached on the view
 * under tag keys, and a tail runnable posted for the same duration finishes each animation. A hide
 * runnable on the main looper hides the overlay once 2000 ms pass without a volume change or
 * touch, and it reposts itself while updates keep arriving. Key events, touches and the hide
 * runnable all share mVolumeUpdateTs as their clock.
 */
package com.bytedance.bdp.app.minigame.basic.volume;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.PathInterpolator;
import android.widget.FrameLayout;

import com.welsato.android.h.parent.R;
import com.tt.miniapp.thread.MainThreadRunner;
import com.tt.miniapphost.AppBrandLogger;
import com.tt.miniapphost.util.TimeMeter;

public class GameVolUIManager {
    // tag key
    public static final int TAG_KEY_VISIBLE = R.layout.microapp_m_layout_volume_ctrl;
    /**
     * These resource ids serve only as unique keys for View.setTag(int, Object), which requires
     * application resource ids; the resources themselves are not used here.
     */
    private static final int TAG_KEY_SHOW_ANIM = R.string.microapp_g_volume_call;
    private static final int TAG_KEY_AFTER_SHOW_ANIM = R.drawable.microapp_g_volume_call;
    private static final int TAG_KEY_HIDE_ANIM = R.string.microapp_g_volume_music;
    private static final int TAG_KEY_AFTER_HIDE_ANIM = R.drawable.microapp_g_volume_music;

    // param
    public IVolController mVolController;
    public FrameLayout mVolumeRootLayout;
    private VolumeLayout mVolumeView;
    public Handler mMainHandler;
    public Runnable mHideUIRun;
    /**
     * Time of the last volume change or panel touch in TimeMeter milliseconds; the hide runnable
     * measures its 2000 ms idle window from here.
     */
    public long mVolumeUpdateTs;

    GameVolUIManager(IVolController controller, FrameLayout volumeLayout) {
        mVolController = controller;
        volumeLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                AppBrandLogger.d("_Volume_UI.Mgr", "on Parent Touch: " + event);
                // A press on the overlay hides it, and any other motion only resets the idle
                // clock. Returning false leaves the event unconsumed.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    hideWithAnim(volumeLayout);
                    AppBrandLogger.d("_Volume_UI.Mgr", "VOL_UI_HIDE: manual");
                } else {
                    // 防止拖动过程中秒闪
                    mVolumeUpdateTs = TimeMeter.currentMillis();
                }
                return false;
            }
        });
        // 初始化音量设置UI view对象
        mVolumeView = createVolumeView(volumeLayout);
        mVolumeView.setInterceptTouchListener(new VolumeLayout.OnInterceptTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(MotionEvent ev) {
                AppBrandLogger.d("_Volume_UI.Mgr", "on Panel Touch: " + ev);
                // 防止拖动过程中秒闪
                mVolumeUpdateTs = TimeMeter.currentMillis();
                // Reports an intercept only while a show or hide animation is running, which is
                // when the visibility tag is non-null.
                return volumeLayout.getTag(TAG_KEY_VISIBLE) != null;
            }
        });

        if (mVolumeRootLayout != null) {
            ViewParent parent = mVolumeRootLayout.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(mVolumeRootLayout);
            }
        }
        mVolumeRootLayout = volumeLayout;

        if (mHideUIRun != null && mMainHandler != null) {
            mMainHandler.removeCallbacks(mHideUIRun);
        } else {
            if (mMainHandler == null) {
                mMainHandler = new Handler(Looper.getMainLooper());
            }
            mHideUIRun = new Runnable() {
                @Override
                public void run() {
                    // Returns early when the overlay is detached or already hidden, so a stale
                    // posting does nothing.
                    if (mVolumeRootLayout == null
                            || !mVolumeRootLayout.isAttachedToWindow()
                            || mVolumeRootLayout.getVisibility() != View.VISIBLE) {
                        AppBrandLogger.d("_Volume_UI.Mgr", "HideRun: not visible");
                        return;
                    }
                    // 延时隐藏
                    long ts = TimeMeter.currentMillis();
                    // For example, at ts 10000 with the last update at 9500, delay is 1500 and the
                    // check runs again then. The clamp keeps the delay between 0 and 2000.
                    if (ts - mVolumeUpdateTs < 2000) {
                        // 延迟不足，重新发送
                        long delay = mVolumeUpdateTs + 2000 - ts;
                        delay = delay < 0 ? 0 : Math.min(delay, 2000);
                        mMainHandler.postDelayed(mHideUIRun, delay);
                        AppBrandLogger.d("_Volume_UI.Mgr", "HideRun: correct delay=", delay);
                    } else {
                        hideWithAnim(mVolumeRootLayout);
                        AppBrandLogger.d("_Volume_UI.Mgr", "VOL_UI_HIDE: auto");
                    }
                }
            };
        }
    }

    /**
     * 音量按键变化联动ui展示
     */
    void onVolumeChangedByKey(int streamType, boolean isRTCLoaded) {
        // The timestamp is set first, so when the overlay is already visible the pending hide
        // runnable sees a fresh update and reposts itself instead of hiding.
        mVolumeUpdateTs = TimeMeter.currentMillis();

        // 更新听歌/麦克风语音视图
        GameVolViewHelper.refreshVolumeView(mVolumeView, mVolController, streamType,isRTCLoaded);

        if (mVolumeRootLayout.getVisibility() != View.VISIBLE) {
            showWithAnim(mVolumeRootLayout);
            // Removing the callback before posting keeps only one hide runnable pending.
            mMainHandler.removeCallbacks(mHideUIRun);
            mMainHandler.postDelayed(mHideUIRun, 2000);
            AppBrandLogger.d("_Volume_UI.Mgr", "onVolumeChangedByKey: VOL_UI_SHOW");
        }
    }

    /**
     * 保持步进系数场景下的ui联动
     */
    void onVolumeChangeByKeepStep(int streamType, boolean isRTCLoaded) {
        // Unlike a key change, this only redraws the panel: it neither shows the overlay nor moves
        // the idle clock.
        AppBrandLogger.d("_Volume_UI.Mgr", "onVolChangedByKeyEvent: VOL_UI_KEEP");

        // 更新听歌/麦克风语音视图
        GameVolViewHelper.refreshVolumeView(mVolumeView, mVolController, streamType,isRTCLoaded);
    }

    /**
     * Called when a regained focus finds that the system volume differs from the cached one.
     */
    void refreshVolumeOnResume(int streamType,boolean isRTCLoaded){
        AppBrandLogger.d("_Volume_UI.Mgr", "refreshVolumeOnResume:");
        // 更新听歌/麦克风语音视图
        GameVolViewHelper.refreshVolumeView(mVolumeView, mVolController, streamType, isRTCLoaded);
    }


    private VolumeLayout createVolumeView(final FrameLayout layout) {
        // Slider callbacks go through the controller's set methods, which round and clamp the
        // progress and write the system stream; minValue and maxValue are not used.
        return GameVolViewHelper.initView(mVolController, layout, new GameVolViewHelper.OnVolumeSeekListener() {
            @Override
            public void onMusicVolumeChange(int progress, int minValue, int maxValue) {
                if (mVolController == null) {
                    return;
                }
                mVolController.setMusicVolume(progress);
                AppBrandLogger.d("_Volume_UI.Mgr", "onMusicVolumeChang：", progress);
            }

            @Override
            public void onCallVolumeChange(int progress, int minValue, int maxValue) {
                if (mVolController == null) {
                    return;
                }
                mVolController.setCallVolume(progress);
                AppBrandLogger.d("_Volume_UI.Mgr", "onCallVolumeChange：", progress);
            }

            @Override
            public void onMicVolumeChange(boolean enable) {
                if (mVolController == null) {
                    return;
                }
                mVolController.adjustMicVolume(enable);
            }
        });
    }

    private void showWithAnim(View view) {
        // A non-null visibility tag means an animation is in progress. A show that arrives during
        // a show or hide is dropped, as is a show while the overlay is already visible.
        if (view.getTag(TAG_KEY_VISIBLE) != null || view.getVisibility() == View.VISIBLE) {
            // 正在显示过程中
            return;
        }
        view.setTag(TAG_KEY_VISIBLE, true);
        view.clearAnimation();
        Animation anim = null;
        // The first call builds and caches a 300 ms fade-in and its tail runnable on the view;
        // later calls reuse both.
        Object obj = view.getTag(TAG_KEY_SHOW_ANIM);
        if (obj instanceof Animation) {
            view.startAnimation((Animation) obj);

            // VISIBLE is set only now, so a GONE view starts drawing with the fade already
            // attached.
            beforeShowAnim(view);

            Runnable tail = (Runnable) view.getTag(TAG_KEY_AFTER_SHOW_ANIM);
            // The tail is posted for the animation's duration, 300 ms, and calls afterAnim to
            // clear the tag.
            MainThreadRunner.postDelayed(tail, 300);
            return;
        }

        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
        alphaAnimation.setDuration(300);
        alphaAnimation.setInterpolator(new DecelerateInterpolator(2.5F));
        view.setTag(TAG_KEY_SHOW_ANIM, alphaAnimation);
        view.setTag(TAG_KEY_AFTER_SHOW_ANIM, new Runnable() {
            @Override
            public void run() {
                afterAnim(true, view);
            }
        });
        anim = alphaAnimation;
        view.startAnimation(anim);

        beforeShowAnim(view);

        Runnable tail = (Runnable) view.getTag(TAG_KEY_AFTER_SHOW_ANIM);
        MainThreadRunner.postDelayed(tail, 300);
    }


    public void hideWithAnim(View view) {
        // Mirrors showWithAnim with a 240 ms fade-out; the call is ignored while any animation
        // runs or when the overlay is not visible.
        if (view.getTag(TAG_KEY_VISIBLE) != null || view.getVisibility() != View.VISIBLE) {
            // 正在隐藏过程中
            return;
        }
        view.setTag(TAG_KEY_VISIBLE, false);
        view.clearAnimation();
        Animation anim = null;
        Object obj = view.getTag(TAG_KEY_HIDE_ANIM);
        if (obj instanceof Animation) {
            view.startAnimation((Animation) obj);
            Runnable tail = (Runnable) view.getTag(TAG_KEY_AFTER_HIDE_ANIM);
            MainThreadRunner.postDelayed(tail, 240);
            return;
        }
        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
        alphaAnimation.setDuration(240);
        alphaAnimation.setInterpolator(new PathInterpolator(0.39f, 0.575f, 0.565f, 1.000f));
        view.setTag(TAG_KEY_HIDE_ANIM, alphaAnimation);
        view.setTag(TAG_KEY_AFTER_HIDE_ANIM, new Runnable() {
            @Override
            public void run() {
                afterAnim(false, view);
            }
        });
        anim = alphaAnimation;
        view.startAnimation(anim);

        Runnable tail = (Runnable) view.getTag(TAG_KEY_AFTER_HIDE_ANIM);
        // Only the tail, after 240 ms, sets GONE, so the view stays visible while it fades.
        MainThreadRunner.postDelayed(tail, 240);
    }

    private void beforeShowAnim(View view) {
        // 展示前刷新view
        view.setVisibility(View.VISIBLE);
        view.invalidate();
    }

    /**
     * Clearing the tag ends the in-progress state that blocks showWithAnim and hideWithAnim and
     * turns on the panel's touch intercept.
     */
    public void afterAnim(boolean isShow, View view) {
        view.clearAnimation();
        view.setTag(TAG_KEY_VISIBLE, null);
        if (!isShow) {
            view.setVisibility(View.GONE);
        }
    }


}
