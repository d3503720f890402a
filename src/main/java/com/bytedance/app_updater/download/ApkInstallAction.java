/*
 * Installs a downloaded APK through ApkInstallUtils, passing the ".provider" suffix. A path with
 * no existing file is ignored without any callback.
 */
package com.bytedance.app_updater.download;

import android.content.Context;

import com.bytedance.app_updater.core.FileInstaller;
import com.bytedance.app_updater.utils.ApkInstallUtils;

import java.io.File;

public class ApkInstallAction extends FileInstaller {
    @Override
    public void install(Context context, String filePath) {
        File file = new File(filePath);
        if (file.exists()) {
            ApkInstallUtils.installApk(context, file, ".provider");
        }
    }
}
