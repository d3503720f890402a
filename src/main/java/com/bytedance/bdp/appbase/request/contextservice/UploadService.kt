package com.bytedance.bdp.appbase.request.contextservice

import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.context.service.ContextService
import com.bytedance.bdp.appbase.service.protocol.path.PathService
import org.json.JSONObject
import java.io.File
import java.util.LinkedHashMap

/**
 * The upload task: sends one file, with the task's form fields, as a multipart POST. The template
 * resolves the file, puts the form together and picks the transport (the host network, "ttnet",
 * or OkHttp) that the implementation says; the implementation builds the headers and sends.
 */
abstract class UploadService(appContext: BdpAppContext) : ContextService<BdpAppContext>(appContext) {

    class ExtraParams(val isDeveloperRequest: Boolean, val useCloud: Boolean, val appendHostCookie: Boolean)

    data class UploadTask(
        val taskId: Int,
        val url: String,
        val filePath: String,
        val name: String,
        val header: JSONObject?,
        val formData: JSONObject?,
        val extraParams: ExtraParams,
        val onFinish: (UploadResult) -> Unit,
        val onProgress: (UploadState) -> Unit)

    data class UploadState(
        val taskId: Int,
        val progress: Int,
        val totalBytesSent: Long,
        val totalBytesExpectedToSend: Long)

    data class UploadResult(
        val isSuccess: Boolean,
        val taskId: Int,
        val statusCode: Int?,
        val filePath: String?,
        val data: String?,
        val throwable: Throwable?,
        val errMsg: String?) {

        companion object {
            @JvmStatic
            fun abort(taskId: Int) = UploadResult(false, taskId, null, null, null, null, "abort")

            @JvmStatic
            fun nullBody(taskId: Int) = UploadResult(false, taskId, null, null, null, null, "response body is null")

            @JvmStatic
            fun network(taskId: Int, t: Throwable?) = UploadResult(false, taskId, null, null, null, t, t?.message ?: "network error")

            @JvmStatic
            fun unknownException(taskId: Int, e: Exception) = UploadResult(false, taskId, null, null, null, e, e.message)
        }
    }

    /** The transport of each running task, so that an abort reaches the one that sends it. */
    private val taskTypes: MutableMap<Int, String> = mutableMapOf()

    protected abstract fun processHeader(task: UploadTask): Map<String, String>

    protected abstract fun getRequestType(): String?

    protected abstract fun uploadWithTTNet(task: UploadTask, headers: Map<String, String>, formData: LinkedHashMap<String, Any>)

    protected abstract fun uploadWithOkHttp(task: UploadTask, headers: Map<String, String>, formData: LinkedHashMap<String, Any>)

    protected abstract fun cancelUploadWithOkHttp(taskId: Int)

    protected abstract fun cancelUploadWithTTNet(taskId: Int)

    /**
     * Starts the task; its end (and its progress) come through the task's callbacks. The form
     * fields go first, then the file under the task's name.
     */
    fun upload(task: UploadTask) {
        val file = File(appContext.getService(PathService::class.java).toRealPath(task.filePath))
        val formData = LinkedHashMap<String, Any>()
        task.formData?.let { form ->
            for (key in form.keys()) {
                formData[key] = form.opt(key)?.toString() ?: ""
            }
        }
        formData[task.name] = file
        val type = getRequestType() ?: TYPE_OKHTTP
        taskTypes[task.taskId] = type
        val finishing = task.copy(onFinish = { result ->
            taskTypes.remove(task.taskId)
            task.onFinish(result)
        })
        val headers = processHeader(finishing)
        if (type == TYPE_TTNET) {
            uploadWithTTNet(finishing, headers, formData)
        } else {
            uploadWithOkHttp(finishing, headers, formData)
        }
    }

    /** "abort" stops a running task, which then ends with its abort result. */
    fun operateTask(taskId: Int, operationType: String) {
        if (operationType != "abort") return
        when (taskTypes[taskId] ?: return) {
            TYPE_TTNET -> cancelUploadWithTTNet(taskId)
            else -> cancelUploadWithOkHttp(taskId)
        }
    }

    companion object {
        const val TYPE_TTNET = "ttnet"
        const val TYPE_OKHTTP = "okhttp"
    }
}
