/*
 * Shows the media of one album folder as a three-column grid and lets the user select, preview and
 * confirm items, with all selection and loading state kept in a view model shared with the hosting
 * activity. User actions do not change the view directly; they are sent as events to that view
 * model, and the fragment redraws only when its uiState flow emits, branching on updateBy.
 * fetchData starts loading, the LOAD states drive the loading, empty and error overlay, and a
 * successful load picks the first folder, whose SELECT_ALBUM state then fills the grid. initData
 * must run before initViews, because initOperationTextView reads selectedImages, which is only
 * assigned there.
 */
package com.welsato.parent.module.im.mediaselector.album

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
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
import com.welsato.parent.module.basebiz.components.ViewClickBinder
import com.welsato.parent.module.basebiz.runtime.ext.getString as getAppString
import com.welsato.parent.module.commonui.toast.HToast
import com.welsato.parent.module.commonui.uibase.listener.AntiShakeClickListener
import com.welsato.parent.module.im.mediaselector.LoadState
import com.welsato.parent.module.im.mediaselector.MediaSelectorContract.MediaSelectorEvent.BackEvent
import com.welsato.parent.module.im.mediaselector.MediaSelectorContract.MediaSelectorEvent.CancelSelectEvent
import com.welsato.parent.module.im.mediaselector.MediaSelectorContract.MediaSelectorEvent.ConfirmEvent
import com.welsato.parent.module.im.mediaselector.MediaSelectorContract.MediaSelectorEvent.EditEvent
import com.welsato.parent.module.im.mediaselector.MediaSelectorContract.MediaSelectorEvent.PreviewEvent
import com.welsato.parent.module.im.mediaselector.MediaSelectorContract.MediaSelectorEvent.PreviewPositionEvent
import com.welsato.parent.module.im.mediaselector.MediaSelectorContract.MediaSelectorEvent.SelectAlbumEvent
import com.welsato.parent.module.im.mediaselector.MediaSelectorContract.MediaSelectorEvent.SelectEvent
import com.welsato.parent.module.im.mediaselector.MediaSelectorViewModel
import com.welsato.parent.module.im.mediaselector.UpdateBy
import com.welsato.parent.module.im.mediaselector.base.Config
import com.welsato.parent.module.im.mediaselector.mediamodel.MediaFolderModel
import com.welsato.parent.module.im.mediaselector.mediamodel.MediaModel
import com.welsato.parent.module.im.mediaselector.mediamodel.MediaTypes
import kotlinx.android.synthetic.main.dali_im_media_selector_album.*
import kotlinx.coroutines.flow.collect

class AlbumFragment : BaseFragment(), View.OnClickListener, OnItemChildClickListener,
    OnItemClickListener, OnReloadListener, AlbumPopupWindow.AlbumSelectListener {

    /**
     * Starts as a default Config and is replaced in initData by the view model's config, which the
     * adapter and every limit check then use.
     */
    private var config: Config = Config()
    /**
     * Folder currently shown in the grid; onAlbumSelect compares against it with == so that
     * picking the shown folder again sends no event.
     */
    private var selectedAlbum: MediaFolderModel = MediaFolderModel()
    /**
     * Assigned once in initData from the view model's selected list; it is not reassigned when
     * later selection states arrive.
     */
    private lateinit var selectedImages: List<MediaModel>
    private val mediaAdapter = MediaAdapter()
    /**
     * Load/retry wrapper around the grid, null until initRecyclerView runs, so every call on it is
     * null-safe.
     */
    private var load: ILoad? = null
    /**
     * Created on the first showAlbum call and reused afterwards, so its height is measured only
     * once.
     */
    private var albumPopupWindow: AlbumPopupWindow? = null
    /**
     * Holds config.multipleButtonMsg as a format string that receives the selected count.
     */
    private var buttonTextFormat = ""
    private lateinit var selectedLayoutManager: GridLayoutManager
    private var upRotateAnim: ObjectAnimator? = null
    private var downRotateAnimation: ObjectAnimator? = null

    /**
     * Scoped to the activity, so this fragment sees the same view model instance as other screens
     * of that activity.
     */
    private val selectorViewModelDelegate = activityViewModels<MediaSelectorViewModel>()

    override fun getLayoutId(): Int {
        return R.layout.dali_im_media_selector_album
    }

    override fun initData() {
        config = selectorViewModel.config
        selectedImages =
            selectorViewModel.currentState.selectedMedias
    }

    override fun initViews(view: View) {
        val ctx = view.context
        initRecyclerView(ctx)
        initListeners()
        initOperationTextView()
        initObserver()
    }

    override fun fetchData() {
        selectorViewModel.loadMedia()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == PREVIEW_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            selectorViewModel.sendEvent(ConfirmEvent)
        }
    }

    private fun initRecyclerView(ctx: Context) {

        // Wraps the grid so loading, empty and error views can take its place until showContent is
        // called.
        load = Load.load(dali_im_rv_image, this)
        mediaAdapter.config = config
        // The adapter keeps two lists: this selected list, used for marking items, and the
        // folder's items, set later by setList in updateAlbum.
        mediaAdapter.medias = selectorViewModel.currentState.selectedMedias
        dali_im_rv_image.addItemDecoration(GridSpacingItemDecoration(3, UIUtils.dp2px(ctx, 4F), false))
        selectedLayoutManager = GridLayoutManager(ctx, 3)
        dali_im_rv_image.layoutManager = selectedLayoutManager
        (dali_im_rv_image?.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        dali_im_rv_image.adapter = mediaAdapter
    }

    private fun initListeners() {
        ViewClickBinder.bindClick(this, AntiShakeClickListener(this))
        mediaAdapter.setOnItemClickListener(this)
        mediaAdapter.setOnItemChildClickListener(this)
    }

    private fun initObserver() {
        // Collects only while the fragment is at least STARTED, so no view is touched while it is
        // stopped.
        lifecycleScope.launchWhenStarted {
            selectorViewModel.uiState
                .collect {
                    val state = it
                    when (state.updateBy) {
                        UpdateBy.SELECT_MEDIA -> {
                            updateSelectMedia(state.selectedMedias)
                        }
                        UpdateBy.SELECT_ALBUM -> {
                            state.currentFolder?.let { updateAlbum(it) }
                        }
                        UpdateBy.LOAD -> {
                            when (state.loadState) {
                                LoadState.SUCCESS -> onLoadComplete(state.folders)
                                LoadState.ERROR -> onLoadError()
                                LoadState.LOADING -> onLoadStart()
                                LoadState.EMPTY -> onLoadEmpty()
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
        // Example: with a format containing one %d and three items selected, the button shows that
        // text with 3 in place of %d.
        buttonTextFormat = "${config.multipleButtonMsg}"
        val tvOperation = dali_im_rtv_operation
        if (selectedImages.isEmpty()) {
            tvOperation.text = config.multipleButtonMsg
        } else {
            tvOperation.text = String.format(
                buttonTextFormat,
                selectedImages.size
            )
        }
        // Confirm and preview stay disabled until at least one item is selected.
        tvOperation.isEnabled = selectedImages.isNotEmpty()
        dali_im_tv_preview.isEnabled = selectedImages.isNotEmpty()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.dali_im_fl_back -> {
                selectorViewModel.sendEvent(BackEvent)
            }
            R.id.dali_im_ll_title -> {
                //打开关闭目录
                showAlbum()
            }
            R.id.dali_im_rtv_operation -> {
                //完成
                selectorViewModel.sendEvent(ConfirmEvent)
            }
            R.id.dali_im_fl_preview -> {
                // The preview container can still be clicked when the preview text is disabled, so
                // this check stops a preview with no selection.
                if(dali_im_tv_preview.isEnabled){
                    selectorViewModel.sendEvent(PreviewEvent)
                }
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val media = adapter.data[position] as MediaModel
        onMediaClick(media, position)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val media = adapter.data[position] as MediaModel
        onMediaMarkClick(media, position)
    }

    override fun onAlbumSelect(imageAlbum: MediaFolderModel) {
        // Skips equal folders, so a repeated pick or reload does not resend an event or rebuild
        // the grid list.
        if (selectedAlbum == imageAlbum) return
        selectorViewModel.sendEvent(SelectAlbumEvent(imageAlbum))
    }

    private fun onLoadError() {
        load?.showErrorStatus(getAppString(R.string.dali_im_media_selector_load_error))
    }

    private fun onLoadStart() {
        load?.showLoading(getAppString(R.string.dali_im_media_selector_loading))
    }

    /**
     * Expects SUCCESS to come with at least one folder, since first() throws on an empty list; the
     * first folder becomes the shown album.
     */
    private fun onLoadComplete(data: List<MediaFolderModel>) {
        load?.showContent()
        if (dali_im_ll_title.visibility != View.VISIBLE) {
            dali_im_ll_title.visibility = View.VISIBLE
        }
        onAlbumSelect(data.first())
    }

    private fun onLoadEmpty() {
        load?.showEmptyStatus(getAppString(R.string.dali_im_media_selector_empty))
    }

    override fun onReload() {

    }

    private fun showAlbum() {
        val data = selectorViewModel.currentState.folders
        // With no folders loaded there is nothing to list, so the popup is not opened and the
        // arrow does not turn.
        if (data.isEmpty())
            return

        val activity = activity ?: return
        doUpRotateAnim()
        if (albumPopupWindow == null) {
            // Popup height is the grid's measured height plus the bottom bar and the navigation
            // bar, so it covers the area below the title.
            albumPopupWindow = AlbumPopupWindow(
                activity,
                dali_im_rv_image.measuredHeight + dali_im_media_selector_bottom_layout.height + getNavigationBarHeight(NCAppContext.getAppContext())
            )
            albumPopupWindow?.setAlbumSelectListener(this@AlbumFragment)
        }
        // The folder list is passed again on every show, so a reused popup always lists the
        // current folders.
        albumPopupWindow?.setAlbums(data)
        val topHeight = StatusBarUtils.getStatusBarHeight(NCAppContext.getAppContext())
        // Placed below the title; example: title 48px, status bar 24px and 2dp as 6px give a y
        // offset of 66px, overlapping the title by that 2dp.
        albumPopupWindow?.showAtLocation(
            dali_im_cl_title,
            Gravity.TOP,
            0,
            dali_im_cl_title.height + topHeight - UIUtils.dp2px(NCAppContext.getAppContext(), 2F)
        )
        // Set on each show; dismissing turns the arrow back down.
        albumPopupWindow?.setOnDismissListener {
            doDownRotateAnim()
        }
    }

    private fun onMediaClick(media: MediaModel, position: Int) {
        // 不可预览时直接切换选中
        // 可预览时 1.可选：进入详情，2.不可选：弹出原因
        if (!config.enablePreview) {
            onMultipleSelect(media, position)
            return
        }
        // Items that cannot be selected only show a reason, picked in order: selection limit
        // reached, too long, too big, then a general message.
        if (!media.isSelectEnable) {
            if (MediaTypes.isVideo(media)) {
                val msg = when {
                    selectedImages.size >= config.mediaSelectLimit -> {
                        getString(R.string.dali_im_media_selector_max_select, config.mediaSelectLimit)
                    }
                    // Example: duration 125000 gives 125 after integer division; if
                    // videoMaxDuration is 120 the message shows 120 / 60 = 2.
                    media.duration / 1000 > config.videoMaxDuration ->
                        getString(
                            R.string.dali_im_media_selector_cannot_select_too_long,
                            config.videoMaxDuration / 60
                        )
                    // Example: size 52428800 divided by 1048576 gives 50, which is tested against
                    // videoMaxStorage.
                    media.size / (1024 * 1024) > config.videoMaxStorage ->
                        getString(
                            R.string.dali_im_media_selector_cannot_select_too_big,
                            config.videoMaxStorage
                        )
                    else -> getString(R.string.dali_im_media_selector_video_cannot_select)
                }
                HToast.show(msg)
            } else {
                if (selectedImages.size >= config.mediaSelectLimit) {
                    val msg = getString(
                        R.string.dali_im_media_selector_max_select,
                        config.mediaSelectLimit
                    )
                    HToast.show(msg)
                } else {
                    val msg = R.string.dali_im_media_selector_image_cannot_select
                    HToast.show(msg)
                }
            }
            return
        }
        val medias =
            selectorViewModel.currentState.currentFolder?.medias.orEmpty()
        // indexOf returns -1 if the item is not in the current folder, and that -1 is what gets
        // sent.
        val index = medias.indexOf(media)
        // The position is sent before EditEvent, so the view model already has the index when it
        // handles the edit.
        selectorViewModel.sendEvent(PreviewPositionEvent(index))
        selectorViewModel.sendEvent(EditEvent(media))
    }

    private fun onMediaMarkClick(media: MediaModel, position: Int) {
        onMultipleSelect(media, position)
    }

    private fun onMultipleSelect(media: MediaModel, position: Int) {
        // Items that cannot be selected ignore mark taps without any message, unlike onMediaClick.
        if (!media.isSelectEnable) {
            return
        }

        // Toggles on the item's own isSelect flag; the change appears only once the view model
        // emits a SELECT_MEDIA state.
        if (media.isSelect) {
            // 已经被选中，取消选中
            cancelSelect(media)
        } else {
            // 可选中
            select(media)
        }
    }

    private fun updateSelectMedia(selectedMedias: List<MediaModel>) {
        mediaAdapter.medias = selectedMedias
        // Rebinds only the visible cells; example: first visible 6 and last visible 20 give count
        // 15 starting at 6.
        val start = selectedLayoutManager.findFirstVisibleItemPosition()
        val count = selectedLayoutManager.findLastVisibleItemPosition() - start + 1
        // A non-null payload lets the adapter run a partial bind for these cells instead of a full
        // rebind.
        mediaAdapter.notifyItemRangeChanged(start, count, Any())
        updateOperationTextView()
    }

    private fun updateAlbum(imageAlbum: MediaFolderModel) {
        dali_im_tv_title.text = imageAlbum.bucketName
        selectedAlbum = imageAlbum
        // Replaces the grid with the new folder's items; the selected list set on the adapter is
        // kept.
        mediaAdapter.setList(selectedAlbum.medias)
    }

    // 选中刷新
    private fun select(media: MediaModel) {
        selectorViewModel.sendEvent(SelectEvent(media))
    }

    // 取消选中刷新
    private fun cancelSelect(media: MediaModel) {
        selectorViewModel.sendEvent(CancelSelectEvent(media))
    }

    // 更新已选数量
    private fun updateOperationTextView() {
        // Reads the view model's current selection, not selectedImages, to decide whether the
        // buttons are enabled.
        val isEmpty =
            selectorViewModel.currentState.selectedMedias.isEmpty()
        dali_im_rtv_operation.isEnabled = !isEmpty
        dali_im_tv_preview.isEnabled = !isEmpty
        if (isEmpty) {
            dali_im_rtv_operation.text = config.multipleButtonMsg
        } else {
            dali_im_rtv_operation.text = String.format(
                buttonTextFormat,
                selectedImages.size
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops any running arrow rotation so no animator keeps targeting the destroyed view.
        cancelAllAnim()
    }

    private fun doUpRotateAnim() {
        // Cancels the opposite animation first, so two animators never drive the arrow's rotation
        // at the same time.
        cancelAllAnim()
        upRotateAnim =
            ObjectAnimator.ofFloat(dali_im_iv_arrow, "rotation", 0f, -180f)
        // Both rotations last 200 ms and go between 0 and -180 degrees, so down undoes up exactly.
        upRotateAnim?.duration = 200
        upRotateAnim?.start()
    }

    private fun doDownRotateAnim() {
        cancelAllAnim()
        downRotateAnimation =
            ObjectAnimator.ofFloat(dali_im_iv_arrow, "rotation", -180f, 0f)
        downRotateAnimation?.duration = 200
        downRotateAnimation?.start()
    }

    private fun cancelAllAnim() {
        // Listeners are removed before cancel, so cancelling does not fire any end callbacks.
        upRotateAnim?.removeAllListeners()
        upRotateAnim?.cancel()

        downRotateAnimation?.removeAllListeners()
        downRotateAnimation?.cancel()
    }

    /**
     * Resolved on first access through the activity-scoped delegate, which initData does before
     * any view code runs.
     */
    private val selectorViewModel: MediaSelectorViewModel by selectorViewModelDelegate

    companion object {
        /**
         * Only onActivityResult checks this code; a RESULT_OK with it sends ConfirmEvent.
         */
        private const val PREVIEW_REQUEST_CODE = 1001
    }

}
