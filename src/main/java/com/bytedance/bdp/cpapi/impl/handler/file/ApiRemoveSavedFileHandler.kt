/*
 * Handles removeSavedFile. The path must start with the scheme form of the current user directory
 * followed by a slash; otherwise the call fails as an invalid path before anything is deleted. If
 * the path passes, FileService.deleteFile removes it, and the result type selects the answer.
 */
package com.bytedance.bdp.cpapi.impl.handler.file

import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.service.protocol.file.FileService
import com.bytedance.bdp.appbase.service.protocol.file.entity.DeleteFileEntity
import com.bytedance.bdp.appbase.service.protocol.file.entity.ResultType
import com.bytedance.bdp.appbase.service.protocol.path.PathService
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsRemoveSavedFileApiHandler

/**
 * removeSavedFile: deletes a file that saveFile put in the user directory; a path outside it is
 * not a saved file.
 */
class ApiRemoveSavedFileHandler(sandboxAppApiRuntime: IApiRuntime, apiInfoEntity: ApiInfoEntity) :
    AbsRemoveSavedFileApiHandler(sandboxAppApiRuntime, apiInfoEntity) {

    override fun handleApi(params: ParamParser, apiInvokeInfo: ApiInvokeInfo) {
        // This suffix, built from the path, is passed to every failure callback below.
        val suffix = FileApiUtil.appendBlankIfStringNotEmpty(params.filePath)
        val pathService = context.getService(PathService::class.java)
        val userDir = pathService.toSchemePath(pathService.currentContextUserDir.absolutePath)
        // The trailing slash keeps out the directory itself and any sibling whose name merely
        // starts with the same text. For a user directory U, the path U2/a fails because it does
        // not begin with U/.
        if (!params.filePath.startsWith("$userDir/")) {
            callbackInvalidPathType(apiName, suffix)
            return
        }
        val result = context.getService(FileService::class.java).deleteFile(DeleteFileEntity.Request(params.filePath))
        when (result.type) {
            ResultType.SUCCESS -> callbackOk()
            ResultType.NO_SUCH_FILE -> callbackNoSuchFile(apiName, suffix)
            // Read and write permission denials give the same permission-denied answer; any other
            // result type is a plain removal failure.
            ResultType.WRITE_PERMISSION_DENIED, ResultType.READ_PERMISSION_DENIED -> callbackPermissionDenied(apiName, suffix)
            else -> callbackRemoveFail(apiName, suffix)
        }
    }
}
