/*
 * Holds one audio clip by file URI, duration and vid, compares clips mainly by vid, and can turn a
 * clip into the common Audio proto or check whether its file is on local storage.
 */
package com.welsato.parent.module.homeworkdetail.device.audiorecorderview

import android.net.Uri
import androidx.core.net.toFile
import com.welsato.h.model_comm.proto.Model_Common

data class AudioStruct(
        /**
         * 原生音频文件地址
         */
        var fileUri: Uri,
        /**
         * 音频时长
         */
        val duration: Int,
        /**
         * 音频vid
         */
        var vid: String = INVALID_VID
) {

    companion object {
        const val INVALID_VID = "INVALID_VID"
    }

    /**
     * Equality uses vid; two clips still holding INVALID_VID are also compared by their
     * file and duration.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is AudioStruct) {
            // Two clips with the same real vid are equal even if their URIs differ, while two
            // INVALID_VID clips with the same URI but different durations are not.
            vid == other.vid && (vid != INVALID_VID || (fileUri == other.fileUri && duration == other.duration))
        } else {
            false
        }
    }

    fun toAudioProto(): Model_Common.Audio {
        // Only vid and type go into the proto; fileUri and duration are not carried over.
        return Model_Common.Audio().apply {
            this.vid = this@AudioStruct.vid
            type = 1
        }
    }

    fun isLocalFile():Boolean{
        // Text starting with http counts as remote and short-circuits; otherwise toFile throws if
        // the URI scheme is not file.
        return !fileUri.toString().startsWith("http") && fileUri.toFile().exists()
    }

}
