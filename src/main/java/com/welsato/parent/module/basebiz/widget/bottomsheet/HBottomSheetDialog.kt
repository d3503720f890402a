/*
 * Builds a bottom sheet dialog on AppCompatDialog. Each setContentView overload passes its content
 * through wrapInBottomSheet, which inflates a coordinator container, puts the content in the
 * design_bottom_sheet frame and attaches a BottomSheetBehavior. The cancelable flag is shared
 * state: it drives the behavior's hideable setting, the outside-tap handler and the accessibility
 * dismiss action. Hiding the sheet, tapping outside and an accessibility dismiss all end in
 * cancel(), which hands off to onCallCanel when that is set. Each method first calls
 * PatchProxy.proxy with changeQuickRedirect and returns early, with its result, when that call is
 * supported.
 */
package com.welsato.parent.module.basebiz.widget.bottomsheet

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout

import androidx.annotation.StyleRes
import androidx.appcompat.app.AppCompatDialog
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.article.common.monitor.stack.ExceptionMonitor
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.welsato.android.h.parent.R

/**
 * The theme goes through getThemeResId before reaching AppCompatDialog, so passing 0 selects the
 * context theme's bottomSheetDialogTheme.
 */
class HBottomSheetDialog(context: Context, @StyleRes theme: Int) :
    AppCompatDialog(context,
        getThemeResId(
            context,
            theme
        )
    ) {
    /**
     * When non-null, cancel() runs this instead of cancelling, so the dialog stays open unless the
     * callback closes it itself.
     */
    var onCallCanel: (() -> Unit)? = null
    /**
     * Null until the first setContentView call, which is why setCancelable and onStart check it
     * before use.
     */
    private var behavior: BottomSheetBehavior<FrameLayout>? = null
    /**
     * Holds the last value given to setCancelable. Because it is a public field, writing it
     * directly skips the behavior.isHideable update that setCancelable performs.
     */
    @JvmField
    var cancelable = true
    /**
     * Together with canceledOnTouchOutsideSet, this caches whether outside taps may cancel. The
     * flag becomes true either through setCanceledOnTouchOutside or on the first lazy lookup in
     * shouldWindowCloseOnTouchOutside.
     */
    private var canceledOnTouchOutside = true
    private var canceledOnTouchOutsideSet = false
    /**
     * One callback instance per dialog, attached to every behavior that wrapInBottomSheet creates.
     */
    private var bottomSheetCallback: BottomSheetBehavior.BottomSheetCallback =
        InnerBottomSheetCallback()

    init {
        cancelable = true
        canceledOnTouchOutside = true
        // Feature 1 is Window.FEATURE_NO_TITLE. It has to be requested before any content is
        // added, which is why the request sits in init.
        supportRequestWindowFeature(1)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        if (PatchProxy.proxy(
                arrayOf<Any>(savedInstanceState),
                this,
                changeQuickRedirect,
                false,
                13306
            ).isSupported
        ) {
            return
        }
        // Any throwable thrown while restoring state is reported to ExceptionMonitor and
        // swallowed, so the dialog carries on without the saved state.
        try {
            super.onRestoreInstanceState(savedInstanceState)
        } catch (e: Throwable) {
            ExceptionMonitor.ensureNotReachHere(
                Exception("HBottomSheetDialogErr"),
                e.message.toString()
            )
        }
    }

    override fun cancel() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 13308).isSupported) {
            return
        }
        // The callback is read into a local so that the null check and the call use the same
        // value.
        val canelCall = onCallCanel
        if (canelCall != null) {
            canelCall()
            return
        }
        super.cancel()
    }

    override fun setContentView(layoutResId: Int) {
        if (PatchProxy.proxy(
                arrayOf<Any>(layoutResId),
                this,
                changeQuickRedirect,
                false,
                13307
            ).isSupported
        ) {
            return
        }
        super.setContentView(
            wrapInBottomSheet(
                layoutResId,
                null,
                null
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(savedInstanceState),
                this,
                changeQuickRedirect,
                false,
                13299
            ).isSupported
        ) {
            return
        }
        super.onCreate(savedInstanceState)
        val window = window
        if (window != null) {
            // On API 21 and above, translucent status is cleared and the window draws the system
            // bar backgrounds itself.
            if (Build.VERSION.SDK_INT >= 21) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            }
            // The window is stretched to full screen so the coordinator can place the sheet at the
            // bottom and the touch_outside area can cover the rest.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun setContentView(view: View) {
        if (PatchProxy.proxy(arrayOf(view), this, changeQuickRedirect, false, 13309).isSupported) {
            return
        }
        super.setContentView(
            wrapInBottomSheet(
                0,
                view,
                null
            )
        )
    }

    override fun setContentView(view: View, params: ViewGroup.LayoutParams) {
        if (PatchProxy.proxy(
                arrayOf(view, params),
                this,
                changeQuickRedirect,
                false,
                13302
            ).isSupported
        ) {
            return
        }
        super.setContentView(
            wrapInBottomSheet(
                0,
                view,
                params
            )
        )
    }

    override fun setCancelable(cancelable: Boolean) {
        if (PatchProxy.proxy(
                arrayOf<Any>(cancelable),
                this,
                changeQuickRedirect,
                false,
                13310
            ).isSupported
        ) {
            return
        }
        super.setCancelable(cancelable)
        // super.setCancelable always runs, but the field and the behavior's hideable flag are
        // touched only when the value actually changes.
        if (this.cancelable != cancelable) {
            this.cancelable = cancelable
            if (behavior != null) {
                behavior!!.isHideable = cancelable
            }
        }
    }

    override fun onStart() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 13300).isSupported) {
            return
        }
        super.onStart()
        // State 5 is STATE_HIDDEN and 4 is STATE_COLLAPSED. A sheet still hidden when the dialog
        // starts again is brought back to its collapsed position, so it does not start invisible.
        if (behavior != null && behavior!!.state == 5) {
            behavior!!.state = 4
        }
    }

    override fun setCanceledOnTouchOutside(cancel: Boolean) {
        if (PatchProxy.proxy(
                arrayOf<Any>(cancel),
                this,
                changeQuickRedirect,
                false,
                13303
            ).isSupported
        ) {
            return
        }
        super.setCanceledOnTouchOutside(cancel)
        // Allowing outside taps forces cancelable to true, because the outside-tap handler checks
        // cancelable first. This write goes straight to the field, so behavior.isHideable keeps
        // its old value.
        if (cancel && !cancelable) {
            cancelable = true
        }
        canceledOnTouchOutside = cancel
        // Marking the value as set stops shouldWindowCloseOnTouchOutside from replacing it with
        // the theme default.
        canceledOnTouchOutsideSet = true
    }

    private fun wrapInBottomSheet(
        layoutResId: Int,
        view: View?,
        params: ViewGroup.LayoutParams?
    ): View {
        // The parameter is shadowed by a var so that a view inflated from layoutResId can replace
        // it.
        var view = view
        val patchProxyResult = PatchProxy.proxy(
            arrayOf(layoutResId, view, params),
            this,
            changeQuickRedirect,
            false,
            13305
        )
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as View
        }
        // A fresh container is inflated on every call, so a later setContentView builds a new
        // sheet and a new behavior, which replaces the stored one.
        val container =
            View.inflate(
                context,
                R.layout.basebiz_h_design_bottom_sheet_dialog,
                null
            ) as FrameLayout
        val coordinator =
            container.findViewById<View>(R.id.coordinator) as CoordinatorLayout
        // A layout id is inflated only when no view was passed. Inflating against the coordinator
        // with attach set to false gives the view layout params without adding it there.
        if (layoutResId != 0 && view == null) {
            view = layoutInflater.inflate(
                layoutResId,
                coordinator,
                false
            )
        }
        val bottomSheet = coordinator.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
        // The behavior is stored so setCancelable and onStart can reach it later. Its hideable
        // flag follows cancelable, so a sheet that is not cancelable cannot be swiped away.
        behavior = BottomSheetBehavior.from(bottomSheet)
        behavior!!.setBottomSheetCallback(bottomSheetCallback)
        behavior!!.isHideable = cancelable
        // Without params, the view keeps the layout params it already has, such as those from
        // inflation.
        if (params == null) {
            bottomSheet.addView(view)
        } else {
            bottomSheet.addView(
                view,
                params
            )
        }

        // The touch_outside view takes taps around the sheet. A tap cancels only when the dialog
        // is cancelable, still showing, and outside closing is allowed.
        coordinator.findViewById<View>(R.id.touch_outside)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    if (PatchProxy.proxy(
                            arrayOf<Any>(v),
                            this,
                            changeQuickRedirect,
                            false,
                            13296
                        ).isSupported
                    ) {
                        return
                    }
                    ClickAgent.onClick(v)
                    if (cancelable && this@HBottomSheetDialog.isShowing && shouldWindowCloseOnTouchOutside()) {
                        cancel()
                    }
                }
            })
        ViewCompat.setAccessibilityDelegate(
            bottomSheet,
            object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                    if (PatchProxy.proxy(
                            arrayOf(host, info),
                            this,
                            changeQuickRedirect,
                            false,
                            13297
                        ).isSupported
                    ) {
                        return
                    }
                    super.onInitializeAccessibilityNodeInfo(
                        host,
                        info
                    )
                    // Action 1048576 is the dismiss action that performAccessibilityAction handles
                    // below. It is offered, and the node marked dismissable, only while the dialog
                    // is cancelable.
                    if (cancelable) {
                        info.addAction(1048576)
                        info.isDismissable = true
                    } else {
                        info.isDismissable = false
                    }
                }

                override fun performAccessibilityAction(
                    host: View,
                    action: Int,
                    args: Bundle?
                ): Boolean {
                    val patchProxyResult = PatchProxy.proxy(
                        arrayOf<Any?>(host, action, args),
                        this,
                        changeQuickRedirect,
                        false,
                        13298
                    )
                    // Dismiss leads to cancel() only while the dialog is cancelable. Any other
                    // action, or dismiss when not cancelable, goes to the default handling.
                    return if (patchProxyResult.isSupported) {
                        patchProxyResult.result as Boolean
                    } else if (action == AccessibilityNodeInfoCompat.ACTION_DISMISS && cancelable) {
                        cancel()
                        true
                    } else {
                        super.performAccessibilityAction(
                            host,
                            action,
                            args
                        )
                    }
                }
            })
        // Consume touches on the sheet so they never reach the outside area
        bottomSheet.setOnTouchListener { _, event -> true }
        return container
    }

    /**
     * Resolves lazily: unless setCanceledOnTouchOutside was called first, the first call reads
     * android:windowCloseOnTouchOutside from the dialog theme, defaults to true when it is
     * missing, and caches the answer for later taps.
     */
    private fun shouldWindowCloseOnTouchOutside(): Boolean {
        val proxyResult = PatchProxy.proxy(
            arrayOf(),
            this,
            changeQuickRedirect,
            false,
            13304
        )
        if (proxyResult.isSupported) {
            return proxyResult.result as Boolean
        }

        if (!canceledOnTouchOutsideSet) {
            val array = context.obtainStyledAttributes(
                intArrayOf(
                    android.R.attr.windowCloseOnTouchOutside
                )
            )
            canceledOnTouchOutside = array.getBoolean(0, true)
            array.recycle()
            canceledOnTouchOutsideSet = true
        }
        return canceledOnTouchOutside
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * A themeId of 0 resolves the context theme's bottomSheetDialogTheme attribute, following
         * references, and falls back to Theme_Design_Light_BottomSheetDialog when the attribute is
         * undefined. Any non-zero id passes through unchanged. For example, (ctx, 0) in a theme
         * without the attribute yields the light design theme.
         */
        private fun getThemeResId(context: Context, themeId: Int): Int {
            val patchProxyResult = PatchProxy.proxy(
                arrayOf<Any>(context, themeId),
                this,
                changeQuickRedirect,
                false,
                13293
            )
            return if (patchProxyResult.isSupported) {
                patchProxyResult.result as Int
            } else if (themeId == 0) {
                val outValue = TypedValue()
                if (context.theme.resolveAttribute(
                        R.attr.bottomSheetDialogTheme,
                        outValue,
                        true
                    )
                ) {
                    outValue.resourceId
                } else {
                    R.style.Theme_Design_Light_BottomSheetDialog
                }
            } else {
                themeId
            }
        }
    }

    /**
     * Turns a sheet that reaches state 5 (STATE_HIDDEN), for example by a swipe down while
     * hideable, into a cancel() call, so onCallCanel also sees swipe dismissals.
     */
    inner class InnerBottomSheetCallback : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            if (PatchProxy.proxy(
                    arrayOf<Any>(bottomSheet, newState),
                    this,
                    changeQuickRedirect,
                    false,
                    13295
                ).isSupported
            ) {
                return
            }
            if (newState == 5) {
                cancel()
            }
        }

        /**
         * Slide offsets are not used beyond the PatchProxy check.
         */
        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            if (PatchProxy.proxy(
                    arrayOf<Any>(bottomSheet, slideOffset),
                    this,
                    changeQuickRedirect,
                    false,
                    13294
                ).isSupported
            ) {
            }
        }
    }
}
