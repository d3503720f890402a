/*
 * Saves the SDK's JSON settings and decompressed-library metadata to shared preferences, then
 * switches the WebView factory provider proxy to a library provider wrapper at runtime.
 * notifyOnConfigLoad stores the config once in the main process, and updateSettingConfig reads it
 * back into the engine and Setting on a later start. notifyDecompressSuccess copies SdkSharedPrefs
 * values into a second preferences file, and may first call executeHotReload itself when
 * main-process reloading is enabled. In other processes, executeHotReload copies those values back
 * before reloading. Three static flags record per-process progress, and each step reports an
 * integer status: 1 is success and each negative value names the check that failed.
 */
package com.bytedance.lynx.webview.internal;

import android.content.Context;
import android.content.SharedPreferences;
import android.webkit.CookieManager;

import com.bytedance.lynx.webview.TTWebSdk;
import com.bytedance.lynx.webview.glue.ISdkToGlue;
import com.bytedance.lynx.webview.glue.TTWebProviderWrapper;
import com.bytedance.lynx.webview.proxy.WebViewFactoryProviderProxy;
import com.bytedance.lynx.webview.util.DebugUtil;
import com.bytedance.lynx.webview.util.Log;
import com.bytedance.lynx.webview.util.PathUtils;
import com.bytedance.lynx.webview.util.ProcessUtils;
import com.bytedance.lynx.webview.util.broadcast.InfoBroader;
import com.welsato.parent.module.store.sp.SpHelper;

import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class HotReloadManager {

    /**
     * Set only by the first checkIfSaveSetting call that passes its earlier checks;
     * checkIfSaveSdkSp also reads it to decide whether library metadata may be saved.
     */
    private static AtomicBoolean sHasNotifySettingConfig = new AtomicBoolean(false);
    /**
     * Set after the library metadata has been copied, so checkIfSaveSdkSp returns -2 on later
     * calls.
     */
    private static AtomicBoolean sHasNotifyDecompressSuccess = new AtomicBoolean(false);
    /**
     * Set at the end of every executeHotReload that gets past checkHotReloadEnv, whether or not
     * the reload succeeded, so later calls stop with -6.
     */
    private static AtomicBoolean sHasExecuteHotReload = new AtomicBoolean(false);
    /**
     * Stays null until a main-process reload reaches the cookie step with status 1.
     */
    private static CookieManager sysCookieManager;

    public static void notifyOnConfigLoad(JSONObject jsonConfig, final Context context) {

        int status = checkIfSaveSetting(context);
        Log.i("Notify OnConfigLoad. status:" + status);
        // Status 1 requires the main process, hot reload enabled in settings, a load type other
        // than the excluded one, and no earlier save in this process; a duplicate call returns -4.
        if (status != 1) {
            return;
        }
        // 1. 将json config 转化成字符串存到sp中。
        SharedPreferences sharedPreferences =
                SpHelper.getSharedPreferences(context,
                        "TTWebViewHotReloadSettingPrefs", Context.MODE_PRIVATE);
        // commit() writes synchronously, so the stored config is on disk before the broadcast
        // below tells others it is loaded.
        sharedPreferences.edit().putString("json_config", jsonConfig.toString()).commit();

        // 2. 将json保存下来，供下次启动时候提取。
        JsonConfigManager.getInstance().commitJsonStringsToSharedPreferences();

        // 3. 通知setting config加载完成。
        InfoBroader.broadcastInfo("on_config_loaded");

        // 4. 第一次安装应用时上报。
        EventStatistics.sendCategoryEvent(EventType.APP_FIRST_INSTALL, null);
    }

    // 更新从上次启动时保存的setting。然后注册到内存中，供外部访问。
    public static void updateSettingConfig(final Context context) {

        SharedPreferences sharedPreferences =
                SpHelper.getSharedPreferences(context,
                        "TTWebViewHotReloadSettingPrefs", Context.MODE_PRIVATE);
        try {
            // 从sp里面读出来，并更新到内存。
            JSONObject config = new JSONObject(sharedPreferences.getString("json_config", ""));
            JsonConfigManager.getInstance().applyToEngineByJson(config);
            Setting.getInstance().updateConcurrentHashMap(config);
            Log.i("Success updateSettingConfig enableHotreload:" +
                    TTWebSdk.isSettingSupportHotReload());
        }catch (Exception e) {
            Log.e("Failed to sync hotreload config.");
        }
    }



    /**
     * 由于SDK更新了so的md5, 因此记录SDK的相关数据，然后供热启动用。
     */

    public static void notifyDecompressSuccess(final Context context, boolean doBroadcast) {
        int status = checkIfSaveSdkSp(context);
        Log.i("Notify Decompress Success. status:" + status);
        if (status != 1) {
            return;
        }
        // When main-process reloading is enabled, the reload runs here before the metadata copy,
        // using the in-memory SdkSharedPrefs directly.
        if (isHotReloadMainProcEnable()) {
            executeHotReload(context);
        }
        SharedPreferences slaveSharedPreferences =
                SpHelper.getSharedPreferences(context,
                        "TTWebViewHotReloadSdkPrefs", Context.MODE_PRIVATE);

        SdkSharedPrefs sdkSharedPrefs = TTWebContext.getInstance().getSdkSharedPrefs();
        String md5 = sdkSharedPrefs.getDecompressSuccessfulMd5();
        int osApi = sdkSharedPrefs.getSupportOsapi();
        String abi = sdkSharedPrefs.getSupportHostAbi();
        String vcode = sdkSharedPrefs.getCacheSoVersionCode();
        int use_status = sdkSharedPrefs.getUseStatus();

        // These key names must match the ones executeHotReload reads in non-main processes, which
        // have no other way to get these values.
        SharedPreferences.Editor editor = slaveSharedPreferences.edit();
        editor.putString("decompressSuccessfulMd5", md5);
        editor.putInt("supportOsapi", osApi);
        editor.putString("supportHostAbi", abi);
        editor.putString("uptoSoVersioncode", vcode);
        editor.putInt("useStatus", use_status);
        editor.commit();
        sHasNotifyDecompressSuccess.set(true);
        Log.i("Notify DecompressSuccess. Osapi = " + osApi);
        Log.i("Notify DecompressSuccess. Md5 = " + md5);
        if (doBroadcast) {
            InfoBroader.broadcastInfo("decompress_successed");
        }
    }

    public static void executeHotReload(final Context context) {
        int checkStatus = checkHotReloadEnv();
        Log.i("Execute HotReload. status = " + checkStatus +
                " isMainProcess:" + ProcessUtils.isMainProcess(context));
        // Any failed environment check is reported with its code, and the flag at the end is left
        // unset, so a later call can try again.
        if (checkStatus != 1) {
            EventStatistics.sendCategoryEvent(EventType.HOT_RELOAD, checkStatus);
            return;
        }
        final String TAG = "HotReload Fail!";

        // 子进程需要从sp同步SDK相关数据，主进程不需要。
        if (!ProcessUtils.isMainProcess(context)) {
            SharedPreferences slaveSharedPreferences =
                    SpHelper.getSharedPreferences(context,
                            "TTWebViewHotReloadSdkPrefs", Context.MODE_PRIVATE);
            String md5 = slaveSharedPreferences.getString("decompressSuccessfulMd5", "");
            int osApi = slaveSharedPreferences.getInt("supportOsapi", 0);
            String abi = slaveSharedPreferences.getString("supportHostAbi", "32");
            String vcode = slaveSharedPreferences.getString("uptoSoVersioncode", "0620010001");
            int use_status = slaveSharedPreferences.getInt("useStatus", EventType.DISABLED_BY_SWITCH.getEventCode());

            SdkSharedPrefs sdkSharedPrefs = TTWebContext.getInstance().getSdkSharedPrefs();
            sdkSharedPrefs.saveDecompressSuccessfulMd5(md5);
            sdkSharedPrefs.setSupportOsapi(osApi);
            sdkSharedPrefs.setSupportHostAbi(abi);
            sdkSharedPrefs.setCacheSoVersionCode(vcode);
            sdkSharedPrefs.setUseStatus(use_status);
        }
        TTWebContext.getInstance().setStartImplTwice();
        LibraryLoader loader = TTWebContext.getInstance().getLibraryLoader();
        // The dedicated hot-reload wrapper is preferred, and the regular provider wrapper is the
        // fallback.
        TTWebProviderWrapper wrapper = loader.getWrapperForHotReload();
        if (wrapper == null) {
            wrapper = loader.getProviderWrapper();
        }

        WebViewFactoryProviderProxy proxy = loader.getWebViewFactoryProviderProxy();
        // Later steps overwrite checkStatus, so only the last failure is reported. For example, a
        // null wrapper sets -10, then a failed setSysClassLoader replaces it with -30.
        if (wrapper != null && proxy != null) {
            wrapper.ensureFactoryProviderCreated(true);
        }else {
            Log.i(TAG + " wrapper == null?" + (wrapper == null));
            checkStatus = -10;
        }
        ISdkToGlue glueBridge = loader.getGlueBridge();
        if (ProcessUtils.isMainProcess(context)) {
            if (glueBridge != null && !glueBridge.setUsingSysCookieEnable()) {
                Log.i(TAG + " setUsingSysCookieEnable Failed!");
                checkStatus = -20;
            }
        }

        if (glueBridge != null && proxy != null) {
            // The glue bridge is given the class loader of the real factory provider that the
            // proxy currently holds.
            ClassLoader freshClassLoader = proxy.getRealWebViewFactoryProver().getClass().getClassLoader();
            if (!glueBridge.setSysClassLoader(freshClassLoader)) {
                Log.i(TAG + " setSysClassLoader Failed!");
                checkStatus = -30;
            }
        }

        // 主进程需要把cookie设置进来，子进程不需要。
        if (checkStatus == 1 && ProcessUtils.isMainProcess(context)) {
            sysCookieManager = proxy.getRealWebViewFactoryProver().getCookieManager();
            CookieManager pluginCookieManager = wrapper.getCookieManager();
            // The system cookie manager's accept-cookie and file-scheme settings are copied onto
            // the plugin's manager. The file-scheme setter is found by reflection on its runtime
            // class, and any failure there leaves checkStatus unchanged.
            boolean accepted = sysCookieManager.acceptCookie();
            pluginCookieManager.setAcceptCookie(accepted);
            try {
                Method method = pluginCookieManager.getClass().
                        getMethod("setAcceptFileSchemeCookiesImpl",boolean.class);
                method.invoke(pluginCookieManager,
                        CookieManager.allowFileSchemeCookies());
            } catch (Exception e) {

            }
        }

        if (proxy == null) {
            Log.i(TAG + " webViewFactoryProviderProxy == null");
            checkStatus = -40;
        }
        // The proxy is switched to the wrapper only if every step above kept status 1.
        if (checkStatus == 1) {
            proxy.resetToTTWebProviderWrapper(wrapper);
        }

        sHasExecuteHotReload.set(true);
        Log.i("HotReload Finish !");

        EventStatistics.sendCategoryEvent(EventType.HOT_RELOAD, checkStatus);
    }

    /**
     * Uses a compareAndSet as the last check, so only one caller per process can pass, and only
     * after the cheaper checks succeed.
     */
    private static int checkIfSaveSetting(final Context context) {
        if (!ProcessUtils.isMainProcess(context)) {
            return -1;
        }

        if (!TTWebSdk.isSettingSupportHotReload()) {
            return -2;
        }

        if (LibraryLoader.getLoadType().equals("TTWebView")) {
            return -3;
        }

        if (!sHasNotifySettingConfig.compareAndSet(false, true)) {
            return -4;
        }
        return 1;
    }

    private static int checkIfSaveSdkSp(final Context context) {
        // Proceeds if the config was saved earlier in this process, or if main-process reloading
        // is enabled.
        if (!sHasNotifySettingConfig.get() && !isHotReloadMainProcEnable()) {
            return -1;
        }

        if (sHasNotifyDecompressSuccess.get()) {
            return -2;
        }

        // The md5 held in Setting selects both the compiled-dex check and the feature file. A file
        // that is missing or unreadable gives -4, and one without "so_enable_hotreload" counts as
        // false, giving -5.
        String md5 = Setting.getInstance().getStringByKey("sdk_upto_so_md5");
        if (!LibraryLoader.checkHasDexFileCompiled(md5)) {
            return -3;
        }
        JSONObject metaInfo = DebugUtil.getJsonObjectFromFile(PathUtils.getFeatureFilePath(md5));
        if (metaInfo == null) {
            return -4;
        }
        if (!metaInfo.optBoolean("so_enable_hotreload", false)) {
            return -5;
        }
        return 1;
    }

    /**
     * Applies the same library checks as checkIfSaveSdkSp, with its own codes, and checks the
     * already-executed flag last (-6).
     */
    private static int checkHotReloadEnv() {

        if (!TTWebSdk.isSettingSupportHotReload()) {
            return -1;
        }

        if (LibraryLoader.getLoadType().equals("TTWebView")) {
            return -2;
        }

        String md5 = Setting.getInstance().getStringByKey("sdk_upto_so_md5");
        if (!LibraryLoader.checkHasDexFileCompiled(md5)) {
            return -3;
        }
        JSONObject metaInfo = DebugUtil.getJsonObjectFromFile(PathUtils.getFeatureFilePath(md5));
        if (metaInfo == null) {
            return -4;
        }
        if (!metaInfo.optBoolean("so_enable_hotreload", false)) {
            return -5;
        }


        if (sHasExecuteHotReload.get()) {
            return -6;
        }

        return 1;
    }

    public static boolean isHotReloadMainProcEnable() {
        // Returns false when the key is absent from Setting.
        return Setting.getInstance().getBooleanByKey("sdk_enable_hot_reload_main_proc", false);
    }

    public static CookieManager getSysCookieManager() {
        return sysCookieManager;
    }

    public static boolean hasExecuteHotReload() {
        return sHasExecuteHotReload.get();
    }
}
