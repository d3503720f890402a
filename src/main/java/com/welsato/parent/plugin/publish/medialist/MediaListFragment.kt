/*
 * Shows the media picked for a publish post, either as a horizontal image list or as a single
 * video item, chosen by the publish type in the view model's state. User actions (image taps,
 * deletes, the add cell, video buttons, alert buttons) become events on the activity-scoped
 * MediaListViewModel. The fragment draws each uiState and handles one-off effects by opening the
 * image editor, a video preview or a Wi-Fi size alert. Results from the editor and the media
 * selector return through onActivityResult as replace or change events, and a shared tracking view
 * model records edits, additions and uploads.
 */
package com.welsato.parent.plugin.publish.medialist

import android.app.Activity
import android.content.Intent
import android.provider.Settings
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.welsato.android.h.parent.R
import com.welsato.common.ui.base.fragment.BaseFragment
import com.welsato.parent.module.basebiz.components.ViewClickBinder
import com.welsato.parent.module.basebiz.runtime.ext.load
import com.welsato.parent.module.commonui.alert.alertbase.HAlert
import com.welsato.parent.module.commonui.alert.alertbase.actionClose
import com.welsato.parent.module.commonui.alert.alertbase.actionLeft
import com.welsato.parent.module.commonui.alert.alertbase.actionRight
import com.welsato.parent.module.commonui.uibase.listener.AntiShakeClickListener
import com.welsato.parent.module.imageselector.ui.VideoPreviewActivity
import com.welsato.parent.module.store.sp.ParentSpStore
import com.welsato.parent.module.video.api.IVideoService
import com.welsato.parent.plugin.publish.imageedit.ImageEditActivity
import com.welsato.parent.plugin.publish.main.PublishContract
import com.welsato.parent.plugin.publish.mediaselector.MediaSelectorActivity
import com.welsato.parent.plugin.publish.mediaselector.base.PublishSelectMediaType
import com.welsato.parent.plugin.publish.track.PublishTrackViewModel
import com.welsato.parent.plugin.publish.widget.PublishMediaRecyclerView
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class MediaListFragment : BaseFragment(), View.OnClickListener, HintHelper {
    companion object {
        private const val TAG = "MediaListFragment"
        /**
         * These request codes tell the two screen results apart in onActivityResult; each must be
         * unique within this fragment.
         */
        private const val IMAGE_EDIT_REQUEST_CODE = 100
        private const val IMAGE_SELECT_REQUEST_CODE = 101
    }

    /**
     * activityViewModels shares this instance with the host activity, so state outlives this
     * fragment's view and is seen by other fragments of the activity.
     */
    internal val viewModel: MediaListViewModel by activityViewModels()
    private val trackViewModel: PublishTrackViewModel by activityViewModels()

    /**
     * Built once per fragment instance, so it outlives each view and is attached again in
     * initRecyclerView.
     */
    val adapter = ImagesAdapter(this)

    override fun getLayoutId(): Int {
        return R.layout.publish_media_list_fragment
    }

    /**
     * The RecyclerView gets its adapter and layout manager before the collectors start pushing
     * state into that adapter.
     */
    override fun initViews(view: View) {
        initRecyclerView()
        initListeners()
        initInteraction()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // The editor returns the full, possibly edited, URI list; a cancelled result, missing
            // data or a missing list sends no event.
            IMAGE_EDIT_REQUEST_CODE -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val imageUriList =
                        data.getStringArrayListExtra("image_edit_result")
                    if (imageUriList != null) {
                        // The state's list is replaced as a whole, with only the changed positions
                        // rebuilt by getNewMediaModelList.
                        viewModel.sendEvent(MediaListContract.MediaListEvent.MediaListReplaced(getNewMediaModelList(imageUriList)))
                    }
                }
            }
            IMAGE_SELECT_REQUEST_CODE -> {
                if (resultCode == Activity.RESULT_OK) {
                    // The selector uses the same extra key as the editor but returns one
                    // PublishModel; if it is absent, neither tracking nor an event happens.
                    val selectedImageEntity =
                        data?.getParcelableExtra<PublishContract.PublishModel>("image_edit_result")
                            ?: return
                    // The finish is logged before the change event is sent, using the raw selector
                    // result.
                    trackViewModel.logPublishFinish(selectedImageEntity)
                    viewModel.sendEvent(
                        MediaListContract.MediaListEvent.MediaListChanged(
                            MediaListContract.MediaModel.fromPublishModel(selectedImageEntity)
                        )
                    )
                }
            }
            else -> {
            }
        }
    }

    private fun initRecyclerView() {
        // Uses the nullable view, so if no view exists the list is left without an adapter or
        // listeners.
        view?.findViewById<PublishMediaRecyclerView>(R.id.publish_media_list_rv)?.let {
            it.adapter = adapter
            it.layoutManager = LinearLayoutManager(it.context, RecyclerView.HORIZONTAL, false)
            // 关闭change动画
            (it.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
            it.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // Any drag or fling hides the hint; returning to idle does not show it again.
                    if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                        hideHint()
                    }
                    super.onScrollStateChanged(recyclerView, newState)
                }
            })
        }
    }

    private fun initListeners() {
        // Bound to the view lifecycle and paused while stopped, so no view lookups run on a dead
        // or hidden view.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.uiState.collect {
                when (it.publishType) {
                    // Image mode shows the list, hides the video item and hands the whole media
                    // list to the adapter.
                    PublishContract.PublishModel.PublishMediaType.IMAGE -> {
                        requireView().findViewById<PublishMediaRecyclerView>(R.id.publish_media_list_rv).visibility =
                            View.VISIBLE
                        requireView().findViewById<PublishVideoItem>(R.id.publish_video_item).visibility =
                            View.GONE
                        adapter.setData(it.mediaList)
                    }
                    PublishContract.PublishModel.PublishMediaType.VIDEO -> {
                        // An empty video list returns early, so the last visibility and video item
                        // stay as they were.
                        if (it.mediaList.isEmpty()) {
                            return@collect
                        }

                        // Only the first entry is shown in video mode; further entries are
                        // ignored.
                        val firstItem = it.mediaList[0]
                        requireView().findViewById<PublishMediaRecyclerView>(R.id.publish_media_list_rv).visibility =
                            View.GONE
                        requireView().findViewById<PublishVideoItem>(R.id.publish_video_item).visibility =
                            View.VISIBLE
                        requireView().findViewById<PublishVideoItem>(R.id.publish_video_item)
                            .setUI(firstItem)
                    }
                    else -> {
                    }
                }

            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Effects are one-shot actions, unlike uiState, which is redrawn as a whole.
            viewModel.effect.collect {
                when (it) {
                    is MediaListContract.MediaListEffect.ImagePreview -> {
                        previewImages(it.uriList, it.position)
                    }
                    is MediaListContract.MediaListEffect.FileSizeChecked -> showWifiAlert(it.fileSize)
                    is MediaListContract.MediaListEffect.VideoPlay -> {
                        previewVideo(it.video, it.playAuthToken)
                    }
                    is MediaListContract.MediaListEffect.MediaPreview -> {
                        // A preview update goes to the view that already holds the media: the
                        // single video item or the matching image cell in the adapter.
                        when (it.media.type) {
                            PublishContract.PublishModel.PublishMediaType.VIDEO -> {
                                requireView().findViewById<PublishVideoItem>(R.id.publish_video_item)
                                    .bindMedia(it.media)
                            }
                            PublishContract.PublishModel.PublishMediaType.IMAGE -> {
                                adapter.updateImage(it.media)
                            }
                            else -> {
                            }
                        }
                    }
                    is MediaListContract.MediaListEffect.UploadResult -> {
                        trackViewModel.logPhotoUpload(it.success, it.duration, it.type)
                    }
                    is MediaListContract.MediaListEffect.Dismiss -> {
                        trackViewModel.markEdited()
                    }
                    else -> {
                    }
                }
            }
        }
    }

    private fun initInteraction() {
        adapter.setItemClickListener(object : ImageItemClickListener {
            override fun onItemClick(holder: BaseAdapter.BaseViewHolder) {
                hideHint()
                // View type 0 is an image cell and type 1 is the add cell, which marks the post
                // edited, logs the add and opens the album.
                when (holder.itemViewType) {
                    0 -> {
                        if (holder !is ImagesAdapter.ImageViewHolder) {
                            return
                        }
                        // The position is read at click time so it reflects any reordering by
                        // drag.
                        val position = holder.bindingAdapterPosition
                        viewModel.sendEvent(MediaListContract.MediaListEvent.ItemClick(position))
                    }
                    1 -> {
                        trackViewModel.markEdited()
                        trackViewModel.logPhotoAdd()
                        openAlbum()
                    }
                    else -> {
                    }
                }
            }
        })

        adapter.setChildClickListener(object : ImageChildClickListener {
            override fun onChildClick(i: Int, view: View, holder: BaseAdapter.BaseViewHolder) {
                hideHint()
                when (view.id) {
                    // Only the delete button of an image cell sends a removal, by the cell's
                    // current position.
                    R.id.publish_img_delete_btn -> {
                        if (holder !is ImagesAdapter.ImageViewHolder) {
                            return
                        }
                        val position = holder.bindingAdapterPosition
                        viewModel.sendEvent(MediaListContract.MediaListEvent.ItemRemove(position))
                    }
                }
            }
        }, R.id.publish_img_delete_btn)

        // Only image cells can be dragged, so the add cell keeps its place.
        adapter.addDragViewTypes(0)
        // Clicks on the bound views reach onClick through AntiShakeClickListener.
        ViewClickBinder.bind(this, AntiShakeClickListener(this))
    }

    /**
     * Tapping the video item and the start-upload button both send RetryClick, while the video
     * delete button sends BackClick.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.publish_video_item -> {
                viewModel.sendEvent(MediaListContract.MediaListEvent.RetryClick)
            }
            R.id.publish_video_delete_btn -> {
                viewModel.sendEvent(MediaListContract.MediaListEvent.BackClick)
            }
            R.id.publish_video_start_upload_btn -> {
                viewModel.sendEvent(MediaListContract.MediaListEvent.RetryClick)
            }
        }
    }

    private fun openAlbum() {
        // With nothing picked yet any media type may be chosen, up to nine; after that only images
        // fill the slots left, e.g. 4 items allow 5 more.
        if (viewModel.currentState.mediaList.size == 0) {
            MediaSelectorActivity.startForResult(
                this, PublishSelectMediaType.TYPE_ALL, 9,
                IMAGE_SELECT_REQUEST_CODE
            )
        } else {
            MediaSelectorActivity.startForResult(
                this, PublishSelectMediaType.TYPE_IMAGE, 9 - (viewModel.currentState.mediaList.size),
                IMAGE_SELECT_REQUEST_CODE
            )
        }
    }

    private fun previewImages(uriList: ArrayList<String>, position: Int) {
        ImageEditActivity.startFromFragment(
            this, position, uriList,
            IMAGE_EDIT_REQUEST_CODE, "publish_page"
        )
    }

    private fun previewVideo(video: MediaListContract.MediaModel, playAuthToken: String) {
        // Without an attached activity nothing opens.
        val context = activity ?: return

        // A local file is played first; otherwise the video model goes to the video service, and
        // with both blank nothing happens.
        if (video.video.localUri.isNotBlank()) {
            VideoPreviewActivity.startUI(context, video.video.localUri)
            return
        }

        if (video.video.videoModel.isNotBlank()) {
            load(IVideoService::class.java).startVideoUIByVideoModel(context, video.video.videoModel)
        }
    }

    private fun showWifiAlert(fileSize: Long) {
        // An alert already on screen blocks a second one, so repeated size checks do not stack
        // dialogs.
        if (HAlert.isShowing(requireActivity())) {
            return
        }

        HAlert.show(requireActivity()) {
            title = com.welsato.parent.module.basebiz.runtime.ext.getString(R.string.wifi_dialog_title)
            // The file size is formatted into the description string.
            message = String.format(
                com.welsato.parent.module.basebiz.runtime.ext.getString(R.string.wifi_dialog_desc),
                fileSize
            )
            closeIconShown = true

            // Closing and the right button both send CloseClick, and the right button also opens
            // the system Wi-Fi settings; the left button sends NextClick.
            actionClose {
                viewModel.sendEvent(MediaListContract.MediaListEvent.CloseClick)
            }

            buttonLeft = com.welsato.parent.module.basebiz.runtime.ext.getString(R.string.wifi_dialog_left_btn)

            actionLeft {
                viewModel.sendEvent(MediaListContract.MediaListEvent.NextClick)
            }

            buttonRight = com.welsato.parent.module.basebiz.runtime.ext.getString(R.string.wifi_dialog_right_btn)

            actionRight {
                viewModel.sendEvent(MediaListContract.MediaListEvent.CloseClick)
                startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
            }
        }
    }

    private fun getNewMediaModelList(uriList: List<String>): List<MediaListContract.MediaModel> {
        // Works on a copy of the current list, so the state is not changed until the replace event
        // is handled.
        val currentList = viewModel.currentState.mediaList.toMutableList()

        // A size mismatch keeps the current list unchanged instead of matching by index.
        if (uriList.size != currentList.size) {
            return currentList
        }

        // Example: current URIs [a, b, c] and edited [a, b2, c] give [a, new b2, c], where only
        // index 1 becomes a fresh image model and the rest keep all their fields.
        for (index in currentList.indices) {
            if (currentList[index].image.uri == uriList[index]) {
                continue
            }

            currentList[index] = MediaListContract.MediaModel(
                PublishContract.PublishModel.PublishMediaType.IMAGE,
                PublishContract.PublishModel.PublishEntrance.FRESH,
                MediaListContract.Image(uriList[index])
            )
        }

        return currentList
    }

    override fun onResume() {
        super.onResume()
        // Once the hint has been shown it is hidden again on each resume.
        if (ParentSpStore.hasPictureHintShown()) {
            hideHint()
        }
    }

    override fun showHint() {
        // The post runs after the current layout pass, and the shown flag is saved then, even if
        // the view is gone and nothing is made visible.
        requireView().findViewById<View>(R.id.publish_image_hint).post {
            ParentSpStore.setPictureHintShown(true)
            view?.findViewById<View>(R.id.publish_image_hint)
                ?.run {
                    if (this.visibility != View.VISIBLE) {
                        this.visibility = View.VISIBLE
                    }
                }
        }
        // 3秒后自动隐藏提示
        lifecycleScope.launch(kotlinx.coroutines.Dispatchers.Main) {
            kotlinx.coroutines.delay(3000)
            view?.findViewById<View>(R.id.publish_image_hint)
                ?.run {
                    if (this.visibility != View.GONE) {
                        this.visibility = View.GONE
                    }
                }
        }
    }

    override fun hideHint() {
        // Needs a live view; every caller here runs while the view exists.
        requireView().findViewById<View>(R.id.publish_image_hint).run {
            if (this.visibility != View.GONE) {
                this.visibility = View.GONE
            }
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
