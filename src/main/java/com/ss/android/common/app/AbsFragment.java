/*
 * A base fragment that keeps three status flags (active, view valid and destroyed) in step with
 * its lifecycle. It forwards resume, pause, stop and destroy to weakly held LifeCycleMonitor
 * objects. It also offers empty screen hooks for subclasses, builds a screen record builder only
 * when getScreenName returns a non-empty name, and sends permission results to PermissionManager.
 * A lazily created strong-reference list keeps added objects alive until onDestroy.
 */
package com.ss.android.common.app;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.bytedance.common.utility.collection.WeakContainer;
import com.bytedance.frameworks.core.monitor.ScreenEvent;
import com.bytedance.frameworks.core.monitor.screen.ScreenRecordBuilder;
import com.ss.android.common.app.permission.PermissionManager;
import com.ss.android.night.NightModeManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class AbsFragment extends Fragment implements LifeCycleHost {

    /**
     * Held weakly, so registering a monitor does not keep it alive. The loops check for collected
     * entries.
     */
    private WeakContainer<LifeCycleMonitor> mMonitors = new WeakContainer<>();

    protected boolean mStatusActive;
    protected boolean mStatusDestroyed;
    protected boolean mStatusViewValid;

    /**
     * Created on the first putToStrongRefContainer call and cleared in onDestroy.
     */
    private List<Object> mStrongRefContainer;

    @Override
    public void registerLifeCycleMonitor(LifeCycleMonitor monitor) {
        mMonitors.add(monitor);
    }

    @Override
    public void unregisterLifeCycleMonitor(LifeCycleMonitor monitor) {
        mMonitors.remove(monitor);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All three flags are reset here, so a recreated fragment starts inactive, without a view
        // and not destroyed.
        mStatusActive = false;
        mStatusViewValid = false;
        mStatusDestroyed = false;
    }

    public void createScreen() {
    }

    /**
     * @return 如果该fragment需要记录，则返回非null
     */
    protected ScreenRecordBuilder createScreenRecordBuilder() {
        // Example: the default getScreenName returns null, so null is returned and nothing is
        // recorded. A subclass returning a name such as "feed" gets a builder with that name set.
        String screenName = getScreenName();
        if (screenName != null && screenName.length() > 0) {
            return new ScreenRecordBuilder()
                    .setScreenName(screenName);
        }
        return null;
    }

    /**
     * 应用层提供的页面名接口
     */
    public String getScreenName() {
        return null;
    }

    public void setLeaveContext(Map<String, String> context) {
    }

    public void setEnterContext(Map<String, String> context) {
    }

    public void onScreenEvent(ScreenEvent eventData) {
    }

    public void onScreenEvent(String hostId) {
    }

    /**
     * @return 是否记录当前页面
     */
    protected boolean getScreenSwitch() {
        return true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view flag stays true from here until onDestroyView.
        mStatusViewValid = true;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (null != outState) {
            // The flag is written before super saves the state, on every save.
            outState.putBoolean("WORKAROUND_FOR_BUG_19917_KEY", true);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Active only between onResume and the next onPause or onStop.
        mStatusActive = true;
        if (!mMonitors.isEmpty()) {
            for (LifeCycleMonitor monitor : mMonitors) {
                if (null != monitor) {
                    monitor.onResume();
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mStatusActive = false;
        if (!mMonitors.isEmpty()) {
            for (LifeCycleMonitor monitor : mMonitors) {
                if (null != monitor) {
                    monitor.onPause();
                }
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        mStatusActive = false;
        if (!mMonitors.isEmpty()) {
            for (LifeCycleMonitor monitor : mMonitors) {
                if (null != monitor) {
                    monitor.onStop();
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Fragments that implement the night mode listener are unregistered together with their
        // view.
        if (this instanceof NightModeManager.Listener) {
            NightModeManager.unregisterListener((NightModeManager.Listener) this);
        }
        super.onDestroyView();
        mStatusViewValid = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The view flag is cleared again, along with marking the fragment destroyed.
        mStatusViewValid = false;
        mStatusDestroyed = true;
        if (!mMonitors.isEmpty()) {
            for (LifeCycleMonitor monitor : mMonitors) {
                if (null != monitor) {
                    monitor.onDestroy();
                }
            }
            // Cleared after notifying, so no monitor outlives the fragment's destroy.
            mMonitors.clear();
        }
        if (mStrongRefContainer != null) {
            // Objects in the list are kept alive only as long as the fragment, up to its
            // onDestroy.
            mStrongRefContainer.clear();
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
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // While getFragmentManager() is null the hint is dropped, and super is never called.
        if (getFragmentManager() == null) {
            return;
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Every result, whatever its request code, is passed to PermissionManager together with
        // the hosting activity.
        PermissionManager.getInstance().onRequestPermissionsResult(getActivity(), permissions, grantResults);
    }

    public <T> T putToStrongRefContainer(T o) {
        // Null is returned unchanged and not stored. Returning the argument lets callers store and
        // assign in one expression.
        if (o == null) {
            return o;
        }
        if (mStrongRefContainer == null) {
            mStrongRefContainer = new ArrayList<>();
        }
        mStrongRefContainer.add(o);
        return o;
    }

    public <T> void removeFromStrongRefContainer(T o) {
        // Does nothing when the list was never created, or when the object is null.
        if (o == null || mStrongRefContainer == null) {
            return;
        }
        mStrongRefContainer.remove(o);
    }

}
