package com.tt.miniapp.base;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import com.bytedance.bdp.app.miniapp.business.MiniAppModule;
import com.bytedance.bdp.appbase.HappyAppContext;
import com.bytedance.bdp.appbase.context.module.AppBaseModule;
import com.bytedance.bdp.appbase.core.AppInfo;
import com.bytedance.bdp.appbase.module.AuthModule;
import com.bytedance.bdp.appbase.module.BaseAppBaseModule;
import com.bytedance.bdp.appbase.module.MiniGameModule;
import com.bytedance.bdp.bdpbase.schema.SchemaInfo;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * The context of one running mini-app (or mini-game): its app info, the activity that shows it,
 * and the modules that give its context services and API handlers. MiniAppContextManager creates
 * it, binds the schema that opens it, and destroys it when the app is killed.
 */
public class MiniAppContext extends HappyAppContext {
    private final AppInfo mAppInfo = new AppInfo();
    private WeakReference<FragmentActivity> mActivity = new WeakReference<>(null);

    /** Created: its services live from here until MiniAppContextManager kills the app. */
    public MiniAppContext() {
        dispatchLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    @Override
    public AppInfo getAppInfo() {
        return mAppInfo;
    }

    public String getAppId() {
        return mAppInfo.getAppId();
    }

    /**
     * Binds the schema that opens this context; a preloaded context has none until then. A
     * mini-game's context registers the mini-game module, asked before the others.
     */
    public void bindSchema(SchemaInfo schemaInfo) {
        mAppInfo.setSchemeInfo(schemaInfo);
        if (schemaInfo.isGame()) {
            registerAppBaseModule(new MiniGameModule());
        }
    }

    public boolean isSchemaBound() {
        return mAppInfo.getSchemeInfo() != null;
    }

    /** The container activity that shows this app now, held weakly; null before one binds. */
    @Override
    public FragmentActivity getCurrentActivity() {
        return mActivity.get();
    }

    /** The context that the app's views are made in: the activity that shows the app, or null. */
    public Context getContextWrapper() {
        return getCurrentActivity();
    }

    public FragmentActivity getActivity() {
        return getCurrentActivity();
    }

    public FragmentActivity getFragmentActivity() {
        return getCurrentActivity();
    }

    public void setCurrentActivity(FragmentActivity activity) {
        mActivity = new WeakReference<>(activity);
    }

    /**
     * The mini-app module (asked first: its services, the meta service the mini-app's own, and its
     * API handlers), the launch's game module manager, the base services and the auth module,
     * before HappyAppContext's modules:
     * the common API group (its handlers and the CpApiService runtime), its extension, the
     * mini-program API group, the ext services (platform account, sandbox app, device, domains,
     * permission, download and upload, basic UI) and the meta module.
     * A new list on each call, so the context's own copy can grow.
     */
    @Override
    public List<AppBaseModule> getDependAppBaseModules() {
        List<AppBaseModule> modules = super.getDependAppBaseModules();
        modules.add(0, new MiniAppModule());
        modules.add(1, new MiniAppLaunchModule());
        modules.add(2, new BaseAppBaseModule());
        modules.add(3, new AuthModule());
        return modules;
    }

    @Override
    public void onDestroy() {
        mActivity.clear();
    }
}
