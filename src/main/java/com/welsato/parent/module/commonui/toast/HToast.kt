/*
 * Builds a ToastRequest from a lambda and passes it to a lazily created ToastLooper, which does
 * the showing and hiding. Each show overload funnels into show(block). If init was never called,
 * show(block) looks up the Application through ActivityThread by reflection and calls init itself.
 * On the first show, it copies the SHOW, HIDE and CANCEL codes from the platform Toast's internal
 * TN class into the MSG_* fields. Log output goes to the optional delegate, or to Log.d when there
 * is none.
 */
package com.welsato.parent.module.commonui.toast

import android.app.Application
import android.util.Log

object HToast {
    private lateinit var looper: ToastLooper
    private var logDelegate: ((String, String) -> Unit)? = null

    /**
     * These defaults stay in effect whenever the reflective read fails, or for any field read
     * after the first failure.
     */
    internal var MSG_SHOW = 0
    internal var MSG_HIDE = 1
    internal var MSG_CANCEL = 2
    private var msgReflect = false

    fun init(application: Application, log: ((String, String) -> Unit)? = null) {
        logDelegate = log
        // A repeat call still replaces the log delegate but keeps the existing looper.
        if (!::looper.isInitialized) {
            looper = ToastLooper(application)
            HToast.pf("HToast:init")
        }
    }

    fun show(content: String) {
        show { msg = content }
    }

    fun show(id: Int) {
        show { msgId = id }
    }

    fun show(msg: CharSequence, iconId: Int = 0) {
        show {
            this.msg = msg
            this.iconId = iconId
        }
    }

    /** Hides the toast on screen and drops the queued ones. */
    fun dismiss() {
        if (::looper.isInitialized) looper.hide()
    }

    fun show(block: ToastRequest.() -> Unit) {
        val request = ToastRequest().apply(block)
        if (!::looper.isInitialized) {
            // If getApplication returns null, this throws IllegalStateException instead of
            // showing.
            synchronized(this) {
                val application = getApplication()
                    ?: throw IllegalStateException("should init(application) before you can use it")
                init(application)
            }
        }
        // The flag is set even when reflection failed, so the read is attempted only once.
        if (!msgReflect) {
            reflectToastMsgValue()
            msgReflect = true
        }
        looper.show(request)
    }

    internal fun getApplication(): Application? {
        var application: Application? = null
        try {
            val atClass = Class.forName("android.app.ActivityThread")
            val method = atClass.getMethod("currentApplication")
            // If the call returns null, the cast throws, and the catch leaves the result null.
            application = method.invoke(null) as Application
        } catch (e: Exception) {
        }
        return application
    }

    internal fun pf(msg: String) {
        // Log.d is used only when no delegate was passed to init.
        logDelegate?.let {
            it.invoke("HToast", msg)
        } ?: Log.d("HToast", msg)
    }

    // Reads the message codes used by the platform Toast's internal handler
    private fun reflectToastMsgValue() {
        try {
            val clazz = Class.forName("android.widget.Toast\$TN")
            val fieldShow = clazz.getDeclaredField("SHOW")
            fieldShow.isAccessible = true
            MSG_SHOW = fieldShow.get(null) as Int

            val fieldHide = clazz.getDeclaredField("HIDE")
            fieldHide.isAccessible = true
            MSG_HIDE = fieldHide.get(null) as Int

            val fieldCancel = clazz.getDeclaredField("CANCEL")
            fieldCancel.isAccessible = true
            MSG_CANCEL = fieldCancel.get(null) as Int
        } catch (e: Exception) {
        }
    }
}
