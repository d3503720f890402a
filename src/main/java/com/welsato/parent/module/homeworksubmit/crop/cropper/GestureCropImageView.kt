/*
 * Adds pinch zoom, drag, double-tap reset and a single-tap callback to a crop image view. Touch
 * events go to a lazily built CropGestureDetector, whose listener changes the inherited
 * displayMatrix, matrixScale, pivot and pan fields, hands the matrix to imageView and redraws
 * cropOverlayView. isScaling and isScrolling keep a drag from moving the image during a pinch.
 * When a gesture ends, the image is shifted back under the crop window. Each method first asks
 * PatchProxy, and if the call is reported as supported, it returns that result instead of running
 * its body.
 */
package com.welsato.parent.module.homeworksubmit.crop.cropper

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.ViewConfiguration
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import kotlin.math.sqrt

class GestureCropImageView : CropImageView {
    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }

    /**
     * True between onScaleBegin and onScaleEnd; while it is set, onScroll does not move the image.
     */
    @JvmField
    var isScaling = false
    /**
     * Set once a scroll step passes touchSlop and kept until the next onDown, so later small steps
     * still move the image.
     */
    @JvmField
    var isScrolling = false
    @JvmField
    var singleClickListener: (() -> Unit)? = null
    /**
     * Zoom that onScale keeps within 1 to 3; resetScale, clearState and resetAll set it back to 1.
     */
    @JvmField
    var currentScale = 1.0F
    /**
     * Must stay declared above touchSlop, because property initializers run in order and touchSlop
     * reads it.
     */
    private val configuration: ViewConfiguration = ViewConfiguration.get(context)
    private val detectorLazy: Lazy<CropGestureDetector> = lazy {
        PatchProxy.proxy(
            arrayOf<Any?>(),
            this,
            patchRedirect,
            false,
            21921
        ).takeIf { it.isSupported }?.let { return@lazy it.result as CropGestureDetector }
        CropGestureDetector(context, object : CropGestureDetector.CropGestureListener() {
            override fun onDoubleTap(e: MotionEvent): Boolean {
                PatchProxy.proxy(
                    arrayOf<Any?>(e),
                    this,
                    patchRedirect,
                    false,
                    21915
                ).takeIf { it.isSupported }?.let { return it.result as Boolean }
                // Double tap sets currentScale to 1 and rebuilds the matrix through resetMatrix.
                resetScale()
                return super.onDoubleTap(e)
            }

            override fun onScale(detector: ScaleGestureDetector): Boolean {
                PatchProxy.proxy(
                    arrayOf<Any?>(detector),
                    this,
                    patchRedirect,
                    false,
                    21920
                ).takeIf { it.isSupported }?.let { return it.result as Boolean }
                val tempScale = currentScale * detector.scaleFactor

                // Steps that would leave the 1 to 3 range are dropped, not clamped: at 2.9, a
                // factor of 1.05 gives 3.045, so the zoom stays at 2.9.
                if (tempScale < 1f || tempScale > 3f) return true

                // A pinch whose focus lies outside the edges that ImageBounds gives for
                // imageBounds is also ignored.
                if (detector.focusX < ImageBounds.left(imageBounds) || detector.focusX > ImageBounds.right(
                        imageBounds
                    ) || detector.focusY < ImageBounds.top(imageBounds) || detector.focusY > ImageBounds.bottom(
                        imageBounds
                    )
                ) {
                    return true
                }


                // The relative factor goes into the matrix, and the product goes into matrixScale.
                applyScaleAround(
                    currentScale * detector.scaleFactor,
                    detector.scaleFactor,
                    detector.focusX,
                    detector.focusY
                )
                // Updated after the matrix, so currentScale ends equal to the matrixScale just
                // stored.
                currentScale *= detector.scaleFactor
                return true
            }

            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                PatchProxy.proxy(
                    arrayOf<Any?>(e),
                    this,
                    patchRedirect,
                    false,
                    21918
                ).takeIf { it.isSupported }?.let { return it.result as Boolean }
                singleClickListener?.invoke()
                return super.onSingleTapConfirmed(e)
            }

            override fun onScroll(
                e1: MotionEvent,
                e2: MotionEvent,
                distanceX: Float,
                distanceY: Float
            ): Boolean {
                PatchProxy.proxy(
                    arrayOf<Any?>(e1, e2, distanceX, distanceY),
                    this,
                    patchRedirect,
                    false,
                    21919
                ).takeIf { it.isSupported }?.let { return it.result as Boolean }
                val distance = sqrt(
                    (distanceX * distanceX + distanceY * distanceY).toDouble()
                ).toFloat()
                // The slop test looks at one step, not at the total since touch down; once it
                // passes, isScrolling lets every later step through.
                if (!isScaling && (distance >= touchSlop || isScrolling)) {
                    isScrolling = true
                    // The values are negated, so a distanceX of -10 moves the image by +10 pixels.
                    applyTranslation(
                        -distanceX,
                        -distanceY
                    )
                }
                return super.onScroll(e1, e2, distanceX, distanceY)
            }

            override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
                PatchProxy.proxy(
                    arrayOf<Any?>(detector),
                    this,
                    patchRedirect,
                    false,
                    21913
                ).takeIf { it.isSupported }?.let { return it.result as Boolean }
                isScaling = true
                return super.onScaleBegin(detector)
            }

            override fun onScaleEnd(detector: ScaleGestureDetector) {
                PatchProxy.proxy(
                    arrayOf<Any?>(detector),
                    this,
                    patchRedirect,
                    false,
                    21916
                ).takeIf { it.isSupported }?.let { return }
                isScaling = false
                super.onScaleEnd(detector)
            }

            override fun onDown(event: MotionEvent): Boolean {
                PatchProxy.proxy(
                    arrayOf<Any?>(event),
                    this,
                    patchRedirect,
                    false,
                    21914
                ).takeIf { it.isSupported }?.let { return it.result as Boolean }
                // A new touch clears isScrolling, so each drag must pass touchSlop again.
                isScrolling = false
                return super.onDown(event)
            }

            override fun onTouchEnd() {
                PatchProxy.proxy(
                    arrayOf<Any?>(),
                    this,
                    patchRedirect,
                    false,
                    21917
                ).takeIf { it.isSupported }?.let { return }
                super.onTouchEnd()
                // Each edge is checked in turn, and the image is moved until it reaches past the
                // crop window on that side; since applyTranslation does nothing at zoom 1 without
                // freeMove, there is no snap then.
                val mCropRect = cropOverlayView.cropWindowRect
                val diff = 0f
                val rightDiff =
                    mCropRect.right - if (RtlCheck.isRtl()) ImageBounds.right(imageBounds) else ImageBounds.right(
                        imageBounds
                    )
                // A positive gap means the crop window sticks out on the right: with crop right
                // 500 and image right 480, the image moves 20 pixels right.
                if (rightDiff > diff) {
                    applyTranslation(
                        rightDiff,
                        0f,
                        true
                    )
                }
                val leftDiff = mCropRect.left - ImageBounds.left(imageBounds)
                // Here the sign is reversed: a negative gap means the image starts to the right of
                // the crop's left edge, and the negative shift moves it left.
                if (leftDiff < diff) {
                    applyTranslation(
                        leftDiff,
                        0f,
                        true
                    )
                }
                // Bottom and top follow the right and left rules, moving the image down or up.
                val bottomDiff = mCropRect.bottom - ImageBounds.bottom(imageBounds)
                if (bottomDiff > diff) {
                    applyTranslation(
                        0f,
                        bottomDiff,
                        true
                    )
                }
                val topDiff = mCropRect.top - ImageBounds.top(imageBounds)
                if (topDiff < diff) {
                    applyTranslation(
                        0f,
                        topDiff,
                        true
                    )
                }

                // Runs only after all four shifts.
                cropOverlayView.applyCropBounds()
            }
        })
    }

    @JvmField
    val touchSlop: Int = configuration.scaledTouchSlop
    /**
     * Asks PatchProxy first, otherwise returns the single detector built by detectorLazy.
     */
    private val mDetector: CropGestureDetector
        private get() {
            val proxy =
                PatchProxy.proxy(arrayOf<Any?>(), this, patchRedirect, false, 21932)
            return (if (proxy.isSupported) proxy.result else detectorLazy.value) as CropGestureDetector
        }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)


    fun setSingleClick(onSingleClick: () -> Unit) {
        PatchProxy.proxy(
            arrayOf<Any?>(onSingleClick),
            this,
            patchRedirect,
            false,
            21935
        ).takeIf { it.isSupported }?.let { return }
        singleClickListener = onSingleClick
    }

    /**
     * factor is applied on top of the current matrix around the pivot, while newScale is stored as
     * the absolute zoom, so callers must pass the old zoom times factor or the two drift apart.
     */
    private fun applyScaleAround(
        newScale: Float,
        factor: Float,
        pivotX: Float,
        pivotY: Float
    ) {
        PatchProxy.proxy(
            arrayOf<Any>(
                newScale,
                factor,
                pivotX,
                pivotY
            ),
            this,
            patchRedirect,
            false,
            21924
        ).takeIf { it.isSupported }?.let { return }
        matrixScale = newScale
        this.scalePivotX = pivotX
        this.scalePivotY = pivotY
        // The matrix changes before it is handed to imageView, and notifyChange runs last.
        displayMatrix.postScale(factor, factor, pivotX, pivotY)
        updateDisplay(false)
        imageView.imageMatrix = displayMatrix
        cropOverlayView.invalidate()
        notifyChange(false)

    }

    /**
     * dx and dy are view pixels. A bounded move stops where an image edge would cross the matching
     * view edge, and ignoreBounds or freeMove skips that limit.
     */
    private fun applyTranslation(
        dx: Float,
        dy: Float,
        ignoreBounds: Boolean = false
    ) {
        PatchProxy.proxy(
            arrayOf<Any>(
                dx,
                dy,
                ignoreBounds
            ),
            this,
            patchRedirect,
            false,
            21928
        ).takeIf { it.isSupported }?.let { return }
        // At zoom 1 without freeMove nothing moves, neither drags nor the snap in onTouchEnd.
        if (currentScale > 1 || freeMove) {
            // Dividing here and multiplying by matrixScale below leaves the net shift in view
            // pixels; a zero matrixScale is divided as 1.
            var reTx = dx / if (matrixScale == 0f) 1f else matrixScale
            var reTy = dy / if (matrixScale == 0f) 1f else matrixScale
            val scale = matrixScale
            val diff = 0f
            // Limit the movement so the image edges stay outside the view bounds
            if (!ignoreBounds && !freeMove) {
                // Moving right stops once the left edge reaches 0: with left at -30, a 50 pixel
                // move becomes 30. Moving left stops at the view width: with width 1080 and right
                // 1100, -50 becomes -20.
                reTx = if (reTx != 0f) {
                    reTx *= scale
                    if (reTx > diff) {
                        if (ImageBounds.left(imageBounds) >= diff) 0f else reTx.coerceAtMost(-ImageBounds.left(imageBounds)) / scale
                    } else {
                        if (width - ImageBounds.right(imageBounds) >= diff) 0f else reTx.coerceAtLeast(
                            width - ImageBounds.right(
                                imageBounds
                            )
                        ) / scale
                    }
                } else 0f
                // Vertical moves are capped the same way, with top against 0 and bottom against
                // height.
                reTy = if (reTy != 0f) {
                    reTy *= scale
                    if (reTy > diff) {
                        if (ImageBounds.top(imageBounds) >= diff) 0f else reTy.coerceAtMost(-ImageBounds.top(imageBounds)) / scale
                    } else {
                        if (height - ImageBounds.bottom(imageBounds) >= diff) 0f else reTy.coerceAtLeast(
                            height - ImageBounds.bottom(imageBounds)
                        ) / scale
                    }
                } else 0f
            }
            reTx *= scale
            reTy *= scale
            displayMatrix.postTranslate(reTx, reTy)
            // Running pan totals in view pixels, cleared by resetAll.
            translateX += reTx
            offsetY += reTy
            updateDisplay(false)
            imageView.imageMatrix = displayMatrix
            cropOverlayView.invalidate()
            notifyChange(false)

        }
    }

    /**
     * While the view is enabled, every event counts as handled, even a null event or one that
     * arrives before showBitmap is set, but only events with a bitmap reach the detector. A
     * disabled view returns false.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        PatchProxy.proxy(
            arrayOf<Any?>(event),
            this,
            patchRedirect,
            false,
            21925
        ).takeIf { it.isSupported }?.let { return it.result as Boolean }
        return when {
            isEnabled -> {
                if (event == null) {
                    return true
                }
                if (showBitmap != null) {
                    mDetector.handleTouchEvent(event)
                }
                true
            }
            else -> false
        }
    }

    private fun resetScale() {
        PatchProxy.proxy(
            arrayOf<Any?>(),
            this,
            patchRedirect,
            false,
            21933
        ).takeIf { it.isSupported }?.let { return }
        currentScale = 1f
        resetMatrix()
    }


    override fun clearState() {
        PatchProxy.proxy(
            arrayOf<Any?>(),
            this,
            patchRedirect,
            false,
            21934
        ).takeIf { it.isSupported }?.let { return }
        super.clearState()
        currentScale = 1f

    }

    /**
     * The local zoom and pan fields are reset before super.resetAll(mode) runs, so anything it
     * reads from them already holds the reset values.
     */
    override fun resetAll(mode: Int) {
        PatchProxy.proxy(
            arrayOf<Any?>(mode),
            this,
            patchRedirect,
            false,
            21922
        ).takeIf { it.isSupported }?.let { return }
        currentScale = 1f
        matrixScale = 1f
        scalePivotX = 0.toFloat()
        scalePivotY = 0.toFloat()
        translateX = 0.toFloat()
        offsetY = 0.toFloat()
        super.resetAll(mode)
    }
}
