/*
 * Shows a grid of device images and videos for picking, either one item at a time or several up to
 * per-kind limits, and reports the pick to the hosting activity through IImageSelectorCallback.
 * Setup runs through initData, which reads the Config argument and the callback, then initViews,
 * which wires the grid, listeners, button label and theme and may open the camera at once.
 * fetchData hands loading to ImagePathLoader, whose loadComplete callback fills the adapter and
 * the album list. Taps flow through onItemClick into preview, single selection or multi-selection,
 * where selectedImages and the isSelect and isSelectEnable flags on the ImageModels in imageAlbums
 * are kept in step. The bottom button, the album popup with its rotating arrow, and the camera
 * result all end in the same callback methods.
 */
package com.welsato.parent.module.imageselector.ui

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.provider.MediaStore
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.hpath.ExternalPathList
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.welsato.android.h.parent.R
import com.welsato.common.base.NCAppContext
import com.welsato.common.base.log.HLogger
import com.welsato.common.ui.base.fragment.BaseFragment
import com.welsato.common.ui.utils.PathUtils
import com.welsato.common.ui.utils.StatusBarUtils
import com.welsato.common.ui.utils.UIUtils
import com.welsato.loadretry.listener.ReloadListener
import com.welsato.loadretry.core.ILoad
import com.welsato.loadretry.core.LoadManager
import com.welsato.parent.module.commonui.button.FlatButton
import com.welsato.parent.module.commonui.toast.HToast
import com.welsato.parent.module.imageselector.Config
import com.welsato.parent.module.imageselector.IImageSelectorCallback
import com.welsato.parent.module.imageselector.SelectMode
import com.welsato.parent.module.imageselector.Style
import com.welsato.parent.module.imageselector.Theme
import com.welsato.parent.module.imageselector.load.ImagePathLoader
import com.welsato.parent.module.imageselector.model.ImageAlbum
import com.welsato.parent.module.imageselector.model.ImageModel
import com.welsato.parent.module.imageselector.model.ImageResult
import com.welsato.parent.module.imageselector.model.isVideo
import com.welsato.parent.plugin.publish.mediaselector.album.GridSpacingItemDecoration
import java.io.File

/**
 * Acts as its own listener for clicks, grid item and child clicks, load-layer reloads, loader
 * results and album picks from the popup.
 */
internal class AlbumFragment : BaseFragment(), View.OnClickListener, OnItemChildClickListener,
    OnItemClickListener, ReloadListener, ImagePathLoader.ImageLoadListener, ImageAlbumPopupWindow.OnAlbumSelectListener {

    /**
     * Holds a default Config until initData replaces it from the fragment arguments.
     */
    private var config = Config()
    /**
     * Holds the camera output path between takePhoto and onActivityResult; it is reset to empty
     * when the camera is cancelled.
     */
    @JvmField
    var imageTakePath = ""
    /**
     * Keeps picks in the order they were made, so the first element decides which kind stays
     * enabled in resetSelectEnable and heads the result built in operation.
     */
    private var selectedImages = ArrayList<ImageModel>()
    private val imageAdapter = ImageAdapter()
    private var imageSelectorCallback: IImageSelectorCallback? = null
    private var load: ILoad? = null
    /**
     * Source for the enable and disable passes and for the album popup; it is replaced only when a
     * load returns at least one image.
     */
    private var imageAlbums: MutableList<ImageAlbum> = ArrayList()
    /**
     * Built on the first showAlbum call and reused afterwards.
     */
    private var albumPopupWindow: ImageAlbumPopupWindow? = null
    /**
     * Both arrow animators are kept so cancelAllAnim can stop whichever one is running.
     */
    private var upRotateAnim: ObjectAnimator? = null
    private var downRotateAnimation: ObjectAnimator? = null

    /**
     * Missing arguments fall back to a default Config; a host activity that does not implement
     * IImageSelectorCallback leaves the callback null, and then close, select and cancel do
     * nothing.
     */
    override fun initData() {
        config = arguments?.getParcelable("extra_config") ?: Config()
        imageSelectorCallback = activity as? IImageSelectorCallback
    }

    /**
     * The load layer is registered before the grid is set up, and in CAMERA mode the camera opens
     * straight away without waiting for the grid.
     */
    override fun initViews(view: View) {
        registerLoad()
        val context = view.context
        initRecyclerView(context)
        initListeners()
        initOperationTextView()
        applyTheme()
        if (config.selectMode == SelectMode.CAMERA) {
            takePhoto()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.imageselector_fragment_album
    }

    /**
     * Does nothing while detached; loader progress and results come back through onLoadStart and
     * loadComplete.
     */
    override fun fetchData() {
        activity?.let {
            ImagePathLoader(it, config, this)
        }
    }

    /**
     * Wraps the grid so loading, empty and content states replace it; reload requests arrive at
     * onReload.
     */
    private fun registerLoad() {
        load = LoadManager.load(requireView().findViewById(R.id.rv_image), this)
    }

    /**
     * The adapter gets the config and the selection list before it is attached, so its first bind
     * can use them; the grid has three columns with 4dp spacing.
     */
    private fun initRecyclerView(context: Context) {
        imageAdapter.config = config
        imageAdapter.selectedImages = selectedImages
        requireView().findViewById<RecyclerView>(R.id.rv_image)
            .addItemDecoration(
                GridSpacingItemDecoration(
                    3,
                    UIUtils.dp2px(context, 4f), false
                )
            )
        requireView().findViewById<RecyclerView>(R.id.rv_image)
            .layoutManager = GridLayoutManager(context, 3)
        requireView().findViewById<RecyclerView>(R.id.rv_image).adapter = imageAdapter
    }

    private fun initListeners() {
        requireView().findViewById<FrameLayout>(R.id.fl_back).setOnClickListener(this)
        requireView().findViewById<FlatButton>(R.id.rtv_operation).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.ll_title).setOnClickListener(this)
        imageAdapter.setOnItemClickListener(this)
        imageAdapter.setOnItemChildClickListener(this)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.fl_back -> {
                imageSelectorCallback?.onImageSelectClose()
            }
            R.id.ll_title -> {
                showAlbum()
            }
            R.id.rtv_operation -> {
                operation()
            }
        }
    }

    /**
     * A tap on the whole cell may open a preview, depending on config.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        onItemClick(adapter.data[position] as ImageModel, position, false)
    }

    /**
     * A tap on a child view inside the cell always counts as a selection toggle in multi mode.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        onItemClick(adapter.data[position] as ImageModel, position, true)
    }

    /**
     * Only the grid content and title change; selectedImages is untouched, so picks made in other
     * albums survive the switch.
     */
    override fun onAlbumSelect(imageAlbum: ImageAlbum) {
        requireView().findViewById<TextView>(R.id.tv_title).text = imageAlbum.albumName
        val images = imageAlbum.images
        imageAdapter.replaceData(images)
    }

    override fun onLoadStart() {
        load?.showLoading(getString(R.string.imageselector_loading))
    }

    /**
     * With no images, the empty status shows only if no albums were loaded before. Otherwise the
     * images are appended to the adapter and imageAlbums is replaced; for example, three albums
     * loaded earlier and two now leave two.
     */
    override fun loadComplete(images: List<ImageModel>, albums: List<ImageAlbum>) {
        if (images.isNullOrEmpty()) {
            if (imageAlbums.isEmpty()) {
                load?.showEmptyStatus(getString(R.string.imageselector_to_take_picture))
            }
        } else {
            load?.showContent()
            requireView().findViewById<LinearLayout>(R.id.ll_title).visibility = View.VISIBLE
            imageAdapter.addData(images)
            imageAlbums.clear()
            imageAlbums.addAll(albums)
        }
    }

    /**
     * Single mode selects at once whatever was tapped. In multi mode with preview on, a cell tap
     * opens a preview; a selected image opens among all selected URLs at its own index, so with
     * selections a, b, c a tap on b opens at index 1.
     */
    private fun onItemClick(imageModel: ImageModel, position: Int, isClickChild: Boolean) {
        if (config.isSingle) {
            onSingleSelect(imageModel)
        } else {
            if (!isClickChild && config.enablePreview) {
                //如果当前不可选，并且是视频则toast提示不可选
                if (!imageModel.isSelectEnable && imageModel.isVideo()) {
                    HToast.show(R.string.imageselector_video_cannot_select)
                    return
                }
                //如果是视频
                if (imageModel.isVideo()) {
                    activity?.let {
                        VideoPreviewActivity.startUI(it, imageModel.url)
                    }
                } else {
                    if (imageModel.isSelect) {
                        val urls = selectedImages.map { it.url } as ArrayList<String>
                        val imagePosition = urls.indexOf(imageModel.url)
                        activity?.let {
                            ImagePreviewActivity.startUI(it, urls, imagePosition, true)
                        }
                    } else {
                        activity?.let {
                            ImagePreviewActivity.startUI(it, imageModel.url)
                        }
                    }
                }
            } else {
                onMultipleSelect(imageModel, position)
            }
        }
    }

    /**
     * The result repeats the picked item's fields at the top level and also carries a one-element
     * list of the same values.
     */
    private fun onSingleSelect(imageModel: ImageModel) {
        val imageResults =
            arrayListOf(imageModel).map {
                ImageResult(it.url, it.width, it.height, it.size, it.duration, isVideo = it.isVideo())
            }
        onImageSelect(
            ImageResult(
                imageModel.url, imageModel.width, imageModel.height,
                imageModel.size, imageModel.duration, imageResults.toMutableList(), imageModel.isVideo()
            )
        )
    }

    /**
     * For example, with imageSelectLimit 3 and two images picked, picking a third makes the size
     * 3, so every other unpicked image is disabled; unpicking one then re-enables images.
     */
    private fun onMultipleSelect(imageModel: ImageModel, position: Int) {
        //当前不可选
        if (!imageModel.isSelectEnable) {
            return
        }
        //当前item是否被选择
        if (imageModel.isSelect) {
            // Checked before the removal, because afterwards the size is already below the limit
            // and the earlier disabling would never be undone.
            val imageLimitBefore = isPhotoSelectMoreThanLimit(imageModel.isVideo())
            imageModel.isSelect = false
            selectOrNot(imageModel)
            // Re-enabling is needed when the limit had disabled the rest, or when the list is now
            // empty and the other kind was disabled.
            if (imageLimitBefore || selectedImages.isEmpty()) {
                resetSelectEnable()
            }
            imageAdapter.notifyDataSetChanged()
        } else {
            imageModel.isSelect = true
            selectOrNot(imageModel)
            // Runs on every pick, so the first pick of an image disables all videos, and the
            // reverse.
            filterSelectEnable(imageModel)
            if (isPhotoSelectMoreThanLimit(imageModel.isVideo())) {
                filterOutLimitSelected(imageModel)
            }
            imageAdapter.notifyDataSetChanged()
        }
        // Button label and enabled state follow the new selection count.
        updateOperationTextView(selectedImages.isEmpty())
    }

    /**
     * 如果选择了图片 则视频选项不可选
     * 如果选择了视频 则图选选项不可选
     */
    private fun filterSelectEnable(imageModel: ImageModel) {
        // Disables every item whose kind differs from the picked one, across all albums.
        imageAlbums.forEach {
            it.images.filter { it.isVideo() == !imageModel.isVideo() }.forEach {
                it.isSelectEnable = false
            }
        }
    }

    /**
     * 如果达到选择上限数，除了已经选择的剩下的都不可选
     */
    private fun filterOutLimitSelected(imageModel: ImageModel) {
        // Leaves picked items enabled so they can still be unpicked.
        imageAlbums.forEach {
            it.images.filter { it.isVideo() == imageModel.isVideo() && !selectedImages.contains(it) }.forEach {
                it.isSelectEnable = false
            }
        }
    }

    /**
     * When some items remain picked, only items of the first picked item's kind are re-enabled, so
     * the other kind stays disabled.
     */
    private fun resetSelectEnable() {
        if (selectedImages.isEmpty()) {
            imageAlbums.forEach {
                it.images.forEach { it.isSelectEnable = true }
            }
        } else {
            imageAlbums.forEach {
                it.images.filter { it.isVideo() == selectedImages.first().isVideo() }.forEach { it.isSelectEnable = true }
            }
        }
    }

    /**
     * 照片选择是否到达限制数
     */
    private fun isPhotoSelectMoreThanLimit(isVideo: Boolean): Boolean {
        // Reaching the limit counts, since the test is greater-or-equal: with imageSelectLimit 9,
        // a size of 9 returns true.
        if (isVideo) {
            if (selectedImages.size >= config.videoSelectLimit) {
                return true
            }
        } else {
            if (selectedImages.size >= config.imageSelectLimit) {
                return true
            }
        }
        return false
    }

    /**
     * Adds or removes according to the flag just set on the model, so the flag must be updated
     * before this call.
     */
    private fun selectOrNot(imageModel: ImageModel) {
        if (imageModel.isSelect) {
            selectedImages.add(imageModel)
        } else {
            selectedImages.remove(imageModel)
        }
    }

    /**
     * The action is chosen from the button's current label: initOperationTextView sets the cancel
     * label in single mode and the select label in multi mode. With a select label and nothing
     * picked, nothing happens.
     */
    private fun operation() {
        if (requireView().findViewById<FlatButton>(R.id.rtv_operation).text
                .contains(getString(R.string.imageselector_select))
        ) {
            if (selectedImages.isNotEmpty()) {
                // The first pick supplies the top-level fields; every pick, in order, goes into
                // the list.
                val imageModel = selectedImages.first()
                val imageResults =
                    selectedImages.map {
                        ImageResult(
                            it.url, it.width, it.height, it.size,
                            it.duration, isVideo = it.isVideo()
                        )
                    }
                onImageSelect(
                    ImageResult(
                        imageModel.url, imageModel.width, imageModel.height,
                        imageModel.size, imageModel.duration, imageResults.toMutableList(), imageModel.isVideo()
                    )
                )
            }
        } else if (requireView().findViewById<FlatButton>(R.id.rtv_operation).text
                .contains(getString(R.string.imageselector_cancel))
        ) {
            onImageSelectCancel()
        }
    }

    private fun onImageSelect(image: ImageResult) {
        imageSelectorCallback?.onImageSelect(image)
    }

    private fun onImageSelectCancel() {
        imageSelectorCallback?.onImageSelectCancel()
    }

    /**
     * Nothing opens until a load has produced albums.
     */
    private fun showAlbum() {
        if (imageAlbums.isEmpty()) {
            return
        }
        activity?.let {
            doUpRotateAnim()
            if (albumPopupWindow == null) {
                // Sums the grid's measured height, the bottom bar height and the navigation bar
                // height, so the measured height must already be known.
                val displayHeight =
                    requireView().findViewById<RecyclerView>(R.id.rv_image).measuredHeight +
                        requireView().findViewById<ConstraintLayout>(R.id.imageselect_bottom_layout).height +
                        UIUtils.getNavigationBarHeight(NCAppContext.getAppContext())
                albumPopupWindow =
                    ImageAlbumPopupWindow(it, displayHeight, getStyle())
                albumPopupWindow?.onAlbumSelectListener = this
            }
            // Albums are passed again on each show, so the popup reflects the latest load.
            albumPopupWindow?.onLoadImageAlbumSuccess(imageAlbums)
            val statusBarHeight = StatusBarUtils.getStatusBarHeight(NCAppContext.getAppContext())
            // Placed just under the title bar: title height plus status bar height, minus 2dp.
            albumPopupWindow?.showAtLocation(
                requireView().findViewById<ConstraintLayout>(R.id.cl_title),
                Gravity.TOP,
                0,
                requireView().findViewById<ConstraintLayout>(R.id.cl_title).height + statusBarHeight - UIUtils.dp2px(
                    NCAppContext.getAppContext(),
                    2f
                )
            )
            // Dismissing the popup turns the arrow back.
            albumPopupWindow?.setOnDismissListener(object : PopupWindow.OnDismissListener {
                override fun onDismiss() {
                    doDownRotateAnim()
                }
            })
        }
    }

    /**
     * Writes the photo to a new file under the external image path and asks the camera app to
     * store it there. Any exception, or no activity able to handle the intent, shows a failure
     * toast instead.
     */
    private fun takePhoto() {
        activity?.let {
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            //开启相机
            imageTakePath = "${ExternalPathList().getExternalImagePath()}${File.separator}${PathUtils.getImageName()}"
            try {
                val imageTakeFile = File(imageTakePath)
                // The camera cannot write into a folder that does not exist, so it is created
                // first.
                if (!imageTakeFile.parentFile.exists()) {
                    imageTakeFile.parentFile.mkdirs()
                }
                intent.putExtra(MediaStore.EXTRA_OUTPUT, PathUtils.getUriForFile(it, imageTakeFile))
                if (intent.resolveActivity(it.packageManager) != null) {
                    // Request code 1 comes back through onActivityResult, which handles any code
                    // other than 99 as a camera result.
                    startActivityForResult(intent, 1)
                } else {
                    HLogger.tag(TAG)
                        .e { "ImageSelectorActivity takePhoto camera launch failed" }
                    showToast(getString(R.string.imageselector_camera_launch_failed))
                }
            } catch (e: Exception) {
                showToast(getString(R.string.imageselector_camera_launch_failed))
                HLogger.tag(TAG).e(e) { "ImageSelectorActivity toTakePhoto e:$e" }
            }
        }
    }

    /**
     * Reads the dimensions and the byte length of the saved photo, then returns it as a single
     * pick.
     */
    private fun onTakePhotoSuccess(imageTakePath: String) {
        val timeStart = System.currentTimeMillis()
        val options = BitmapFactory.Options()
        // Only the header is read to fill outWidth and outHeight; no bitmap is allocated.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(imageTakePath, options)
        val width = options.outWidth
        val height = options.outHeight
        // A missing file gives a size of 0 instead of failing.
        val size = File(imageTakePath).run {
            if (exists()) {
                length()
            } else {
                0
            }
        }
        val timeEnd = System.currentTimeMillis()
        HLogger.tag(TAG).d { "ImageSelectorActivity onTakePhotoSuccess cost: ${(timeEnd - timeStart)}" }
        onSingleSelect(ImageModel(imageTakePath, width, height, size))
    }

    /**
     * Any running arrow animation is cancelled first so two animators never drive the rotation at
     * once; this one turns the arrow from 0 to -180 degrees over 200 ms.
     */
    private fun doUpRotateAnim() {
        cancelAllAnim()
        val animator = ObjectAnimator.ofFloat(requireView().findViewById<ImageView>(R.id.iv_arrow), "rotation", 0F, -180F)
        animator.duration = 200
        animator.start()
        upRotateAnim = animator
    }

    /**
     * Turns the arrow back from -180 to 0 degrees over 200 ms.
     */
    private fun doDownRotateAnim() {
        cancelAllAnim()
        val animator = ObjectAnimator.ofFloat(requireView().findViewById<ImageView>(R.id.iv_arrow), "rotation", -180F, 0F)
        animator.duration = 200
        animator.start()
        downRotateAnimation = animator
    }

    /**
     * Single mode keeps the button enabled as a cancel action; multi mode disables it until
     * something is picked and then shows the count.
     */
    private fun initOperationTextView() {
        if (config.isSingle) {
            requireView().findViewById<FlatButton>(R.id.rtv_operation).text = resources.getText(R.string.imageselector_cancel)
            requireView().findViewById<FlatButton>(R.id.rtv_operation).isEnabled = true
        } else {
            if (selectedImages.isEmpty()) {
                requireView().findViewById<FlatButton>(R.id.rtv_operation).text = resources.getText(R.string.imageselector_select)
                requireView().findViewById<FlatButton>(R.id.rtv_operation).isEnabled = false
            } else {
                requireView().findViewById<FlatButton>(R.id.rtv_operation).text = resources.getString(
                    R.string.imageselector_select_with_count,
                    selectedImages.size
                )
                requireView().findViewById<FlatButton>(R.id.rtv_operation).isEnabled = true
            }
        }
    }

    /**
     * Same multi-mode rules as initOperationTextView, driven by the count after each toggle.
     */
    private fun updateOperationTextView(isSelectImageEmpty: Boolean) {
        if (isSelectImageEmpty) {
            requireView().findViewById<FlatButton>(R.id.rtv_operation).text = resources.getText(R.string.imageselector_select)
            requireView().findViewById<FlatButton>(R.id.rtv_operation).isEnabled = false
        } else {
            requireView().findViewById<FlatButton>(R.id.rtv_operation).text = resources.getString(R.string.imageselector_select_with_count, selectedImages.size)
            requireView().findViewById<FlatButton>(R.id.rtv_operation).isEnabled = true
        }
    }

    /**
     * Colors and icons come from the style chosen by config.theme.
     */
    private fun applyTheme() {
        val style = getStyle()
        requireView().findViewById<LinearLayout>(R.id.ll_container).setBackgroundColor(resources.getColor(style.pageBackgroundColor))
        requireView().findViewById<ImageView>(R.id.iv_back).setImageResource(style.backIconResourceId)
        requireView().findViewById<TextView>(R.id.tv_title).setTextColor(resources.getColor(style.titleTextColor))
        requireView().findViewById<ImageView>(R.id.iv_arrow).setImageResource(style.arrowIconResourceId)
    }

    private fun getStyle(): Style.Theme {
        return when (config.theme) {
            Theme.LIGHT -> Style.getLightTheme()
            Theme.DARK -> Style.getDarkTheme()
        }
    }

    /**
     * Request code 99 re-runs operation only when the result code is 200 and ignores anything
     * else.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        activity?.let {
            if (requestCode == 99) {
                if (resultCode == 200) {
                    operation()
                }
                return
            }
            // Any other request code is read as the camera result: OK adds the photo to the
            // gallery and selects it, and cancel clears the path and cancels the whole selection.
            if (resultCode == Activity.RESULT_OK) {
                HLogger.tag(TAG).i { "ImageSelectorActivity onActivityResult RESULT_OK imageTakePath:${imageTakePath}" }
                PathUtils.updateGallery(it, imageTakePath)
                onTakePhotoSuccess(imageTakePath)
            } else if (resultCode == Activity.RESULT_CANCELED) {
                imageTakePath = ""
                HLogger.tag(TAG).i { "ExerciseBookUploadActivity onActivityResult RESULT_CANCELED" }
                onImageSelectCancel()
            }
        }
    }

    /**
     * Stops the arrow animators once the views they target are gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        cancelAllAnim()
    }

    /**
     * Listeners are removed before cancelling so no end callback runs against a torn-down view.
     */
    private fun cancelAllAnim() {
        upRotateAnim?.let {
            it.removeAllListeners()
            it.cancel()
        }
        downRotateAnimation?.let {
            it.removeAllListeners()
            it.cancel()
        }
    }

    /**
     * Reload requests from the load layer do nothing.
     */
    override fun onReload() {}

    companion object {
        private const val TAG = "AlbumFragment"
    }
}
