/*
 * This is a counter page's base: it keeps the latest confirm response and loads the QR code.
 * counterResponse, data and updateResponse all write the same field, and payParams is read from
 * it. Loading runs as a chain: the code image, then the optional logo, then a merge on the
 * executor. Both public loaders hide their loading view and show the error view when the result is
 * null. queryPoller is set from outside, and onBackClicked stops it.
 */
package com.android.ttcjpaysdk.integrated.counter.wrapper

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.android.ttcjpaysdk.base.imageloader.ImageLoader
import com.android.ttcjpaysdk.base.ui.widget.CJPayTextLoadingView
import com.android.ttcjpaysdk.integrated.counter.data.CounterResponse
import com.android.ttcjpaysdk.integrated.counter.device.QueryPoller
import com.welsato.android.h.parent.R
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * A page of the counter: its layout (resId) goes into the fragment's content view. It binds the confirm response,
 * loads the QR code's image (with the logo drawn at its centre) and keeps the poller that queries
 * the trade while the page shows.
 */
abstract class CounterPageBase(val contentView: View, val resId: Int) {

    val context: Context
        get() = contentView.context

    /**
     * Every page shares the companion's one-thread executor, so logo merges run one at a time, in
     * the order they were submitted.
     */
    val executor: Executor = EXECUTOR

    var queryPoller: QueryPoller? = null

    var isPaused = false

    var counterResponse: CounterResponse? = null

    var data: CounterResponse?
        get() = counterResponse
        set(value) {
            counterResponse = value
        }

    /**
     * This is null when the response, its data or the pay params are null.
     */
    val payParams: CounterResponse.PayParams?
        get() = counterResponse?.data?.pay_params

    /**
     * Failures, and merges after they finish, reach done through this main-thread handler. A code
     * without a logo, or a missing logo, calls done directly on the loader's callback thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    init {
        LayoutInflater.from(contentView.context).inflate(resId, contentView as ViewGroup, true)
    }

    abstract fun bindData(response: CounterResponse?)

    abstract fun setErrorVisible(show: Boolean)

    fun updateResponse(response: CounterResponse?) {
        counterResponse = response
    }

    open fun bindListeners() {
        bindClickListeners()
    }

    open fun bindClickListeners() {}

    open fun setLoadingVisible(show: Boolean) {
        // If the view is missing or is not a CJPayTextLoadingView, the as? and return make this do
        // nothing.
        val loading = contentView.findViewById<View>(R.id.cj_pay_loading_view) as? CJPayTextLoadingView ?: return
        if (show) loading.show() else loading.hide()
    }

    open fun hideQrcodeLoading() {}

    open fun hideLoading() {}

    open fun setupTitle() {}

    open fun setupAmount() {}

    open fun setupProductName() {}

    /** Leaving the page: no more trade queries. */
    open fun onBackClicked() {
        // If no poller was set, nothing happens.
        queryPoller?.stop()
    }

    open fun onSaveQrcodeClick() {}

    /** Loads the code's image, then hides the QR loading view and shows the image, or the error. */
    fun loadQrcodeImage(executor: Executor, imageUrl: String, logoUrl: String, callback: (Bitmap) -> Unit) {
        // This uses the executor passed in, not necessarily the page's own.
        loadImage(executor, imageUrl, logoUrl) { bitmap ->
            hideQrcodeLoading()
            if (bitmap == null) setErrorVisible(true) else callback(bitmap)
        }
    }

    /** As loadQrcodeImage, for pages with one loading view; an empty URL takes the response's. */
    fun loadQrCode(params: CounterResponse.PayParams?, imageUrl: String, logoUrl: String, callback: (Bitmap) -> Unit) {
        // An empty imageUrl falls back to the response's QR URL. For example, with imageUrl "" and
        // params null, url is "", so loadImage reports null, hideLoading runs and the error view
        // shows.
        val url = if (imageUrl.isEmpty()) params?.qrcode_data?.image_url ?: "" else imageUrl
        loadImage(executor, url, logoUrl) { bitmap ->
            hideLoading()
            if (bitmap == null) setErrorVisible(true) else callback(bitmap)
        }
    }

    private fun loadImage(executor: Executor, imageUrl: String, logoUrl: String, done: (Bitmap?) -> Unit) {
        // An empty URL fails at once, on the caller's thread, without calling the loader.
        if (imageUrl.isEmpty()) {
            done(null)
            return
        }
        ImageLoader.instance.load(imageUrl, object : ImageLoader.LoadCallback {
            override fun onSuccess(bitmap: Bitmap?) {
                // A missing code is passed straight on, and so is a code with no logo URL.
                if (bitmap == null || logoUrl.isEmpty()) {
                    done(bitmap)
                    return
                }
                ImageLoader.instance.load(logoUrl, object : ImageLoader.LoadCallback {
                    override fun onSuccess(logo: Bitmap?) {
                        if (logo == null) {
                            // A logo that loads as null leaves the plain code.
                            done(bitmap)
                            return
                        }
                        // The merge copies and draws the bitmap, so it runs off the main thread.
                        executor.execute {
                            val merged = withLogo(bitmap, logo)
                            mainHandler.post { done(merged) }
                        }
                    }

                    override fun onFailure(logo: Bitmap?) {
                        // A logo that fails to load still shows the plain code rather than the
                        // error.
                        mainHandler.post { done(bitmap) }
                    }
                })
            }

            override fun onFailure(bitmap: Bitmap?) {
                // If the code itself fails, the result is null, which the public loaders turn into
                // the error view.
                mainHandler.post { done(null) }
            }
        })
    }

    /** The code with the logo drawn over its middle fifth. */
    private fun withLogo(code: Bitmap, logo: Bitmap): Bitmap {
        // The copy leaves the loaded bitmap untouched and gives a mutable ARGB_8888 bitmap that
        // Canvas can draw on.
        val merged = code.copy(Bitmap.Config.ARGB_8888, true)
        // For a 500x400 code, side is 400/5 = 80, left is (500-80)/2 = 210 and top is (400-80)/2 =
        // 160. The logo is then scaled into the square from (210,160) to (290,240).
        val side = minOf(merged.width, merged.height) / 5
        val left = (merged.width - side) / 2
        val top = (merged.height - side) / 2
        // A null source rect draws the whole logo, scaled to fit the square.
        Canvas(merged).drawBitmap(logo, null, Rect(left, top, left + side, top + side), null)
        return merged
    }

    companion object {
        private val EXECUTOR: Executor = Executors.newSingleThreadExecutor()
    }
}
