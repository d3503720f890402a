/*
 * Base MVP fragment that tracks its lifecycle state in three flags, passes resume, pause, stop and
 * destroy on to registered LifeCycleMonitor entries, and holds objects strongly until it is
 * destroyed. It also records a screen session through UIScreen: a screen is created and entered
 * when the fragment resumes or becomes visible to the user, and it is left and dropped when the
 * fragment pauses or is hidden. Enter and leave context maps and a queue of early events are
 * gathered beforehand, handed to the screen on enter or leave, and then cleared. Recording happens
 * only when a subclass returns a non-empty name from getScreenName.
 */
package com.bytedance.article.baseapp.app;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.bytedance.common.utility.collection.WeakContainer;
import com.bytedance.frameworks.app.fragment.AbsMvpFragment;
import com.bytedance.frameworks.base.mvp.MvpPresenter;
import com.bytedance.frameworks.core.screen.ScreenEvent;
import com.bytedance.frameworks.core.screen.ScreenRecord;
import com.bytedance.frameworks.core.screen.UIScreen;
import com.ss.android.common.app.LifeCycleMonitor;
import com.ss.android.common.app.LifeCycleHost;
import com.ss.android.common.app.permission.PermissionManager;
import com.ss.android.night.NightModeManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class SSMvpFragment<P extends MvpPresenter> extends AbsMvpFragment<P>
        implements LifeCycleHost {

    /**
     * whether to indicate this fragment is resumed.
     */
    protected boolean mStatusActive;

    /**
     * whether to indicate the view of this fragment is valid.
     */
    protected boolean mStatusViewValid;

    /**
     * whether to indicate this fragment is destroyed
     */
    protected boolean mStatusDestroyed;

    @Override
    public void registerLifeCycleMonitor(LifeCycleMonitor monitor) {
        mMonitors.add(monitor);
    }

    @Override
    public void unregisterLifeCycleMonitor(LifeCycleMonitor monitor) {
        mMonitors.remove(monitor);
    }

    /**
     * Filled through registerLifeCycleMonitor, told of each lifecycle step, and emptied in
     * onDestroy.
     */
    private WeakContainer<LifeCycleMonitor> mMonitors = new WeakContainer<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All three flags are reset here, so a newly created instance starts with every flag
        // false.
        mStatusActive = false;
        mStatusViewValid = false;
        mStatusDestroyed = false;
    }

    /**
     * Created on first use by putToStrongRefContainer and cleared in onDestroy.
     */
    private List<Object> mStrongRefContainer;

    /**
     * Put the given object to StrongRefContainer, which will be cleared on the fragment destroy step.
     */
    public <T> T putToStrongRefContainer(final T object) {
        // A null argument is returned unchanged and never stored. The same object can be added
        // twice, and the argument is returned so the call can sit inside an assignment.
        if (object == null) {
            return object;
        }

        if (mStrongRefContainer == null) {
            mStrongRefContainer = new ArrayList<>();
        }

        mStrongRefContainer.add(object);
        return object;
    }

    /**
     * Remove the given object from StrongRefContainer.
     */
    public <T> void removeFromStrongRefContainer(final T object) {
        if (object != null) {
            if (mStrongRefContainer != null) {
                // List.remove drops only the first matching entry, so an object added twice stays
                // held once.
                mStrongRefContainer.remove(object);
            }
        }
    }

    public boolean isActive() {
        return mStatusActive;
    }

    public boolean isViewValid() {
        return mStatusViewValid;
    }

    public boolean isDestroyed() {
        return mStatusDestroyed;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Stays true from onViewCreated until onDestroyView or onDestroy.
        mStatusViewValid = true;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The marker is written before super.onSaveInstanceState runs.
        if (outState != null) {
            outState.putBoolean("WORKAROUND_FOR_BUG_19917_KEY", true);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Active between onResume and onPause or onStop.
        mStatusActive = true;

        if (!mMonitors.isEmpty()) {
            for (LifeCycleMonitor monitor : mMonitors) {
                if (monitor != null) {
                    monitor.onResume();
                }
            }
        }
        // On resume, a screen is created only when none exists, the name is non-null and does not
        // end with "null", and the fragment is visible to the user; a name such as "feed_null" is
        // skipped.
        if (mUIScreen == null && getScreenName() != null && !getScreenName().endsWith("null")) {
            if (getUserVisibleHint()) {
                screenCreateAndEnter();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mStatusActive = false;

        if (!mMonitors.isEmpty()) {
            for (LifeCycleMonitor monitor : mMonitors) {
                if (monitor != null) {
                    monitor.onPause();
                }
            }
        }
        // Pausing always leaves and drops the screen, so the next resume creates a fresh one.
        screenDestroyAndLeave();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cleared here as well as in onPause.
        mStatusActive = false;


        if (!mMonitors.isEmpty()) {
            for (LifeCycleMonitor monitor : mMonitors) {
                if (monitor != null) {
                    monitor.onStop();
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Unregisters only when the subclass itself implements the night-mode listener.
        if (this instanceof NightModeManager.Listener) {
            NightModeManager.unregisterListener((NightModeManager.Listener) this);
        }
        super.onDestroyView();
        mStatusViewValid = false;
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        mStatusViewValid = false;
        // Marked destroyed after super.onDestroy has returned.
        mStatusDestroyed = true;

        if (!mMonitors.isEmpty()) {
            for (LifeCycleMonitor monitor : mMonitors) {
                if (monitor != null) {
                    monitor.onDestroy();
                }
            }
            // Each monitor gets onDestroy once before the container is emptied.
            mMonitors.clear();
        }
        if (null != mStrongRefContainer) {
            mStrongRefContainer.clear();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Every result is passed to PermissionManager with the host activity, whatever the request
        // code, and super is not called.
        PermissionManager.getInstance()
                .onRequestPermissionsResult(
                        this.getActivity(), permissions, grantResults);
    }

    ///////////////// 錄制頁面生命週期相關

    /**
     * 當前頁面狀態記錄
     */
    protected UIScreen mUIScreen;

    /**
     * 生成標識頁面狀態的recordBuilder
     */
    protected ScreenRecord.Builder createScreenRecordBuilder() {
        // Returns null for a null or empty name, which stops onCreateScreen from making a screen.
        final String screenName = getScreenName();
        if (screenName != null && screenName.length() > 0) {
            return new ScreenRecord.Builder().setScreenName(screenName);
        }
        return null;
    }

    /**
     * Returns null by default, so a fragment that does not override this never records a screen.
     */
    public String getScreenName() {
        return null;
    }

    /**
     * 當需要執行頁面記錄功能時，調用此接口，標示此頁面狀態開始
     */
    public void createScreen() {
        // A screen is started when none exists or the current one is finished; a live, unfinished
        // screen is left alone.
        if (mUIScreen == null) {
            screenCreateAndEnter();
        } else if (mUIScreen.isFinished()) {
            screenCreateAndEnter();
        }
    }

    /**
     * 頁面狀態開始
     */
    private void onCreateScreen() {
        final ScreenRecord.Builder builder = createScreenRecordBuilder();
        // When no record is built, mUIScreen keeps its earlier value, which is why callers check
        // it for null afterwards.
        final ScreenRecord recordInfo = builder != null ? builder.build() : null;
        if (recordInfo != null) {
            mUIScreen = new UIScreen(recordInfo);
            mUIScreen.create();
        }
    }


    /**
     * 頁面事件
     */
    public void onScreenEvent(final String event) {
        // Events are dropped while there is no screen; addEventToList queues them instead.
        if (mUIScreen != null) {
            mUIScreen.onEvent(ScreenEvent.createScreenEvent(event));
        }
    }

    // 添加一些與 Screen Lifecycle 有關的埋點
    public void onScreenEvent(final ScreenEvent event) {
        if (mUIScreen != null) {
            mUIScreen.onEvent(event);
        }
    }

    public void onOtherEvent(final String event) {
        if (mUIScreen != null) {
            mUIScreen.onEvent(ScreenEvent.createOtherEvent(event));
        }
    }

    /**
     * Events added before a screen is entered wait here and are replayed in order on the next
     * enter.
     */
    private List<ScreenEvent> mPreListEvent = new ArrayList<ScreenEvent>();

    public void addEventToList(final ScreenEvent event) {
        if (mPreListEvent != null) {
            mPreListEvent.add(event);
        }
    }
    private Map<String, String> mScreenEnterContext = new HashMap<String, String>();

    /**
     * Entries are merged, and a key already present is overwritten; the map is passed on and
     * emptied at the next enter.
     */
    public void setEnterContext(final Map<String, String> params) {
        if (params == null || params.isEmpty()) {
            return;
        }
        for (final Map.Entry<String, String> entry : params.entrySet()) {
            mScreenEnterContext.put(entry.getKey(), entry.getValue());
        }
    }

    private Map<String, String> mScreenLeaveContext = new HashMap<String, String>();

    /**
     * Merged the same way; the map is passed on and emptied at the next leave.
     */
    public void setLeaveContext(final Map<String, String> params) {
        if (params == null || params.isEmpty()) {
            return;
        }
        for (final Map.Entry<String, String> entry : params.entrySet()) {
            mScreenLeaveContext.put(entry.getKey(), entry.getValue());
        }
    }

    @Override
    public void setUserVisibleHint(final boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible creates a screen only if none exists, and becoming hidden always leaves
        // the current one.
        if (isVisibleToUser) {
            if (mUIScreen == null) {
                screenCreateAndEnter();
            }
        } else {
            screenDestroyAndLeave();
        }
    }

    private void screenCreateAndEnter() {
        onCreateScreen();
        if (mUIScreen != null) {
            // The context is passed on and then cleared, so values for one enter do not carry over
            // to the next; queued events are replayed after the enter call.
            mUIScreen.enter(mScreenEnterContext);
            if (mScreenEnterContext != null) {
                mScreenEnterContext.clear();
            }
            if (mPreListEvent != null) {
                if (!mPreListEvent.isEmpty()) {
                    for (final ScreenEvent event : mPreListEvent) {
                        mUIScreen.onEvent(event);
                    }
                    mPreListEvent.clear();
                }
            }
        }
    }

    private void screenDestroyAndLeave() {
        if (mUIScreen != null) {
            // Leave context is passed and then cleared, just as the enter context is.
            mUIScreen.leave(mScreenLeaveContext);
            if (mScreenLeaveContext != null) {
                mScreenLeaveContext.clear();
            }
            // Setting the screen to null lets onResume and setUserVisibleHint create a new one
            // later.
            mUIScreen = null;
        }
    }
}
