package com.bytedance.bdp.app.miniapp.business.appstatus.contextservice;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.bdp.app.miniapp.business.appstatus.contextservice.listener.ActivityAttachListener;
import com.bytedance.bdp.app.miniapp.core.MiniAppContextManager;
import com.bytedance.bdp.appbase.context.service.ContextService;
import com.tt.miniapp.base.MiniAppContext;
import com.tt.miniapp.launch.MiniAppLaunchConfig;
import com.tt.miniapp.manager.ForeBackgroundManager;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The running state of one mini-app: the activity that hosts it (attach listeners hear each new
 * one), why it stopped, whether it opened a schema, whether it shows as a float, how its launch
 * shows it (its launch config) and its moves between fore- and background.
 */
public class MiniAppStatusService extends ContextService<MiniAppContext> {
    private final CopyOnWriteArrayList<ActivityAttachListener> activityAttachListeners = new CopyOnWriteArrayList<>();
    private final ForeBackgroundManager foreBackgroundManager = new ForeBackgroundManager();
    private MiniAppLaunchConfig miniAppLaunchConfig = new MiniAppLaunchConfig();
    private String stopReason;
    private boolean openedSchema;
    private boolean floatState;

    public MiniAppStatusService(MiniAppContext context) {
        super(context);
    }

    public String getStopReason() {
        return stopReason;
    }

    public void setStopReason(String stopReason) {
        this.stopReason = stopReason;
    }

    public boolean getOpenedSchema() {
        return openedSchema;
    }

    public void setOpenedSchema(boolean openedSchema) {
        this.openedSchema = openedSchema;
    }

    public boolean isFloatState() {
        return floatState;
    }

    public void setFloatState(boolean floatState) {
        this.floatState = floatState;
    }

    public MiniAppLaunchConfig getMiniAppLaunchConfig() {
        return miniAppLaunchConfig;
    }

    public void setMiniAppLaunchConfig(MiniAppLaunchConfig miniAppLaunchConfig) {
        this.miniAppLaunchConfig = miniAppLaunchConfig;
    }

    public ForeBackgroundManager getForeBackgroundManager() {
        return foreBackgroundManager;
    }

    public FragmentActivity getCurrentActivity() {
        return getAppContext().getCurrentActivity();
    }

    public void setCurrentActivity(FragmentActivity activity) {
        getAppContext().setCurrentActivity(activity);
        for (ActivityAttachListener listener : activityAttachListeners) {
            listener.onActivityAttach(activity);
        }
    }

    /** A listener registered after an activity is attached hears that activity at once. */
    public void registerActivityAttachListener(ActivityAttachListener listener) {
        activityAttachListeners.add(listener);
        FragmentActivity activity = getAppContext().getCurrentActivity();
        if (activity != null) {
            listener.onActivityAttach(activity);
        }
    }

    /** The app's screen is gone for good: its run is over, and its context with its services. */
    public void finish() {
        MiniAppContextManager.killApp(getAppContext());
    }

    @Override
    public void onDestroy() {
        activityAttachListeners.clear();
    }
}
