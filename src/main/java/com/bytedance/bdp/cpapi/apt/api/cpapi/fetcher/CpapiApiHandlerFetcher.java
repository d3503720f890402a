/*
 * Resolves an invoked API name to a handler for the common API group. fetchApiHandler switches on
 * the name and builds a new handler for each call, passing the runtime and the matching static
 * info entity from CpapiApiInfoHolder. A name outside the switch yields null, so no handler from
 * this group serves it. preloadClass is separate and optional: it forces each handler class to
 * load and initialize ahead of its first call.
 */
package com.bytedance.bdp.cpapi.apt.api.cpapi.fetcher;

import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiHandlerFetcher;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;
import com.bytedance.bdp.appbase.cpapi.impl.common.handler.info.GetHostInfoSyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.impl.common.handler.info.GetSystemInfoTwinApiHandler;
import com.bytedance.bdp.appbase.cpapi.impl.common.handler.launchoption.GetLaunchOptionSyncHandler;
import com.bytedance.bdp.appbase.cpapi.impl.common.handler.location.OpenLocationHandler;
import com.bytedance.bdp.appbase.cpapi.impl.common.handler.ui.HideToastApiHandler;
import com.bytedance.bdp.appbase.cpapi.impl.common.handler.ui.ShowActionSheetApiHandler;
import com.bytedance.bdp.appbase.cpapi.impl.common.handler.ui.ShowModalApiHandler;
import com.bytedance.bdp.appbase.cpapi.impl.common.handler.ui.ShowToastApiHandler;
import com.bytedance.bdp.cpapi.apt.api.cpapi.info.CpapiApiInfoHolder;

/**
 * The common API group's handlers: a new handler for each call, paired with its info from
 * CpapiApiInfoHolder; null for a name it does not hold.
 */
public final class CpapiApiHandlerFetcher implements IApiHandlerFetcher {
    @Override
    public AbsApiHandler fetchApiHandler(IApiRuntime apiRuntime, ApiInvokeInfo invokeInfo) {
        // A switch on a String throws NullPointerException when the name is null, so the
        // invocation must always carry a name.
        switch (invokeInfo.getApiName()) {
            case "getLaunchOptionsSync":
                return new GetLaunchOptionSyncHandler(apiRuntime, CpapiApiInfoHolder.GetLaunchOptionsSyncApiInfo);
            case "showToast":
                return new ShowToastApiHandler(apiRuntime, CpapiApiInfoHolder.ShowToastApiInfo);
            case "hideToast":
                return new HideToastApiHandler(apiRuntime, CpapiApiInfoHolder.HideToastApiInfo);
            case "showModal":
                return new ShowModalApiHandler(apiRuntime, CpapiApiInfoHolder.ShowModalApiInfo);
            case "showActionSheet":
                return new ShowActionSheetApiHandler(apiRuntime, CpapiApiInfoHolder.ShowActionSheetApiInfo);
            // getSystemInfo and getSystemInfoSync share one handler class; only the info entity
            // passed in tells the two apart.
            case "getSystemInfo":
                return new GetSystemInfoTwinApiHandler(apiRuntime, CpapiApiInfoHolder.GetSystemInfoApiInfo);
            case "getSystemInfoSync":
                return new GetSystemInfoTwinApiHandler(apiRuntime, CpapiApiInfoHolder.GetSystemInfoSyncApiInfo);
            case "getHostInfoSync":
                return new GetHostInfoSyncApiHandler(apiRuntime, CpapiApiInfoHolder.GetHostInfoSyncApiInfo);
            case "openLocation":
                return new OpenLocationHandler(apiRuntime, CpapiApiInfoHolder.OpenLocationApiInfo);
            // Names are matched exactly and case-sensitively, so "ShowToast" falls through to
            // null.
            default:
                return null;
        }
    }

    /**
     * Class.forName loads and initializes each class, which moves that cost away from the first
     * real call. GetSystemInfoTwinApiHandler is listed once, although it serves two API names.
     */
    public static void preloadClass() {
        try {
            Class.forName(GetLaunchOptionSyncHandler.class.getName());
            Class.forName(ShowToastApiHandler.class.getName());
            Class.forName(HideToastApiHandler.class.getName());
            Class.forName(ShowModalApiHandler.class.getName());
            Class.forName(ShowActionSheetApiHandler.class.getName());
            Class.forName(GetSystemInfoTwinApiHandler.class.getName());
            Class.forName(GetHostInfoSyncApiHandler.class.getName());
            Class.forName(OpenLocationHandler.class.getName());
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
