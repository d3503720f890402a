package com.tt.miniapp.process.manager;

import android.app.Activity;
import android.content.Context;

import com.bytedance.bdp.app.miniapp.core.MiniAppContextManager;
import com.bytedance.bdp.appbase.base.log.BdpLogger;
import com.bytedance.bdp.appbase.process.BdpProcessLifeListener;
import com.tt.miniapp.base.MiniAppContext;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The mini-app processes of the host and the listeners of their life. Mini-apps here run in the
 * host's main process: the five mini-app process slots, each with its container screen
 * (MiniAppContainerActivity0..4), are kept as slots of that process, and a host-mode launch takes
 * the host's own slot (MiniAppContainerActivity). A float-style launch of a mini-app shows on the
 * translucent float container (MiniAppTranslucentActivity) in its slot; a screen on the host's own
 * stack that shows an app is kept with the host's slot and finished with it. A mini-game runs in the
 * same slots on the mini-game screen (MiniGameContainerActivity). The screens are the manifest's components, found
 * by name: a launch whose screen is not in the build gets no launch info. Killing a slot finishes and drops the contexts of
 * its apps; no empty process is started.
 */
public final class MiniAppProcessManager {
    private static final String TAG = "MiniAppProcessManager";
    private static final MiniAppProcessManager INSTANCE = new MiniAppProcessManager();

    private static final String CONTAINER = "com.tt.miniapp.container.MiniAppContainerActivity";
    private static final String GAME_CONTAINER = "com.tt.miniapphost.MiniGameContainerActivity";
    private static final String FLOAT_CONTAINER = "com.tt.miniapp.container.MiniAppTranslucentActivity";
    private static final int SLOT_COUNT = 5;

    private final List<BdpProcessLifeListener> mProcessLifeListeners = new CopyOnWriteArrayList<>();
    private final List<Activity> mHostStackActivities = new CopyOnWriteArrayList<>();
    private final MiniAppSubProcessInfo mHostSlot = new MiniAppSubProcessInfo("host", 1, "host", true, false);
    private final MiniAppSubProcessInfo[] mSlots = new MiniAppSubProcessInfo[SLOT_COUNT];
    private int mNextSlot = 1;

    private MiniAppProcessManager() {
        for (int i = 0; i < mSlots.length; i++) {
            // slot 0 takes the shared launches
            mSlots[i] = new MiniAppSubProcessInfo("miniapp" + i, 2, "launch", i == 0, false);
        }
    }

    public static MiniAppProcessManager getInstance() {
        return INSTANCE;
    }

    /**
     * The slot and screen for a launch: an app that already runs keeps its slot; a host-mode
     * launch takes the host's slot, a shared one slot 0, any other the next free slot, else the
     * next in turn, whose apps are killed first. A mini-game's screen is the mini-game screen, a
     * float-style app's (not in host mode) the float container.
     */
    public synchronized AppLaunchInfo2 createLaunchInfo(Context context, MiniAppProcLaunchConfig config) {
        String appId = config.getAppId();
        if (config.isForceInHostProcess()) {
            return launchIn(appId, mHostSlot, config, config.isMicroGame() ? GAME_CONTAINER : CONTAINER);
        }
        int index = slotOf(appId);
        if (index < 0) {
            index = config.isShared() ? 0 : freeSlot(context);
        }
        return launchIn(appId, mSlots[index], config, config.isMicroGame() ? GAME_CONTAINER
                : config.isFloatStyle() ? FLOAT_CONTAINER : CONTAINER + index);
    }

    private AppLaunchInfo2 launchIn(String appId, MiniAppSubProcessInfo slot, MiniAppProcLaunchConfig config,
                                    String activityName) {
        Class<? extends Activity> activity;
        try {
            activity = Class.forName(activityName).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            BdpLogger.e(TAG, "no container screen", activityName);
            return null;
        }
        if (!slot.getApps().contains(appId)) {
            slot.getApps().add(appId);
        }
        return new AppLaunchInfo2(appId, slot, config, activity);
    }

    private int slotOf(String appId) {
        for (int i = 0; i < mSlots.length; i++) {
            if (mSlots[i].getApps().contains(appId)) {
                return i;
            }
        }
        return -1;
    }

    private int freeSlot(Context context) {
        for (int i = 1; i < mSlots.length; i++) {
            if (mSlots[i].getApps().isEmpty()) {
                return i;
            }
        }
        int index = mNextSlot;
        mNextSlot = mNextSlot % (mSlots.length - 1) + 1;
        killSlot(context, mSlots[index]);
        return index;
    }

    /** Whether the app runs in one of the slots. */
    public synchronized boolean checkProcessExistWithApp(Context context, String appId) {
        return mHostSlot.getApps().contains(appId) || slotOf(appId) >= 0;
    }

    /** Kills the slot that runs the app, with every app in it. */
    public synchronized void killProcessWithApp(Context context, String appId) {
        if (mHostSlot.getApps().contains(appId)) {
            killSlot(context, mHostSlot);
        }
        int index = slotOf(appId);
        if (index >= 0) {
            killSlot(context, mSlots[index]);
        }
    }

    /** Kills every mini-app slot (the background processes), with their apps. */
    public synchronized void killAllProcess(Context context) {
        for (MiniAppSubProcessInfo slot : mSlots) {
            killSlot(context, slot);
        }
    }

    /** A screen on the host's stack that shows an app. */
    public void addActivity(Activity activity) {
        if (activity != null && !mHostStackActivities.contains(activity)) {
            mHostStackActivities.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        mHostStackActivities.remove(activity);
    }

    private void killSlot(Context context, MiniAppSubProcessInfo slot) {
        BdpLogger.i(TAG, "kill", slot.getProcessName(), slot.getApps());
        for (BdpProcessLifeListener listener : mProcessLifeListeners) {
            listener.onPreKill(slot);
        }
        for (String appId : slot.getApps()) {
            MiniAppContext appContext;
            while ((appContext = MiniAppContextManager.getAppContextByAppId(appId)) != null) {
                Activity activity = appContext.getCurrentActivity();
                if (activity != null) {
                    activity.finish();
                }
                MiniAppContextManager.killApp(appContext);
            }
        }
        if (slot == mHostSlot) {
            for (Activity activity : mHostStackActivities) {
                activity.finish();
            }
        }
        for (BdpProcessLifeListener listener : mProcessLifeListeners) {
            listener.onDied(slot);
        }
        slot.reset();
    }

    /**
     * Asks for an empty process to take the next launch. Mini-apps run in the host's main process
     * here, so none is started.
     */
    public void preloadEmptyProcess(Context context, int processType, long delayMillis, String from) {
        BdpLogger.i(TAG, "no empty process to preload", processType, delayMillis, from);
    }

    public void addProcessLifeListener(BdpProcessLifeListener listener) {
        if (listener != null && !mProcessLifeListeners.contains(listener)) {
            mProcessLifeListeners.add(listener);
        }
    }
}
