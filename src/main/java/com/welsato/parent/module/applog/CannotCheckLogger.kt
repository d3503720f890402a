/*
 * Declares analytics events by annotation. Each method maps to one named event, and each annotated
 * parameter becomes a named field of that event.
 */
package com.welsato.parent.module.applog

import com.bytedance.retroapplog.annotation.EventName
import com.bytedance.retroapplog.annotation.FieldParam

interface CannotCheckLogger {

    @EventName(name = "cannotcheck_close")
    fun logCannotCheckClose()

    @EventName(name = "cannotcheck")
    fun logCannotCheck(
        @FieldParam(name = "grade") grade: String
    )

    /**
     * All three fields are passed as strings, including duration, so the caller formats them.
     */
    @EventName(name = "homework_check_exit")
    fun logHomeworkCheckExit(
        @FieldParam(name = "origin") origin: String,
        @FieldParam(name = "source") source: String,
        @FieldParam(name = "duration") duration: String
    )

    @EventName(name = "cannotcheck_upload")
    fun logCannotCheckUpload()
}
