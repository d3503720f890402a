/*
 * HToast is a singleton entry point that turns plain arguments or a builder block into a
 * ToastRequest and passes it to one shared ToastLooper. show initialises itself from the current
 * Application if init was never called. Before the first request, it reads the SHOW, HIDE and
 * CANCEL constants of Toast$TN into the MSG_* fields. Every method first calls PatchProxy.proxy
 * with its arguments, this, changeQuickRedirect and its own number, and returns at once when the
 * result reports isSupported.
 */
package com.welsato.uikit.module.toast

import android.app.Application
import android.util.Log

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

/**
 * 使用方法：
 * 在自定义的Application里init一下：HToast.init(this)
 * 需要的时候调用：
 * HToast.show("do it")
 */
object HToast {
    /**
     * Passed to every PatchProxy.proxy call in this object.
     */
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    fun init(application: Application, log: ((String, String) -> Unit)? = null) {
        if (PatchProxy.proxy(
                arrayOf(application, log),
                this,
                changeQuickRedirect,
                false,
                26496
            ).isSupported
        ) {
            return
        }
        // The log delegate is replaced on every call, even when the looper already exists.
        logDelegate = log
        // Only the first init creates the looper, so a later init with another Application keeps
        // the first looper.
        if (!::looper.isInitialized) {
            looper = ToastLooper(application)

            // Unary minus binds before division, so a 1920-pixel-high screen gives -1920 / 18 =
            // -106 after integer truncation.
            Style.defaultOffsetY = -application.resources.displayMetrics.heightPixels / 18
            pf("HToast:init")
        }
    }

    fun show(content: String) {
        if (PatchProxy.proxy(arrayOf(content), this, changeQuickRedirect, false, 26494).isSupported) {
            return
        }
        // Each overload fills a request and funnels into the builder version of show.
        show {
            msg = content
        }
    }

    fun show(id: Int) {
        if (PatchProxy.proxy(arrayOf(id), this, changeQuickRedirect, false, 26495).isSupported) {
            return
        }
        show {
            msgId = id
        }
    }

    fun show(msg: CharSequence, iconId: Int = 0) {
        if (PatchProxy.proxy(arrayOf(msg, iconId), this, changeQuickRedirect, false, 26500).isSupported) {
            return
        }
        show {
            this.msg = msg
            this.iconId = iconId
        }
    }

    fun show(title: CharSequence, msg: CharSequence, iconId: Int = 0) {
        if (PatchProxy.proxy(arrayOf(title, msg, iconId), this, changeQuickRedirect, false, 26491).isSupported) {
            return
        }
        show {
            this.title = title
            this.msg = msg
            this.iconId = iconId
        }
    }

    fun show(block: ToastRequest.() -> Unit) {
        if (PatchProxy.proxy(arrayOf(block), this, changeQuickRedirect, false, 26490).isSupported) {
            return
        }
        // The block runs before any init check, so it has already run if the exception below is
        // thrown.
        val request = ToastRequest().apply(block)
        if (!::looper.isInitialized) {
            synchronized(this) {
                val app = getApplication()
                    ?: throw IllegalStateException("should init(application) before you can use it")
                // This passes no log, so it sets logDelegate to null; the isInitialized check
                // inside init keeps a thread that waited on the lock from building a second
                // looper.
                init(app)
            }
        }

        if (!msgReflect) {
            reflectToastMsgValue()
            // This is set even when reflection failed, so the lookup is never retried.
            msgReflect = true
        }

        looper.show(request)
    }

    internal fun getApplication(): Application? {
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 26489)
        if (result.isSupported) {
            return result.result as Application?
        }
        return try {
            val activityThread = Class.forName("android.app.ActivityThread")
            val method = activityThread.getMethod("currentApplication")
            // A null from invoke fails the non-null cast, which the catch turns into null.
            method.invoke(null) as Application
        } catch (e: Exception) {
            null
        }
    }

    private var msgReflect = false//避免每一条消息都反射，只反射一次

    /**
     * These defaults stay in place for any constant that reflection could not read.
     */
    internal var MSG_SHOW = 0
    internal var MSG_HIDE = 1
    internal var MSG_CANCEL = 2

    private lateinit var looper: ToastLooper

    private fun reflectToastMsgValue() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 26497).isSupported) {
            return
        }
        // The fields are read in order, so if HIDE is missing, MSG_SHOW is already updated while
        // MSG_HIDE and MSG_CANCEL keep 1 and 2.
        try {
            val tnClass = Class.forName("android.widget.Toast\$TN")
            tnClass.getDeclaredField("SHOW").apply {
                isAccessible = true
                MSG_SHOW = get(null) as Int
            }
            tnClass.getDeclaredField("HIDE").apply {
                isAccessible = true
                MSG_HIDE = get(null) as Int
            }
            tnClass.getDeclaredField("CANCEL").apply {
                isAccessible = true
                MSG_CANCEL = get(null) as Int
            }
        } catch (e: Exception) {
        }
    }

    private var logDelegate: ((String, String) -> Unit)? = null
    /**
     * Sends the message under the "HToast" tag, to the delegate given to init if one was set,
     * otherwise to Log.d.
     */
    internal fun pf(msg: String) {
        if (PatchProxy.proxy(arrayOf(msg), this, changeQuickRedirect, false, 26488).isSupported) {
            return
        }
        if (logDelegate != null) {
            logDelegate?.invoke("HToast", msg)
        } else {
            Log.d("HToast", msg)
        }
    }
}
