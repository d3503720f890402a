/*
 * Lets the caller pick images from the camera, the album or both, once the matching permissions
 * are granted, then copies or compresses each picked file into the context temp directory and
 * reports the new paths. handleApi turns the requested source types into a bitmask and a
 * permission list, requests those permissions one after another, and on grant opens the picker on
 * the UI thread. The picker's success result goes to handleMediaListResultSync on an IO worker
 * thread, which builds the tempFilePaths and tempFiles arrays. Denial, picker failure and any
 * exception during file handling each end in their own error callback.
 */
package com.bytedance.bdp.cpapi.impl.handler.media.image

import android.graphics.Bitmap
import com.bytedance.bdp.appbase.auth.contextservice.AppPermissionSerialRequester
import com.bytedance.bdp.appbase.auth.contextservice.AuthorizationService
import com.bytedance.bdp.appbase.auth.contextservice.entity.AppPermissionRequest
import com.bytedance.bdp.appbase.auth.contextservice.entity.AppPermissionResult
import com.bytedance.bdp.appbase.auth.contextservice.entity.AuthorizeError
import com.bytedance.bdp.appbase.auth.contextservice.entity.BdpPermission
import com.bytedance.bdp.appbase.base.thread.BdpThreadUtil
import com.bytedance.bdp.appbase.context.service.operate.sync.ExtendDataFetchResult
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.service.protocol.media.ImageService
import com.bytedance.bdp.appbase.service.protocol.media.entity.BdpMediaEntity
import com.bytedance.bdp.appbase.service.protocol.path.PathService
import com.bytedance.bdp.bdpbase.util.IOUtils
import com.bytedance.bdp.bdpbase.util.ImageUtil
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsChooseImageApiHandler
import com.tt.miniapphost.AppBrandLogger
import java.io.File
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class ChooseImageApiHandler(
    sandboxAppApiRuntime: IApiRuntime, apiInfoEntity: ApiInfoEntity
) : AbsChooseImageApiHandler(sandboxAppApiRuntime, apiInfoEntity) {
    /**
     * Log tag used by handleMediaListResultSync.
     */
    val TAG = "ChooseImageApiHandler"
    @Throws(JSONException::class)
    override fun handleApi(paramParser: ParamParser, apiInvokeInfo: ApiInvokeInfo) {
        // 处理 sourceTypeList
        var sourceTypeList = ArrayList<BdpPermission>(2)
        // Bitmask of ImageService source flags. Entries other than "camera" and "album" are
        // ignored, and a repeated entry sets the same bit again.
        var source: Int = 0
        if (paramParser.sourceType != null && paramParser.sourceType.length() > 0) {
            val length = paramParser.sourceType.length()
            for (i in 0 until length) {
                val sourceType = paramParser.sourceType[i]
                if (sourceType == "camera") {
                    source = source or ImageService.SOURCE_CAMERA
                } else if (sourceType == "album") {
                    source = source or ImageService.SOURCE_GALLERY
                }
            }
        }
        // A missing, empty or fully unrecognized source list means both sources, so ["video"]
        // yields both camera and album.
        if (source == 0) {
            source = ImageService.SOURCE_CAMERA or ImageService.SOURCE_GALLERY
        }
        // Permissions are added camera first, then album, so the serial request asks for them in
        // that order.
        if ((source and ImageService.SOURCE_CAMERA) > 0) {
            sourceTypeList.add(BdpPermission.CAMERA)
        }
        if ((source and ImageService.SOURCE_GALLERY) > 0) {
            sourceTypeList.add(BdpPermission.ALBUM)
        }

        // The request extra carries the API name and turns on automatic system authorization.
        val ex = AppPermissionRequest.RequestExtra.Builder()
            .setApiName(apiName)
            .setAutoSystemAuth(true)
            .build()
        val requester = AppPermissionSerialRequester(
            context,
            AppPermissionRequest(
                sourceTypeList,
                ex
            )
        )
        // 相册需要授权
        requester.request(object : AppPermissionSerialRequester.SerialAuthCallback() {
            override fun onFail(
                result: ExtendDataFetchResult<AppPermissionResult, AuthorizeError>
            ) {
                // Uses a fixed message when the failure carries none.
                callbackInternalError(result.errMsg ?: "internal auth error")
            }

            override fun onGranted(result: AppPermissionResult) {
                // The picker is opened on the UI thread, and first-time grants are reported only
                // after the picker has been started.
                BdpThreadUtil.runOnUIThread(Runnable {
                    val count = paramParser.count
                    // Clamps the count: null, 0 or a negative value becomes 9, and anything above
                    // 20 becomes 20. For example, 30 gives 20 and 5 stays 5.
                    var remainCount: Int = count ?: 9
                    if (remainCount <= 0) {
                        remainCount = 9
                    } else if (remainCount > 20) {
                        // 最多20 张
                        remainCount = 20
                    }
                    context.getService(ImageService::class.java)
                        .chooseImages(source, 1, remainCount, object : ImageService.ResultCallback<List<BdpMediaEntity>> {
                            override fun onSucceed(result: List<BdpMediaEntity>) {
                                // 需要做压缩操作，防止阻塞线程
                                BdpThreadUtil.runOnWorkIO(Runnable {
                                    handleMediaListResultSync(result)
                                })

                            }

                            // Internal errors pass the service message through, cancellation
                            // reports a cancel, and any other cause reports an unknown error named
                            // after the API.
                            override fun onFailed(cause: Int, extraMsg: String) {
                                if (cause == ImageService.CAUSE_INTERNAL_ERROR) {
                                    callbackInternalError(extraMsg)
                                } else if (cause == ImageService.CAUSE_CANCEL) {
                                    callbackCancel()
                                } else {
                                    callbackUnknownError("chooseImage")
                                }
                            }
                        })
                    // A success event is reported only for permissions granted for the first time
                    // in this request.
                    for (item in result.authResult) {
                        if (item.appAuthResult.isFirstAuth) {
                            context.getService(AuthorizationService::class.java)
                                .authorizeEventManager
                                .reportAppPermissionSuccess(item.permission.permissionId)
                        }
                    }
                })
            }

            // Only the last entry of the auth result decides the outcome. If that entry is not
            // granted at app level, it is an app denial; otherwise it is treated as a system-level
            // denial. Either way, an event is reported only on first authorization.
            override fun onDenied(result: AppPermissionResult) {
                if (result.authResult.isNotEmpty()) {
                    val item = result.authResult[result.authResult.size - 1]
                    val isFirstAuth = item.appAuthResult.isFirstAuth
                    if (!item.appAuthResult.isGranted) {
                        callbackAuthDeny()
                        if (isFirstAuth) {
                            context.getService(AuthorizationService::class.java)
                                .authorizeEventManager.reportAppPermissionAuthDeny(item.permission.permissionId)
                        }
                    } else {
                        callbackSystemAuthDeny()
                        if (isFirstAuth) {
                            context.getService(AuthorizationService::class.java)
                                .authorizeEventManager.reportAppPermissionSystemAuthDeny(item.permission.permissionId)
                        }
                    }
                } else {
                    // An empty auth result names no permission to blame, so it is reported as an
                    // internal error.
                    callbackInternalError("internal auth error")
                }
            }
        })
    }

    /**
     * Does blocking file work and is called from an IO worker thread. It ends by calling
     * callbackOk, or callbackNativeException if any step throws.
     */
    fun handleMediaListResultSync(mediaList: List<BdpMediaEntity>) {
        try {
            val paths: MutableList<String> =
                ArrayList<String>()
            val tempFilesArray: JSONArray = JSONArray()
            val pathService = context.getService(PathService::class.java)
            // Entries whose file does not exist are skipped without notice, so the result can hold
            // fewer items than were picked.
            for (media in mediaList) {
                val file = File(media.path)
                if (!file.exists()) {
                    continue
                }
                AppBrandLogger.d(
                    TAG,
                    "media.path ",
                    media.path!!
                )

                var tmpFile: File? = null
                // Temp names are the current millis followed by the count of files already
                // produced, so millis 5000 at index 2 gives 50002.png. The index keeps names
                // distinct when two files are written in the same millisecond.
                val tmpImageDir: File = pathService.currentContextTempDir
                // The suffix checks are case sensitive, so a name ending in ".PNG" goes to the
                // plain copy branch.
                if (media.path!!.endsWith(".png")) {
                    tmpFile = File(
                        tmpImageDir,
                        "${System.currentTimeMillis()}${paths.size}.png"
                    )
                    // PNG input is re-encoded as PNG, while ".jpg" and ".jpeg" input is re-encoded
                    // as JPEG, all with the same fixed arguments.
                    ImageUtil.compressImage(
                        file,
                        640,
                        480,
                        Bitmap.CompressFormat.PNG,
                        75,
                        tmpFile.toString()
                    )
                    paths.add(tmpFile.toString())
                } else if (media.path!!.endsWith(".jpg")) {
                    tmpFile = File(
                        tmpImageDir,
                        "${System.currentTimeMillis()}${paths.size}.jpg"
                    )
                    ImageUtil.compressImage(
                        file,
                        640,
                        480,
                        Bitmap.CompressFormat.JPEG,
                        75,
                        tmpFile.toString()
                    )
                    paths.add(tmpFile.toString())
                } else if (media.path!!.endsWith(".jpeg")) {
                    tmpFile = File(
                        tmpImageDir,
                        "${System.currentTimeMillis()}${paths.size}.jpeg"
                    )
                    ImageUtil.compressImage(
                        file,
                        640,
                        480,
                        Bitmap.CompressFormat.JPEG,
                        75,
                        tmpFile.toString()
                    )
                    paths.add(tmpFile.toString())
                } else {
                    // Other types are copied unchanged and keep their extension. "a.webp" keeps
                    // ".webp", while "a" and ".hidden" get none, since only a dot after the first
                    // character counts.
                    var ext = ""
                    val index = file.name.lastIndexOf(".")
                    if (index > 0) {
                        ext = file.name.substring(index)
                    }

                    tmpFile = File(
                        tmpImageDir,
                        "${System.currentTimeMillis()}${paths.size}$ext"
                    )
                    IOUtils.copyFile(file, tmpFile, false)
                    paths.add(tmpFile.toString())
                }
                // Each entry records the scheme path and the byte size of the temp file that was
                // written.
                val `object`: JSONObject = JSONObject()
                `object`.put("path", pathService.toSchemePath(tmpFile.toString()))
                `object`.put("size", IOUtils.getFileSize(tmpFile))
                tempFilesArray.put(`object`)

            }
            // Built from the same paths in the same order, so tempFilePaths and tempFiles line up
            // index by index.
            val resultArray = JSONArray()
            for (path in paths) {
                resultArray.put(pathService.toSchemePath(path))
            }
            AppBrandLogger.d(
                TAG,
                "tempFilePaths ",
                resultArray.toString()
            )
            callbackOk(
                CallbackParamBuilder.create()
                    .tempFilePaths(
                        resultArray
                    )
                    .tempFiles(
                        tempFilesArray
                    )
                    .build()
            )
        } catch (e: Exception) {

            // Any exception aborts the whole result, and files already written to the temp
            // directory are left in place.
            AppBrandLogger.e(
                TAG,
                "handleImageFiles",
                e
            )
            callbackNativeException(
                e
            )
        }
    }
}
