/*
 * Compares and prepares lists of item annotation wrappers. isAnnotationListEmpty and the three
 * equality checks do not change their input, and they nest. List equality pairs entries by a key
 * from SearchKeyBuilder and compares each pair with areItemWrappersEqual. That method walks the
 * annotations in order with the same type rule that areAnnotationDetailsEqual applies to a single
 * pair. uploadLocalAudios suspends while it uploads each audio that still points at a local file,
 * writes the returned video id into that audio in place, and resumes with the same list once every
 * upload has reported.
 */
package com.welsato.parent.module.homeworkdetail.device.helper

import android.text.TextUtils
import com.welsato.common.base.log.HLogger
import com.welsato.common.rx.ioMain
import com.welsato.h.model_comm.proto.Model_Common
import com.welsato.h.model_lamp_homework.proto.Model_Lamp_Homework
import com.welsato.parent.module.basebiz.rx.HObserver
import com.welsato.parent.module.basebiz.upload.HUpload
import com.welsato.parent.module.homeworkdetail.device.model.ItemAnnotationV2Wrapper
import com.welsato.parent.module.questioncard_device.questionitem.SearchKeyBuilder
import com.ss.ttuploader.TTVideoInfo
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

object AnnotationDetailHelper {
    /**
     * Returns true for a null or empty list, or one whose entries are all null or have show true
     * with no annotations; the first non-null entry with show false, or any entry with a non-empty
     * annotation list, gives false. Example: [null, wrapper(show=true, annotations=[])] gives
     * true.
     */
    fun isAnnotationListEmpty(annotationDetails: List<ItemAnnotationV2Wrapper?>?): Boolean {
        if (annotationDetails == null) return true
        //1. 空集合
        //2. 每个 show == true，但 annotations 集合中没有内容
        for (itemAnnoV2 in annotationDetails) {
            if (itemAnnoV2 != null && !itemAnnoV2.show) return false
            // A null entry or a missing itemAnnotation makes this comparison null rather than
            // false, so such entries are skipped.
            if (itemAnnoV2?.itemAnnotation?.annotations?.isEmpty() == false) {
                return false
            }
        }
        return true
    }

    //两个集合内部包含的元素个数以及内容完全一致
    fun areAnnotationListsEqual(
        oldList: List<ItemAnnotationV2Wrapper?>?,
        newList: List<ItemAnnotationV2Wrapper?>?
    ): Boolean {
        // Both are null
        if (oldList == null && newList == null) return true

        // One is null, the other is not
        if (oldList == null && newList != null || oldList != null && newList == null) return false

        // Both are non-null and check for size difference
        if (oldList!!.size != newList!!.size) return false

        // Convert oldList to a map for quick lookup
        val oldMap: MutableMap<String, ItemAnnotationV2Wrapper?> = HashMap()
        // Entries are keyed by searchItemId and searchCorrectId, and a null entry or missing id is
        // keyed as 0; old entries that share a key overwrite one another, so only the last one
        // stays in the map.
        for (oldAnno in oldList) {
            val itemId = oldAnno?.itemAnnotation?.searchItemId ?: 0L
            val correctId = oldAnno?.itemAnnotation?.searchCorrectId ?: 0L
            oldMap[SearchKeyBuilder.buildKey(itemId, correctId)] = oldAnno
        }

        // Compare each item in newList with corresponding item in oldList
        for (newAnno in newList) {
            val itemId = newAnno?.itemAnnotation?.searchItemId ?: 0L
            val correctId = newAnno?.itemAnnotation?.searchCorrectId ?: 0L
            val oldAnno =
                oldMap[SearchKeyBuilder.buildKey(itemId, correctId)]
            // Order does not matter because new entries are found by key, so old [A(1,2), B(3,4)]
            // equals new [B(3,4), A(1,2)]; a new key absent from the old map yields a null old
            // wrapper, which fails against a non-null new one.
            if (!areItemWrappersEqual(oldAnno, newAnno)) return false
        }

        return true
    }

    /**
     * Two wrappers are equal when show matches and their annotation lists match position by
     * position; two null annotation lists count as equal.
     */
    fun areItemWrappersEqual(
        old: ItemAnnotationV2Wrapper?,
        new: ItemAnnotationV2Wrapper?
    ): Boolean {
        // Both are null
        if (old == null && new == null) return true

        // One is null, the other is not
        if (old == null && new != null || old != null && new == null) return false

        // Both are non-null and check for equality
        if (old!!.show != new!!.show) return false

        val oldAnnotations = old.itemAnnotation?.annotations
        val newAnnotations = new.itemAnnotation?.annotations

        // Both annotations are null
        if (oldAnnotations == null && newAnnotations == null) return true

        // One of the annotations is null, the other is not
        if (oldAnnotations == null && newAnnotations != null || oldAnnotations != null && newAnnotations == null) return false

        // Both annotations are non-null and check for size difference
        if (oldAnnotations!!.size != newAnnotations!!.size) return false

        for (i in oldAnnotations.indices) {
            val oldAnnotation = oldAnnotations[i]
            val newAnnotation = newAnnotations[i]
            // Only type 2, compared by text, and type 1, compared by audio vid and uri, can match;
            // any other type makes the pair unequal even when both sides are identical.
            if (oldAnnotation.type != newAnnotation.type) return false

            if (oldAnnotation.type == 2) {
                if (oldAnnotation.text != newAnnotation.text) return false
            } else if (oldAnnotation.type == 1) {
                if (oldAnnotation.audio.vid != newAnnotation.audio.vid) return false
                if (oldAnnotation.audio.uri != newAnnotation.audio.uri) return false
            } else {
                return false
            }
        }

        return true
    }

    /**
     * Applies the same type rule to one pair of details, so passing the same object twice with a
     * type other than 1 or 2 still returns false.
     */
    fun areAnnotationDetailsEqual(
        anno0: Model_Lamp_Homework.AnnotationDetailV2,
        anno1: Model_Lamp_Homework.AnnotationDetailV2
    ): Boolean {
        if (anno0.type != anno1.type) return false

        if (anno0.type == 2) {
            if (anno0.text != anno1.text) return false
        } else if (anno0.type == 1) {
            if (anno0.audio?.vid != anno1.audio?.vid) return false
            if (anno0.audio?.uri != anno1.audio?.uri) return false
        } else {
            return false
        }

        return true
    }

    // 某个批注里用户录制的是本地的 audio，需要先上传得到 vid
    suspend fun uploadLocalAudios(annotationDetails: List<ItemAnnotationV2Wrapper>): List<ItemAnnotationV2Wrapper> {
        // suspendCoroutine must be resumed exactly once; the resumed flag below keeps a success
        // and an error, or two errors, from resuming it twice.
        return suspendCoroutine { continuation ->
            val localUris: MutableList<String> = mutableListOf()
            val localAudios = mutableMapOf<String, MutableList<Model_Common.Audio>>()
            for (itemAnno in annotationDetails) {
                val annotations = itemAnno.itemAnnotation.annotations
                for (annotation in annotations) {
                    if (annotation.type != 1) {
                        continue
                    }
                    val audio = annotation.audio
                    if (!TextUtils.isEmpty(audio.vid)) {
                        continue
                    }

                    val uri = audio.uri ?: ""
                    if (!TextUtils.isEmpty(uri) && uri.startsWith("file://")) {
                        // localUris gets one entry per matching audio, so a file shared by two
                        // audios is uploaded twice, while localAudios groups those audios under
                        // that uri and every upload of it fills all of them.
                        localUris.add(audio.uri)
                        localAudios.getOrPut(audio.uri) { mutableListOf() }.add(audio)
                    }
                }
            }
            // With nothing local, the coroutine resumes at once with the input list unchanged.
            if (localUris.isEmpty()) {
                continuation.resume(annotationDetails)
                return@suspendCoroutine
            }

            var audiosUploadCount = 0
            var resumed = false
            // All uploads are started in this loop without waiting on each other, each with a 21
            // second timeout, and the coroutine resumes only after every one has called onNext.
            for (url in localUris) {
                val path = url.replace("file://", "")
                HUpload.toolUploadClient().uploadVideoWithRxJava(path)
                    .ioMain()
                    .timeout(21L, TimeUnit.SECONDS)
                    .subscribe(object : HObserver<TTVideoInfo>() {
                        override fun onNext(info: TTVideoInfo) {
                            val audios = localAudios[url]
                            if (audios != null) {
                                for (audio in audios) {
                                    // The vid is written into the same Audio objects that
                                    // annotationDetails holds, so the list returned is the input
                                    // list with its vids filled in.
                                    audio.vid = info.mVideoId
                                }
                            }

                            // Example: with two local uris, the coroutine resumes on the second
                            // onNext, when the count reaches 2.
                            audiosUploadCount++
                            if (localUris.size == audiosUploadCount && !resumed) {
                                resumed = true
                                continuation.resume(annotationDetails)
                            }
                        }

                        override fun onError(msg: String, throwable: Throwable) {
                            HLogger.tag("AnnotationDetailHelper uploadAudio").e(throwable)
                            // The first error resumes with its throwable; uploads still running
                            // are not stopped, and their later results only set vids and raise the
                            // count.
                            if (resumed) return
                            resumed = true
                            continuation.resumeWithException(throwable)
                        }
                    })
            }
        }
    }
}
