/*
 * Opens a file in a viewer and reports success, or a failure cause and message, to the callback.
 * fileName and fileType may be null.
 */
package com.bytedance.bdp.appbase.service.protocol.media

import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.context.service.ContextService

/** Opens a document of the mini-app in the document viewer. */
abstract class DocumentService(context: BdpAppContext) : ContextService<BdpAppContext>(context) {

    /**
     * The codes skip numbers; 1, 3, 4 and 6 match the same causes in ImageService.
     */
    companion object {
        const val CAUSE_INTERNAL_ERROR = 1
        const val CAUSE_NO_SUCH_FILE = 3
        const val CAUSE_FILE_PERMISSION_DENIED = 4
        const val CAUSE_FORMAT_NOT_SUPPORT = 6
        const val CAUSE_FEATURE_NOT_SUPPORT = 9
    }

    interface ResultLessCallback {
        fun onSucceed()

        fun onFailed(cause: Int, extraMsg: String)
    }

    abstract fun openDocument(filePath: String, fileName: String?, fileType: String?, callback: ResultLessCallback)
}
