/*
 * Creates a native canvas view inside a web container, positions it from dp-based properties, and
 * reports the outcome to the caller through the options callback. createNativeView adds the view,
 * applies the first layout and starts canvas setup. The insertCanvas result is sent only when the
 * setup listener fires. updateNativeView re-parses properties and re-applies the layout. Left and
 * top are kept as fields between calls, and attachWebView and updateNativeView depend on
 * createNativeView having run first because they assert the view and container are non-null.
 */
package com.tt.miniapp.component.nativeview.canvas

import android.content.Context
import android.view.View
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.tt.frontendapiinterface.ApiCallResult
import com.tt.frontendapiinterface.ApiErrorUtil
import com.tt.miniapp.base.MiniAppContext
import com.tt.miniapp.component.nativeview.BaseNativeComponent
import com.tt.miniapp.component.nativeview.ComponentProperties
import com.tt.miniapp.view.webcore.WebCoreContainer
import com.tt.miniapphost.util.AnimationUtils2
import com.tt.option.component.ComponentOptions
import org.json.JSONObject
import kotlin.math.max

class CanvasComponent(miniAppContext: MiniAppContext) :
    BaseNativeComponent(miniAppContext) {
    /**
     * Set only by createNativeView; the other methods dereference it with !!, so calling them
     * first throws.
     */
    private var canvasView: CanvasView? = null
    /**
     * Kept in dp across calls, so an update that omits left or top keeps the last known position.
     */
    private var left = 0
    private var top = 0
    /**
     * Kept so later updates can subtract the container's current scroll offset.
     */
    private var container: WebCoreContainer? = null
    override fun createNativeView(
        context: Context,
        container: WebCoreContainer,
        properties: ComponentProperties,
        options: ComponentOptions?
    ): View {
        canvasView = CanvasView(context, appContext as BdpAppContext)
        this.container = container
        // Added with zero-size params only to attach the view; applyLayout replaces them
        // immediately.
        container.addView(canvasView, WebCoreContainer.WebCoreLayoutParams(0, 0, 0, 0))
        val canvasProperties = CanvasProperties.parse(properties)
        applyLayout(canvasView!!, container, canvasProperties, true)
        // The insertCanvas result goes through options only from these listener callbacks, not
        // when this method returns.
        canvasView!!.setup(object : CanvasView.SetupListener {
            override fun onSetupSuccess(ptr: Long) {
                // If building the success payload throws, the caller gets an insertCanvas failure
                // with code 2101 instead.
                val callbackString = try {
                    val jsonObject = JSONObject()
                        .putOpt("canvasViewId", viewId)
                        .putOpt("heliumViewId", ptr)
                    val apiCallResult = ApiCallResult.Builder
                        .createOkWithData("insertCanvas", jsonObject)
                    apiCallResult.toString()
                } catch (e: Throwable) {
                    val apiCallResult =
                        ApiCallResult.Builder.createFail("insertCanvas", ApiErrorUtil.getErrorMessage(e), 2101)
                            .build()
                    apiCallResult.toString()
                }
                options?.onResult(callbackString)
            }

            override fun onSetupFailure(reason: Exception) {
                val callbackString = ApiCallResult.Builder.createFail(
                    "insertCanvas",
                    ApiErrorUtil.getErrorMessage(reason),
                    2101
                ).build().toString()
                options?.onResult(callbackString)
            }
        })
        return canvasView!!
    }

    override fun updateNativeView(properties: ComponentProperties, options: ComponentOptions?) {
        // Any failure while parsing or laying out, including a null view or container, produces an
        // updateCanvas failure with code 2101 and skips the ok result.
        try {
            val canvasProperties = CanvasProperties.parse(properties)
            applyLayout(canvasView!!, container!!, canvasProperties, false)
        } catch (e: Throwable) {
            val apiCallResult = ApiCallResult.Builder.createFail("updateCanvas", ApiErrorUtil.getErrorMessage(e), 2101).build()
            options?.onResult(apiCallResult.toString())
            return
        }
        options?.onResult(ApiCallResult.Builder.createOk("updateCanvas").toString())
    }

    fun attachWebView(options: ComponentOptions?) {
        canvasView!!.setListener(CanvasListener(options))
    }

    private fun applyLayout(
        view: View,
        container: WebCoreContainer,
        properties: CanvasProperties,
        isCreate: Boolean
    ) {
        // An explicit dp size is converted to px. Otherwise the view's current px size is kept, or
        // 0 if it has no layout params. Example: width 100 at density 2 gives 200 px.
        var currentWidth = 0
        var currentHeight = 0
        val layoutParams = view.layoutParams as WebCoreContainer.WebCoreLayoutParams?
        if (properties.hasWidth) {
            currentWidth = AnimationUtils2.dpToPx(appContext.applicationContext, properties.width.toFloat()).toInt()
        } else if (layoutParams != null) {
            currentWidth = layoutParams.width
        }
        if (properties.hasHeight) {
            currentHeight = AnimationUtils2.dpToPx(appContext.applicationContext, properties.height.toFloat()).toInt()
        } else if (layoutParams != null) {
            currentHeight = layoutParams.height
        }
        // Position is overwritten only for keys that are present.
        if (properties.hasLeft) {
            left = properties.left
        }
        if (properties.hasTop) {
            top = properties.top
        }
        // A newly inserted view must not have a zero size
        if (isCreate) {
            currentWidth = max(currentWidth, 1)
            currentHeight = max(currentHeight, 1)
        }
        // The dp position is converted to px, then the container scroll is subtracted. Example:
        // left 50 dp at density 2 with webScrollX 30 gives x = 70.
        view.layoutParams = WebCoreContainer.WebCoreLayoutParams(
            currentWidth, currentHeight,
            (AnimationUtils2.dpToPx(appContext.applicationContext, left.toFloat())
                    - container.webScrollX).toInt(),
            (AnimationUtils2.dpToPx(appContext.applicationContext, top.toFloat())
                    - container.webScrollY).toInt()
        )
    }

    /**
     * The has* flags tell an absent key apart from an explicit zero, which the opt* defaults
     * cannot do.
     */
    class CanvasProperties {
        var data: String? = null
        var hasData = false
        var top = 0
        var hasTop = false
        var left = 0
        var hasLeft = false
        var width = 0.0
        var hasWidth = false
        var height = 0.0
        var hasHeight = false

        companion object {
            fun parse(paramsProvider: ComponentProperties): CanvasProperties {
                val canvasProperties = CanvasProperties()
                val params = paramsProvider.provideParams()
                // With no params object, every flag stays false, so applyLayout keeps the existing
                // size and position.
                if (params != null) {
                    canvasProperties.data = params.optString("data")
                    canvasProperties.hasData = params.has("data")
                    canvasProperties.top = params.optInt("top", 0)
                    canvasProperties.hasTop = params.has("top")
                    canvasProperties.left = params.optInt("left", 0)
                    canvasProperties.hasLeft = params.has("left")
                    canvasProperties.width = params.optDouble("width", 0.0)
                    canvasProperties.hasWidth = params.has("width")
                    canvasProperties.height = params.optDouble("height", 0.0)
                    canvasProperties.hasHeight = params.has("height")
                }
                return canvasProperties
            }
        }
    }
}
