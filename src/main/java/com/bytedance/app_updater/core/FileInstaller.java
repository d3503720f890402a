/*
 * Installs the APK at a path through ApkInstallUtils with the ".provider" suffix, doing nothing
 * when no file exists there.
 */
package com.bytedance.app_updater.core;

import android.content.Context;

import com.bytedance.app_updater.utils.ApkInstallUtils;

import java.io.File;

public abstract class FileInstaller {

    public void install(Context context, String filePath) {
        File file = new File(filePath);
        if (file.exists()) {
            ApkInstallUtils.installApk(context, file, ".provider");
        }
    }
}
