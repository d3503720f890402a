/*
 * Shows the native book-choosing dialog for math practice and turns the user's choice into a map
 * for the Flutter side. The caller passes a Base64-encoded knowledge-tree response, which is
 * decoded first. Its subject, edition, grade and term pre-fill the dialog, which opens on the
 * current activity. The coroutine stays suspended until the dialog reports a chosen book or is
 * dismissed. The change listener and the dismiss listener share the local `handled` flag, so
 * whichever fires first decides between returning the result map and failing with a
 * `ChannelException`.
 */
package com.welsato.parent.module.flutter.channel.handler

import android.util.Base64
import com.bytedance.rpc.proto.ProtoAdapterUtils
import com.welsato.common.base.lifecycle.ActivityManager
import com.welsato.common.base.log.HLogger
import com.welsato.common.track.ITrackHandler
import com.welsato.common.track.PageStack2
import com.welsato.h.model_comm.proto.Model_Common
import com.welsato.h.practice.proto.PB_Practice
import com.welsato.parent.module.basebiz.ext.log
import com.welsato.parent.module.basebiz.util.SemesterUtil
import com.welsato.parent.module.basebiz.widget.dialog.BookChooseDialog
import com.welsato.parent.module.basebiz.widget.dialog.BookChooseStatus
import com.welsato.parent.module.basebiz.widget.dialog.UserStatus
import com.welsato.parent.module.flutter.channel.ChannelException
import com.welsato.parent.module.flutter.channel.MathsInfoProvider
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class MathPracticeHandler : MathsInfoProvider {
    override suspend fun fetchGradeInfo(encodeData: String?): Map<String?, Any> = suspendCoroutine { continuation ->
        try {
            // A malformed Base64 string or undecodable proto bytes throws here and goes to the
            // catch block, which logs the raw input and fails the coroutine with that same
            // throwable.
            val rsp = ProtoAdapterUtils.getAdapter(PB_Practice.GetKnowledgeTreeV3Resp::class.java)
                .decode(Base64.decode(encodeData, Base64.DEFAULT)) as PB_Practice.GetKnowledgeTreeV3Resp
            val topActivity = ActivityManager.getInstance().currentActivity
            // The dialog needs a live window, so a missing, finishing or destroyed top activity
            // fails the call before any dialog is built.
            if (topActivity == null ||
                topActivity.isFinishing ||
                topActivity.isDestroyed
            ) {
                continuation.resumeWithException(ChannelException("Parameter error"))
                return@suspendCoroutine
            }

            // The original edition, grade and term are captured here so `isChange` can later
            // compare them against the user's final choice.
            val userEdition = rsp.userEdition
            val userGrade = rsp.userGrade
            val userTerm = rsp.userTerm

            val bookChooseStatus = BookChooseStatus()
            bookChooseStatus.currentSubject = rsp.userSubject
            bookChooseStatus.knowledgeTree = rsp.metaTree
            // The status object receives the user's current selection before the dialog is
            // constructed from it.
            bookChooseStatus.saveUserStatus(
                UserStatus(
                    rsp.userSubject,
                    userEdition,
                    userGrade,
                    userTerm
                )
            )
            val dialog = BookChooseDialog(topActivity, bookChooseStatus)
            // the continuation may only be resumed once
            var handled = false
            dialog.onBookChangeListener = object : BookChooseDialog.OnBookChangeListener {
                override fun onBookChanged(
                    edition: Model_Common.CommonEditionTree,
                    userStatus: UserStatus
                ) {
                    // The analytics event is logged on every book change, even when the result has
                    // already been delivered.
                    logGradeShift(
                        userStatus.editionName,
                        userStatus.gradeName,
                        SemesterUtil.getVolumeName(userStatus.term)
                    )

                    if (!handled) {
                        handled = true
                        // `isChange` is true if any of edition, grade or term differs from the
                        // decoded values. For example, original grade 3 and chosen grade 4, with
                        // edition and term unchanged, gives true. Picking the same book again
                        // gives false. Subject is not part of this comparison.
                        val data = mutableMapOf<String?, Any>(
                            "subject" to userStatus.subject,
                            "edition" to userStatus.edition,
                            "term" to userStatus.term,
                            "grade" to userStatus.grade,
                            "isChange" to (userEdition != userStatus.edition || userGrade != userStatus.grade || userTerm != userStatus.term)
                        )
                        continuation.resume(data)
                    }
                    // Dismissing here also runs the dismiss listener, but `handled` is already
                    // true, so it does not resume a second time.
                    dialog.dismiss()
                }
            }
            // Closing the dialog without choosing a book, for example with back or an outside tap,
            // fails the call with "Book not chosen".
            dialog.setOnDismissListener {
                if (!handled) {
                    handled = true
                    continuation.resumeWithException(ChannelException("Book not chosen"))
                }
            }
            dialog.show()
        } catch (e: Throwable) {
            HLogger.tag("module-flutter").e { "MathPracticePlugin decode err: $e, encodeData: $encodeData" }
            continuation.resumeWithException(e)
        }
    }

    /**
     * The event is attached to the top page only if that page is an `ITrackHandler`; otherwise the
     * page argument is null.
     */
    private fun logGradeShift(version: String?, grade: String?, semester: String?) {
        val page = PageStack2.peekPage() as? ITrackHandler
        log(
            "exercise_grade_shift",
            page,
            "version" to version,
            "grade_result" to grade,
            "semester" to semester
        )
    }
}
