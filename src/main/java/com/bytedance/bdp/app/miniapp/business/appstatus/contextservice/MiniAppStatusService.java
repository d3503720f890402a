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
    private String currentWebViewUrl;
    private com.tt.miniapp.view.MiniAppContainerView miniAppContainerView;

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

    /** The URL of the web-view component that the page on top shows, or null. */
    public String getCurrentWebViewUrl() {
        return currentWebViewUrl;
    }

    public void setCurrentWebViewUrl(String currentWebViewUrl) {
        this.currentWebViewUrl = currentWebViewUrl;
    }

    /** The render (web view) id of the page on top, or -1 when no page shows. */
    public int getCurrentWebViewId() {
        com.tt.miniapp.page.TopPageView top = getAppContext().getService(com.tt.miniapp.page.MiniAppViewService.class).getViewWindowRoot().getTopView();
        com.tt.miniapp.page.AppbrandSinglePage page = top == null ? null : top.getCurrentPage();
        return page == null ? -1 : page.getPageId();
    }

    /** The float container that the app shows in, or null. */
    public com.tt.miniapp.view.MiniAppContainerView getMiniAppContainerView() {
        return miniAppContainerView;
    }

    public void setMiniAppContainerView(com.tt.miniapp.view.MiniAppContainerView miniAppContainerView) {
        this.miniAppContainerView = miniAppContainerView;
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
