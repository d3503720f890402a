/*
 * Watches a running mini-game for hangs and offers the user a restart. It is a TimerTask:
 * startDetect opens the HeliumApp monitor and schedules it on its own Timer every 5000 ms, with
 * the first tick at once. Each tick skips while paused or within 500 ms of a resume. It then reads
 * the drawcall count from the monitor JSON and the app's enterFrameTimeMs. A frame time older than
 * 8000 ms, a missing frame time on two ticks in a row, or more than 200 uncaught JS errors
 * together with zero drawcalls cancels the timer and shows the restart dialog. After first paint,
 * two zero-drawcall ticks in a row only report an event. The timer thread and callers share the
 * fields; only the error counter is atomic.
 */
package com.bytedance.bdp.app.minigame.basic.util;

import android.app.Activity;

import com.bytedance.bdp.appbase.base.thread.BdpThreadUtil;
import com.bytedance.bdp.appbase.core.AppInfo;
import com.bytedance.bdp.appbase.util.ResUtils;
import com.bytedance.bdp.bdpbase.manager.BdpManager;
import com.bytedance.bdp.serviceapi.defaults.ui.BdpHostBaseUIService;
import com.bytedance.bdp.serviceapi.defaults.ui.listener.BdpShowModalCallback;
import com.bytedance.bdp.serviceapi.defaults.ui.model.BdpModalConfig;
import com.he.HeliumApp;
import com.welsato.android.h.parent.R;
import com.tt.miniapp.base.MiniAppContext;
import com.tt.miniapp.event.EventBuilder;
import com.tt.miniapp.process.launcher.MiniAppLauncher;
import com.tt.miniapphost.AppBrandLogger;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

public class TTGameStuckDetector extends TimerTask {

    /**
     * Only the ordinal is reported: NONE 0, JS_ERROR 1, THREAD_BLOCK 2, GL_ERROR 3, DRAWCALL_0 4.
     * This class only ever raises JS_ERROR and THREAD_BLOCK.
     */
    enum StuckReason {NONE, JS_ERROR, THREAD_BLOCK, GL_ERROR, DRAWCALL_0}

    public MiniAppContext mContext;
    private Timer mTimer;
    private HeliumApp mPlatform;
    /**
     * Atomic because addUnCaughtJSError may run on any caller thread while the timer thread reads
     * and resets it.
     */
    private AtomicInteger mUnCaughtJSErrorNum;
    private boolean mIsLastDrawcallZero;
    /**
     * Set after one tick sees enterFrameTimeMs of 0 or less, so a second such tick in a row counts
     * as blocked.
     */
    private boolean mIsLastEnterFrameMsInvaild;
    /**
     * Stays 0 until the first setPause(false), so before any resume the 500 ms guard never skips a
     * tick.
     */
    private long mLastResumeTime;
    private boolean mIsDoraPlatformPause;
    private boolean mIsFirstPaint;

    public TTGameStuckDetector(MiniAppContext context, HeliumApp platform){
        mContext = context;
        mPlatform = platform;
        mUnCaughtJSErrorNum = new AtomicInteger(0);
        mIsLastDrawcallZero = false;
        mIsLastEnterFrameMsInvaild = false;
        mIsFirstPaint = false;
        mIsDoraPlatformPause = false;
    }

    public MiniAppContext getContext() {
        return mContext;
    }

    /**
     * Missing or empty data, or JSON without an int "drawcall", gives 0. The checks in run treat
     * that the same as a real zero.
     */
    private int getMonitorDrawcall(){
        int drawcall = 0;

        String data = mPlatform.getMonitorData();

        if(data != null && !data.isEmpty()){
            try {
                drawcall = new JSONObject(data).getInt("drawcall");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return drawcall;
    }

    private void showWarningDialog(final StuckReason reason){
        // Cancelling first means no further ticks run while the dialog is up; the tick that called
        // this still finishes.
        mTimer.cancel();

        BdpThreadUtil.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                final Activity currentActivity = getContext().getCurrentActivity();
                BdpModalConfig config = new BdpModalConfig
                        .Builder()
                        .setParams(null)
                        .setTitle(null)
                        .setContent(ResUtils.getString(R.string.microapp_g_game_stuck_msg))
                        .showCancel(true)
                        .setCancelText(ResUtils.getString(R.string.microapp_g_game_stuck_continue))
                        .setCancelColor(null)
                        .setConfirmText(ResUtils.getString(R.string.microapp_g_game_stuck_restart))
                        .setConfirmColor(null)
                        .build();

                BdpHostBaseUIService modalService = BdpManager.getInst().getService(BdpHostBaseUIService.class);
                BdpShowModalCallback showModalCallback = new BdpShowModalCallback() {
                    @Override
                    public void onConfirmClick() {
                        dealModalCallback(true);
                    }

                    @Override
                    public void onCancelClick() {
                        dealModalCallback(false);
                    }

                    // Both choices report mp_restart with user_action; only confirm relaunches the
                    // app, using the app id and the schema rebuilt from the current AppInfo.
                    private void dealModalCallback(boolean isConfirmed) {
                        if (isConfirmed) {
                            AppBrandLogger.d("TTGameStuckDetector", "yes");

                            EventBuilder.create("mp_restart", mContext, null, null)
                                    .put("user_action", "restart")
                                    .report();

                            AppInfo appInfo = getContext().getAppInfo();
                            MiniAppLauncher
                                    .relaunchMiniApp(currentActivity.getApplicationContext(),
                                            appInfo.getAppId(),
                                            appInfo.getSchemeInfo().toSchema());

                        } else {
                            AppBrandLogger.d("TTGameStuckDetector", "no");

                            EventBuilder.create("mp_restart", mContext, null, null)
                                    .put("user_action", "close")
                                    .report();

                        }
                    }
                };
                modalService.showModal(currentActivity,config, showModalCallback);

                // Reported after showModal returns, with the reason's ordinal, e.g. 2 for
                // THREAD_BLOCK.
                EventBuilder.create("mp_restart_pop", mContext, null, null)
                        .put("stuck_reason", reason.ordinal())
                        .report();

            }
        });

    }

    public void addUnCaughtJSError(){
        // Counts errors since the last tick; run clears it after every tick that gets past the JS
        // error check.
        mUnCaughtJSErrorNum.getAndIncrement();
    }

    public void startDetect(){
        // Only the first call opens the monitor and schedules; because the task is this object,
        // one Timer drives it.
        if(mTimer == null) {
            mPlatform.openMonitor();
            mTimer = new Timer();
            mTimer.schedule(this, 0, 5000);
            AppBrandLogger.d("TTGameStuckDetector", "startDetect");
        }

        // Runs on every call, so a later startDetect re-arms the zero-drawcall check after it has
        // reported.
        setFirstPaint();
    }

    private void setFirstPaint(){
        AppBrandLogger.d("TTGameStuckDetector", "setFirstPaint");
        mIsFirstPaint = true;
    }

    public void setPause(boolean isPause) {
        mIsDoraPlatformPause = isPause;

        if (!isPause) {
            // Resume restarts the 500 ms grace period and forgets a missing frame time seen before
            // the pause.
            mLastResumeTime = System.currentTimeMillis();
            mIsLastEnterFrameMsInvaild = false;
        }
    }

    @Override
    public void run() {
        // Once the mini-app's context is destroyed, the first tick ends the timer and its thread.
        if (mContext.isDestroyed()) {
            mTimer.cancel();
            return;
        }
        long nowMs = System.currentTimeMillis();
        // Paused ticks return before any check, so no state changes while paused.
        if (mIsDoraPlatformPause) {
            return;
        }
        long diffMs = nowMs - mLastResumeTime;
        // For example, a resume at t and a tick at t+300 is skipped, while a tick at t+600 goes
        // on.
        if (diffMs < 500) {
            return;
        }

        //1. on java side, check the last enter frame time
        int drawcall = getMonitorDrawcall();
        long lastEnterMs = mPlatform.enterFrameTimeMs;

        AppBrandLogger.d("TTGameStuckDetector", "enterFrameTimeMs:"+lastEnterMs+",drawcall="+drawcall);

        // For example, with now at 20000 and the last frame at 11000 the gap is 9000, which is
        // more than 8000, so it is blocked; a last frame at 13000 gives 7000 and passes.
        if (lastEnterMs > 0) {
            mIsLastEnterFrameMsInvaild = false;
            diffMs = nowMs - lastEnterMs;
            if (diffMs > 8000) {
                AppBrandLogger.d("TTGameStuckDetector", "Main thread is blocked.");
                showWarningDialog(StuckReason.THREAD_BLOCK);
                return;
            }
        } else {
            if (mIsLastEnterFrameMsInvaild) {
                showWarningDialog(StuckReason.THREAD_BLOCK);
                return;
            }
            mIsLastEnterFrameMsInvaild = true;
        }

        //2. check js error num since the last check
        if (mUnCaughtJSErrorNum.get() > 200 && drawcall == 0) {
            AppBrandLogger.d("TTGameStuckDetector", "JS error may block the game.");
            showWarningDialog(StuckReason.JS_ERROR);
            return;
        }
        mUnCaughtJSErrorNum.set(0);

        if(mIsFirstPaint) {
            //3. check drawcall == 0
            if (mIsLastDrawcallZero && (drawcall == 0)) {
                AppBrandLogger.d("TTGameStuckDetector", "drawcall0 twice");
                mIsFirstPaint = false;
                EventBuilder.create("mp_continuous_zero_drawcall", mContext, null, null)
                        .report();
                return;
            } else {
                mIsLastDrawcallZero = (drawcall == 0);
            }
        }
    }
}
