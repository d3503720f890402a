/*
 * Fetches audio from a URI through an RPC request, writes the returned bytes to a timestamped file
 * in a directory the caller supplies, and reports the result through AudioDownloadCallback.
 * downloadAudio starts the request, and its success handler passes the bytes to saveAudioBytes.
 * Null results and exceptions thrown at any stage are turned into onFailure.
 */
package com.welsato.parent.module.homeworkdetail.device.audiorecorderview

import android.net.Uri
import com.bytedance.rpc.RpcException
import com.welsato.common.base.log.HLogger
import java.io.File
import java.io.FileOutputStream

class AudioDownloadManager {

    interface AudioDownloadCallback {
        fun onSuccess(audioUri: Uri)
        fun onFailure()
    }

    /**
     * Failures end in onFailure whether they come from starting the request, from the RPC itself,
     * or from saving the file.
     */
    fun downloadAudio(audioDir: File, audioGetUri: Uri, onSuccessDownloadCallBack: AudioDownloadCallback) {
        try {
            // rpc
            com.bytedance.rpc.b.a_2.a(audioGetUri.toString(), null, object : com.bytedance.rpc.a.a_2<ByteArray> {
                override fun a(response: ByteArray) {
                    // A write error is caught here so that it becomes onFailure instead of
                    // escaping the response handler. An empty response gives a null uri, which
                    // also leads to onFailure.
                    val uri = try {
                        saveAudioBytes(audioDir, response)
                    } catch (e: Exception) {
                        HLogger.tag(TAG).e("save audio fail : $e")
                        null
                    }
                    if (uri != null) {
                        onSuccessDownloadCallBack.onSuccess(uri)
                    } else {
                        onSuccessDownloadCallBack.onFailure()
                    }
                }

                override fun a(e: RpcException) {
                    onSuccessDownloadCallBack.onFailure()
                    HLogger.tag(TAG).e("CommonDebugFragment auto case fail: $e")
                }
            })
        } catch (e: Exception) {
            onSuccessDownloadCallBack.onFailure()
            HLogger.tag(TAG).e("request fail : $e")
        }
    }

    /**
     * The file is created even for an empty array, but a Uri is returned only when bytes were
     * written, so an empty array returns null.
     */
    fun saveAudioBytes(audioDir: File, nowArray: ByteArray): Uri? {
        // The name is a fixed prefix followed by the current millisecond time, so a clock value of
        // 123 gives fromHomeworkService123.voice. Two saves in the same millisecond resolve to the
        // same path.
        val downloadVoiceFilename = audioDir.absolutePath + File.separator + "fromHomeworkService" + System.currentTimeMillis().toString() + ".voice"
        val downloadVoiceFile = File(downloadVoiceFilename)
        val out = FileOutputStream(downloadVoiceFile)
        try {
            if (nowArray.isNotEmpty()) {
                out.write(nowArray)
            }
            out.flush()
        } finally {
            out.close()
        }
        return if (nowArray.isNotEmpty()) Uri.fromFile(File(downloadVoiceFilename)) else null
    }

    companion object {
        private const val TAG = "AudioDownloadManager"
    }
}
