package com.tt.miniapp.base;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import com.bytedance.bdp.appbase.context.BdpAppContext;
import com.bytedance.bdp.appbase.context.module.AppBaseModule;
import com.bytedance.bdp.appbase.core.AppInfo;
import com.bytedance.bdp.appbase.module.BaseAppBaseModule;
import com.bytedance.bdp.appbase.module.CommonCpApiExtModule;
import com.bytedance.bdp.appbase.module.CommonCpApiModule;
import com.bytedance.bdp.appbase.module.ExtModule;
import com.bytedance.bdp.appbase.module.MiniProgramCpApiModule;
import com.bytedance.bdp.bdpbase.schema.SchemaInfo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * The context of one running mini-app (or mini-game): its app info, the activity that shows it,
 * and the modules that give its context services and API handlers. MiniAppContextManager creates
 * it, binds the schema that opens it, and destroys it when the app is killed.
 */
public class MiniAppContext extends BdpAppContext {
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

    /** Binds the schema that opens this context; a preloaded context has none until then. */
    public void bindSchema(SchemaInfo schemaInfo) {
        mAppInfo.setSchemeInfo(schemaInfo);
    }

    public boolean isSchemaBound() {
        return mAppInfo.getSchemeInfo() != null;
    }

    /** The container activity that shows this app now, held weakly; null before one binds. */
    @Override
    public FragmentActivity getCurrentActivity() {
        return mActivity.get();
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
     * The launch's services (asked first, as the mini-app module would be), the base services, the
     * common API group (its handlers and the CpApiService runtime), the mini-program API group, the
     * common API group's extension and the ext services (platform account, sandbox app, device,
     * domains, permission, download and upload, basic UI), as HappyAppContext gives them (its meta
     * module is not in the build).
     * A new list on each call, so the context's own copy can grow.
     */
    @Override
    protected List<AppBaseModule> getDependAppBaseModules() {
        List<AppBaseModule> modules = new ArrayList<>();
        modules.add(new MiniAppLaunchModule());
        modules.add(new BaseAppBaseModule());
        modules.add(new CommonCpApiModule());
        modules.add(new MiniProgramCpApiModule());
        modules.add(new CommonCpApiExtModule());
        modules.add(new ExtModule());
        return modules;
    }

    @Override
    public void onDestroy() {
        mActivity.clear();
    }
}
