/*
 * Drawee view for a video cover that reshapes itself to the loaded picture. setImageURI builds a
 * Fresco controller whose listener, on both intermediate and final images, sets the view's aspect
 * ratio to width over height. Window detach goes through a static companion hook, which first runs
 * the superclass detach through detachSuper and then hands the view to DetachRecorder.
 */
package com.welsato.parent.module.im.mediaselector.preview

import android.content.Context
import android.graphics.drawable.Animatable
import android.util.AttributeSet
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.AbstractDraweeController
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.generic.GenericDraweeHierarchy
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.image.ImageInfo
import com.welsato.parent.module.basebiz.runtime.hooks.DetachRecorder
import me.ele.lancet.base.Scope
import me.ele.lancet.base.annotations.Insert
import me.ele.lancet.base.annotations.TargetClass

class VideoCoverDraweeView : SimpleDraweeView {
    /**
     * One listener per view, reused by every controller that setImageURI builds.
     */
    private val coverListener = CoverImageListener(this)

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, hierarchy: GenericDraweeHierarchy) : super(context, hierarchy)

    override fun setImageURI(uriString: String?) {
        val controller: AbstractDraweeController<*, *> = Fresco.newDraweeControllerBuilder()
                .setUri(uriString)
                .setControllerListener(coverListener)
                .build()
        setController(controller)
    }

    private fun updateAspectRatio(currentImageInfo: ImageInfo?) {
        // A null ImageInfo leaves the ratio as it was; a 1280x720 image gives 1280f / 720 ≈ 1.78.
        currentImageInfo?.run {
            aspectRatio = width.toFloat() / height
        }
    }

    class CoverImageListener(private val coverView: VideoCoverDraweeView)
        : BaseControllerListener<ImageInfo>() {
        override fun onFinalImageSet(id: String?, imageInfo: ImageInfo?, anim: Animatable?) {
            updateFromFinalImage(id, imageInfo, anim)
        }

        /**
         * Intermediate images resize the view too, so the ratio can change once more when the
         * final image arrives.
         */
        override fun onIntermediateImageSet(id: String?, imageInfo: ImageInfo?) {
            updateFromIntermediateImage(id, imageInfo)
        }

        fun updateFromFinalImage(id: String?, imageInfo: ImageInfo?, anim: Animatable?) {
            coverView.updateAspectRatio(imageInfo)
        }

        fun updateFromIntermediateImage(id: String?, imageInfo: ImageInfo?) {
            coverView.updateAspectRatio(imageInfo)
        }
    }

    fun detachSuper() {
        // Gives the static hook a way to run the superclass detach, which code outside the class
        // cannot reach through super.
        super.onDetachedFromWindow()
    }

    override fun onDetachedFromWindow() {
        // There is no direct super call here; the superclass detach runs inside the hook, before
        // the view is recorded.
        hookDetachedFromWindow(this)
    }

    companion object {
        // Lancet hook inserted into ImageView.onDetachedFromWindow
        @Insert(mayCreateSuper = true, value = "onDetachedFromWindow")
        @TargetClass(scope = Scope.LEAF, value = "android.widget.ImageView")
        @JvmStatic
        fun hookDetachedFromWindow(view: VideoCoverDraweeView) {
            view.detachSuper()
            DetachRecorder.recordDrawee(view)
        }
    }
}
