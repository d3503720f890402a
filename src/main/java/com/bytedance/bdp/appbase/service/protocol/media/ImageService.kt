/*
 * Declares image operations that all answer through callbacks. ResultCallback carries a typed
 * result (ImageInfo, a path string or the chosen media), while ResultLessCallback reports only
 * success. Both fail with a CAUSE_ code and a message.
 */
package com.bytedance.bdp.appbase.service.protocol.media

import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.context.service.ContextService
import com.bytedance.bdp.appbase.service.protocol.media.entity.BdpMediaEntity
import com.bytedance.bdp.appbase.service.protocol.media.entity.ImageInfo

/**
 * The mini-app's images: information, preview, compression, saving to the album, choosing from
 * the camera or the gallery, and turning Base64 data into a temporary file. Failures come with one
 * of the CAUSE_ values.
 */
abstract class ImageService(context: BdpAppContext) : ContextService<BdpAppContext>(context) {

    /**
     * The SOURCE values are the bits 1 and 2, so a sourceFlag of 3 names both camera and gallery.
     */
    companion object {
        const val SOURCE_CAMERA = 1
        const val SOURCE_GALLERY = 2

        const val CAUSE_INTERNAL_ERROR = 1
        const val CAUSE_CANCEL = 2
        const val CAUSE_NO_SUCH_FILE = 3
        const val CAUSE_FILE_PERMISSION_DENIED = 4
        const val CAUSE_DECODE_FAILED = 5
        const val CAUSE_FORMAT_NOT_SUPPORT = 6
        const val CAUSE_NO_VALID_IMAGES = 7
        const val CAUSE_SAVE_FILE_FAIL = 8
    }

    /**
     * T is declared "in", so a callback typed for a supertype such as Any can receive any result.
     */
    interface ResultCallback<in T> {
        fun onSucceed(result: T)

        fun onFailed(cause: Int, extraMsg: String)
    }

    interface ResultLessCallback {
        fun onSucceed()

        fun onFailed(cause: Int, extraMsg: String)
    }

    abstract fun getImageInfo(src: String, callback: ResultCallback<ImageInfo>)

    /**
     * primaryIndex and primaryImage are both nullable, so a caller may leave either one out.
     */
    abstract fun previewImage(paramsJson: String, images: MutableList<String>, primaryIndex: Int?, primaryImage: String?,
                              callback: ResultLessCallback)

    abstract fun compressImage(src: String, inQuality: Int, callback: ResultCallback<String>)

    abstract fun saveImageToAlbum(filePath: String, callback: ResultLessCallback)

    /** sourceFlag: SOURCE_CAMERA and/or SOURCE_GALLERY. */
    abstract fun chooseImages(sourceFlag: Int, minCount: Int, maxCount: Int, callback: ResultCallback<MutableList<BdpMediaEntity>>)

    /**
     * On success the result is the path of the temporary file written from base64Data.
     */
    abstract fun base64ToTempFilePath(base64Data: String, callback: ResultCallback<String>)
}
