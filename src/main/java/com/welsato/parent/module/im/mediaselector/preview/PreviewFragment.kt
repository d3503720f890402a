/*
 * Shows a full-screen, page-snapping preview of media items above a horizontal strip of selected
 * thumbnails, and lets the user select or deselect the item on the current page. initData picks
 * both lists from the activity-scoped MediaSelectorViewModel according to the "SOURCE" argument,
 * and initViews then builds the two RecyclerViews, fills the adapters and starts collecting state
 * and events. Scrolling the pager or tapping a thumbnail does not move the UI directly. Either one
 * sends a PreviewPositionEvent, and the previewPosition collector drives updateUI. Selection
 * requests go to the view model, and the icon and strip change only when SelectedEvent or
 * DeselectedEvent comes back.
 */
package com.welsato.parent.module.im.mediaselector.preview

import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.welsato.android.h.parent.R
import com.welsato.common.base.NCAppContext
import com.welsato.common.fragment.BackNavigator
import com.welsato.common.ui.base.fragment.BaseFragment
import com.welsato.parent.module.basebiz.components.ViewClickBinder
import com.welsato.parent.module.commonui.button.FlatButton
import com.welsato.parent.module.commonui.toast.HToast
import com.welsato.parent.module.commonui.uibase.listener.AntiShakeClickListener
import com.welsato.parent.module.im.mediaselector.MediaSelectorViewModel
import com.welsato.parent.module.im.mediaselector.MediaSelectorContract.MediaSelectorEvent
import com.welsato.parent.module.im.mediaselector.mediamodel.MediaModel
import com.welsato.parent.module.im.mediaselector.mediamodel.isVideo
import com.welsato.parent.plugin.publish.mediaselector.preview.BottomPreviewItemDecoration
import com.ss.android.videoshop.mediaview.SimpleMediaView
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class PreviewFragment : BaseFragment(), View.OnClickListener {

    /**
     * Scoped to the activity, so this fragment reads and changes the same selection state as the
     * rest of the media selector.
     */
    private val viewModel: MediaSelectorViewModel by activityViewModels()

    /**
     * Both lists are assigned in initData, so they must be ready before initViews touches the
     * adapters or the observers.
     */
    private lateinit var previewImageList: List<MediaModel>
    private lateinit var selectedImageList: List<MediaModel>
    private val previewImagesAdapter = PreviewAdapter()

    private val selectImagesAdapter = SelectedAdapter()

    private lateinit var previewLayoutManager: LinearLayoutManager
    private lateinit var selectedLayoutManager: LinearLayoutManager
    /**
     * Index into previewImageList of the page shown last. updateUI uses the old value to
     * un-highlight the previous thumbnail before replacing it, and canChoose acts on it.
     */
    private var currentIndex: Int = 0
    /**
     * Read from the "SOURCE" argument. "IMAGE" and "BUTTON" are the values compared here; any
     * other value takes the non-IMAGE branches.
     */
    private var openSource = ""
    /**
     * Only the first previewPosition emission in "BUTTON" mode is forced to 0. After that the
     * stored position is honoured.
     */
    private var isFirst = true

    override fun getLayoutId(): Int {
        return R.layout.dali_im_preview_fragment
    }

    override fun initData() {
        super.initData()
        arguments?.getString("SOURCE")?.let {
            openSource = it
        }
        // In IMAGE mode the pager shows the whole current folder (empty if there is none), and the
        // strip uses the state's selection list. In other modes both adapters get one snapshot
        // copy of the selection. The strip then keeps a fixed set of items, and deselecting only
        // replaces an entry instead of removing it.
        if (openSource == "IMAGE") {
            selectedImageList = viewModel.currentState.selectedMedias
            previewImageList = viewModel.currentState.currentFolder?.medias.orEmpty()
        } else {
            val list = mutableListOf<MediaModel>()
            list.addAll(viewModel.currentState.selectedMedias)
            previewImageList = list
            selectedImageList = list
        }
    }

    override fun initViews(view: View) {
        if (openSource == "IMAGE") {
            // The tv_num view is hidden only when opened with "IMAGE".
            requireView().findViewById<TextView>(R.id.tv_num).isVisible = false
        }
        // The layout managers are created here, before initObserver, because updateUI and the
        // scroll listener read them.
        initSelectedRV()
        initPreviewRV()
        initAdapter()
        initObserver()
        initListeners()
    }

    override fun onPause() {
        // The same pager position is used for the view and the adapter item. If the page is a
        // video and its view is still attached, b() is called on its SimpleMediaView before the
        // fragment pauses. A negative result means no item is laid out, and the step is skipped.
        val firstCompletelyVisibleItemPosition =
            previewLayoutManager.findFirstVisibleItemPosition()
        if (firstCompletelyVisibleItemPosition >= 0) {
            val view =
                previewLayoutManager.findViewByPosition(firstCompletelyVisibleItemPosition)
            val model = previewImagesAdapter.getItem(firstCompletelyVisibleItemPosition)
            if (model.isVideo() && view != null) {
                val videoView =
                    view.findViewById<SimpleMediaView>(R.id.lv_video_item)
                videoView?.b()
            }
        }
        super.onPause()
    }

    private fun initSelectedRV() {
        selectedLayoutManager = LinearLayoutManager(context)
        selectedLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        requireView().findViewById<RecyclerView>(R.id.rv_selected).apply {
            layoutManager = selectedLayoutManager
            adapter = selectImagesAdapter

            // 16dp and 12dp are converted to pixels with the app's display metrics and passed to
            // BottomPreviewItemDecoration.
            val space = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 16f,
                NCAppContext.getAppContext().resources.displayMetrics
            ).toInt()
            val containerWidth = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 12f,
                NCAppContext.getAppContext().resources.displayMetrics
            ).toInt()
            addItemDecoration(
                BottomPreviewItemDecoration(
                    space,
                    containerWidth
                )
            )
            (itemAnimator as? SimpleItemAnimator)?.apply {
                // Turning off change animations stops the payload-based notifyItemChanged calls in
                // updateUI from cross-fading the thumbnails.
                supportsChangeAnimations = false
            }
        }
    }

    private fun initPreviewRV() {
        previewLayoutManager = LinearLayoutManager(context)
        previewLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        requireView().findViewById<RecyclerView>(R.id.rv_preview).run {
            layoutManager = previewLayoutManager
            // Each fling settles on exactly one page. The idle-state listener in initListeners
            // relies on this when it treats the first visible item as the current page.
            PagerSnapHelper().attachToRecyclerView(this)
            adapter = previewImagesAdapter
            (itemAnimator as? SimpleItemAnimator)?.apply {
                supportsChangeAnimations = false
            }
        }
    }

    private fun initAdapter() {
        previewImagesAdapter.setList(previewImageList)
        // Taps only matter for videos. If k() on the video view is true, b() is called. Otherwise
        // the cover and play icon are hidden and a() is called.
        previewImagesAdapter.setOnItemClickListener { _, view, position ->
            val model = previewImagesAdapter.getItem(position)
            if (model.isVideo()) {
                val videoView =
                    view.findViewById<SimpleMediaView>(R.id.lv_video_item)
                if (videoView.k()) {
                    videoView.b()
                } else {
                    val selectedVideoCover =
                        view.findViewById<VideoCoverDraweeView>(R.id.sdv_video_cover)
                    selectedVideoCover.isVisible = false
                    videoView.a()
                    view.findViewById<ImageView>(R.id.iv_play).isVisible = false
                }
            }
        }

        selectImagesAdapter.setList(selectedImageList)
        // A thumbnail tap is turned into a pager position by looking the model up in
        // previewImageList. In IMAGE mode a selection made in another folder gives -1 and shows
        // the out-of-album toast instead.
        selectImagesAdapter.setOnItemClickListener { _, _, position ->
            val model = selectImagesAdapter.getItem(position)
            val scrollPosition =
                previewImageList.indexOf(model)
            if (scrollPosition != -1) {
                viewModel.sendEvent(MediaSelectorEvent.PreviewPositionEvent(scrollPosition))
            } else {
                HToast.show(R.string.dali_im_media_selector_out_of_album)
            }
        }
    }

    private fun initObserver() {
        // The three child coroutines collect concurrently and are suspended whenever the fragment
        // is below STARTED.
        lifecycleScope.launchWhenStarted {
            launch {
                // Every state emission refreshes the Next button label and enabled state.
                viewModel.uiState.collect {
                    operationTextView()
                }
            }
            launch {
                // distinctUntilChanged makes unrelated state changes leave the pager alone.
                // Example: with 5 items, a position of 7 is out of range and becomes 0. In BUTTON
                // mode the first emission also becomes 0. The size check skips everything when the
                // list is empty.
                viewModel.uiState.map { it.previewPosition }
                    .distinctUntilChanged()
                    .collect { previewPosition ->
                        var startScrollPosition = previewPosition
                        // Start from the first item when out of range or on the first open from the button
                        if (previewPosition > previewImageList.size - 1 || isFirst && openSource == "BUTTON") {
                            isFirst = false
                            startScrollPosition = 0
                        }
                        if (startScrollPosition < previewImageList.size) {
                            updateUI(startScrollPosition)
                        }
                    }
            }
            launch {
                viewModel.event.collect {
                    when (it) {
                        is MediaSelectorEvent.SelectedEvent -> {
                            val position =
                                selectedImageList.indexOf(it.model)
                            requireView().findViewById<ImageView>(R.id.iv_choose)
                                .setImageResource(R.drawable.dali_im_media_selected)
                            // In IMAGE mode the new model is appended to the strip, and the item
                            // at selectedImageList.size - 2 is refreshed. In other modes the
                            // snapshot already holds the model, so its entry is replaced in place
                            // to redraw its state.
                            if (openSource == "IMAGE") {
                                selectImagesAdapter.addData(it.model)
                                selectImagesAdapter.notifyItemChanged(selectedImageList.size - 2)
                            } else {
                                selectImagesAdapter.replaceItemAt(
                                    position,
                                    it.model
                                )
                            }
                            selectedListScroll(it.model)
                        }

                        is MediaSelectorEvent.DeselectedEvent -> {
                            val position =
                                selectedImageList.indexOf(it.model)
                            if (openSource == "IMAGE") {
                                // This removes by the index carried in the event, not by the
                                // indexOf result computed above.
                                selectImagesAdapter.removeAt(it.position)
                            } else {
                                selectImagesAdapter.replaceItemAt(
                                    position,
                                    it.model
                                )
                            }
                            requireView().findViewById<ImageView>(R.id.iv_choose)
                                .setImageResource(R.drawable.dali_im_media_unselected)
                        }

                        else -> {
                        }
                    }
                }
            }
        }
    }

    private fun initListeners() {
        // Click handling is bound through an AntiShakeClickListener that wraps this fragment. Its
        // onClick dispatches by view id.
        ViewClickBinder.bind(this, AntiShakeClickListener(this))

        val rvPreview = requireView().findViewById<RecyclerView>(R.id.rv_preview)

        rvPreview.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // The page is only reported once scrolling stops. Skipping an unchanged position
                // avoids resending the state the collector would ignore anyway.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val curPosition = previewLayoutManager.findFirstVisibleItemPosition()
                    if (viewModel.currentState.previewPosition == curPosition) return
                    viewModel.sendEvent(MediaSelectorEvent.PreviewPositionEvent(curPosition))
                }
            }
        })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_next -> {
                viewModel.sendEvent(MediaSelectorEvent.ConfirmEvent)
            }
            R.id.iv_return -> {
                BackNavigator.from(this, true).popBackImmediate()
            }

            // Toggles selection of the page at currentIndex.
            R.id.fl_choose -> {
                canChoose()
            }
            else -> {}
        }
    }

    private fun updateUI(curPosition: Int) {
        // The pager jumps without animation. The thumbnail highlight follows through
        // setSelectedUri.
        requireView().findViewById<RecyclerView>(R.id.rv_preview)
            .scrollToPosition(curPosition)
        // Any exception here, such as an out-of-range index, ends updateUI early, leaving
        // currentIndex and the choose icon unchanged.
        try {
            selectImagesAdapter.setSelectedUri(previewImageList[curPosition].uri)
        } catch (e: Exception) {
            return
        }

        // preModel is read before currentIndex is overwritten below. The non-null payload asks for
        // a partial rebind of just the old and the new thumbnail.
        val preModel = previewImageList[currentIndex]
        val currentModel = previewImageList[curPosition]
        selectImagesAdapter.notifyItemChanged(
            selectedImageList.indexOf(preModel),
            Any()
        )
        selectImagesAdapter.notifyItemChanged(
            selectedImageList.indexOf(currentModel),
            Any()
        )
        selectedListScroll(currentModel)
        currentIndex = curPosition
        // The choose icon mirrors the isSelect flag of the model now shown.
        if (previewImageList[curPosition].isSelect) {
            requireView().findViewById<ImageView>(R.id.iv_choose)
                .setImageResource(R.drawable.dali_im_media_selected)
        } else {
            requireView().findViewById<ImageView>(R.id.iv_choose)
                .setImageResource(R.drawable.dali_im_media_unselected)
        }
    }

    private fun canChoose() {
        val curItem = previewImageList[currentIndex]
        // This only sends the request. The icon and strip change in the SelectedEvent or
        // DeselectedEvent handlers.
        if (curItem.isSelect) {
            viewModel.sendEvent(
                MediaSelectorEvent.CancelSelectEvent(curItem)
            )
        } else {
            // Only IMAGE mode checks the limit. Example: with a limit of 9 and 9 selected, the
            // toast shows the limit and no event is sent.
            if (openSource == "IMAGE" && selectedImageList.size == viewModel.config.imageSelectLimit) {
                val toastContent = getString(
                    R.string.dali_im_media_selector_max_select,
                    viewModel.config.imageSelectLimit
                )
                HToast.show(toastContent)
                return
            }
            viewModel.sendEvent(MediaSelectorEvent.SelectEvent(curItem))
        }
    }

    private fun selectedListScroll(model: MediaModel) {
        // indexOf gives -1 when the model is not in the strip, and then no scroll happens.
        selectedImageList.indexOf(model).let {
            if (it != -1) {
                requireView().findViewById<RecyclerView>(R.id.rv_selected).smoothScrollToPosition(it)
            }
        }
    }

    private fun operationTextView() {
        val items = viewModel.currentState.selectedMedias
        val nextEnableText = getString(R.string.dali_im_media_selector_next)
        // The label doubles as the format pattern, with the selected count as the argument when
        // the selection is not empty.
        val nextText = "$nextEnableText"

        if (items.isEmpty()) {
            requireView().findViewById<FlatButton>(R.id.btn_next).text = nextEnableText
        } else {
            requireView().findViewById<FlatButton>(R.id.btn_next).text =
                String.format(nextText, items.size)
        }
        // Next is enabled only while at least one item is selected.
        requireView().findViewById<FlatButton>(R.id.btn_next).isEnabled = items.isNotEmpty()
    }

    private fun scrollToCenter(position: Int) {
        val viewItem = selectImagesAdapter.weakRecyclerView.get()
        if (viewItem != null) {
            val centerX = viewItem.width / 2 - TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 32f,
                NCAppContext.getAppContext().resources.displayMetrics
            ).toInt()
            selectedLayoutManager.scrollToPositionWithOffset(position, centerX)
        }
    }

    companion object {
    }
}
