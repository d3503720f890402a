package com.tt.frontendapiinterface

/** The reason of a failed API call as the script reads it. */
object ApiErrorUtil {
    @JvmStatic
    fun getErrorMessage(e: Throwable): String = e.message ?: e.javaClass.simpleName
}
