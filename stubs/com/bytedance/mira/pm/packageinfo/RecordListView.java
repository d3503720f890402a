// Stand-in for the plugin framework's package parser (com.bytedance.mira.pm.packageinfo, not
// rebuilt): a plugin file's package name and version, from its manifest; null if it has none.
package com.bytedance.mira.pm.packageinfo;

import android.content.pm.PackageInfo;

import com.bytedance.mira.Mira;

import java.io.File;

public final class RecordListView {
    private RecordListView() {
    }

    public static PackageInfo parsePackageInfo(File file) {
        return Mira.getAppContext().getPackageManager().getPackageArchiveInfo(file.getPath(), 0);
    }
}
