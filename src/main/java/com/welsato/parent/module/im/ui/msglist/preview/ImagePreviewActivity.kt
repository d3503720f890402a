/*
 * Shows one image full screen, animating it out of the rectangle where it sat on the calling
 * screen and shrinking it back before closing. launch packs a PreviewImageData and a
 * PreviewImagePosition into the intent, and initData passes them to ImagePreviewViewModel.
 * initViews sets up the bars, the back button, the drag listener and the Fresco image load. On
 * first window focus an ImagePreviewAnimator is built and runs the enter animation. Back, the back
 * button, or a downward drag past the dismiss distance start the exit animation, whose end calls
 * finish. Most methods first call PatchProxy.proxy and return early, or return its result, when it
 * reports isSupported.
 */
package com.welsato.parent.module.im.ui.msglist.preview

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.PointF
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

import androidx.activity.viewModels

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.android.h.parent.R
import com.welsato.common.homework.photodraweeview.PhotoDraweeView
import com.welsato.common.image.HImageUtils
import com.welsato.common.ui.utils.StatusBarUtils
import com.welsato.parent.module.basebiz.components.activity.BaseParentActivity
import com.welsato.parent.module.im.ui.msglist.preview.widget.PhotoDraweeViewParentFrameLayout

/**
 * Full-screen preview screen; the inner ImagePreviewAnimator holds all the animation and drag
 * state, and this class feeds it touch, focus and back events.
 */
class ImagePreviewActivity : BaseParentActivity() {

    companion object Launcher {

        /**
         * Shared by every PatchProxy.proxy call in this file, including those inside the inner
         * animator and the anonymous listeners, since they all resolve to this companion field.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        fun launch(context: Context, imageUrl: PreviewImageData, imagePos: PreviewImagePosition) {
            if (PatchProxy.proxy(
                    arrayOf(context, imageUrl, imagePos),
                    this,
                    changeQuickRedirect,
                    false,
                    22879
                ).isSupported
            ) {
                return
            }
            // The same context both starts the activity and, when it is an Activity, has its
            // system transition turned off.
            val activity = context
            val intent = Intent(activity, ImagePreviewActivity::class.java)
            // These extra keys must match the ones initData reads, or the preview opens with no
            // data.
            intent.putExtra("image_url", imageUrl)
            intent.putExtra("image_pos", imagePos)
            // A transition of 0, 0 turns off the system animation, so the custom enter animation
            // is the only one seen.
            context.startActivity(intent)
            (activity as? Activity)?.overridePendingTransition(0, 0)
        }
    }

    private val viewModel: ImagePreviewViewModel by viewModels<ImagePreviewViewModel>()
    /**
     * Ensures the animator is built and the enter animation is run only once, even if window focus
     * is lost and regained later.
     */
    private var focusHandled = false
    /**
     * Stays null until first window focus; callers fall back to plain finishing while it is null.
     */
    private var animator: ImagePreviewAnimator? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(
                arrayOf(savedInstanceState),
                this,
                changeQuickRedirect,
                false,
                22884
            ).isSupported
        ) {
            return
        }
        ActivityAgent.onTrace(
            "com.welsato.parent.module.im.ui.msglist.preview.ImagePreviewActivity",
            "onCreate",
            true
        )
        super.onCreate(savedInstanceState)
        // Portrait is forced on every API level except 26, where the requested orientation is left
        // unchanged.
        if (Build.VERSION.SDK_INT != 26) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        ActivityAgent.onTrace(
            "com.welsato.parent.module.im.ui.msglist.preview.ImagePreviewActivity",
            "onCreate",
            false
        )
    }

    override fun finish() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 22896).isSupported) {
            return
        }
        super.finish()
        // Also runs when the exit animation ends, so closing never adds a system transition on top
        // of the custom one.
        overridePendingTransition(0, 0)
    }

    override fun onDestroy() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 22894).isSupported) {
            return
        }
        // Stops a running enter or exit animation so its update listener no longer touches views
        // of a destroyed activity.
        animator?.cancelAnimation()
        super.onDestroy()
    }

    override fun getLayoutId(): Int {
        return R.layout.dali_im_activity_image_preview
    }

    override fun initData() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 22887).isSupported) {
            return
        }
        super.initData()

        val data = intent.getParcelableExtra<PreviewImageData>("image_url")
        val pos = intent.getParcelableExtra<PreviewImagePosition>("image_pos")
        // If either extra is missing, setPreview is not called and the view model gets no data
        // from this intent.
        if (data != null && pos != null) {
            viewModel.setPreview(data, pos)
        }
    }

    override fun onStart() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 22885).isSupported) {
            return
        }
        ActivityAgent.onTrace(
            "com.welsato.parent.module.im.ui.msglist.preview.ImagePreviewActivity",
            "onStart",
            true
        )
        super.onStart()
        ActivityAgent.onTrace(
            "com.welsato.parent.module.im.ui.msglist.preview.ImagePreviewActivity",
            "onStart",
            false
        )
    }

    override fun onResume() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 22890).isSupported) {
            return
        }
        ActivityAgent.onTrace(
            "com.welsato.parent.module.im.ui.msglist.preview.ImagePreviewActivity",
            "onResume",
            true
        )
        super.onResume()
        ActivityAgent.onTrace(
            "com.welsato.parent.module.im.ui.msglist.preview.ImagePreviewActivity",
            "onResume",
            false
        )
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        if (PatchProxy.proxy(
                arrayOf(if (hasFocus) 1.toByte() else 0.toByte()),
                this,
                changeQuickRedirect,
                false,
                22888
            ).isSupported
        ) {
            return
        }
        ActivityAgent.onTrace(
            "com.welsato.parent.module.im.ui.msglist.preview.ImagePreviewActivity",
            "onWindowFocusChanged",
            true
        )
        super.onWindowFocusChanged(hasFocus)
        // The animator reads the root view's width and height, so it is created when focus arrives
        // rather than in initViews.
        if (hasFocus && !focusHandled) {
            focusHandled = true
            animator = ImagePreviewAnimator(
                findViewById<View>(R.id.fl_preview_root),
                findViewById<View>(R.id.pdv_preview),
                findViewById<View>(R.id.fl_preview_top_bar),
                findViewById<View>(R.id.v_preview_bg)
            )
            // Starts the image at the source rectangle from the intent and grows it to fill the
            // root.
            animator?.animateIn(viewModel.imagePosition)
        }
    }

    override fun onBackPressed() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 22892).isSupported) {
            return
        }
        // animateOut returns Unit, so the default back handling runs only while the animator is
        // still null; otherwise the exit animation's end listener calls finish.
        animator?.animateOut(viewModel.imagePosition) ?: super.onBackPressed()
    }

    override fun initViews() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 22886).isSupported) {
            return
        }
        super.initViews()

        StatusBarUtils.setBarHide(this, false)
        StatusBarUtils.setNavigationColor(
            this,
            com.welsato.parent.module.basebiz.runtime.ext.getColor(R.color.black),
            255
        )

        findViewById<View>(R.id.fl_back).setOnClickListener {
            if (PatchProxy.proxy(
                    arrayOf(it),
                    this,
                    changeQuickRedirect,
                    false,
                    22880
                ).isSupported
            ) {
                return@setOnClickListener
            }
            ClickAgent.onClick(it)
            // Like back: animate out when the animator exists, otherwise close at once.
            animator?.animateOut(viewModel.imagePosition) ?: finish()
        }

        // The argument is passed through to PhotoDraweeView unchanged.
        findViewById<PhotoDraweeView>(R.id.pdv_preview).setOrientation(1)

        // Vertical drags on the image container are turned into animator drag steps, and lifting
        // the finger decides between dismissing and snapping back.
        findViewById<PhotoDraweeViewParentFrameLayout>(R.id.fl_image_root)
            .setOnTouchListener(object : View.OnTouchListener {
                // Holds the last MOVE position; (0, 0) means no previous point, which is the state
                // it is reset to on UP or CANCEL.
                private val lastTouchPoint = PointF()

                override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                    val result = PatchProxy.proxy(
                        arrayOf(v, event),
                        this,
                        changeQuickRedirect,
                        false,
                        22881
                    )
                    if (result.isSupported) {
                        return result.result as Boolean
                    }
                    if (event == null) {
                        return false
                    }
                    // Masking keeps the pointer index bits out of the action, so MOVE events from
                    // multi-touch gestures still match.
                    return when (event.action and MotionEvent.ACTION_MASK) {
                        MotionEvent.ACTION_MOVE -> {
                            // The first MOVE after a reset only records its position and is not
                            // consumed, because there is no earlier point to take a delta from.
                            if (lastTouchPoint.x == 0f && lastTouchPoint.y == 0f) {
                                lastTouchPoint.set(event.x, event.y)
                                return false
                            }
                            // Deltas are taken between consecutive MOVE events, so onDrag receives
                            // small steps, for example 12 and 30 pixels, rather than a total from
                            // the touch-down point.
                            val dx = event.x - lastTouchPoint.x
                            val dy = event.y - lastTouchPoint.y
                            lastTouchPoint.set(event.x, event.y)
                            animator?.onDrag(dx, dy)
                            true
                        }
                        // Ending the gesture lets the animator either dismiss or restore, and
                        // clears the point so the next gesture starts fresh.
                        MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                            animator?.onDragEnd()
                            lastTouchPoint.set(0f, 0f)
                            false
                        }
                        else -> false
                    }
                }
            })

        // Reads the URLs that initData gave the view model.
        loadImage(viewModel.imageData.lowResUrl, viewModel.imageData.highResUrl)
    }

    /**
     * Builds one Fresco controller that shows the low-res image first and the high-res image once
     * it arrives; a blank URL skips its request.
     */
    private fun loadImage(lowResUrl: String?, highResUrl: String?) {
        if (PatchProxy.proxy(
                arrayOf(lowResUrl, highResUrl),
                this,
                changeQuickRedirect,
                false,
                22893
            ).isSupported
        ) {
            return
        }
        val controllerBuilder = com.facebook.drawee.backends.pipeline.Fresco.newDraweeControllerBuilder()
        findViewById<PhotoDraweeView>(R.id.pdv_preview).let { imageView ->
            controllerBuilder.setOldController(imageView.controller)
            // Animated images start playing as soon as they load.
            controllerBuilder.setAutoPlayAnimations(true)

            // Each URL goes through HImageUtils.urlTransform before it is parsed into a Uri.
            if (!lowResUrl.isNullOrBlank()) {
                controllerBuilder.setLowResImageRequest(
                    com.facebook.imagepipeline.request.ImageRequest.fromUri(
                        Uri.parse(HImageUtils.urlTransform(lowResUrl))
                    )!!
                )
            }
            if (!highResUrl.isNullOrBlank()) {
                val requestBuilder = com.facebook.imagepipeline.request.ImageRequestBuilder.newBuilderWithSource(
                    Uri.parse(HImageUtils.urlTransform(highResUrl))
                )
                requestBuilder.setRequestListener(object :
                    com.facebook.imagepipeline.listener.BaseRequestListener() {
                    // Runs when the full image request succeeds and switches the view to
                    // FIT_CENTER, so the whole image stays visible inside the view.
                    override fun onRequestSuccess(
                        request: com.facebook.imagepipeline.request.ImageRequest,
                        requestId: String,
                        isPrefetch: Boolean
                    ) {
                        if (PatchProxy.proxy(
                                arrayOf(request, requestId, if (isPrefetch) 1.toByte() else 0.toByte()),
                                this,
                                changeQuickRedirect,
                                false,
                                22882
                            ).isSupported
                        ) {
                            return
                        }
                        val view = findViewById<PhotoDraweeView>(R.id.pdv_preview)
                        val hierarchy = view.hierarchy
                        hierarchy.setActualImageScaleType(com.facebook.drawee.drawable.ScalingUtils.ScaleType.FIT_CENTER)
                    }
                })
                controllerBuilder.setImageRequest(requestBuilder.build())
            }
            // Reusing the old controller from imageView.controller lets Fresco recycle it instead
            // of creating a new one for the same view.
            imageView.setPhotoController(controllerBuilder.build())
        }
    }

    /**
     * Drives the enter, exit and drag-to-dismiss motion by changing x, y, scale and layout size of
     * the image view, and alpha of the top bar and background; only one Animator is kept in
     * runningAnimator at a time.
     */
    inner class ImagePreviewAnimator(
        private val parent: View,
        val imagePDV: View,
        val topBar: View,
        val backgroundView: View
    ) {
        private val showDuration = 300L
        private val hideDuration = 300L
        /**
         * Downward drag, in pixels, at or beyond which releasing the finger starts the exit
         * animation.
         */
        private val dismissDistance = 300f
        /**
         * Drag distance over which alpha and scale fall from 1 toward their floors.
         */
        private val fadeDistance = 1000f
        private val minAlpha = 0.5f
        private val minScale = 0.5f
        /**
         * Net vertical drag of the current gesture; positive means downward, and horizontal motion
         * is not counted.
         */
        private var dragDistance = 0f
        private var runningAnimator: Animator? = null

        fun animateIn(pos: PreviewImagePosition) {
            if (PatchProxy.proxy(
                    arrayOf(pos),
                    this,
                    changeQuickRedirect,
                    false,
                    22869
                ).isSupported
            ) {
                return
            }
            runningAnimator = createEnterAnimator(pos)
            runningAnimator?.start()
        }

        /**
         * Cancels any running enter animation first, so the two animators never fight over the
         * image view's position and size.
         */
        fun animateOut(pos: PreviewImagePosition) {
            if (PatchProxy.proxy(
                    arrayOf(pos),
                    this,
                    changeQuickRedirect,
                    false,
                    22874
                ).isSupported
            ) {
                return
            }
            runningAnimator?.cancel()
            runningAnimator = createExitAnimator(pos)
            runningAnimator?.start()
        }

        /**
         * The image follows the finger in both axes, but only the net downward distance fades and
         * shrinks it. Example: at dragDistance 200, ratio = (1000 - 200) / 1000 = 0.8; at 700 it
         * would be 0.3, which is raised to the 0.5 floor.
         */
        fun onDrag(dx: Float, dy: Float) {
            if (PatchProxy.proxy(
                    arrayOf(dx, dy),
                    this,
                    changeQuickRedirect,
                    false,
                    22876
                ).isSupported
            ) {
                return
            }
            dragDistance += dy
            if (dragDistance > 0f) {
                val ratio = ((fadeDistance - dragDistance) / fadeDistance)
                    .coerceAtLeast(minAlpha)
                topBar.alpha = ratio
                backgroundView.alpha = ratio
            } else {
                topBar.alpha = 1f
                backgroundView.alpha = 1f
            }

            if (dragDistance > 0f) {
                val scale = ((fadeDistance - dragDistance) / fadeDistance)
                    .coerceAtLeast(minScale)
                applyOffset(imagePDV, dx, dy, 0, 0)
                imagePDV.scaleX = scale
                imagePDV.scaleY = scale
            } else {
                applyOffset(imagePDV, dx, dy, 0, 0)
            }
        }

        fun onDragEnd() {
            if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 22866).isSupported) {
                return
            }
            // Example: releasing after a net 320-pixel downward drag exits, while 250 snaps back.
            if (dragDistance >= dismissDistance) {
                animateOut(viewModel.imagePosition)
            } else {
                topBar.alpha = 1f
                backgroundView.alpha = 1f
                // Puts the image back at (0, 0), where the enter animation left it.
                imagePDV.x = 0f
                imagePDV.y = 0f
                imagePDV.scaleX = 1f
                imagePDV.scaleY = 1f
            }
            // Cleared in both branches so the next gesture starts from zero.
            dragDistance = 0f
        }

        fun cancelAnimation() {
            if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 22870).isSupported) {
                return
            }
            runningAnimator?.cancel()
        }

        private fun createEnterAnimator(position: PreviewImagePosition): Animator {
            val result = PatchProxy.proxy(
                arrayOf(position),
                this,
                changeQuickRedirect,
                false,
                22868
            )
            if (result.isSupported) {
                return result.result as Animator
            }
            // The image starts at the source rectangle and then moves by (-left, -top) while
            // growing by the difference to the parent size, ending at (0, 0) at full parent size.
            // Example: source (100, 400, 200×150) in a 1080×1920 parent; halfway it is at (50,
            // 200) and 640×1035.
            val parentWidth = parent.width
            val parentHeight = parent.height
            val animator = createTranslateAnimator(
                imagePDV,
                -position.left.toFloat(),
                -position.top.toFloat(),
                parentWidth - position.width,
                parentHeight - position.height,
                showDuration
            ) { progress ->
                topBar.alpha = progress
                // Progress goes from 0 to 1, fading the top bar and background in.
                findViewById<View>(R.id.v_preview_bg).alpha = progress
            }
            animator.addListener(object : AnimatorListenerAdapter() {
                // Placing and sizing the view here, at start, puts the image on the source
                // rectangle before the first update frame moves it.
                override fun onAnimationStart(animation: Animator) {
                    if (PatchProxy.proxy(
                            arrayOf(animation),
                            this,
                            changeQuickRedirect,
                            false,
                            22858
                        ).isSupported
                    ) {
                        return
                    }
                    super.onAnimationStart(animation)
                    imagePDV.layoutParams = FrameLayout.LayoutParams(position.width, position.height)
                    imagePDV.x = position.left.toFloat()
                    imagePDV.y = position.top.toFloat()
                    if (imagePDV.visibility != View.VISIBLE) {
                        imagePDV.visibility = View.VISIBLE
                    }
                }
            })
            return animator
        }

        private fun createExitAnimator(position: PreviewImagePosition): Animator {
            val result = PatchProxy.proxy(
                arrayOf(position),
                this,
                changeQuickRedirect,
                false,
                22871
            )
            if (result.isSupported) {
                return result.result as Animator
            }
            // Counts as not zoomed only when the view is a PhotoDraweeView at its minimum scale;
            // any other view type gives false.
            val isInitialScale = (imagePDV as? PhotoDraweeView)?.let { view ->
                view.attacher.scale == view.attacher.minimumScale
            } ?: false

            // Shrinking back into the source rectangle is used only when that rectangle overlaps
            // the parent vertically and the user has not zoomed; otherwise the image shrinks to
            // nothing at the center.
            val animator = if (!isOutOfBounds(position) && isInitialScale) {
                createPositionExitAnimator(position)
            } else {
                createCenterExitAnimator()
            }
            // Finishing waits for the exit animation to end, so the shrink is seen before the
            // screen closes.
            animator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    if (PatchProxy.proxy(
                            arrayOf(animation),
                            this,
                            changeQuickRedirect,
                            false,
                            22860
                        ).isSupported
                    ) {
                        return
                    }
                    super.onAnimationEnd(animation)
                    finish()
                }
            })
            return animator
        }

        // True when the source image lies entirely above or below the parent view.
        private fun isOutOfBounds(position: PreviewImagePosition): Boolean {
            val result = PatchProxy.proxy(
                arrayOf(position),
                this,
                changeQuickRedirect,
                false,
                22872
            )
            if (result.isSupported) {
                return result.result as Boolean
            }
            // Example: top -500 with height 300 gives -200 < 0, so it counts as out of bounds.
            return position.top + position.height < 0f || position.top > parent.height
        }

        private fun createCenterExitAnimator(): Animator {
            val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 22873)
            if (result.isSupported) {
                return result.result as Animator
            }
            // Moves the image's center to the parent's center; with a minimum scale of 0 the image
            // shrinks all the way away. The halving here is integer division on the widths and
            // heights.
            val dx = parent.width / 2 - (imagePDV.x + imagePDV.width / 2)
            val dy = parent.height / 2 - (imagePDV.y + imagePDV.height / 2)
            return createScaleAnimator(imagePDV, dx, dy, 0f, hideDuration) { progress ->
                if (topBar.alpha > progress) {
                    topBar.alpha = progress
                }
                if (backgroundView.alpha > progress) {
                    backgroundView.alpha = progress
                }
            }
        }

        private fun createPositionExitAnimator(position: PreviewImagePosition): Animator {
            val result = PatchProxy.proxy(
                arrayOf(position),
                this,
                changeQuickRedirect,
                false,
                22875
            )
            if (result.isSupported) {
                return result.result as Animator
            }
            // Moves the image's center onto the source rectangle's center.
            val dx = position.left + position.width / 2 - (imagePDV.x + imagePDV.width / 2)
            val dy = position.top + position.height / 2 - (imagePDV.y + imagePDV.height / 2)
            // The larger ratio is used as the scale floor. Example: a 1080×1920 view returning to
            // 200×150 gives scaleX 0.185 and scaleY 0.078, so it stops at 0.185.
            val scaleX = position.width.toFloat() / imagePDV.width
            val scaleY = position.height.toFloat() / imagePDV.height
            return createScaleAnimator(
                imagePDV,
                dx,
                dy,
                maxOf(scaleX, scaleY),
                hideDuration
            ) { progress ->
                if (topBar.alpha > progress) {
                    topBar.alpha = progress
                }
                if (backgroundView.alpha > progress) {
                    backgroundView.alpha = progress
                }
            }
        }

        /**
         * Progress runs from 1 to 0; each frame applies the part of (dx, dy) for that step, so the
         * total move equals (dx, dy) by the end. Scale follows progress but never goes below
         * minScale.
         */
        private fun createScaleAnimator(
            view: View,
            dx: Float,
            dy: Float,
            minScale: Float,
            duration: Long,
            onUpdate: ((Float) -> Unit)?
        ): Animator {
            val result = PatchProxy.proxy(
                arrayOf(view, dx, dy, minScale, duration, onUpdate),
                this,
                changeQuickRedirect,
                false,
                22877
            )
            if (result.isSupported) {
                return result.result as Animator
            }
            val animator = ValueAnimator.ofFloat(1f, 0f)
            // Previous progress value, so each frame applies only the new part of the move instead
            // of the whole offset again.
            var previous = 1f
            animator.addUpdateListener(ValueAnimator.AnimatorUpdateListener {
                if (PatchProxy.proxy(
                        arrayOf(it),
                        this,
                        changeQuickRedirect,
                        false,
                        22864
                    ).isSupported
                ) {
                    return@AnimatorUpdateListener
                }
                val value = it.animatedValue as Float
                onUpdate?.invoke(value)
                val delta = previous - value
                previous = value
                applyOffset(view, dx * delta, dy * delta, 0, 0)
                // Scale is only lowered: a view already shrunk by dragging, for example to 0.7,
                // keeps that scale until progress falls below 0.7.
                if (view.scaleX > minScale && view.scaleX > value) {
                    val scale = value.coerceAtLeast(minScale)
                    view.scaleX = scale
                }
                if (view.scaleY > minScale && view.scaleY > value) {
                    val scale = value.coerceAtLeast(minScale)
                    view.scaleY = scale
                }
            })
            animator.duration = duration
            return animator
        }

        /**
         * Progress runs from 0 to 1; each frame adds its share of the (dx, dy) move and of the
         * (dw, dh) size change.
         */
        private fun createTranslateAnimator(
            view: View,
            dx: Float,
            dy: Float,
            dw: Int,
            dh: Int,
            duration: Long,
            onUpdate: ((Float) -> Unit)?
        ): Animator {
            val result = PatchProxy.proxy(
                arrayOf(view, dx, dy, dw, dh, duration, onUpdate),
                this,
                changeQuickRedirect,
                false,
                22865
            )
            if (result.isSupported) {
                return result.result as Animator
            }
            val animator = ValueAnimator.ofFloat(0f, 1f)
            animator.duration = duration
            var last = 0f
            // Last applied integer width and height, so truncation error does not build up: each
            // frame adds (dw·value).toInt() minus what was already added, and at value 1 exactly
            // dw has been applied.
            var lastW = 0
            var lastH = 0
            animator.addUpdateListener(ValueAnimator.AnimatorUpdateListener {
                if (PatchProxy.proxy(
                        arrayOf(it),
                        this,
                        changeQuickRedirect,
                        false,
                        22863
                    ).isSupported
                ) {
                    return@AnimatorUpdateListener
                }
                val value = it.animatedValue as Float
                onUpdate?.invoke(value)
                val delta = value - last
                last = value
                val w = (dw * value).toInt()
                val h = (dh * value).toInt()
                applyOffset(view, dx * delta, dy * delta, w - lastW, h - lastH)
                lastW = w
                lastH = h
            })
            return animator
        }

        /**
         * Adds to the view's current position and layout size rather than setting them; callers
         * pass only the change since their last call.
         */
        private fun applyOffset(view: View, dx: Float, dy: Float, dw: Int, dh: Int) {
            if (PatchProxy.proxy(
                    arrayOf(view, dx, dy, dw, dh),
                    this,
                    changeQuickRedirect,
                    false,
                    22867
                ).isSupported
            ) {
                return
            }
            view.x += dx
            view.y += dy
            val params = view.layoutParams
            params.width += dw
            params.height += dh
            // Assigning the params back makes the view lay out again with the new size.
            view.layoutParams = params
        }
    }
}
