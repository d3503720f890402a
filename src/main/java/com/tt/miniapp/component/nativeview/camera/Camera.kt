package com.tt.miniapp.component.nativeview.camera

import android.widget.FrameLayout
import com.tt.frontendapiinterface.ApiCallResult
import com.tt.miniapp.component.nativeview.ComponentProperties
import com.tt.miniapp.view.webcore.WebCoreContainer
import com.tt.miniapphost.util.AnimationUtils2
import com.tt.option.component.ComponentOptions
import org.json.JSONObject

/**
 * The camera element's view on a page's render: laid at the script's place (dp from the page's
 * top left, less its scroll), with the camera the script asks for (`devicePosition` back or front,
 * `flash` auto, on or off). The preview runs while the page is in front.
 */
class Camera(
    private val component: CameraComponent,
    private val container: WebCoreContainer,
    private val webViewId: Int
) : FrameLayout(container.context) {
    var devicePosition = "back"
        private set
    var flash = "auto"
        private set
    var previewing = false
        private set
    private var left = 0f
    private var top = 0f
    private var createOptions: ComponentOptions? = null

    fun initProperties(properties: ComponentProperties, options: ComponentOptions?) {
        createOptions = options
        apply(properties.toJson(), true)
    }

    fun updateProperties(properties: ComponentProperties, options: ComponentOptions?) {
        apply(properties.toJson(), false)
        options?.onResult(ApiCallResult.Builder.createOk("updateCamera").build().toString())
    }

    /** The component's id is known: the script's insert call (or the given one) hears that the camera is ready. */
    fun onCreated(viewId: Int, options: ComponentOptions?) {
        previewing = true
        (options ?: createOptions)?.onResult(ApiCallResult.Builder.createOkWithData("insertCamera", JSONObject().put("cameraId", viewId)).build().toString())
        component.publishEvent("onCameraInitDone", JSONObject().put("cameraId", viewId).put("webViewId", webViewId).toString())
    }

    fun onResume() {
        previewing = true
    }

    fun onPause() {
        previewing = false
    }

    private fun apply(params: JSONObject, create: Boolean) {
        devicePosition = params.optString("devicePosition", devicePosition)
        flash = params.optString("flash", flash)
        val old = layoutParams as? FrameLayout.LayoutParams
        fun px(dp: Float) = AnimationUtils2.dpToPx(context, dp).toInt()
        if (params.has("left")) left = params.optDouble("left").toFloat()
        if (params.has("top")) top = params.optDouble("top").toFloat()
        val width = if (params.has("width")) px(params.optDouble("width").toFloat()) else old?.width ?: if (create) 1 else 0
        val height = if (params.has("height")) px(params.optDouble("height").toFloat()) else old?.height ?: if (create) 1 else 0
        val x = px(left) - container.webScrollX
        val y = px(top) - container.webScrollY
        layoutParams = WebCoreContainer.WebCoreLayoutParams(width, height, x, y)
    }
}
