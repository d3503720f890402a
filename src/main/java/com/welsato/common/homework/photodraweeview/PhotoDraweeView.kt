/*
 * onDraw concatenates the attacher's matrix before drawing, so the image and the overlay listener
 * share one zoom and pan. While gestures are enabled, touches go to the attacher first and fall
 * back to normal view handling when it declines them. Both photo setters attach a controller
 * listener that passes the final image size to attacher.update, which resets the zoom. The scale
 * properties forward to the attacher.
 */
package com.welsato.common.homework.photodraweeview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Animatable
import android.net.Uri
import android.util.AttributeSet
import android.view.MotionEvent
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.AbstractDraweeController
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.interfaces.DraweeController
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.image.CloseableStaticBitmap
import com.facebook.imagepipeline.image.ImageInfo

/**
 * A drawee view that shows one photo and lets the user zoom and pan it: the PhotoDraweeAttacher
 * keeps the zoom matrix that onDraw applies, and reads the touches while gestures are enabled.
 * A photo given through setPhotoUri reports its bitmap (or its failure) to the BitmapGetListener.
 */
open class PhotoDraweeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : SimpleDraweeView(context, attrs, defStyle) {

    /**
     * Built with this view during construction and left public, so callers can reach attacher
     * settings that are not forwarded here.
     */
    val attacher: PhotoDraweeAttacher = PhotoDraweeAttacher(this)

    private var gestureEnable = true

    private var bitmapGetListener: BitmapGetListener? = null

    /**
     * Setting it zooms at once, without animation, around the centre of the padded area.
     */
    var scale: Float
        get() = attacher.scale
        set(value) = attacher.setScale(value)

    var minimumScale: Float
        get() = attacher.minimumScale
        set(value) { attacher.minimumScale = value }

    var mediumScale: Float
        get() = attacher.mediumScale
        set(value) { attacher.mediumScale = value }

    var maximumScale: Float
        get() = attacher.maximumScale
        set(value) { attacher.maximumScale = value }

    fun setGestureEnable(enable: Boolean) {
        gestureEnable = enable
    }

    fun setOnPhotoTapListener(listener: OnPhotoTapListener?) {
        attacher.setOnPhotoTapListener(listener)
    }

    fun setOnScaleChangeListener(listener: OnScaleChangeListener?) {
        attacher.setOnScaleChangeListener(listener)
    }

    fun setOnBitmapGetListener(listener: BitmapGetListener?) {
        bitmapGetListener = listener
    }

    private var matrixChangeListener: OnMatrixChangeListener? = null

    /** Draws over the photo, in the photo's zoom. */
    fun setOnMatrixChangeListener(listener: OnMatrixChangeListener?) {
        matrixChangeListener = listener
    }

    fun setDoubleTapMediumValueEnable(enable: Boolean) {
        attacher.setDoubleTapMediumValueEnable(enable)
    }

    fun setOrientation(orientation: Int) {
        attacher.setOrientation(orientation)
    }

    /** Shows the photo of a controller built by the caller; the zoom starts over once it is set. */
    fun setPhotoController(photoController: DraweeController) {
        // The listener is added only when the controller is an AbstractDraweeController. Otherwise
        // the image size never reaches the attacher, and the display rect stays at the view's
        // size.
        @Suppress("UNCHECKED_CAST")
        (photoController as? AbstractDraweeController<*, ImageInfo>)?.addControllerListener(object : BaseControllerListener<ImageInfo>() {
            override fun onFinalImageSet(id: String?, imageInfo: ImageInfo?, animatable: Animatable?) {
                imageInfo?.let { attacher.update(it.width, it.height) }
            }
        })
        controller = photoController
    }

    /** Shows the photo at the uri as setPhotoUri does; an animated one plays once it is shown. */
    fun setPhotoUriEnableAnimation(uri: Uri?) {
        // setOldController lets the builder reuse the current controller.
        setPhotoController(Fresco.newDraweeControllerBuilder().setUri(uri).setAutoPlayAnimations(true).setOldController(controller).build())
    }

    fun setPhotoUri(uri: Uri?) {
        controller = Fresco.newDraweeControllerBuilder()
            .setUri(uri)
            .setOldController(controller)
            .setControllerListener(object : BaseControllerListener<ImageInfo>() {
                override fun onFinalImageSet(id: String?, imageInfo: ImageInfo?, animatable: Animatable?) {
                    // With no image info, the zoom and the bitmap listener are left untouched.
                    imageInfo ?: return
                    attacher.update(imageInfo.width, imageInfo.height)
                    // The bitmap is null unless the image info is a CloseableStaticBitmap; the
                    // sample size passed is always 1.
                    bitmapGetListener?.onBitmapGet((imageInfo as? CloseableStaticBitmap)?.underlyingBitmap, 1)
                }

                override fun onFailure(id: String?, throwable: Throwable?) {
                    // A size of -1 makes getDisplayRect fall back to the view size; the matrix is
                    // reset as well.
                    attacher.update(-1, -1)
                    bitmapGetListener?.onBitmapFail()
                }
            })
            .build()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // When the attacher does not consume the event, normal view handling still runs.
        if (gestureEnable && attacher.onTouchEvent(event)) {
            return true
        }
        return super.onTouchEvent(event)
    }

    override fun onDraw(canvas: Canvas) {
        // Saving and restoring to this count keep the zoom matrix from reaching anything drawn
        // after onDraw.
        val saveCount = canvas.save()
        canvas.concat(attacher.drawMatrix)
        super.onDraw(canvas)
        matrixChangeListener?.onPhotoDraw(canvas)
        canvas.restoreToCount(saveCount)
    }

    interface OnMatrixChangeListener {
        fun onPhotoDraw(canvas: Canvas)
    }

    interface BitmapGetListener {
        fun onBitmapGet(bitmap: Bitmap?, sampleSize: Int)

        fun onBitmapFail()
    }
}
