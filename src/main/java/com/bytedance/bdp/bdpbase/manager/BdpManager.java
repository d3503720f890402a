package com.bytedance.bdp.bdpbase.manager;

import com.bytedance.bdp.appbase.base.log.BdpLogger;
import com.bytedance.bdp.bdpbase.core.BdpStartUpParam;
import com.bytedance.bdp.bdpbase.core.IBdpApp;
import com.bytedance.bdp.bdpbase.schema.SchemaInfo;
import com.bytedance.bdp.bdpbase.service.BdpServiceInfo;
import com.bytedance.bdp.bdpbase.service.IBdpService;
import com.bytedance.bdp.serviceapi.hostimpl.info.BdpInfoService;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ServiceLoader;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The mini-app framework's entry to the host program: it finds the host's implementation of each
 * service interface from the registrations that the host ships (META-INF/services/INTERFACE),
 * once, and keeps it. The app modules (IBdpApp: mini-app, mini-game, ...) are found the same way,
 * from META-INF/services/com.bytedance.bdp.bdpbase.core.IBdpApp.
 */
public final class BdpManager {
    private static final BdpManager INSTANCE = new BdpManager();

    private final ConcurrentHashMap<Class<?>, IBdpService> mServices = new ConcurrentHashMap<>();
    /** Every service interface asked for, found or not, in the order first asked. */
    private final List<Class<? extends IBdpService>> mAskedServices = new CopyOnWriteArrayList<>();
    private volatile List<IBdpApp> mBdpApps;

    private BdpManager() {
    }

    public static BdpManager getInst() {
        return INSTANCE;
    }

    /**
     * The host's implementation of serviceClass, or null when the host registers none.
     */
    @SuppressWarnings("unchecked")
    public <T extends IBdpService> T getService(Class<T> serviceClass) {
        IBdpService service = mServices.get(serviceClass);
        if (service == null) {
            ((CopyOnWriteArrayList<Class<? extends IBdpService>>) mAskedServices).addIfAbsent(serviceClass);
            Iterator<T> iterator = ServiceLoader.load(serviceClass, serviceClass.getClassLoader()).iterator();
            if (iterator.hasNext()) {
                service = iterator.next();
                IBdpService previous = mServices.putIfAbsent(serviceClass, service);
                if (previous != null) {
                    service = previous;
                }
            }
        }
        return (T) service;
    }

    /**
     * Each service interface asked for so far, with the implementation found (null for none).
     */
    public List<BdpServiceInfo> getAllBdpService() {
        List<BdpServiceInfo> infos = new ArrayList<>();
        for (Class<? extends IBdpService> service : mAskedServices) {
            infos.add(new BdpServiceInfo(service, mServices.get(service)));
        }
        return infos;
    }

    /**
     * The runtime merged into one snapshot: each service asked for with its implementation's class
     * (null for none) and the app modules' classes; finished once the app modules are loaded.
     */
    public BdpSnapshot getBdpSnapshot() {
        List<IBdpApp> apps = mBdpApps;
        try {
            JSONObject services = new JSONObject();
            for (BdpServiceInfo info : getAllBdpService()) {
                services.put(info.getService().getName(),
                        info.getImpl() == null ? JSONObject.NULL : info.getImpl().getClass().getName());
            }
            JSONArray appNames = new JSONArray();
            if (apps != null) {
                for (IBdpApp app : apps) {
                    appNames.put(app.getClass().getName());
                }
            }
            String content = new JSONObject().put("services", services).put("apps", appNames).toString();
            JSONObject overview = new JSONObject().put("service_count", services.length())
                    .put("app_count", appNames.length());
            return new BdpSnapshot(content, overview, apps != null);
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * The tech type to open: the one the start-up param assigns, else the schema's.
     */
    public int getTechType(SchemaInfo schemaInfo, BdpStartUpParam param) {
        if (param != null && param.getAssignedTechType() > 0) {
            return param.getAssignedTechType();
        }
        return schemaInfo == null ? 0 : schemaInfo.getTechType();
    }

    /**
     * The first registered app module that serves techType, or null.
     */
    public IBdpApp findSupportBdpApp(int techType) {
        for (IBdpApp app : getAllBdpApps()) {
            int[] types = app.getBdpAppTechTypes();
            if (types == null) {
                continue;
            }
            for (int type : types) {
                if (type == techType) {
                    return app;
                }
            }
        }
        return null;
    }

    public List<IBdpApp> getAllBdpApps() {
        List<IBdpApp> apps = mBdpApps;
        if (apps == null) {
            synchronized (this) {
                if (mBdpApps == null) {
                    mBdpApps = loadBdpApps();
                }
                apps = mBdpApps;
            }
        }
        return apps;
    }

    /**
     * A plug-in that was just installed may bring app modules of its own: the registrations are
     * read again.
     */
    public void addPluginBdpRuntimeProvider(String pluginName) {
        BdpLogger.i("BdpManager", "addPluginBdpRuntimeProvider", pluginName);
        synchronized (this) {
            mBdpApps = loadBdpApps();
        }
    }

    private List<IBdpApp> loadBdpApps() {
        List<IBdpApp> apps = new ArrayList<>();
        for (IBdpApp app : ServiceLoader.load(IBdpApp.class, IBdpApp.class.getClassLoader())) {
            apps.add(app);
        }
        return Collections.unmodifiableList(apps);
    }

    /**
     * The host's debug mode, from its info service; false when it registers none.
     */
    public boolean isDebugMode() {
        BdpInfoService infoService = getService(BdpInfoService.class);
        return infoService != null && infoService.isDebugMode();
    }

    /**
     * Asks for the framework's hot patches. No patch is ever installed here (see the hot-patch
     * stand-ins), so there is nothing to fetch.
     */
    public void checkHotfix() {
        BdpLogger.i("BdpManager", "checkHotfix: no patch source");
    }
}
