/*
 * syncFetchPlugins posts each installed plugin's package and version and replaces mPlugins with
 * the parsed answer. It then downloads each automatic plugin that is newer than the installed one,
 * and runs the pre-download steps. The other methods read mPlugins: they filter it by download
 * type, look up one package, or start a download through PluginDownloadManager. Until a fetch
 * succeeds, mPlugins is empty and every lookup finds nothing.
 */
package com.bytedance.morpheus.mira.http;

import com.bytedance.mira.Mira;
import com.bytedance.mira.log.DeepLinkRouter;
import com.bytedance.morpheus.AbsMorpheusAdapter;
import com.bytedance.morpheus.IMorpheusAdapter;
import com.bytedance.morpheus.Morpheus;
import com.bytedance.morpheus.MorpheusStateManager;
import com.bytedance.morpheus.core.MorpheusState;
import com.bytedance.morpheus.mira.callback.IDownloadCallback;
import com.bytedance.morpheus.mira.download.PluginDownloadManager;
import com.bytedance.morpheus.mira.download.PreDownloadManager;
import com.bytedance.morpheus.mira.state.AppStateListener;
import com.bytedance.morpheus.mira.state.AppStateManager;
import com.bytedance.morpheus.mira.state.PluginStateManager;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The server's plugin config: the installed plugins are posted through the host adapter's
 * executePluginRequest to the plugin config path under the base URL (the system property
 * rpc.base.url); the answer's "plugins" list is kept, its automatic plugins are downloaded and
 * installed, then the pre-download ones.
 */
public class ServerPluginConfigManager {

    private static final String LOG_TAG = "morpheus-ServerPluginConfigManager";
    static final String BASE_URL_PROPERTY = "rpc.base.url";
    static final String CONFIG_PATH = "/api/plugin/config/";
    private static final int MAX_RESPONSE_SIZE = 1024 * 1024;

    private static volatile ServerPluginConfigManager INSTANCE;

    /**
     * Whether a config answer has been read in this process.
     */
    public volatile boolean mAlreadyRequestPluginConfig;

    /**
     * The list is replaced whole and never changed in place, so ofType and find always iterate one
     * complete list, even during a fetch.
     */
    private volatile List<PluginDownloadBean> mPlugins = new ArrayList<>();

    private ServerPluginConfigManager() {
    }

    public static ServerPluginConfigManager getInstance() {
        if (INSTANCE == null) {
            synchronized (ServerPluginConfigManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new ServerPluginConfigManager();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Fetches the config when the first activity starts, unless the adapter asks for no automatic
     * request.
     */
    public void init() {
        IMorpheusAdapter adapter = Morpheus.getAdapter();
        // Only an AbsMorpheusAdapter can opt out; any other adapter, or null, falls through and
        // the listener is registered.
        if (adapter instanceof AbsMorpheusAdapter && !((AbsMorpheusAdapter) adapter).autoRequest()) {
            return;
        }
        AppStateManager.getInstance().addAppStateListener(new AppStateListener() {
            @Override
            public void startFirstActivity() {
                asyncFetchPlugins();
            }

            @Override
            public void intoFront() {
            }

            @Override
            public void intoBackground() {
            }
        });
    }

    public void asyncFetchPlugins() {
        // Each call starts its own thread; because syncFetchPlugins is synchronized, overlapping
        // fetches run one after another.
        new Thread(this::syncFetchPlugins, "morpheus-fetch").start();
    }

    public synchronized void syncFetchPlugins() {
        try {
            JSONArray installed = new JSONArray();
            // Each installed plugin is sent under the same "packagename" and "versioncode" keys
            // that PluginDownloadBean reads back.
            for (String packageName : Mira.getInstalledPackageNames()) {
                installed.put(new JSONObject().put("packagename", packageName)
                        .put("versioncode", Mira.getInstalledPluginVersion(packageName)));
            }
            byte[] body = new JSONObject().put("plugins", installed).toString().getBytes(StandardCharsets.UTF_8);
            // Trailing slashes are stripped before CONFIG_PATH is added, so bases ending in "x/"
            // or "x//" both give "x" plus the path, with no double slash.
            String url = System.getProperty(BASE_URL_PROPERTY, "http://127.0.0.1:8765").replaceAll("/+$", "") + CONFIG_PATH;
            String answer = Morpheus.getAdapter().executePluginRequest(MAX_RESPONSE_SIZE, url, body, "application/json");
            // A null answer returns before mPlugins or the success flag change, so the previous
            // list stays in force.
            if (answer == null) {
                DeepLinkRouter.e(LOG_TAG, "no plugin config");
                return;
            }
            // A missing "plugins" key yields an empty list, which still replaces mPlugins and
            // counts as a successful fetch.
            JSONArray plugins = new JSONObject(answer).optJSONArray("plugins");
            List<PluginDownloadBean> list = new ArrayList<>();
            for (int i = 0; plugins != null && i < plugins.length(); i++) {
                list.add(PluginDownloadBean.fromJson(plugins.getJSONObject(i)));
            }
            // The list is assigned only after every entry has parsed; a failure midway goes to the
            // catch and keeps the old list.
            mPlugins = list;
        } catch (Exception e) {
            DeepLinkRouter.e(LOG_TAG, "fetch plugin config failed: " + e);
            return;
        }
        // The flag is set only on a parsed answer, and PluginStateManager is told before any
        // download starts.
        mAlreadyRequestPluginConfig = true;
        PluginStateManager.getInstance().onFetchSuccess();
        for (PluginDownloadBean bean : getAutoPlugins()) {
            // The version must be strictly higher: config 6 against installed 5 downloads, while 5
            // against 5 is skipped. The download uses mode 0 and installs itself.
            if (bean.mVersionCode > Mira.getInstalledPluginVersion(bean.mPackageName)) {
                download(bean, 0, true, null);
            }
        }
        // Old pre-downloads are removed before new ones are tried, on every successful fetch.
        PreDownloadManager.getInstance().removePastPreDownloadPlugins();
        PreDownloadManager.getInstance().tryPreDownloadPlugins();
    }

    public boolean hasNewPlugin(String packageName) {
        PluginDownloadBean bean = find(mPlugins, packageName);
        // Before any fetch, mPlugins is empty, so this answers false.
        return bean != null && bean.mVersionCode > Mira.getInstalledPluginVersion(packageName);
    }

    /**
     * Installs the configured plugin: from its pre-download when there is one, else by
     * downloading it (downloadMode 1 pauses the other plugin downloads meanwhile). A package the
     * config doesn't name fails at once.
     */
    public void downloadAndInstall(String packageName, int downloadMode) {
        PluginDownloadBean bean = find(mPlugins, packageName);
        if (bean == null) {
            // The failure goes through MorpheusStateManager, so listeners receive status 6 with
            // version 0 and error code -100.
            MorpheusState failed = new MorpheusState(packageName, 0, 6);
            failed.setErrorCode(-100);
            failed.setException(new IllegalStateException(packageName + " is not in the plugin config"));
            MorpheusStateManager.getInstance().modifyState(failed);
            return;
        }
        // A download starts only when installPreloadPlugin returns false.
        if (!PreDownloadManager.getInstance().installPreloadPlugin(bean)) {
            download(bean, downloadMode, true, null);
        }
    }

    /**
     * Downloads a self-controlled plugin without installing it (installSCPlugin does that).
     */
    public void downloadSCPlugin(String packageName, IDownloadCallback callback) {
        // Only type 1 entries are searched, so an automatic or pre-download package is refused
        // here.
        PluginDownloadBean bean = find(getSelfControlPlugins(), packageName);
        if (bean == null) {
            DeepLinkRouter.e(LOG_TAG, packageName + " is not a self-controlled plugin");
            if (callback != null) {
                // When the package is refused, the callback gets event 2 with null data and no
                // download is attempted.
                callback.onDownloadEvent(2, null);
            }
            return;
        }
        download(bean, 0, false, callback);
    }

    public List<PluginDownloadBean> getSelfControlPlugins() {
        return ofType(1);
    }

    public List<PluginDownloadBean> getAutoPlugins() {
        return ofType(0);
    }

    /**
     * The plugins that download on their own; once each has been downloaded, pre-downloads start.
     */
    public List<PluginDownloadBean> getDownloadPluginList() {
        // The same filter as getAutoPlugins: both return the type 0 entries.
        return ofType(0);
    }

    public List<PluginDownloadBean> getPreDownloadPluginList() {
        return ofType(3);
    }

    /**
     * Every download path passes through here, handing all bean fields plus the mode, install flag
     * and callback to PluginDownloadManager.
     */
    private void download(PluginDownloadBean bean, int downloadMode, boolean autoInstall, IDownloadCallback callback) {
        PluginDownloadManager.getInstance().downloadWithDownloader(bean.mUrl, bean.mPackageName, bean.mVersionCode,
                bean.mMd5, bean.isWifiOnly, bean.mBackupUrlList, bean.mDownloadType, downloadMode, autoInstall, callback);
    }

    /**
     * A new list is built from the current mPlugins on each call, so callers may change it freely.
     */
    private List<PluginDownloadBean> ofType(int downloadType) {
        List<PluginDownloadBean> list = new ArrayList<>();
        for (PluginDownloadBean bean : mPlugins) {
            if (bean.mDownloadType == downloadType) {
                list.add(bean);
            }
        }
        return list;
    }

    private static PluginDownloadBean find(List<PluginDownloadBean> list, String packageName) {
        for (PluginDownloadBean bean : list) {
            // The first entry whose name matches exactly is returned; a null packageName never
            // matches.
            if (bean.mPackageName.equals(packageName)) {
                return bean;
            }
        }
        return null;
    }
}
