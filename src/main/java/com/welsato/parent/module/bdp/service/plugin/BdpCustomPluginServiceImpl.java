/*
 * Answers plugin queries for the bdp layer. Class lookups resolve names with Class.forName,
 * readiness is checked with Mira.isPluginInstalled, and installs are handed to one shared
 * BdpPluginServiceImpl. Each method first tries a PatchProxy redirect and returns its result when
 * that result reports isSupported.
 */
package com.welsato.parent.module.bdp.service.plugin;

import com.bytedance.bdp.bdpbase.core.BdpPluginConfig;
import com.bytedance.bdp.bdpbase.core.BdpPluginService;
import com.bytedance.bdp.bdpbase.manager.BdpManager;
import com.bytedance.bdp.bdpplatform.service.core.BdpPluginServiceImpl;
import com.bytedance.bdp.serviceapi.defaults.log.BdpLogService;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.mira.Mira;

public class BdpCustomPluginServiceImpl implements BdpPluginService {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Static, so every instance hands installs to the same BdpPluginServiceImpl, which is created
     * when this class is initialised.
     */
    private static final BdpPluginServiceImpl bdpPluginServiceImpl = new BdpPluginServiceImpl();

    @Override
    public Class loadClass(String pkg, String className){
        PatchProxyResult result = PatchProxy.proxy(new Object[]{pkg,className},this,changeQuickRedirect,false,13633);
        if(result.isSupported){
            return (Class)result.result;
        }
        // The lookup goes by className alone. A missing class is logged through BdpLogService
        // under this class's tag and yields null rather than an exception, so callers must check
        // for null.
        Class mClass = null;
        try {
            mClass = Class.forName(className);
        } catch (ClassNotFoundException e) {
            BdpManager.getInst().getService(BdpLogService.class).e("BdpCustomPluginServiceImpl",e.getMessage());
        }
        return mClass;
    }

    @Override
    public boolean isPluginReady(String pluginName) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{pluginName},this,changeQuickRedirect,false,13632);
        if(result.isSupported){
            return (Boolean)result.result;
        }
        return Mira.isPluginInstalled(pluginName);
    }

    @Override
    public void install(BdpPluginConfig bdpPluginConfig) {
        // Because the method returns nothing, a supported redirect simply skips the delegation.
        if(PatchProxy.proxy(new Object[]{bdpPluginConfig},this,changeQuickRedirect,false,13634).isSupported){
            return;
        }
        bdpPluginServiceImpl.install(bdpPluginConfig);
    }

    @Override
    public Class loadPluginClass(String pluginName, String className) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{pluginName,className},this,changeQuickRedirect,false,13635);
        if(result.isSupported){
            return (Class)result.result;
        }
        // Resolved the same way as loadClass, by className through Class.forName, so the class
        // must be reachable from this class's loader; when it is not found, the method logs it and
        // returns null.
        Class mClass = null;
        try {
            mClass = Class.forName(className);
        } catch (ClassNotFoundException e) {
            BdpManager.getInst().getService(BdpLogService.class).e("BdpCustomPluginServiceImpl",e.getMessage());
        }
        return mClass;
    }
}
