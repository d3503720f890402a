/*
 * Wraps a CanvasView as a Lynx UI element. createView builds the view, and initCanvas must be
 * called afterwards because canvasView is lateinit. When setup succeeds, onCanvasReady is
 * published with the element id, native pointer, type and bound event handlers. Setup failures are
 * only logged. On destroy, the listener is replaced with one that just logs a failed removal.
 */
package com.tt.miniapp.component.nativeview.canvas

import android.content.Context
import android.view.View
import com.bytedance.bdp.app.miniapp.business.render.page.lynx.MiniAppBasedLynxUI
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.zenlafen.tasm.behavior.LynxContext
import com.zenlafen.tasm.behavior.LynxProp
import com.tt.miniapphost.util.AppBrandLogger2
import org.json.JSONException
import org.json.JSONObject

class LynxCanvas(appContext: BdpAppContext, context: LynxContext) :
    MiniAppBasedLynxUI<View>(appContext, context, 0) {
    /**
     * Accessing it before createView runs throws.
     */
    lateinit var canvasView: CanvasView
    private var type: String? = null
    override fun createView(context: Context): View {
        return createCanvas(context)
    }

    override fun createView(context: Context, params: Any?): View {
        return createCanvasInternal(context, params)
    }

    protected fun createCanvas(context: Context): CanvasView {
        return createCanvasInternal(context, null)
    }

    /**
     * params is not used; each call creates a new CanvasView and replaces the stored one.
     */
    protected fun createCanvasInternal(context: Context, params: Any?): CanvasView {
        canvasView = CanvasView(context, appContext)
        return canvasView
    }

    fun initCanvas() {
        canvasView.setAppContext(appContext)
        canvasView.setup(object : CanvasView.SetupListener {
            override fun onSetupSuccess(ptr: Long) {
                publishEventToJsc(
                    "onCanvasReady",
                    makeSetupSuccessResult(ptr).toString()
                )
            }

            override fun onSetupFailure(reason: Exception) {
                AppBrandLogger2.error(
                    "LynxCanvas",
                    "Init helium failed",
                    reason
                )
            }
        })
    }

    /**
     * The stored type is read only when setup succeeds, so a value set before then appears in the
     * ready payload.
     */
    @LynxProp(name = "type")
    fun setTypeExternal(value: String?) {
        type = value
    }

    override fun destroy() {
        // The parent is destroyed first, then the listener is swapped so the removal outcome is
        // only logged.
        super.destroy()
        canvasView.setListener(DestroyCallback())
    }

    @Throws(JSONException::class)
    fun makeSetupSuccessResult(ptr: Long): JSONObject {
        val ret = JSONObject()
        ret.put("uniqCanvasId", idSelector)
        ret.put("parentComponentId", 0)
        ret.put("heliumViewId", ptr)
        ret.put("type", type)
        // Each registered event name is prefixed with "bind" and mapped to its value's c field.
        // Example: an event "tap" becomes key "bindtap".
        val handlers = JSONObject()
        if (mEvents != null) {
            for ((key, value) in mEvents) {
                handlers.put("bind$key", value.c)
            }
        }
        ret.put("handlers", handlers)
        return ret
    }

    class DestroyCallback : CanvasView.CanvasViewListener {
        override fun onRemoveSuccess() {}
        override fun onRemoveFailed() {
            AppBrandLogger2.error("LynxCanvas", "Remove view failed")
        }
    }

    companion object
}
