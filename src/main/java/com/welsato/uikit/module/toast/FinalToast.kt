/*
 * Shows a ToastLayoutView built from a ToastRequest, either as a normal system toast or, when
 * windowToast is true, through a lazily created WindowToastHandler. In system mode, init uses
 * reflection to put the ToastProxyHandler in place of the toast's internal handler, keeping the
 * original in handler.handler, and to turn off its window animation. show(request, msgAttach,
 * msgDetach) stores two message codes before showing. When the view reports attach or detach,
 * onToastAttachChanged sends the matching code once to the handler with this toast as obj. Every
 * method first consults PatchProxy and returns early when a redirect handles the call.
 */
package com.welsato.uikit.module.toast

import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.AnimatorListenerAdapter
import android.app.Application
import android.os.Handler
import android.os.Message
import android.view.WindowManager
import android.widget.Toast

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class FinalToast(
    application: Application,
    @JvmField val handler: ToastProxyHandler,
    private val windowToast: Boolean
) :
    Toast(application) {
    /**
     * The view calls back on attach and detach; only the attach flag is used here.
     */
    private val toastView = ToastLayoutView(application) { view, isAttachInternal ->
        onToastAttachChanged(isAttachInternal)
    }

    /**
     * -1 means no message is pending; each code is sent at most once per show and then reset.
     */
    private var messageAttached: Int = -1
    private var messageDetached: Int = -1

    init {
        view = toastView
        if (!windowToast) {
            // Route the system toast's internal handler through the proxy and drop its window animation.
            try {
                // Reads the private fields mTN, mHandler and mParams by name; any failure is
                // swallowed, leaving the default handler and animation in place.
                val fieldTN = Toast::class.java.getDeclaredField("mTN")
                fieldTN.isAccessible = true
                val dTN = fieldTN.get(this)
                val fieldHandler = fieldTN.type.getDeclaredField("mHandler")
                fieldHandler.isAccessible = true
                // The original handler is stored in the proxy before the field is overwritten.
                handler.handler = fieldHandler.get(dTN) as Handler
                fieldHandler.set(dTN, handler)
                val fieldParams = dTN.javaClass.getDeclaredField("mParams")
                fieldParams.isAccessible = true
                val params = fieldParams.get(dTN) as WindowManager.LayoutParams
                // The params object is changed in place, so no write-back is needed.
                params.windowAnimations = 0
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Lazy, so the window handler is only built the first time show or cancel runs in window mode.
     */
    private val windowToastHandle: WindowToastHandler by lazy {
        WindowToastHandler(this, application, handler)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    fun getRequest(): ToastRequest? {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 26471)
        if (result.isSupported) {
            return result.result as ToastRequest?
        }
        // Returns null when the view is not a ToastLayoutView.
        return (view as? ToastLayoutView)?.request
    }

    fun show(request: ToastRequest, msgAttach: Int, msgDetach: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(request, msgAttach, msgDetach), this, changeQuickRedirect, false,
                26475).isSupported) {
            return
        }
        // Codes are stored before show so an attach callback arriving during show finds them set.
        messageDetached = msgDetach
        messageAttached = msgAttach
        toastView.update(request)
        setGravity(request.gravity, request.offsetX, request.offsetY)
        duration = if (request.durationLong) LENGTH_LONG else LENGTH_SHORT
        show()
    }

    override fun show() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 26477).isSupported) {
            return
        }
        if (windowToast) {
            windowToastHandle.show()
        } else {
            super.show()
        }
    }

    override fun cancel() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 26476).isSupported) {
            return
        }
        if (windowToast) {
            windowToastHandle.cancel()
        } else {
            super.cancel()
        }
    }

    internal fun playAnimator(id: Int, message: Message? = null): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any?>(id, message), this, changeQuickRedirect, false, 26472)
        if (result.isSupported) {
            return result.result as Boolean
        }
        try {
            // A missing context becomes an exception caught below, so the method returns false.
            val context = toastView.context ?: throw NullPointerException()
            (AnimatorInflater.loadAnimator(context, id))
                .apply {
                    setTarget(toastView)
                    start()
                    addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            if (PatchProxy.proxy(arrayOf<Any?>(animation), this, changeQuickRedirect, false,
                                    26467).isSupported) {
                                return
                            }
                            super.onAnimationEnd(animation)
                            // The message goes straight into handleMessage on the animation's end
                            // callback rather than being queued.
                            message?.let { handler.handleMessage(it) }
                        }
                    })
                }
        } catch (e: Exception) {
            // Any failure, such as an id that is not an animator resource, returns false, and the
            // message is never delivered.
            return false
        }
        return true
    }

    fun onToastAttachChanged(isAttachInternal: Boolean) {
        if (PatchProxy.proxy(arrayOf<Any?>((if (isAttachInternal) 1 else 0).toByte()), this, changeQuickRedirect,
                false, 26474).isSupported) {
            return
        }
        if (isAttachInternal && messageAttached != -1) {
            // obtainMessage carries this toast as obj, and sendToTarget queues the message on the
            // proxy handler.
            handler.obtainMessage(messageAttached, this).sendToTarget()

            // Cleared so a later attach of the same view does not resend the message.
            messageAttached = -1
        }

        if (!isAttachInternal && messageDetached != -1) {
            handler.obtainMessage(messageDetached, this).sendToTarget()

            messageDetached = -1
        }
    }
}
