/*
 * A Toast subclass that shows a ToastLayoutView either through the platform toast or through a
 * WindowToastHandler, as chosen by windowToast. For platform toasts, init uses reflection to reach
 * Toast's private mTN, swaps its Handler for the ToastProxyHandler (storing the original in
 * handler.handler) and zeroes its window animations. show(context, request, ...) stores message
 * codes that onToastAttachChanged posts once each, when the view attaches or detaches.
 * playAnimator fades and scales the view, and may hand a message to the handler when the animation
 * ends.
 */
package com.welsato.parent.module.commonui.toast

import android.animation.ValueAnimator
import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Message
import android.view.WindowManager
import android.widget.Toast
import com.welsato.parent.module.commonui.uibase.util.ResUtils
import kotlin.math.sqrt

class FinalToast(
    application: Application,
    val handler: ToastProxyHandler,
    private val windowToast: Boolean
) : Toast(application) {

    val toastView = ToastLayoutView(application) { view, attach ->
        onToastAttachChanged(attach)
    }

    /**
     * -1 means no message is pending; onToastAttachChanged sends each stored code once and then
     * resets it.
     */
    private var messageDetached = -1
    private var messageAttached = -1

    private val toastAnim: ValueAnimator = ValueAnimator.ofFloat(0f, 1f)

    private val windowToastHandleDelegate = lazy {
        WindowToastHandler(this, application, handler)
    }

    init {
        setView(toastView)
        if (!windowToast) {
            try {
                // If any lookup or cast in this chain throws, the rest is skipped and the toast
                // keeps its default handler and animations.
                val mTNField = Toast::class.java.getDeclaredField("mTN")
                mTNField.isAccessible = true
                val mTN = mTNField[this]

                val mHandlerField = mTNField.type.getDeclaredField("mHandler")
                mHandlerField.isAccessible = true
                handler.handler = mHandlerField[mTN] as Handler
                mHandlerField[mTN] = handler

                val mParamsField = mTN.javaClass.getDeclaredField("mParams")
                mParamsField.isAccessible = true
                val params = mParamsField.get(mTN) as WindowManager.LayoutParams
                params.windowAnimations = 0

            } catch (e: Exception) {
                // reflection failures are ignored; the toast still works with system defaults
            }
        }
    }

    val request: ToastRequest?
        get() = (view as? ToastLayoutView)?.getRequest()


    fun show(context: Context, request: ToastRequest, msgAttach: Int, msgDetach: Int) {
        messageDetached = msgDetach
        messageAttached = msgAttach
        toastView.update(request)
        setGravity(request.gravity, 0, request.yOffset)
        val msg = if (request.msgId == 0) request.msg else ResUtils.getString(context, request.msgId)
        // A 14-character message gets LENGTH_SHORT and a 15-character one gets LENGTH_LONG; a null
        // text gets LENGTH_SHORT.
        duration = if (msg != null && msg.length >= 15) LENGTH_LONG else LENGTH_SHORT
        show()
    }

    override fun show() {
        if (windowToast) {
            windowToastHandle.show()
        } else {
            super.show()
        }
    }

    override fun cancel() {
        if (windowToast) {
            windowToastHandle.cancel()
        } else {
            super.cancel()
        }
    }

    fun onToastAttachChanged(attach: Boolean) {
        if (attach && messageAttached != -1) {
            handler.obtainMessage(messageAttached, this).sendToTarget()
            messageAttached = -1
        }
        if (!attach && messageDetached != -1) {
            handler.obtainMessage(messageDetached, this).sendToTarget()
            messageDetached = -1
        }
    }

    /**
     * Returns true once the animator starts and false if setup throws. The optional message is
     * passed straight to handler.handleMessage when the value reaches 1f, not posted.
     */
    fun playAnimator(applyHandler: Message? = null): Boolean {
        return try {
            with(toastAnim) {
                duration = 300L
                // Clearing old listeners first stops repeated calls from stacking update callbacks
                // on the shared animator.
                removeAllUpdateListeners()
                addUpdateListener {
                    (it.animatedValue as? Float)?.let { value ->
                        toastView.alpha = getBezierPoint(value)
                        toastView.scaleX = getBezierPoint(value)
                        toastView.scaleY = getBezierPoint(value)
                        if (value == 1f) {
                            applyHandler?.let { it1 -> handler.handleMessage(it1) }
                        }
                    }
                }
                start()
                true
            }
        } catch (e: java.lang.Exception) {
            false
        }
    }


    internal fun stopAnim() {
        toastAnim?.takeIf { it.isRunning }?.let {
            it.removeAllListeners()
            it.removeAllUpdateListeners()
            it.cancel()
        }
    }

    /**
     * Computes 2√v − v, which rises from 0 to 1. For example, v = 0.25 gives s = 0.5 and a result
     * of 0.75, so the view grows fast early and then eases in.
     */
    private fun getBezierPoint(v: Float): Float {
        val s = sqrt(v)
        return 2 * s - s * s
    }

    /**
     * Built lazily, so an instance that shows through the platform toast never creates a
     * WindowToastHandler.
     */
    private val windowToastHandle: WindowToastHandler
        get() = windowToastHandleDelegate.value
}
