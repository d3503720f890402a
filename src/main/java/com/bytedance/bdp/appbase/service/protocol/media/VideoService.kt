/*
 * Declares the video operations that a mini-app context offers. Saving and choosing report back
 * through one of two callback shapes that carry a cause code from the companion. Preloading
 * returns a task id at once, which cancelPreloadVideoTask then takes.
 */
package com.bytedance.bdp.appbase.service.protocol.media

import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.context.service.ContextService
import com.bytedance.bdp.appbase.context.service.operate.sync.BaseOperateResult
import com.bytedance.bdp.appbase.context.service.operate.sync.DataFetchResult

/** The mini-app's videos: saving to the album, choosing, and preloading. */
abstract class VideoService(context: BdpAppContext) : ContextService<BdpAppContext>(context) {

    /**
     * Values for chooseVideo's sourceFlag, and for the cause passed to onFailed.
     */
    companion object {
        const val SOURCE_CAMERA = 1
        const val SOURCE_GALLERY = 2

        const val CAUSE_INTERNAL_ERROR = 1
        const val CAUSE_CANCEL = 2
        const val CAUSE_NO_SUCH_FILE = 3
        const val CAUSE_FILE_PERMISSION_DENIED = 4
        const val CAUSE_FORMAT_NOT_SUPPORT = 6
    }

    /**
     * A failure reports a CAUSE_ code plus a free-form message. T is contravariant, so a callback
     * written for a supertype of the result can be passed here.
     */
    interface ResultCallback<in T> {
        fun onSucceed(result: T)

        fun onFailed(cause: Int, extraMsg: String)
    }

    interface ResultLessCallback {
        fun onSucceed()

        fun onFailed(cause: Int, extraMsg: String)
    }

    abstract fun saveVideoToAlbum(filePath: String, callback: ResultLessCallback)

    /**
     * sourceFlag takes SOURCE_CAMERA or SOURCE_GALLERY; a success hands back a List<String>.
     */
    abstract fun chooseVideo(sourceFlag: Int, maxDuration: Int, callback: ResultCallback<List<String>>)

    /** The task's id at once; its outcome later through onSucceed or onFailed. */
    abstract fun createPreloadVideoTask(size: Long, src: String?, vid: String?, apiString: String?, authToken: String?,
                                        vidDataSourceUrl: String?, videoModel: String?, resolution: String?,
                                        onSucceed: ((Int) -> Unit)?, onFailed: ((Int, Exception) -> Unit)?): DataFetchResult<Int>

    /**
     * Takes the id returned in createPreloadVideoTask's DataFetchResult.
     */
    abstract fun cancelPreloadVideoTask(taskId: Int): BaseOperateResult
}
