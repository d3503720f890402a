/*
 * Drives a horizontal media preview pager above a strip of the currently selected items, keeping
 * both in step with a MediaSelectorViewModel shared with the host activity. Subclasses fill
 * previewImageList and selectedImageList and supply index and updateIndex. Swipes in the pager and
 * taps in the strip report a new position through updateIndex. Whenever uiState emits and index
 * has changed, the fragment scrolls the pager, updates the counter, moves the highlight border in
 * the strip and centers it. The choose button sends select or cancel events, subject to the
 * configured image limit.
 */
package com.welsato.parent.plugin.publish.mediaselector.preview

import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.welsato.android.h.parent.R
import com.welsato.common.base.NCAppContext
import com.welsato.common.ui.base.fragment.BaseFragment
import com.welsato.parent.module.basebiz.components.ViewClickBinder
import com.welsato.parent.module.commonui.toast.HToast
import com.welsato.parent.module.commonui.uibase.listener.AntiShakeClickListener
import com.welsato.parent.plugin.publish.mediaselector.MediaSelectorContract
import com.welsato.parent.plugin.publish.mediaselector.MediaSelectorViewModel
import com.welsato.parent.plugin.publish.mediaselector.mediamodel.MediaModel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

abstract class BasePreviewFragment : BaseFragment(), View.OnClickListener {
    /**
     * Position last shown by the observer. It starts at 0 and is read by onClick and to find which
     * strip item loses its border.
     */
    var currentIndex = 0

    companion object {
        private const val TAG = "PreviewFragment"
    }

    /**
     * Both lists are lateinit and are read by initAdapter, so they must be assigned before
     * initViews runs, or access throws.
     */
    lateinit var previewImageList: MutableList<MediaModel>

    lateinit var selectedImageList: MutableList<MediaModel>

    val viewModel: MediaSelectorViewModel by activityViewModels()

    private val previewImagesAdapter = PreviewAdapter()

    private val selectImagesAdapter = SelectedAdapter()

    private lateinit var layoutManager : LinearLayoutManager

    /**
     * Position the subclass reports as current. The observer re-reads it on each uiState emission,
     * and the scroll listener compares against it.
     */
    abstract val index : Int

    override fun getLayoutId(): Int {
        return R.layout.publish_preview_fragment
    }

    abstract fun initPreviewList()

    abstract fun initBottomPreviewList()

    abstract fun obServeUpdateList()

    override fun initData() {
        super.initData()
        initPreviewList()
        initBottomPreviewList()
    }

    /**
     * initRecycleView must run first, because it assigns the lateinit layoutManager that
     * scrollToCenter uses from the observer.
     */
    override fun initViews(view: View) {
        initRecycleView()
        initAdapter()
        initObserver()
        initListeners()
    }

    /**
     * Only the adapter data is replaced here. selectedImageList, used for positions and the limit
     * check, is not reassigned.
     */
    fun updateBottomList(list : List<MediaModel>) {
        selectImagesAdapter.setList(list)
    }

    private fun initRecycleView() {
        val ctx = this.context
        val previewLayoutManager = LinearLayoutManager(ctx)
        previewLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        requireView().findViewById<RecyclerView>(R.id.rv_preview).layoutManager = previewLayoutManager
        // The pager snaps one page at a time, so after a fling settles, the first visible item is
        // the one on screen.
        PagerSnapHelper().attachToRecyclerView(requireView().findViewById(R.id.rv_preview))
        requireView().findViewById<RecyclerView>(R.id.rv_preview).adapter = previewImagesAdapter
        (requireView().findViewById<RecyclerView>(R.id.rv_preview).itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations =
            false
        // Change animations are turned off so notifyItemChanged redraws without a crossfade. When
        // scrolling stops, the landed page is reported unless it already equals index.
        requireView().findViewById<RecyclerView>(R.id.rv_preview)
            .addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        val firstPosition =
                            previewLayoutManager.findFirstVisibleItemPosition()
                        if (index == firstPosition) {
                            return
                        }
                        updateIndex(firstPosition)
                    }
                }
            })

        layoutManager = LinearLayoutManager(ctx)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        requireView().findViewById<RecyclerView>(R.id.rv_selected).let {
            it.layoutManager = layoutManager
            // The strip snaps freely rather than page by page, and its change animations are also
            // turned off.
            LinearSnapHelper().attachToRecyclerView(requireView().findViewById(R.id.rv_selected))
            it.adapter = selectImagesAdapter
            (it.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        }
    }

    abstract fun updateIndex(newIndex: Int)

    private fun initAdapter() {
        previewImagesAdapter.setList(previewImageList)
        selectImagesAdapter.setList(selectedImageList)
        // The tapped strip item is mapped back to its pager position by equality lookup. An item
        // absent from previewImageList (-1) is ignored.
        selectImagesAdapter.setOnItemClickListener { adapter, view, position ->
            val element = selectImagesAdapter.getItem(position)
            val index = previewImageList.indexOf(element)
            if (index != -1) {
                updateIndex(index)
            }
        }
    }

    private fun initObserver() {
        obServeUpdateList()
        lifecycleScope.launchWhenStarted {
            launch {
                // The mapping ignores the emitted state and reads index, so distinctUntilChanged
                // passes only real position changes. The collection pauses whenever the fragment
                // is below STARTED.
                viewModel.uiState.map { index }.distinctUntilChanged().collect { index ->
                    requireView().findViewById<RecyclerView>(R.id.rv_preview).scrollToPosition(index)
                    val itemCount = previewImageList.size
                    requireView().findViewById<TextView>(R.id.tv_num).text =
                        ((index + 1).toString() + "/" + itemCount)
                    selectImagesAdapter.setCurrentUri(previewImageList[index].uri) // 更新选中边框
                    // This must be read before currentIndex is overwritten, since it locates the
                    // previously highlighted strip item.
                    val oldSelectedPosition = selectedImageList.indexOf(previewImageList[currentIndex])
                    selectImagesAdapter.notifyItemChanged(oldSelectedPosition) // 更新选中边框
                    val newSelectedPosition = selectedImageList.indexOf(previewImageList[index])
                    selectImagesAdapter.notifyItemChanged(newSelectedPosition) // 更新选中边框
                    scrollToCenter(newSelectedPosition)   // 居中底部preview
                    currentIndex = index
                    // The choose icon mirrors the isSelect flag of the newly shown item.
                    if (previewImageList[index].isSelect) {
                        requireView().findViewById<ImageView>(R.id.iv_choose)
                            .setImageResource(R.drawable.publish_media_selected)
                    } else {
                        requireView().findViewById<ImageView>(R.id.iv_choose)
                            .setImageResource(R.drawable.publish_media_unselected)
                    }
                }
            }
        }
    }

    private fun initListeners() {
        // ViewClickBinder is handed this fragment wrapped in AntiShakeClickListener, which is also
        // given this fragment as the onClick handler below.
        ViewClickBinder.bindClickListener(this, AntiShakeClickListener(this))
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_choose -> {
                val model = previewImageList[currentIndex]
                if (model.isSelect) {
                    // 取消
                    viewModel.sendEvent(MediaSelectorContract.Event2.CancelSelectEvent(model))
                    requireView().findViewById<ImageView>(R.id.iv_choose).setImageResource(
                        R.drawable.publish_media_unselected
                    )
                } else {
                    // 选中
                    if (selectedImageList.size == viewModel.config.imageSelectLimit) {
                        // Selection is refused when the selected list already holds exactly
                        // imageSelectLimit items. For example, with a limit of 9 and 9 selected, a
                        // toast naming 9 appears and no event is sent.
                        HToast.show(
                            getString(
                                R.string.publish_media_selector_max_image_select,
                                viewModel.config.imageSelectLimit
                            )
                        )
                        return
                    }
                    viewModel.sendEvent(MediaSelectorContract.Event2.SelectItem(model))
                    requireView().findViewById<ImageView>(R.id.iv_choose)
                        .setImageResource(R.drawable.publish_media_selected)

                    // Targets the last position of selectedImageList as it stands when this line
                    // runs.
                    val index = selectedImageList.size - 1
                    scrollToCenter(index)
                }
            }
        }
    }

    // recycleview居中
    private fun scrollToCenter(position: Int) {
        // The strip is reached through the adapter's weak reference. If that yields null, nothing
        // scrolls.
        val rv = selectImagesAdapter.weakRecyclerView.get()
        rv?.let {
            val centerWidth = it.width / 2
            // The offset is half the strip width minus 32dp in pixels. For example, 1080px wide at
            // density 3 gives 540 − 96 = 444, so the item's leading edge lands 444px from the
            // start.
            val firstOffset = centerWidth - TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                (16 * 2).toFloat(), NCAppContext.getAppContext().resources.displayMetrics
            ).toInt()
            layoutManager.scrollToPositionWithOffset(position, firstOffset)
        }

    }

    /**
     * Nothing beyond the base class's teardown is done here.
     */
    override fun onDestroyView() {

    super.onDestroyView()

    }
}
