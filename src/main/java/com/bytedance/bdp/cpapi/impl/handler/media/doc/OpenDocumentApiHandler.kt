/*
 * Opens a file for viewing by passing the parsed path, name and type to DocumentService and
 * turning the asynchronous outcome into a reply. Success replies ok, while failures are sorted by
 * cause code into format, feature, file-existence, permission, internal or unknown errors.
 */
package com.bytedance.bdp.cpapi.impl.handler.media.doc

import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.service.protocol.media.DocumentService
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsOpenDocumentApiHandler

class OpenDocumentApiHandler(sandboxAppApiRuntime: IApiRuntime, apiInfoEntity: ApiInfoEntity) :
    AbsOpenDocumentApiHandler(sandboxAppApiRuntime, apiInfoEntity) {
    override fun handleApi(paramParser: AbsOpenDocumentApiHandler.ParamParser, apiInvokeInfo: ApiInvokeInfo) {
        val documentService: DocumentService = getContext().getService(
            DocumentService::class.java
        )
        documentService.openDocument(
            paramParser.filePath,
            paramParser.fileName,
            paramParser.fileType,
            object : DocumentService.ResultLessCallback {
                override fun onSucceed() {
                    callbackOk()
                }

                // Each known cause has its own reply: CAUSE_NO_SUCH_FILE echoes the requested
                // filePath, CAUSE_FILE_PERMISSION_DENIED reports missing read permission on that
                // path, and only CAUSE_INTERNAL_ERROR passes extraMsg through.
                override fun onFailed(cause: Int, extraMsg: String) {
                    if (cause == DocumentService.CAUSE_FORMAT_NOT_SUPPORT) {
                        callbackFormatNotSupport()
                    } else if (cause == DocumentService.CAUSE_INTERNAL_ERROR) {
                        callbackInternalError(extraMsg)
                    } else if (cause == DocumentService.CAUSE_FEATURE_NOT_SUPPORT) {
                        callbackFeatureNotSupport()
                    } else if (cause == DocumentService.CAUSE_NO_SUCH_FILE) {
                        callbackNoSuchFile(paramParser.filePath)
                    } else if (cause == DocumentService.CAUSE_FILE_PERMISSION_DENIED) {
                        callbackNoFilePermission("read", paramParser.filePath)
                    } else {
                        // Any cause other than the five checked above ends up here, labelled with
                        // the API name openDocument.
                        callbackUnknownError("openDocument")
                    }
                }
            })
    }
}
