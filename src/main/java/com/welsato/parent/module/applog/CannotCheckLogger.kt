package com.welsato.parent.module.applog

import com.bytedance.retroapplog.annotation.c_2
import com.bytedance.retroapplog.annotation.e

interface CannotCheckLogger {

    @c_2(a = "cannotcheck_close")
    fun logCannotCheckClose()

    @c_2(a = "cannotcheck")
    fun logCannotCheck(
        @e(a = "grade") grade: String
    )

    /**
     * All three values, duration included, are Strings; callers convert numbers before calling.
     */
    @c_2(a = "homework_check_exit")
    fun logHomeworkCheckExit(
        @e(a = "origin") origin: String,
        @e(a = "source") source: String,
        @e(a = "duration") duration: String
    )

    @c_2(a = "cannotcheck_upload")
    fun logCannotCheckUpload()
}
