/*
 * Shows a three-column grid of one album's device media and lets the user select images or videos,
 * preview them, switch albums from a popup and confirm. The fragment keeps little state of its
 * own: user actions become events sent to the activity-scoped MediaSelectorViewModel. A collector
 * on its uiState redraws the grid, title and confirm button according to which kind of update each
 * state carries: selection, album or load status. Loading starts in fetchData, and the first album
 * of a successful load is picked through the same event path. A one-time guide bubble, the album
 * popup and the arrow rotation animations are UI-only extras tied to the fragment lifecycle.
 */
package com.welsato.parent.plugin.publish.mediaselector.album

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.welsato.android.h.parent.R
import com.welsato.common.base.NCAppContext
import com.welsato.common.ui.base.fragment.BaseFragment
import com.welsato.common.ui.extutils.getNavigationBarHeight
import com.welsato.common.ui.utils.StatusBarUtils
import com.welsato.common.ui.utils.UIUtils
import com.welsato.loadretry.core.ILoad
import com.welsato.loadretry.core.Load
import com.welsato.loadretry.listener.OnReloadListener
import com.welsato.parent.module.basebiz.components.ViewClickBinder.bindClickListener
import com.welsato.parent.module.basebiz.runtime.ext.getString
import com.welsato.parent.module.basebiz.widget.NewUserGuideBar
import com.welsato.parent.module.commonui.toast.HToast
import com.welsato.parent.module.commonui.uibase.listener.AntiShakeClickListener
import com.welsato.parent.module.imageselector.ui.VideoPreviewActivity
import com.welsato.parent.module.store.sp.ParentSpStore
import com.welsato.parent.plugin.publish.mediaselector.LoadState
import com.welsato.parent.plugin.publish.mediaselector.MediaSelectorContract.Event2.AlbumSelectEvent
import com.welsato.parent.plugin.publish.mediaselector.MediaSelectorContract.Event2.BackEvent
import com.welsato.parent.plugin.publish.mediaselector.MediaSelectorContract.Event2.CancelSelectEvent
import com.welsato.parent.plugin.publish.mediaselector.MediaSelectorContract.Event2.ConfirmEvent
import com.welsato.parent.plugin.publish.mediaselector.MediaSelectorContract.Event2.ImageIndexChanged
import com.welsato.parent.plugin.publish.mediaselector.MediaSelectorContract.Event2.MediaPreviewEvent
import com.welsato.parent.plugin.publish.mediaselector.MediaSelectorContract.Event2.OpenFromButton
import com.welsato.parent.plugin.publish.mediaselector.MediaSelectorContract.Event2.SelectItem
import com.welsato.parent.plugin.publish.mediaselector.MediaSelectorViewModel
import com.welsato.parent.plugin.publish.mediaselector.UpdateBy
import com.welsato.parent.plugin.publish.mediaselector.base.Config
import com.welsato.parent.plugin.publish.mediaselector.mediamodel.MediaFolderModel
import com.welsato.parent.plugin.publish.mediaselector.mediamodel.MediaModel
import com.welsato.parent.plugin.publish.mediaselector.mediamodel.isVideo
import kotlinx.android.synthetic.main.publish_media_selector_album.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * The fragment is its own view click, adapter item, reload and album-popup callback, so all of
 * those interactions are routed to the methods below.
 */
class AlbumFragment : BaseFragment(), View.OnClickListener,
    OnItemChildClickListener, OnItemClickListener, OnReloadListener, AlbumPopupWindow.OnAlbumSelectListener {
    companion object {
        private const val TAG = "AlbumFragment"
    }

    // views
    private var load: ILoad? = null
    /**
     * Created on the first showAlbum call and reused afterwards, so the height it was built with
     * stays fixed for the fragment's life.
     */
    private var albumPopupWindow: AlbumPopupWindow? = null
    /**
     * Built on first access, which happens in showUserGuideBar after the views exist, so the
     * anchor view is already inflated. The 13dp vertical offset and 102dp arrow offset are
     * converted to pixels with the app's display metrics.
     */
    private val newUserGuideBar by lazy {
        NewUserGuideBar.newBuilder()
            .anchorView(publish_rtv_operation)
            .textSize(14f)
            .alignX(NewUserGuideBar.AlignX.RIGHT)
            .content(R.string.publish_media_selector_hint.getString())
            .offsetY(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 13f,
                    NCAppContext.getAppContext().resources.displayMetrics
                ).toInt()
            )
            .arrowOffsetX(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 102f,
                    NCAppContext.getAppContext().resources.displayMetrics
                ).toInt()
            )
            .direction(NewUserGuideBar.Direction.UP)
            .enableAnim(true)
            .build()
    }

    // data
    private var config: Config = Config()
    /**
     * Assigned once in initData from the view model's current state and read by
     * initOperationTextView, onMediaClick and updateOperationTextView. It must be set before
     * initOperationTextView runs, or the lateinit access throws.
     */
    private lateinit var selectedImages: List<MediaModel>
    /**
     * The album last applied by updateAlbum. onAlbumSelect compares against it with == so that
     * choosing the album already shown sends no event.
     */
    private var selectedAlbum: MediaFolderModel = MediaFolderModel()
    private val mediaAdapter = MediaAdapter()
    private var buttonTextFormat = ""
    /**
     * Obtained with activityViewModels, so every fragment of the same activity that asks this way
     * shares this instance and its state.
     */
    private val selectorViewModel: MediaSelectorViewModel by activityViewModels()

    // anim
    private var upRotateAnim: ObjectAnimator? = null
    private var downRotateAnimation: ObjectAnimator? = null
    /**
     * Lets hideUserGuideBar call hide at most once per show. It also keeps the lazy bar from being
     * built just to be hidden when it was never shown.
     */
    private var guideBarIsShowing = false

    override fun getLayoutId(): Int {
        return R.layout.publish_media_selector_album
    }

    override fun initData() {
        config = selectorViewModel.config
        selectedImages = selectorViewModel.currentState.selectedMedias
    }

    /**
     * The recycler view and its load wrapper are set up before the observer starts, so load-state
     * emissions always find `load` assigned.
     */
    override fun initViews(view: View) {
        initRecyclerView(view.context)
        initListeners()
        initOperationTextView()
        initObserver()
        // 展示新手引导
        if (!ParentSpStore.albumGuideShown) {
            showUserGuideBar()
            // The flag is persisted right after showing, so the guide never appears again even if
            // the five-second auto-hide never runs.
            ParentSpStore.albumGuideShown = true
        }
    }

    override fun fetchData() {
        selectorViewModel.loadMedia()
    }

    /**
     * An OK result for this request code confirms the selection the same way a tap on the
     * operation button does.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            selectorViewModel.sendEvent(ConfirmEvent)
        }
    }

    private fun initRecyclerView(context: Context) {
        // The load wrapper swaps the grid for loading, error or empty status views, and
        // showContent brings the grid back.
        load = Load.load(publish_rv_image, this)
        mediaAdapter.setConfig(config)
        // The adapter gets the current selection up front, so selection marks render correctly
        // before the first SELECT_MEDIA update arrives.
        mediaAdapter.setMediaModels(selectorViewModel.currentState.selectedMedias)
        // The span count of 3 matches the GridLayoutManager set just below. The spacing is 4dp
        // converted to pixels.
        publish_rv_image.addItemDecoration(
            GridSpacingItemDecoration(
                3,
                UIUtils.dp2px(context, 4f), false
            )
        )
        publish_rv_image.layoutManager = GridLayoutManager(context, 3)
        (publish_rv_image?.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        publish_rv_image.adapter = mediaAdapter
    }

    private fun initListeners() {
        // View clicks reach onClick through an AntiShakeClickListener that wraps this fragment.
        bindClickListener(this, AntiShakeClickListener(this))
        // A tap on a whole item goes to onMediaClick, which previews or selects. A tap on the
        // item's child view goes to onMediaMarkClick, which toggles selection.
        mediaAdapter.setOnItemClickListener(this)
        mediaAdapter.setOnItemChildClickListener(this)
    }

    private fun initObserver() {
        // launchWhenStarted pauses collection while the fragment is stopped and resumes it on
        // start. Each emission redraws only the part named by updateBy; for example, a
        // SELECT_ALBUM state updates just the title and grid, and its other fields are ignored.
        lifecycleScope.launchWhenStarted {
            selectorViewModel.uiState.collect {
                when (it.updateBy) {
                    UpdateBy.SELECT_MEDIA -> {
                        updateSelectMedia(it.selectedMedias)
                    }
                    UpdateBy.SELECT_ALBUM -> {
                        updateAlbum(it.selectedAlbum)
                    }
                    UpdateBy.LOAD -> {
                        when (it.loadState) {
                            LoadState.SUCCESS -> {
                                onLoadComplete(it.albums)
                            }
                            LoadState.ERROR -> {
                                onLoadError()
                            }
                            LoadState.LOADING -> {
                                onLoadStart()
                            }
                            LoadState.EMPTY -> {
                                onLoadEmpty()
                            }
                            else -> {
                            }
                        }
                    }
                    else -> {
                    }
                }
            }
        }
    }


    private fun initOperationTextView() {
        // multipleButtonMsg is shown as-is when nothing is selected and used as a format string
        // with the count otherwise. For example, a format "Done(%d)" with 2 items selected
        // displays "Done(2)".
        buttonTextFormat = "${config.multipleButtonMsg}"
        if (selectedImages.isEmpty()) {
            publish_rtv_operation.text = config.multipleButtonMsg
        } else {
            publish_rtv_operation.text = String.format(buttonTextFormat, selectedImages.size)
        }
        // With no selection, both the confirm and the preview controls start disabled.
        publish_rtv_operation.isEnabled = selectedImages.isNotEmpty()
        publish_tv_preview.isEnabled = selectedImages.isNotEmpty()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.publish_fl_back -> {
                selectorViewModel.sendEvent(BackEvent)
            }
            R.id.publish_ll_title -> {
                showAlbum()
            }
            R.id.publish_rtv_operation -> {
                selectorViewModel.sendEvent(ConfirmEvent)
            }
            R.id.publish_fl_preview -> {
                // The enabled flag is kept on the text view, not on the clickable container, so
                // the container click checks the text view.
                if (publish_tv_preview.isEnabled) {
                    selectorViewModel.sendEvent(OpenFromButton)
                }
            }
        }
    }

    override fun onReload() {}

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        onMediaClick(adapter.data[position] as MediaModel, position)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        onMediaMarkClick(adapter.data[position] as MediaModel, position)
    }

    /**
     * Both the popup and onLoadComplete land here. The equality check means re-picking the current
     * album does not reload the grid.
     */
    override fun onAlbumSelect(imageAlbum: MediaFolderModel) {
        if (selectedAlbum == imageAlbum) return
        selectorViewModel.sendEvent(AlbumSelectEvent(imageAlbum))
    }

    private fun onLoadError() {
        load?.showErrorStatus(R.string.publish_media_selector_load_error.getString())
    }

    private fun onLoadStart() {
        load?.showLoading(R.string.publish_media_selector_loading.getString())
    }

    private fun onLoadComplete(data: List<MediaFolderModel>) {
        load?.showContent()
        val llTitle = publish_ll_title
        if (llTitle.visibility != View.VISIBLE) {
            llTitle.visibility = View.VISIBLE
        }
        // The first album goes through onAlbumSelect, so a reload whose first album equals the
        // current one sends no event.
        onAlbumSelect(data.first())
    }

    private fun onLoadEmpty() {
        load?.showEmptyStatus(R.string.publish_media_selector_empty.getString())
    }

    /**
     * Returns early when there are no albums or the fragment is detached. The popup height is
     * measured once: grid height plus bottom bar height plus navigation bar height, for example
     * 1500 + 150 + 120 = 1770 px. The popup's vertical offset is the title height plus the status
     * bar height minus 2dp, for example 144 + 72 − 6 = 210 px at 3x density.
     */
    private fun showAlbum() {
        val images = selectorViewModel.currentState.albums
        if (images.isEmpty()) return
        val activity = activity ?: return
        doUpRotateAnim()
        if (albumPopupWindow == null) {
            val recyclerViewHeight = publish_rv_image.measuredHeight
            val constraintLayoutHeight = publish_media_selector_bottom_layout.height
            val navigationHeight = recyclerViewHeight + constraintLayoutHeight + getNavigationBarHeight(NCAppContext.getAppContext())
            albumPopupWindow = AlbumPopupWindow(activity, navigationHeight)
            albumPopupWindow?.setOnAlbumSelectListener(this)
        }
        albumPopupWindow?.albums = images
        val statusBarHeight = StatusBarUtils.getStatusBarHeight(NCAppContext.getAppContext())
        albumPopupWindow?.showAtLocation(publish_cl_title, Gravity.TOP, 0, publish_cl_title.height + statusBarHeight - UIUtils.dp2px(
            NCAppContext.getAppContext(), 2f
        ))
        // The dismiss listener is reassigned on every show and turns the arrow back down when the
        // popup closes.
        albumPopupWindow?.setOnDismissListener { doDownRotateAnim() }
    }

    private fun onMediaClick(mediaModel: MediaModel, index: Int) {
        // With preview turned off, a tap toggles selection just as a tap on the mark does.
        if (!config.enablePreview) {
            onMultipleSelect(mediaModel, index)
            return
        }

        // 如果该素材不能选中，弹出不可选中提示
        if (!mediaModel.isSelectEnable) {
            // 已选素材与该素材类型不同，弹出不能同时选择图片和视频提示
            if (selectedImages.isNotEmpty() && selectedImages.first().isVideo() != mediaModel.isVideo()) {
                HToast.show(R.string.publish_media_selector_cannot_select_both)
                return
            }
            if (mediaModel.isVideo()) {
                // The first matching reason wins, checked in this order: count limit, too short,
                // too long, too big. Duration is divided by 1000 before comparison, and the
                // too-long message shows videoMaxDuration / 60, so a limit of 300 displays 5. Size
                // is divided by 1024 × 1024, so 52428800 bytes compares as 50.
                val tip = when {
                    selectedImages.size >= config.videoSelectLimit -> {
                        getString(R.string.publish_media_selector_max_video_select, config.videoSelectLimit)
                    }
                    mediaModel.duration / 1000 < config.videoMinDuration -> {
                        getString(R.string.publish_media_selector_cannot_select_too_short, config.videoMinDuration)
                    }
                    mediaModel.duration / 1000 > config.videoMaxDuration -> {
                        getString(R.string.publish_media_selector_cannot_select_too_long, config.videoMaxDuration / 60)
                    }
                    mediaModel.size / (1024 * 1024) > config.videoMaxStorage -> {
                        getString(R.string.publish_media_selector_cannot_select_too_big, config.videoMaxStorage)
                    }
                    else -> {
                        // The generic message covers a disabled video that hits none of the
                        // specific limits.
                        getString(R.string.publish_media_selector_video_cannot_select)
                    }
                }
                HToast.show(tip)
            } else {
                // An image can only be blocked here by the count limit; otherwise the generic
                // image message is shown.
                if (selectedImages.size >= config.imageSelectLimit) {
                    HToast.show(
                        getString(
                            R.string.publish_media_selector_max_image_select,
                            config.imageSelectLimit
                        )
                    )
                } else {
                    HToast.show(R.string.publish_media_selector_image_cannot_select)
                }
            }
            return
        }

        // 打开预览页
        if (mediaModel.isVideo()) {
            // Videos open a separate preview activity for a result, seeded with whether this item
            // is already selected.
            VideoPreviewActivity.startUIForResult(
                this,
                mediaModel.uri,
                initSelectedState = mediaModel.isSelect
            )
        } else {
            // The index is counted among the current album's images only. In an album of [video,
            // A, B], tapping B gives 1, and an item that is not found gives -1.
            val collectionAlbum = selectorViewModel.currentState.selectedAlbum.medias.filter {
                !it.isVideo()
            }
            val previewItemIndex = collectionAlbum.indexOf(mediaModel)
            selectorViewModel.sendEvent(ImageIndexChanged(previewItemIndex))
            selectorViewModel.sendEvent(MediaPreviewEvent(mediaModel))
        }
    }

    private fun onMediaMarkClick(mediaModel: MediaModel, index: Int) {
        onMultipleSelect(mediaModel, index)
    }

    private fun onMultipleSelect(mediaModel: MediaModel, position: Int) {
        // Items that cannot be selected are ignored silently here, unlike onMediaClick, which
        // shows a reason.
        if (!mediaModel.isSelectEnable) return
        if (mediaModel.isSelect) {
            cancelSelect(mediaModel)
        } else {
            select(mediaModel)
        }
    }

    /**
     * The parameter shadows the field. The adapter gets the new selection, notifyDataSetChanged
     * redraws every mark, and the button state is recomputed from the view model.
     */
    private fun updateSelectMedia(selectedImages: List<MediaModel>) {
        mediaAdapter.setMediaModels(selectedImages)
        mediaAdapter.notifyDataSetChanged()
        updateOperationTextView()
    }

    /**
     * setList replaces the adapter's data with this album's media, and the title shows the album's
     * bucket name.
     */
    private fun updateAlbum(mediaFolder: MediaFolderModel) {
        publish_tv_title.text = mediaFolder.bucketName
        selectedAlbum = mediaFolder
        mediaAdapter.setList(mediaFolder.medias)
    }

    private fun select(mediaModel: MediaModel) {
        selectorViewModel.sendEvent(SelectItem(mediaModel))
    }

    private fun cancelSelect(mediaModel: MediaModel) {
        selectorViewModel.sendEvent(CancelSelectEvent(mediaModel))
    }

    /**
     * Emptiness comes from the view model's current state, while the count in the text comes from
     * the selectedImages field.
     */
    private fun updateOperationTextView() {
        val isEmpty = selectorViewModel.currentState.selectedMedias.isEmpty()
        publish_rtv_operation.isEnabled = !isEmpty
        publish_tv_preview.isEnabled = !isEmpty
        if (isEmpty) {
            publish_rtv_operation.text = config.multipleButtonMsg
        } else {
            publish_rtv_operation.text = String.format(buttonTextFormat, selectedImages.size)
        }
    }

    /**
     * Stops the arrow animations so they no longer drive the arrow view once the view is
     * destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        cancelAllAnim()
    }

    /**
     * 文件夹上箭头动画
     */
    private fun doUpRotateAnim() {
        // Cancelling first, with listeners removed, keeps the up and down animations from running
        // at the same time.
        cancelAllAnim()
        // Rotates from 0 to −180 degrees over 200 ms. doDownRotateAnim runs the reverse, so the
        // arrow ends at 0 after the popup is dismissed.
        val upRotateAnim = ObjectAnimator.ofFloat(publish_iv_arrow, "rotation", 0f, -180f)
        upRotateAnim.duration = 200
        upRotateAnim.start()
        this.upRotateAnim = upRotateAnim
    }

    /**
     * 文件夹下箭头动画
     */
    private fun doDownRotateAnim() {
        // Cancels any running up animation so this one starts cleanly from −180.
        cancelAllAnim()
        val downRotateAnim = ObjectAnimator.ofFloat(publish_iv_arrow, "rotation", -180f, 0f)
        downRotateAnim.duration = 200
        downRotateAnim.start()
        downRotateAnimation = downRotateAnim
    }

    /**
     * Safe to call before any animation exists, because both fields are null-checked.
     */
    private fun cancelAllAnim() {
        upRotateAnim?.removeAllListeners()
        upRotateAnim?.cancel()
        downRotateAnimation?.removeAllListeners()
        downRotateAnimation?.cancel()
    }

    /**
     * Hiding this fragment, for example when switching to another fragment, also hides the guide
     * bubble.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            hideUserGuideBar()
        }
    }

    /**
     * The guide is hidden before super.onStop so it does not stay on screen while the fragment is
     * stopped.
     */
    override fun onStop() {
        hideUserGuideBar()
        super.onStop()
    }

    private fun showUserGuideBar() {
        newUserGuideBar.show()
        guideBarIsShowing = true
        // Auto-hides after five seconds. If onStop or onHiddenChanged already hid it, the flag
        // makes this call do nothing, and the coroutine is cancelled with the lifecycle scope.
        lifecycleScope.launch(Dispatchers.Main) {
            delay(5000L) // 用户看5秒，自动消失
            hideUserGuideBar()
        }
    }

    private fun hideUserGuideBar() {
        if (guideBarIsShowing) {
            newUserGuideBar.hide()
            guideBarIsShowing = false
        }
    }
}
