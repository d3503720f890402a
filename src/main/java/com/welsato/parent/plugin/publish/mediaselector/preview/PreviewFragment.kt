/*
 * Shows a full-screen horizontal pager of media with a strip of selected thumbnails underneath,
 * and lets the user step through the items and toggle their selection. initData reads the "SOURCE"
 * argument and picks the lists from the activity-scoped view model state. With "IMAGE" it previews
 * every non-video media beside the separate selection; otherwise both lists are one copy of the
 * current selection. initViews builds both RecyclerViews, adapters, collectors and listeners from
 * those lateinit lists, so initData must have run first. Swipes and thumbnail taps only send
 * ImageIndexChanged events, and updateUI runs when the state's currentIndex changes; selection
 * toggles send events whose SelectItem and UnselectItem echoes update the strip and the check
 * icon.
 */
package com.welsato.parent.plugin.publish.mediaselector.preview

import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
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
import com.welsato.parent.plugin.publish.mediaselector.MediaSelectorContract
import com.welsato.parent.plugin.publish.mediaselector.MediaSelectorViewModel
import com.welsato.parent.plugin.publish.mediaselector.mediamodel.MediaModel
import com.welsato.parent.plugin.publish.mediaselector.mediamodel.MediaModelUtils
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * Each click goes through onClick, which is reached via the AntiShakeClickListener bound in
 * initListeners.
 */
class PreviewFragment : BaseFragment(), View.OnClickListener {

    // 当前显示的页面
    private var currentIndex = 0
    /**
     * Pages of rv_preview; currentIndex and the view model's current index are positions in this
     * list.
     */
    lateinit var previewImageList: List<MediaModel>
    /**
     * Source of the thumbnail strip; outside IMAGE mode it is the same list object as
     * previewImageList.
     */
    lateinit var selectedImageList: List<MediaModel>
    lateinit var previewLayoutManager: LinearLayoutManager

    private val viewModel by activityViewModels<MediaSelectorViewModel>()
    private val previewImagesAdapter = PreviewAdapter()
    private lateinit var selectedLayoutManager: LinearLayoutManager
    val selectImagesAdapter = SelectedAdapter()
    /**
     * Filled from the "SOURCE" argument; "IMAGE" and "BUTTON" change how selection and the first
     * index are handled.
     */
    var openSource = ""
    /**
     * Lets the first index emission in BUTTON mode be forced to page 0 once, after which it is
     * cleared.
     */
    var isFirst = true


    override fun getLayoutId(): Int {
        return R.layout.publish_preview_fragment
    }

    override fun initViews(view: View) {
        // The page counter is hidden in IMAGE mode, though updateUI still writes its text.
        if (openSource == "IMAGE") {
            val tvNum = view.findViewById<TextView>(R.id.tv_num)
            if (tvNum.visibility != View.GONE) {
                tvNum.visibility = View.GONE
            }
        }
        initSelectedRV()
        initPreviewRV()
        initAdapter()
        initObserver()
        initListeners()
    }

    override fun initData() {
        super.initData()
        val bundle = arguments
        bundle?.let {
            val temp = it.getString("SOURCE")
            openSource = temp.orEmpty()
        }
        // IMAGE mode keeps the selection and the browsable pages apart, so pages can be selected
        // or unselected freely.
        if (openSource == "IMAGE") {
            selectedImageList = viewModelState.selectedMedias()
            previewImageList =
                filterImages(viewModelState.mediaData().medias)
        } else {
            // Other modes browse only the selection, held in one new list that feeds both
            // adapters' sources.
            val temp = arrayListOf<MediaModel>()
            temp.addAll(viewModelState.selectedMedias())
            previewImageList = temp
            selectedImageList = temp
        }
    }

    private fun filterImages(source: List<MediaModel>): List<MediaModel> {
        return source.filter {
            !MediaModelUtils.isVideo(it)
        }
    }

    private fun initSelectedRV() {
        selectedLayoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }

        requireView().findViewById<RecyclerView>(R.id.rv_selected).apply {
            layoutManager = selectedLayoutManager
            adapter = selectImagesAdapter
            // Gaps of 16dp and 12dp are converted to pixels for BottomPreviewItemDecoration.
            val space =
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    16F,
                    NCAppContext.getAppContext().resources.displayMetrics
                ).toInt()
            val horizontalSpace =
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    12F,
                    NCAppContext.getAppContext().resources.displayMetrics
                ).toInt()
            addItemDecoration(
                BottomPreviewItemDecoration(
                    space,
                    horizontalSpace
                )
            )
            // Change animations are turned off so the notifyItemChanged calls in updateUI and the
            // event collector redraw rows without a cross-fade.
            requireView().findViewById<RecyclerView>(R.id.rv_selected)
                .apply {
                    val animator = itemAnimator
                    if (animator is SimpleItemAnimator) {
                        animator.supportsChangeAnimations = false
                    }
                }
        }

    }

    private fun initPreviewRV() {
        previewLayoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }

        requireView().findViewById<RecyclerView>(R.id.rv_preview).apply {
            layoutManager = previewLayoutManager
        }

        // Snapping makes every swipe stop on a whole page, so findFirstVisibleItemPosition at idle
        // is the page on screen.
        PagerSnapHelper().attachToRecyclerView(requireView().findViewById(R.id.rv_preview))

        requireView().findViewById<RecyclerView>(R.id.rv_preview).apply {
            adapter = previewImagesAdapter
            val animator = itemAnimator
            if (animator is SimpleItemAnimator) {
                animator.supportsChangeAnimations = false
            }
        }
    }

    private fun initAdapter() {
        previewImagesAdapter.setList(previewImageList)
        selectImagesAdapter.setList(selectedImageList)
        // A thumbnail tap is mapped to a preview page by equality; a selected video in IMAGE mode
        // is missing from the filtered pages, indexOf gives -1 and a toast is shown instead.
        selectImagesAdapter.setOnItemClickListener { _, _, position ->
            val data = selectImagesAdapter.getItem(position)
            val index = previewImageList.indexOf(data)
            if (index != -1) {
                viewModel.sendEvent(MediaSelectorContract.Event2.ImageIndexChanged(index))
            } else {
                HToast.show(R.string.publish_media_selector_out_of_album)
            }

        }
    }

    private fun initObserver() {
        lifecycleScope.launchWhenStarted {
            launch {
                // Every state emission refreshes the next button, whatever changed.
                viewModel.uiState.collect {
                    operationTextView()
                }
            }
            launch {
                viewModel.uiState.map {
                    it.currentIndex()
                }.distinctUntilChanged().collect { index ->
                    var position = index
                    // An index past the end falls back to 0, e.g. index 5 with 3 pages shows page
                    // 0; in BUTTON mode the first emission always shows page 0 whatever the stored
                    // index.
                    if (position > previewImageList.size - 1 || (isFirst && openSource == "BUTTON")) {
                        position = 0
                        isFirst = false
                    }

                    // With an empty page list, position 0 is not below size 0, so updateUI is
                    // skipped.
                    if (position < previewImageList.size) {
                        updateUI(position)
                    }

                }
            }
            launch {
                viewModel.event.collect { environment ->
                    when (environment) {
                        is MediaSelectorContract.Event2.SelectItem -> {
                            // Shadows the field with the same list object.
                            val selectedImageList = selectedImageList
                            val position = selectedImageList.indexOf(environment.media)
                            requireView().findViewById<ImageView>(R.id.iv_choose)
                                .setImageResource(R.drawable.publish_media_selected)
                            if (openSource == "IMAGE") {
                                // In IMAGE mode the new selection is appended to the strip;
                                // otherwise the item already has a row (both lists are one list),
                                // so setData only refreshes it in place.
                                selectImagesAdapter.addData(environment.media)
                                selectImagesAdapter.notifyItemChanged(selectedImageList.size - 2)
                            } else {
                                selectImagesAdapter.setData(position, environment.media)
                            }

                            selectedListScroll(environment.media)
                        }

                        is MediaSelectorContract.Event2.UnselectItem -> {
                            val selectedImageList = selectedImageList
                            val position = selectedImageList.indexOf(environment.media)
                            if (openSource == "IMAGE") {
                                // Removal uses the index carried by the event, not a lookup in the
                                // list.
                                selectImagesAdapter.removeAt(environment.index)
                            } else {
                                selectImagesAdapter.setData(position, environment.media)
                            }

                            requireView().findViewById<ImageView>(R.id.iv_choose)
                                .setImageResource(R.drawable.publish_media_unselected)
                        }

                        else -> {}
                    }
                }
            }
        }

    }

    private fun initListeners() {
        ViewClickBinder.bind(this, AntiShakeClickListener(this))
        requireView().findViewById<RecyclerView>(R.id.rv_preview).addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // Acts only once scrolling stops, and sends nothing when the page already equals
                // the state's index, so the updateUI scroll it triggers does not loop back into
                // another event.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val index = previewLayoutManager.findFirstVisibleItemPosition()
                    if (viewModel.currentState.currentIndex() == index) {
                        return
                    }
                    viewModel.sendEvent(
                        MediaSelectorContract.Event2.ImageIndexChanged(index)
                    )
                }
            }
        })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // The check area toggles the selection of the page currently shown.
            R.id.fl_choose -> {
                canChoose()
            }
            R.id.btn_next -> {
                viewModel.sendEvent(
                    MediaSelectorContract.Event2.ConfirmEvent
                )
            }
            R.id.iv_return -> {
                // The back button pops this fragment at once.
                BackNavigator.from(this, true).popBackImmediate()
            }
        }
    }

    /**
     * Scrolls the pager, sets the counter, moves the strip highlight and sets the check icon. The
     * row of the old currentIndex is redrawn before currentIndex changes, so its highlight is
     * cleared; e.g. moving from page 2 to page 4 redraws the strip rows of items 2 and 4.
     */
    internal fun updateUI(index: Int) {
        requireView().findViewById<RecyclerView>(R.id.rv_preview)
            .scrollToPosition(index)
        val imageCount = previewImageList.size
        requireView().findViewById<TextView>(R.id.tv_num).text =
            "${index + 1}/$imageCount"
        selectImagesAdapter.setCurrentUri(previewImageList[index].uri)
        previewImageList[currentIndex].apply {
            selectImagesAdapter.notifyItemChanged(
                selectedImageList.indexOf(this)
            )
        }
        previewImageList[index].apply {
            selectImagesAdapter.notifyItemChanged(
                selectedImageList.indexOf(this)
            )
            selectedListScroll(this)

        }
        // Must follow the redraw of the old row, which reads the previous value.
        currentIndex = index
        // The check icon follows the page's own isSelect flag, not membership in the strip.
        if (previewImageList[index].isSelect) {
            requireView().findViewById<ImageView>(R.id.iv_choose)
                .setImageResource(R.drawable.publish_media_selected)
        } else {
            requireView().findViewById<ImageView>(R.id.iv_choose)
                .setImageResource(R.drawable.publish_media_unselected)
        }

    }

    private fun canChoose() {
        // Ignores taps when there is no page at currentIndex, such as with an empty list.
        if (previewImageList.size <= currentIndex) {
            return
        }
        val data = previewImageList[currentIndex]
        // A selected page sends a cancel event; an unselected one sends a select event, and both
        // go through the view model before the collector updates the strip.
        if (data.isSelect) {
            viewModel.sendEvent(
                MediaSelectorContract.Event2.CancelSelectEvent(data)
            )
        } else {
            if (openSource == "IMAGE") {
                // Only IMAGE mode enforces the limit: with a limit of 9 and 9 selected, a toast is
                // shown and no event is sent.
                if (selectedImageList.size == viewModel.config.imageSelectLimit) {
                    HToast.show(
                        getString(
                            R.string.publish_media_selector_max_image_select,
                            viewModel.config.imageSelectLimit,
                        )
                    )
                    return
                }
            }

            viewModel.sendEvent(
                MediaSelectorContract.Event2.SelectItem(data)
            )
        }
    }

    /**
     * Smooth-scrolls the strip to the item's row; nothing happens when the item is not in the
     * strip.
     */
    internal fun selectedListScroll(item: MediaModel) {
        val index = selectedImageList.indexOf(item)
        if (index != -1) {
            requireView().findViewById<RecyclerView>(R.id.rv_selected).smoothScrollToPosition(index)
        }
    }

    internal fun operationTextView() {
        viewModelState.selectedMedias().let {
            if (it.isEmpty()) {
                requireView().findViewById<FlatButton>(R.id.btn_next).apply {
                    text =
                        ""
                }
            } else {
                requireView().findViewById<FlatButton>(R.id.btn_next).apply {
                    text = String.format("", it.size)
                }

            }
            requireView().findViewById<FlatButton>(R.id.btn_next).apply {
                // The next button is enabled only while the state's selection is non-empty.
                isEnabled = it.isNotEmpty()
            }
        }
    }

    private fun scrollToCenter(index: Int) {
        (selectImagesAdapter.weakRecyclerView.get())?.let {
            var offset = it.width / 2
            offset -= TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                32F,
                NCAppContext.getAppContext().resources.displayMetrics
            )
                .toInt()
            selectedLayoutManager.scrollToPositionWithOffset(index, offset)
        }
    }

    /**
     * Reads viewModel.currentState on each access, so callers see the latest state rather than a
     * snapshot.
     */
    private val viewModelState: MediaSelectorContract.MediaSelectorState
        get() = viewModel.currentState

    companion object {
        private const val TAG = "PreviewFragment"
    }
}
