/*
 * Runs a media-picking flow. A fluent Builder fills one Config, and select() stores the result
 * callback and constructs HImageSelector, whose init dispatches on selectMode straight away.
 * Camera and album modes go through HPermission and pickImage, which opens ImageSelectorActivity
 * and forwards its selection or cancel to the Config callbacks. ALBUM_NO_UI opens no screen: it
 * loads media with ImagePathLoader and reports the first item with every loaded item attached. Any
 * other mode shows a dialog whose buttons set selectMode before asking for permissions, and
 * dismissing it while the mode is still NONE reports a cancel.
 */
package com.welsato.parent.module.imageselector

import android.Manifest
import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.welsato.android.h.parent.R
import com.welsato.common.ui.widget.CustomerDialog
import com.welsato.parent.module.imageselector.load.ImagePathLoader
import com.welsato.parent.module.imageselector.model.ImageAlbum
import com.welsato.parent.module.imageselector.model.ImageModel
import com.welsato.parent.module.imageselector.model.ImageResult
import com.welsato.parent.module.imageselector.model.isVideo
import com.welsato.parent.module.imageselector.ui.ImagePreviewActivity
import com.welsato.parent.module.imageselector.ui.ImageSelectorActivity
import com.welsato.parent.module.imageselector.ui.VideoPreviewActivity
import com.welsato.parent.module.permission.HPermission
import java.util.ArrayList

/**
 * The constructor is private, so Builder.select() is the only way in. select() keeps no reference
 * to the instance, so only the callbacks and dialog listeners that capture it keep it reachable.
 */
class HImageSelector private constructor(activity: FragmentActivity, config: Config) {

    /**
     * Created on the first showModeSelectDialog call and reused after that, so the dismiss
     * listener is attached only once.
     */
    private var modeSelectDialog: CustomerDialog? = null

    init {
        // Runs during construction, so the whole flow starts inside Builder.select().
        selectOperation(activity, config)
    }

    companion object {

        fun with(activity: FragmentActivity): Builder {
            return Builder(activity)
        }

        /**
         * The preview helpers need no Config and start their screens directly with the given URL.
         */
        fun previewImage(activity: FragmentActivity, imageUrl: String) {
            ImagePreviewActivity.startUI(activity, imageUrl)
        }

        fun previewVideo(activity: FragmentActivity, imageUrl: String) {
            VideoPreviewActivity.startUI(activity, imageUrl)
        }
    }

    /**
     * Each setter returns this Builder, and a later call overrides an earlier one on the same
     * field. For example, camera().album() ends in ALBUM mode, and selectVideo().selectAll() ends
     * in TYPE_ALL.
     */
    class Builder(private val activity: FragmentActivity) {

        /**
         * One Config per Builder. Calling select() twice on the same Builder starts two flows that
         * share this object, with the second onResult replacing the first.
         */
        private val config = Config()

        fun camera() = apply {
            config.selectMode = SelectMode.CAMERA
        }

        fun album() = apply {
            config.selectMode = SelectMode.ALBUM
        }

        fun single() = apply {
            config.isSingle = true
        }

        fun multiple() = apply {
            config.isSingle = false
        }

        fun initImages(initImages: ArrayList<String>) = apply {
            config.initImages = initImages
        }

        fun albumSelectNoUI() = apply {
            config.selectMode = SelectMode.ALBUM_NO_UI
        }

        fun imageSelectLimit(imageSelectLimit: Int) = apply {
            // Zero or negative limits are ignored, so imageSelectLimit(0) keeps whatever value
            // Config already holds.
            if (imageSelectLimit <= 0) return@apply
            config.imageSelectLimit = imageSelectLimit
        }

        fun videoSelectLimit(videoSelectLimit: Int) = apply {
            if (videoSelectLimit <= 0) return@apply
            config.videoSelectLimit = videoSelectLimit
        }

        fun enablePreview(enablePreview: Boolean) = apply {
            config.enablePreview = enablePreview
        }

        fun selectMediaType(selectMediaType: SelectMediaType) = apply {
            config.selectMediaType = selectMediaType
        }

        fun selectAll() = apply {
            config.selectMediaType = SelectMediaType.TYPE_ALL
        }

        fun selectVideo() = apply {
            config.selectMediaType = SelectMediaType.TYPE_VIDEO
        }

        fun videoMinDuration(videoMinDuration: Long) = apply {
            config.videoMinDuration = videoMinDuration
        }

        fun selectImage() = apply {
            config.selectMediaType = SelectMediaType.TYPE_IMAGE
        }

        fun lightTheme() = apply {
            config.theme = Theme.LIGHT
        }

        fun darkTheme() = apply {
            config.theme = Theme.DARK
        }

        fun loadLimit(loadLimit: Int) = apply {
            // Same guard as the selection limits: loadLimit(-1) leaves the current value.
            if (loadLimit <= 0) return@apply
            config.loadLimit = loadLimit
        }

        fun onCancel(onCancel: () -> Unit) = apply {
            config.onCancel = onCancel
        }

        /**
         * Ends the chain and returns Unit. onResult must be set before construction, because init
         * may reach the pickers at once.
         */
        fun select(result: (ImageResult) -> Unit) {
            config.onResult = result
            HImageSelector(activity, config)
        }

        fun videoMaxDuration(videoMaxDuration: Long) = apply {
            config.videoMaxDuration = videoMaxDuration
        }

        /**
         * Builds an Intent from the same Config without the permission request or the mode
         * dispatch. onResult stays unset unless select() was called earlier.
         */
        fun intent(): Intent {
            return ImageSelectorActivity.intent(activity, config)
        }
    }

    private fun authCamera(activity: FragmentActivity, config: Config) {
        HPermission.with(activity)
            .permissions(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ).onDenied {
                // A denied permission reaches the caller as a cancel, the same path as backing out
                // of the picker.
                config.onCancel?.invoke()
            }.apply {
                // pickImage is placed in the apply block that follows the onDenied registration.
                pickImage(activity, config)
            }
    }

    private fun authAlbum(activity: FragmentActivity, config: Config) {
        HPermission.with(activity)
            .permissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ).onDenied {
                // Unlike authCamera, this asks only for the storage permissions.
                config.onCancel?.invoke()
            }.apply {
                pickImage(activity, config)
            }
    }

    private fun selectOperation(activity: FragmentActivity, config: Config) {
        // The else branch covers NONE and every other value not listed, all of which show the mode
        // dialog.
        when (config.selectMode) {
            SelectMode.CAMERA -> authCamera(activity, config)
            SelectMode.ALBUM -> authAlbum(activity, config)
            SelectMode.ALBUM_NO_UI -> pickImageNoUI(activity, config)
            else -> showModeSelectDialog(activity, config)
        }
    }

    private fun showModeSelectDialog(activity: FragmentActivity, config: Config) {
        // Nothing is shown and no cancel is reported when the activity is already finishing.
        if (activity.isFinishing) return
        if (modeSelectDialog == null) {
            modeSelectDialog = createModeSelectDialog(activity, config).also {
                // Dismissing the dialog without choosing a mode counts as a cancel
                it.setOnDismissListener {
                    // The camera and album clicks set selectMode before dismissing, so a real
                    // choice never fires this cancel.
                    if (config.selectMode == SelectMode.NONE) {
                        config.onCancel?.invoke()
                    }
                }
            }
        }
        modeSelectDialog?.show()
    }

    private fun createModeSelectDialog(activity: FragmentActivity, config: Config): CustomerDialog {
        // One click handler is registered for all three button ids, and onViewClick tells them
        // apart by view id.
        return CustomerDialog(activity, R.style.common_dialog_transparent_bg)
            .contentView(R.layout.imageselector_dialog_mode_select)
            .matchWidth()
            .anim(R.style.CommonAnimDialog)
            .cancelable(true)
            .listeners({ view: View ->
                onViewClick(view, activity, config)
            }, *intArrayOf(R.id.fb_cancel, R.id.fb_camera, R.id.fb_album))
    }

    private fun onViewClick(view: View, activity: FragmentActivity, config: Config) {
        when (view.id) {
            R.id.fb_camera -> {
                config.selectMode = SelectMode.CAMERA
                authCamera(activity, config)
            }

            R.id.fb_album -> {
                config.selectMode = SelectMode.ALBUM
                authAlbum(activity, config)
            }

            R.id.fb_cancel -> {
                // The dismiss below reports the cancel, since selectMode is still NONE.
            }
        }
        // Every click dismisses the dialog, and the dismiss listener then decides whether to
        // report a cancel.
        modeSelectDialog?.dismiss()
    }

    private fun pickImage(activity: FragmentActivity, config: Config) {
        // The anonymous callback maps the picker's outcome one-to-one onto onResult or onCancel.
        ImageSelectorActivity.startUI(activity, config, object : ImageSelectorActivity.ImageSelectorCallback {
            override fun onImageSelect(imageResult: ImageResult) {
                config.onResult?.invoke(imageResult)
            }

            override fun onImageSelectCancel() {
                config.onCancel?.invoke()
            }
        })
    }

    private fun pickImageNoUI(activity: FragmentActivity, config: Config) {
        ImagePathLoader(activity, config, object : ImagePathLoader.ImageLoadListener {
            // Nothing is done when loading starts.
            override fun onLoadStart() {

            }

            override fun loadComplete(images: List<ImageModel>, albums: List<ImageAlbum>) {
                // Nothing is reported, neither a result nor a cancel, when no media was found or
                // the activity is finishing.
                if (!activity.isFinishing && images.isNotEmpty()) {
                    // With three loaded items, the result describes the first one, and its list
                    // holds all three, including that first item again.
                    val model = images.first()
                    val list = images.map { item ->
                        ImageResult(
                            item.url,
                            item.width,
                            item.height,
                            item.size,
                            item.duration,
                            isVideo = item.isVideo()
                        )
                    }
                    val result = ImageResult(
                        model.url,
                        model.width,
                        model.height,
                        model.size,
                        model.duration,
                        list.toMutableList(),
                        isVideo = model.isVideo()
                    )
                    config.onResult?.invoke(result)
                }
            }
        })
    }
}
