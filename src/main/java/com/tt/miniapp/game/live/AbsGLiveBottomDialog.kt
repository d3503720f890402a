/*
 * Hosts a bottom-anchored dialog fragment that slides its content in when the view is created and
 * slides it out before closing. onCreate loads both animations and derives the dismiss delay from
 * the slide-out duration. Both the dialog's cancel and the fragment's dismissAllowingStateLoss
 * start the slide-out and post the real close after that delay. onStart makes the window
 * fullscreen and transparent, turns off window animations, and places it at the bottom with the
 * size from getDialogSize.
 */
package com.tt.miniapp.game.live

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import com.bytedance.bdp.appbase.base.bdptask.BdpPool
import com.bytedance.bdp.appbase.helper.AlertDialogHelper
import com.welsato.android.h.parent.R
import com.tt.miniapp.dialog.BdpDialogFragment
import com.tt.miniapp.dialog.TouchDialog
import com.tt.miniapp.thread.MainThreadRunner

open class AbsGLiveBottomDialog(val appContext: Context) : BdpDialogFragment() {

    /**
     * Assigned in onCreate, so reading it earlier throws; it is also read by SlideOutDialog.
     */
    lateinit var mAnimSlideOut: Animation

    private lateinit var mAnimSlideIn: Animation

    /**
     * Milliseconds to wait after starting the slide-out before the base dismiss or cancel runs.
     */
    var mDismissDelay = 0L

    /**
     * A single shared instance lets cancelRunnable remove an earlier posting, so repeated dismiss
     * calls leave only one pending base dismiss.
     */
    private val mCallSuperDismissRun = Runnable { super.dismissAllowingStateLoss() }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        // The style is set here because onCreateDialog later reads the theme.
        setStyle(STYLE_NO_FRAME, getThemeResId())
        mAnimSlideIn = AnimationUtils.loadAnimation(appContext, R.anim.microapp_i_bottom_slide_in)
        mAnimSlideOut = AnimationUtils.loadAnimation(appContext, R.anim.microapp_i_bottom_slide_out)
        // The close fires 50 ms before the slide-out ends, and the result is clamped at zero: a
        // 300 ms animation gives 250, and a 30 ms one gives 0.
        mDismissDelay = (mAnimSlideOut.duration - 50).let { if (it < 0L) 0L else it }
    }

    open fun getThemeResId(): Int = R.style.microapp_m_FullScreenDialog

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Cancel and outside touches are disabled, and the back key is swallowed, so the dialog
        // stays open until it is dismissed in code.
        return SlideOutDialog(this, activity, theme).apply {
            this.setCancelable(false)
            this.setOnKeyListener(BackKeyListener)
            this.setCanceledOnTouchOutside(false)
        }
    }

    private class SlideOutDialog(
        private val owner: AbsGLiveBottomDialog,
        context: Context?,
        theme: Int
    ) : TouchDialog(context, theme) {

        /**
         * If no view exists, it cancels at once; otherwise it plays the slide-out and cancels
         * after mDismissDelay, posting a new runnable on each call.
         */
        override fun cancel() {
            val view = owner.view
            if (view == null) {
                super.cancel()
            } else {
                view.clearAnimation()
                view.startAnimation(owner.mAnimSlideOut)
                MainThreadRunner.postDelayed(CancelRunnable(this), owner.mDismissDelay)
            }
        }

        /**
         * Lets the posted runnable reach the base cancel and skip this class's override, which
         * would start the animation again.
         */
        fun invokeSuperCancel() {
            super.cancel()
        }

        private class CancelRunnable(private val slideOut: SlideOutDialog) : Runnable {
            override fun run() {
                slideOut.invokeSuperCancel()
            }

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.startAnimation(mAnimSlideIn)
    }

    override fun onStart() {
        // The window is unfocused before super.onStart and made focusable again right after it.
        AlertDialogHelper.unfocused(dialog?.window)
        super.onStart()

        dialog?.window?.run {
            AlertDialogHelper.focusable(this)
            setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Window animations are cleared so that only the view animations are visible.
            setWindowAnimations(0)

            attributes.apply {
                // Element 0 is the width and element 1 the height.
                getDialogSize().also {
                    width = it[0]
                    height = it[1]
                }
                gravity = Gravity.BOTTOM
                // Assigning the attributes back is what applies the changes to the window.
                this@run.attributes = this
            }
        }
    }

    /**
     * Defaults to full width and content height; overrides must return at least two elements.
     */
    protected open fun getDialogSize(): IntArray {
        return intArrayOf(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun dismissAllowingStateLoss() {
        val view = view
        if (view == null) {
            super.dismissAllowingStateLoss()
        } else {
            view.clearAnimation()
            view.startAnimation(mAnimSlideOut)

            BdpPool.cancelRunnable(mCallSuperDismissRun)
            BdpPool.postMain(mDismissDelay, mCallSuperDismissRun)
        }
    }

    /**
     * Returns true for any back-key event, whether down or up, so back never closes the dialog;
     * other keys pass through.
     */
    private object BackKeyListener : DialogInterface.OnKeyListener {
        override fun onKey(di: DialogInterface?, i: Int, event: KeyEvent?): Boolean =
            KeyEvent.KEYCODE_BACK == i
    }

}
