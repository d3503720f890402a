/*
 * Runs a mini-game on a HeliumApp inside the base JS runtime. The constructor makes this runtime
 * the app's settings provider, starts the runtime and then gives the app the JS thread handler.
 * run gets a scoped context and sets things up in order: the game engine, loader and app, then a
 * TMAConfig global, then the JS SDK. setupEngine later evaluates the script's setupEngine() on the
 * JS thread and shows a load error if it throws. getSetting supplies a fallback download base, and
 * cleanup tears down the base runtime, loader and app in that order.
 */
package com.bytedance.bdp.app.minigame.basic.runtime;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.bdp.app.miniapp.business.launch.contextservice.LaunchScheduler;
import com.bytedance.bdp.appbase.errorcode.ErrorCode;
import com.bytedance.bdp.appbase.service.protocol.event.MpTimeLineReporterService;
import com.he.Helium;
import com.he.HeliumApp;
import com.he.jsbinding.JsContext;
import com.he.jsbinding.JsObject;
import com.he.jsbinding.JsScopedContext;
import com.tt.miniapp.JsRuntime;
import com.tt.miniapp.base.MiniAppContext;
import com.tt.miniapp.report.TimeLogger;
import com.tt.miniapphost.AppBrandLogger;

public class JsTMGRuntime extends JsRuntime {
    private final HeliumApp app;
    public MiniAppContext miniAppContext;

    public JsTMGRuntime(MiniAppContext context, HeliumApp app, String dir) {
        super(context, dir);
        this.app = app;
        this.miniAppContext = context;
        // Assigned before start(), so setting lookups the app makes from here on go through the
        // getSetting override below.
        app.settingsProvider = this;
        start();
        app.handler = getJsThreadHandler();
    }

    @Override
    public void run(JsScopedContext jsScopedContext) {
        AppBrandLogger.i("JsTMGRuntime", "run");
        MpTimeLineReporterService service = miniAppContext.getService(MpTimeLineReporterService.class);
        // The begin and end points bracket the engine setup.
        service.addPoint("setup_engine_begin");

        Helium.setupGame(app);

        mLoader.setup(app.context, this);
        openV8DebugIfNeed();

        app.setup();

        mJsContext = jsScopedContext;

        AppBrandLogger.i("JsTMGRuntime", "after heliumApp setup");

        service.addPoint("setup_engine_end");

        setupLoader();

        // The global is set before loadJsSdk, so the SDK script can read TMAConfig.platform while
        // it loads.
        JsObject TMAConfigObject = jsScopedContext.createObject();
        TMAConfigObject.set("platform", "android");
        jsScopedContext.global().set("TMAConfig", TMAConfigObject);

        // The scheduler is told only when loadJsSdk reports success.
        if (loadJsSdk(jsScopedContext)) {
            miniAppContext.getService(LaunchScheduler.class).onJsSdkLoaded(2);
        }
    }

    @Override
    public void cleanup() {
        super.cleanup();
        mLoader.cleanup();
        app.cleanup();
    }

    @Override
    public String getSetting(Context context, Enum<?> setting, String defaultValue) {
        String value = super.getSetting(context, setting, defaultValue);
        // TextUtils.equals also treats two nulls as equal. A configured value that happens to
        // equal defaultValue cannot be told apart from an unset one, so it is replaced too.
        if (TextUtils.equals(defaultValue, value)) {
            if (HeliumApp.Settings.SMASH_DOWNLOAD_BASE.equals(setting)) {
                return getDefaultSmashDownloadUrl();
            }
        }
        return value;
    }

    public void setupEngine() {
        executeInJsThread("setupEngine", new JsContext.ScopeCallback() {
            @Override
            public void run(JsScopedContext jsScopedContext) {
                miniAppContext.getService(TimeLogger.class).logTimeDuration("JsTMGRuntime_setupEngine");
                try {
                    // pop is reached only when eval returns without throwing.
                    jsScopedContext.eval("setupEngine();", null);
                    jsScopedContext.pop();
                } catch (Exception e) {
                    // Any exception from the script or pop marks the load state, logs the stack at
                    // level 6 and shows the TMG setup-engine error code.
                    mJsSdkLoadState = 1;
                    AppBrandLogger.stacktrace(6, "JsTMGRuntime", e.getStackTrace());
                    showLoadError(ErrorCode.JSCORE.TMG_SETUP_ENGINE_ERROR.getCode());
                }
            }
        });
    }

    private String getDefaultSmashDownloadUrl() {
        return "https://cdn.example/obj/developer/misc/";
    }

    @Override
    protected int getTimelineType() {
        return 2;
    }

    @Override
    protected String getJsCoreFileName() {
        return "tmg-core.js";
    }
}
