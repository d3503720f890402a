package com.bytedance.bdp.appbase.meta.impl.meta

import android.content.Context
import com.bytedance.bdp.appbase.meta.impl.pkg.TriggerType
import java.io.File

/** The launch cache's records: what brought a cached package in, kept beside its file. */
object LaunchCacheHelper {

    /** Records that the package file came by the trigger; the caller holds the app's cache lock. */
    @JvmStatic
    fun updateSourceTypeLocked(context: Context, appId: String, pkgFile: File, triggerType: TriggerType) {
        File(pkgFile.parentFile, pkgFile.name + ".source").writeText(triggerType.name)
    }
}
