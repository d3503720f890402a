package com.tt.miniapp.offlinezip

import android.app.Application
import java.io.File

/**
 * The offline zips (a mini-app's resources shipped with the host) and where they are unpacked.
 */
object OfflineZipHelper {
    object Loader {
        @Volatile
        var offlineDir: File? = null
            private set

        @JvmStatic
        fun init(application: Application) {
            offlineDir = File(application.filesDir, "bdp_offline").apply { mkdirs() }
        }
    }
}
