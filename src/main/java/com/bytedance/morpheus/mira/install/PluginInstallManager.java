/*
 * Installs a downloaded plugin on the calling thread. syncInstall looks up the package in the
 * self-control list from ServerPluginConfigManager, rebuilds the expected jar name from that
 * entry's md5, finds the jar in the Mira download directory and passes it to
 * Mira.syncInstallPlugin. Each failed step logs under the morpheus-Install tag and gives false.
 */
package com.bytedance.morpheus.mira.install;

import android.text.TextUtils;

import com.bytedance.mira.Mira;
import com.bytedance.mira.log.DeepLinkRouter;
import com.bytedance.mira.helper.ProcessHelper;
import com.bytedance.morpheus.Morpheus;
import com.bytedance.morpheus.mira.http.PluginDownloadBean;
import com.bytedance.morpheus.mira.http.ServerPluginConfigManager;
import com.bytedance.morpheus.mira.util.MiraUtils;

import java.io.File;
import java.util.List;

public class PluginInstallManager {

    /**
     * Volatile so the double-checked lock in getInstance hands other threads a fully built
     * instance.
     */
    private static volatile PluginInstallManager INSTANCE = null;

    public static PluginInstallManager getInstance() {
        if (INSTANCE == null) {
            synchronized (PluginInstallManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new PluginInstallManager();
                }
            }
        }
        return INSTANCE;
    }

    private PluginInstallManager() {
    }

    /**
     * Returns false when getPluginBean finds no entry or the jar is not in the download directory;
     * otherwise it returns Mira's result unchanged.
     */
    public boolean syncInstall(String pluginPackage) {
        PluginDownloadBean pluginBean = getPluginBean(pluginPackage);
        if (pluginBean == null) {
            return false;
        }
        // type 1: self-controlled plugin ("sc" file prefix)
        String pluginName = MiraUtils.getPluginName(1, pluginPackage, pluginBean.mMd5);
        File file = new File(MiraUtils.getPluginDownloadPath(), pluginName);
        if (file.exists()) {
            return Mira.syncInstallPlugin(file);
        } else {
            DeepLinkRouter.e("morpheus-Install", file.getName() + " doesn't exist!");
            return false;
        }
    }

    /**
     * Returns null when ProcessHelper.RtlCheck fails for the context, when the list is null, or
     * when no entry matches. TextUtils.equals treats two nulls as equal, and the first match in
     * list order wins.
     */
    private PluginDownloadBean getPluginBean(String pluginPackage) {
        if (!ProcessHelper.RtlCheck(Morpheus.getContext())) {
            DeepLinkRouter.e("morpheus-Install", "Only allow installation in the main process！");
            return null;
        }
        List<PluginDownloadBean> list = ServerPluginConfigManager.getInstance().getSelfControlPlugins();
        if (list == null) {
            DeepLinkRouter.e("morpheus-Install", "selfControlPlugins is empty！");
            return null;
        }
        for (PluginDownloadBean pluginDownloadBean : list) {
            if (TextUtils.equals(pluginDownloadBean.mPackageName, pluginPackage)) {
                return pluginDownloadBean;
            }
        }
        DeepLinkRouter.e("morpheus-Install", pluginPackage + " is not an autoControl plugin!");
        return null;
    }

}
