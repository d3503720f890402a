package com.tt.miniapp.base.file.transfer

import android.app.Application
import java.io.File

/**
 * Moves mini-app files into the per-user folders.
 */
object FileTransferHelper {
    @JvmStatic
    fun getInstance(): Transfer = Transfer.getInstance()

    class Transfer private constructor() {
        @Volatile
        var userDirRoot: File? = null
            private set

        /** Makes the root of the per-user folders. */
        fun init(application: Application) {
            userDirRoot = File(application.filesDir, "bdp_user_dir").apply { mkdirs() }
        }

        /** Whether the app's files go to the per-user folders: once their root is made. */
        fun isUserDirEnabled(appId: String?): Boolean = userDirRoot != null

        companion object {
            private val INSTANCE = Transfer()

            @JvmStatic
            fun getInstance(): Transfer = INSTANCE
        }
    }
}
