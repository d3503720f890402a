/*
 * Creates Lynx-backed input and video components for a mini app, keeps a weak reference to each by
 * its component id, and passes back-press and keyboard events on to them. The registry that
 * createComponent fills is the shared state that the lookups, event broadcasts and input APIs
 * read. destroyComponent is the only call that removes an entry, so an entry whose component was
 * garbage-collected stays until then. Keyboard helpers find the focused input view and measure how
 * much room a view has above the keyboard.
 */
package com.tt.miniapp.component.hybridview

import android.content.Context
import android.graphics.Rect
import android.util.SparseArray
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.bytedance.bdp.app.miniapp.business.render.page.lynx.MiniAppBasedLynxUI
import com.bytedance.bdp.appbase.base.bdptask.BdpPool
import com.bytedance.bdp.appbase.context.service.ContextService
import com.bytedance.bdp.appbase.service.protocol.ui.ResultCallback
import com.bytedance.bdp.comp.lynx.input.DefaultInputMethodOperator
import com.zenlafen.tasm.behavior.LynxContext
import com.tt.miniapp.base.MiniAppContext
import com.tt.miniapp.component.nativeview.input.LynxInputView
import com.tt.miniapp.component.nativeview.video.LynxVideoUI
import com.tt.miniapp.keyboarddetect.KeyBoardHeightService
import com.tt.miniapp.page.MiniAppViewService

import java.lang.ref.WeakReference

/**
 * Hybrid组件管理类
 */
class HybridComponentService(context: MiniAppContext) : ContextService<MiniAppContext>(context) {

    /**
     * 已创建组件的弱引用，以组件id为key
     */
    private val componentRefs: SparseArray<WeakReference<MiniAppBasedLynxUI<*>>> = SparseArray()

    companion object

    /**
     * Only the names "input" and "video" build a component; any other name returns null and
     * registers nothing. A new component replaces any entry already stored under the same
     * componentId, and it is registered before onViewCreated runs.
     */
    fun createComponent(componentName: String, lynxContext: LynxContext, sign: Int): MiniAppBasedLynxUI<*>? {

        var componentUI: MiniAppBasedLynxUI<*>? = null
        when (componentName) {
            "input" -> {
                componentUI = (LynxInputView(appContext, lynxContext, sign))
                val component = componentUI

                // An input created while the context has no current activity gets no input method
                // operator.
                val window = component.appContext.currentActivity?.window

                window?.let {
                    component.setInputMethodOperator(DefaultInputMethodOperator(it))
                }
            }
            "video" -> {
                componentUI = (LynxVideoUI(appContext, lynxContext, sign))
            }
        }

        componentUI?.let {
            componentRefs.put(it.componentId, WeakReference(it))
            it.onViewCreated()
        }

        return componentUI
    }

    fun destroyComponent(componentId: Int) {
        componentRefs.remove(componentId)
    }

    fun getComponent(componentId: Int): MiniAppBasedLynxUI<*>? {
        return componentRefs.get(componentId, null)?.get()
    }

    fun onBackPressed(): Boolean {
        // SparseArray iterates in ascending id order, so the live component with the lowest id
        // that consumes the back press wins and the rest are not asked.
        for (i in 0 until componentRefs.size()) {
            val weakRef = componentRefs.valueAt(i)
            if (weakRef != null) {
                val ref = weakRef.get()
                if (ref != null) {
                    if (ref.onBackPressed()) return true
                }
            }
        }
        return false
    }

    fun onKeyboardShow() {
        // Only the first focused input view, in ascending id order, is told that the keyboard is
        // shown; components that are not inputs are skipped.
        for (i in 0 until componentRefs.size()) {
            val weakRef = componentRefs.valueAt(i)
            if (isInputView(weakRef.get())) {
                weakRef.get()?.let {
                    if (it.view?.hasFocus() == true) {
                        weakRef.get()?.onKeyboardShow()
                        return
                    }
                }
            }
        }
    }

    fun onKeyboardHide() {
        // Unlike the show event, the hide event reaches every live component, not only inputs.
        for (i in 0 until componentRefs.size()) {
            componentRefs.valueAt(i).get()?.onKeyboardHide()
        }
    }

    private fun isInputView(component: MiniAppBasedLynxUI<*>?): Boolean {
        return component is LynxInputView
    }

    //region apis
    fun setInputValue(
        inputId: Int, cursor: Int, value: String, callback: ResultCallback
    ) {
        // Fails with code 1 when the id is unknown, its component was collected, or the component
        // is not an input.
        val component = getComponent(inputId)
        if (!isInputView(component)) {
            callback.onFailed(1, "Can't find target view.")
            return
        }
        val inputView = component as LynxInputView
        // The value is set later on the main thread, so onSucceed is reported before the view has
        // changed.
        BdpPool.runOnMain { inputView.setValueAndCursor(value, cursor) }
        callback.onSucceed()
    }

    fun hideKeyboard(callback: ResultCallback) {
        // With no focused input there is no keyboard to hide here, and that counts as success.
        val focusedView = findFocusedView() ?: run {
            callback.onSucceed()
            return
        }

        val activity = appContext.activity ?: run {
            callback.onFailed(1, "Can't get activity.")
            return
        }

        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager

        // A missing input method service fails the same way as a refused hide.
        if (imm?.hideSoftInputFromWindow(focusedView.windowToken, 0) == true) {
            callback.onSucceed()
        } else {
            callback.onFailed(1, "Failed to hide soft input method from window.")
        }
    }
    //endregion

    fun calculateDistanceToKeyboard(targetView: View): Int {
        val keyboardHeight = appContext.getService(KeyBoardHeightService::class.java).getKeyboardHeight()
        val location = intArrayOf(0, 0)

        targetView.getLocationInWindow(location)

        // The bottom edge of the view in window coordinates.
        val distance = location[1] + targetView.height

        // Without a current page there is nothing to measure against, so 0 is returned.
        val page =
            appContext.getService(MiniAppViewService::class.java).viewWindowRoot.topView
                ?.currentPage ?: return 0

        val rect = Rect()
        page.getGlobalVisibleRect(rect)

        // A positive result is the room between the view's bottom and the top of the keyboard; a
        // negative result means they overlap. Example: page bottom 2000, keyboard 800, view top
        // 1000 and height 100 gives 2000 - 800 - 1100 = 100.
        return rect.bottom - keyboardHeight - distance
    }

    private fun findFocusedView(): View? {
        componentRefs.let {
            for (i in 0 until it.size()) {
                val component = it.valueAt(i).get()
                // Returns the first focused input in ascending id order.
                if (isInputView(component) && component?.view?.isFocused == true) {
                    return component.view
                }
            }
        }
        return null
    }
}
