/*
 * Holds one publish draft for a lesson: its ids, task position, text, cover and media paths, save
 * time, orientation and visibility. It provides equality, hashing and a text form over all twelve
 * constructor fields. Each of those three methods first calls PatchProxy with the shared
 * changeQuickRedirect. When the proxy reports support, its result is returned in place of the
 * normal field-by-field logic, so a hotfix can replace the method at runtime.
 */
package com.welsato.parent.module.store.db.publish

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

/**
 * Only lessonId and programId are fixed. The other fields are var and take part in equals and
 * hashCode, so mutating a draft that is stored in a hash set or used as a map key leaves it in the
 * wrong bucket. saveTime defaults to the creation time in milliseconds.
 */
data class PublishDraftEntity(
    val lessonId: Long,
    val programId: Long,
    var taskId: Long,
    var taskSeq: Int,
    var publishMessage: String = "",
    var lessonDesc: String = "",
    var imageCover: String = "",
    var videoCover: String = "",
    var saveTime: Long = System.currentTimeMillis(),
    var mediaPathInfo: String = "",
    var screenOrientation: String = "",
    var visibility: Int = 2
) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun equals(other: Any?): Boolean {
        val proxy = PatchProxy.proxy(arrayOf(other), this, changeQuickRedirect, false, 28859)
        if (proxy.isSupported) {
            // The cast assumes the patch returns a Boolean. Any other type throws
            // ClassCastException.
            return proxy.result as Boolean
        }
        if (this === other) return true
        if (other !is PublishDraftEntity) return false

        if (lessonId != other.lessonId) return false
        if (programId != other.programId) return false
        if (taskId != other.taskId) return false
        if (taskSeq != other.taskSeq) return false
        if (publishMessage != other.publishMessage) return false
        if (lessonDesc != other.lessonDesc) return false
        if (imageCover != other.imageCover) return false
        if (videoCover != other.videoCover) return false
        // saveTime is compared too, so two otherwise identical drafts saved at different moments
        // are not equal.
        if (saveTime != other.saveTime) return false
        if (mediaPathInfo != other.mediaPathInfo) return false
        if (screenOrientation != other.screenOrientation) return false
        if (visibility != other.visibility) return false

        return true
    }

    override fun hashCode(): Int {
        val proxy = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 28858)
        if (proxy.isSupported) {
            return proxy.result as Int
        }
        // Folds each field hash into the result with multiplier 31 in declaration order. For
        // example, lessonId 1 and programId 2 give 31*1+2 = 33 before taskId is added.
        var result = lessonId.hashCode()
        result = 31 * result + programId.hashCode()
        result = 31 * result + taskId.hashCode()
        result = 31 * result + taskSeq.hashCode()
        result = 31 * result + publishMessage.hashCode()
        result = 31 * result + lessonDesc.hashCode()
        result = 31 * result + imageCover.hashCode()
        result = 31 * result + videoCover.hashCode()
        result = 31 * result + saveTime.hashCode()
        result = 31 * result + mediaPathInfo.hashCode()
        result = 31 * result + screenOrientation.hashCode()
        result = 31 * result + visibility.hashCode()
        return result
    }

    override fun toString(): String {
        val proxy = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 28862)
        if (proxy.isSupported) {
            return proxy.result as String
        }
        // Every field is printed, and strings are written without quotes.
        return "PublishDraftEntity(" +
                "lessonId=$lessonId" +
                ", programId=$programId" +
                ", taskId=$taskId" +
                ", taskSeq=$taskSeq" +
                ", publishMessage=$publishMessage" +
                ", lessonDesc=$lessonDesc" +
                ", imageCover=$imageCover" +
                ", videoCover=$videoCover" +
                ", saveTime=$saveTime" +
                ", mediaPathInfo=$mediaPathInfo" +
                ", screenOrientation=$screenOrientation" +
                ", visibility=$visibility" +
                ")"
    }
}
