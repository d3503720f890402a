/*
 * Answers getSavedFileList by listing the current user directory through FileService.readDir. It
 * then asks getFileInfo about each entry and returns those it could describe, as objects with
 * filePath, size and createTime. PathService first converts the directory path to scheme form, and
 * both the listing and the per-file lookups use that form.
 */
package com.bytedance.bdp.cpapi.impl.handler.file

import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.service.protocol.file.FileService
import com.bytedance.bdp.appbase.service.protocol.file.entity.GetFileInfoEntity
import com.bytedance.bdp.appbase.service.protocol.file.entity.ReadDirEntity
import com.bytedance.bdp.appbase.service.protocol.file.entity.ResultType
import com.bytedance.bdp.appbase.service.protocol.path.PathService
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsGetSavedFileListApiHandler
import org.json.JSONArray
import org.json.JSONObject

/**
 * getSavedFileList: the files saved in the user directory (where saveFile puts them), each with
 * its path, size and creation time.
 */
class ApiGetSavedFileListHandler(sandboxAppApiRuntime: IApiRuntime, apiInfoEntity: ApiInfoEntity) :
    AbsGetSavedFileListApiHandler(sandboxAppApiRuntime, apiInfoEntity) {

    override fun handleApi(apiInvokeInfo: ApiInvokeInfo) {
        val pathService = context.getService(PathService::class.java)
        val fileService = context.getService(FileService::class.java)
        // The scheme form is used both to read the directory and to build each entry's lookup
        // path, so the lookups match the listing.
        val userDir = pathService.toSchemePath(pathService.currentContextUserDir.absolutePath)
        val dir = fileService.readDir(ReadDirEntity.Request(userDir))
        // A failed directory read fails the whole call; a single entry that cannot be described
        // later is only skipped.
        if (dir.type != ResultType.SUCCESS) {
            callbackGetFileListFail()
            return
        }
        val fileList = JSONArray()
        // A null fileList counts as an empty directory and still succeeds with an empty array.
        dir.fileList?.forEach { name ->
            val info = fileService.getFileInfo(GetFileInfoEntity.Request("$userDir/$name", GetFileInfoEntity.FileType.FILE, null))
            // Only the first info record is used. An entry with no record or a failed result is
            // left out, so the answer can list fewer files than the directory holds.
            val file = info.fileInfoList?.firstOrNull()
            if (info.type == ResultType.SUCCESS && file != null) {
                fileList.put(JSONObject().put("filePath", file.path).put("size", file.size).put("createTime", file.createTime))
            }
        }
        callbackOk(CallbackParamBuilder.create().fileList(fileList).build())
    }
}
