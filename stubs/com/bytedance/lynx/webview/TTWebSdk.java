// Stand-in for the web kernel SDK (com.bytedance.lynx.webview, not served): the platform WebView is used, so the kernel is never loaded; init tells the listener so.
package com.bytedance.lynx.webview;

import android.content.Context;

import com.bytedance.lynx.webview.internal.AppInfoGetter;
import com.bytedance.lynx.webview.internal.PackageLoadedChecker;

public final class TTWebSdk {
    private static volatile AppInfoGetter appInfoGetter;
    private static volatile PackageLoadedChecker packageLoadedChecker;
    private static volatile String processName;

    private TTWebSdk() {
    }

    public interface InitListener {
        void onInit(boolean kernelLoaded);
    }

    /** The host's prompt before a page jumps to a quick app (the kernel asks it; this one never does). */
    public interface QuickAppHandler {
        enum QuickAppAction {
            QUICK_APP_ACTION_PROCEED,
            QUICK_APP_ACTION_COMPLAIN
        }

        void allowJumpQuickApp(android.webkit.WebView view, android.webkit.ValueCallback<QuickAppAction> callback);

        void handleComplain(android.webkit.WebView view, String url);
    }

    public static boolean isTTWebView() {
        return false;
    }

    /** The kernel is never loaded, so there is no kernel version. */
    public static String getVersionInfo() {
        return "";
    }

    public static void setRunningProcessName(String name) {
        processName = name;
    }

    public static void setPackageLoadedChecker(PackageLoadedChecker checker) {
        packageLoadedChecker = checker;
    }

    public static void setHostAbi(String abi) {
    }

    public static void setUseTTWebView(boolean use) {
    }

    public static void initTTWebView(Context context, InitListener listener) {
        if (listener != null) {
            listener.onInit(false);
        }
    }

    public static void setPullSettingFirstInstallDelay(long delayMillis) {
    }

    public static void enableTextLongClickMenu(boolean enable) {
    }

    public static void setAppInfoGetter(AppInfoGetter getter) {
        appInfoGetter = getter;
    }
}
