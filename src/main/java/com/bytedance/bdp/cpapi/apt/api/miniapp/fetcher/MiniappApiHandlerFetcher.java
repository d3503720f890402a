/*
 * Maps miniapp API names to handler objects. fetchApiHandler switches on the invocation's name,
 * and each match builds a new handler from the runtime and the descriptor from
 * MiniappApiInfoHolder stored under the same name. An unknown name yields null, which leaves the
 * call to whatever else the caller consults. preloadClass is independent of dispatch: it can be
 * called early so that the same fifteen handler classes are already loaded and initialized when
 * the first call arrives. Adding an API means adding a case, and also a preload line if early
 * loading should cover it.
 */
package com.bytedance.bdp.cpapi.apt.api.miniapp.fetcher;

import com.bytedance.bdp.app.miniapp.business.launch.plugin.LoadMainAppServiceApiHandler;
import com.bytedance.bdp.app.miniapp.business.launch.plugin.ReportTimelineApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiHandlerFetcher;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;
import com.bytedance.bdp.cpapi.apt.api.miniapp.info.MiniappApiInfoHolder;
import com.bytedance.bdp.cpapi.impl.miniapp.handler.open.DisableSwipeBackApiHandler;
import com.tt.miniapp.component.nativeview.api.InsertHTMLWebViewApiHandler;
import com.tt.miniapp.component.nativeview.api.RemoveHTMLWebViewApiHandler;
import com.tt.miniapp.component.nativeview.api.UpdateHTMLWebViewApiHandler;
import com.tt.miniapp.component.nativeview.liveplayer.apihandler.InsertLivePlayerApiHandler;
import com.tt.miniapp.component.nativeview.liveplayer.apihandler.OperateLivePlayerContextApiHandler;
import com.tt.miniapp.component.nativeview.liveplayer.apihandler.RemoveLivePlayerApiHandler;
import com.tt.miniapp.component.nativeview.liveplayer.apihandler.UpdateLivePlayerApiHandler;
import com.tt.miniapp.component.nativeview.video.InsertVideoPlayerApiHandler;
import com.tt.miniapp.component.nativeview.video.OperateVideoContextApiHandler;
import com.tt.miniapp.component.nativeview.video.RemoveVideoPlayerApiHandler;
import com.tt.miniapp.component.nativeview.video.UpdateVideoPlayerApiHandler;
import com.tt.miniapp.trace.TraceEventSyncApiHandler;

public final class MiniappApiHandlerFetcher implements IApiHandlerFetcher {

    /**
     * Class.forName with a class name loads and initializes that class, running its static
     * initializers ahead of the first dispatch. The list mirrors the fifteen classes built in
     * fetchApiHandler.
     */
    public static void preloadClass() {
        try {
            Class.forName(DisableSwipeBackApiHandler.class.getName());
            Class.forName(LoadMainAppServiceApiHandler.class.getName());
            Class.forName(ReportTimelineApiHandler.class.getName());
            Class.forName(TraceEventSyncApiHandler.class.getName());
            Class.forName(InsertVideoPlayerApiHandler.class.getName());
            Class.forName(UpdateVideoPlayerApiHandler.class.getName());
            Class.forName(OperateVideoContextApiHandler.class.getName());
            Class.forName(RemoveVideoPlayerApiHandler.class.getName());
            Class.forName(InsertHTMLWebViewApiHandler.class.getName());
            Class.forName(UpdateHTMLWebViewApiHandler.class.getName());
            Class.forName(RemoveHTMLWebViewApiHandler.class.getName());
            Class.forName(InsertLivePlayerApiHandler.class.getName());
            Class.forName(UpdateLivePlayerApiHandler.class.getName());
            Class.forName(OperateLivePlayerContextApiHandler.class.getName());
            Class.forName(RemoveLivePlayerApiHandler.class.getName());
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Returns a fresh handler on every call with no caching, so two invocations of the same API
     * never share handler state.
     */
    @Override
    public AbsApiHandler fetchApiHandler(IApiRuntime runtime, ApiInvokeInfo invokeInfo) {
        String apiName = invokeInfo.getApiName();

        // A String switch calls hashCode and equals on apiName, so the name must be non-null or a
        // NullPointerException is thrown.
        switch (apiName) {
            // Some API names differ from their handler class, as here and for
            // loadPOIAppServiceSync. Match on the case string, not the class name.
            case "setSwipeBackMode":
                return new DisableSwipeBackApiHandler(runtime, MiniappApiInfoHolder.SetSwipeBackModeApiInfo);

            case "loadPOIAppServiceSync":
                return new LoadMainAppServiceApiHandler(runtime, MiniappApiInfoHolder.LoadPOIAppServiceSyncApiInfo);

            case "reportTimeline":
                return new ReportTimelineApiHandler(runtime, MiniappApiInfoHolder.ReportTimelineApiInfo);

            case "traceEventSync":
                return new TraceEventSyncApiHandler(runtime, MiniappApiInfoHolder.TraceEventSyncApiInfo);

            case "insertVideoPlayer":
                return new InsertVideoPlayerApiHandler(runtime, MiniappApiInfoHolder.InsertVideoPlayerApiInfo);

            case "updateVideoPlayer":
                return new UpdateVideoPlayerApiHandler(runtime, MiniappApiInfoHolder.UpdateVideoPlayerApiInfo);

            case "operateVideoContext":
                return new OperateVideoContextApiHandler(runtime, MiniappApiInfoHolder.OperateVideoContextApiInfo);

            case "removeVideoPlayer":
                return new RemoveVideoPlayerApiHandler(runtime, MiniappApiInfoHolder.RemoveVideoPlayerApiInfo);

            case "insertHTMLWebView":
                return new InsertHTMLWebViewApiHandler(runtime, MiniappApiInfoHolder.InsertHTMLWebViewApiInfo);

            case "updateHTMLWebView":
                return new UpdateHTMLWebViewApiHandler(runtime, MiniappApiInfoHolder.UpdateHTMLWebViewApiInfo);

            case "removeHTMLWebView":
                return new RemoveHTMLWebViewApiHandler(runtime, MiniappApiInfoHolder.RemoveHTMLWebViewApiInfo);

            case "insertLivePlayer":
                return new InsertLivePlayerApiHandler(runtime, MiniappApiInfoHolder.InsertLivePlayerApiInfo);

            case "updateLivePlayer":
                return new UpdateLivePlayerApiHandler(runtime, MiniappApiInfoHolder.UpdateLivePlayerApiInfo);

            case "operateLivePlayerContext":
                return new OperateLivePlayerContextApiHandler(runtime, MiniappApiInfoHolder.OperateLivePlayerContextApiInfo);

            case "removeLivePlayer":
                return new RemoveLivePlayerApiHandler(runtime, MiniappApiInfoHolder.RemoveLivePlayerApiInfo);
        }

        // Reached for any name not listed above, for example "showToast". Callers must treat null
        // as "not handled here".
        return null;
    }
}
