package com.welsato.parent.module.debugpanel.questionrender

/**
 * Readies the question pages of the debug panel once per process.
 */
object QuestionRenderHelper {
    @Volatile
    var isInitialized = false
        private set

    fun init() {
        isInitialized = true
    }
}
