/*
 * Implements the read-directory API. handleApi asks FileService.readDir for the entries of the
 * given path and maps the ResultType to a callback. On success buildResponseData turns the
 * returned name list into a JSON object holding a files array. Failure types map to inherited
 * error builders that name the path.
 */
package com.bytedance.bdp.cpapi.impl.handler.file.filesystem

import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.service.protocol.file.FileService
import com.bytedance.bdp.appbase.service.protocol.file.entity.ReadDirEntity
import com.bytedance.bdp.appbase.service.protocol.file.entity.ResultType
import com.bytedance.bdp.bdpbase.util.StackUtil
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsReaddirApiHandler
import com.bytedance.bdp.cpapi.impl.handler.file.FileApiUtil

import org.json.JSONArray

class ApiReadDirHandler(
    sandboxAppApiRuntime: IApiRuntime,
    apiInfoEntity: ApiInfoEntity
) : AbsReaddirApiHandler(sandboxAppApiRuntime, apiInfoEntity) {

    companion object {

    }

    override fun handleApi(paramParser: ParamParser, apiInvokeInfo: ApiInvokeInfo): ApiCallbackData {
        val response = context.getService(FileService::class.java)
            .readDir(ReadDirEntity.Request(paramParser.dirPath))

        // Result types that are not listed fall to the else branch and are reported as read
        // permission denied.
        return when (response.type) {
            ResultType.SUCCESS -> buildOkResult(buildResponseData(response.fileList))
            ResultType.READ_PERMISSION_DENIED -> buildReadPermissionDenied(apiName,
                FileApiUtil.appendBlankIfStringNotEmpty(paramParser.dirPath)
            )
            ResultType.NOT_DIRECTORY -> buildNotDirectory(apiName,
                FileApiUtil.appendBlankIfStringNotEmpty(paramParser.dirPath)
            )
            ResultType.NO_SUCH_FILE -> buildNoSuchFile(apiName,
                FileApiUtil.appendBlankIfStringNotEmpty(paramParser.dirPath)
            )
            // A throwable becomes a stack summary in the internal error; without one the fixed
            // text is used.
            ResultType.FAIL -> response.throwable?.run {
                buildInternalError(StackUtil.getStackInfoFromThrowable(this, 1, 5))
            } ?: buildInternalError("operation fail")
            else -> buildReadPermissionDenied(
                apiName,
                FileApiUtil.appendBlankIfStringNotEmpty(paramParser.dirPath)
            )
        }
    }

    /**
     * The result always has a files key. A null list gives an empty array, so the caller sees the
     * same shape as for an empty directory.
     */
    private fun buildResponseData(fileList: List<String>?): SandboxJsonObject {
        return if (fileList == null) {
            SandboxJsonObject().put("files", JSONArray())
        } else {
            val files = JSONArray()
            // Names keep the order the service returned them, so the list [a.txt, b] becomes
            // files: ["a.txt","b"].
            fileList.forEach {
                files.put(it)
            }
            SandboxJsonObject().put("files", files)
        }
    }


}
