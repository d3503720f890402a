/*
 * Shows a two-row, horizontally scrolling grid of text bubbles that shares TextViewModel and
 * ImageEditTrackViewModel with its activity. The list follows uiState.textBubbles, and
 * uiState.bubblePageState switches between a spinner, the grid and a failure page with a retry
 * button. A tap on cell 0 sends Confirm to the view model. A tap on any other cell sends
 * FontPageSelected and logs the bubble's name. FontPageScrolled events from the view model redraw
 * only the cell whose position they carry.
 */
package com.welsato.parent.plugin.publish.imageedit.text.bubble

import android.animation.ValueAnimator
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welsato.android.h.parent.R
import com.welsato.common.base.NCAppContext
import com.welsato.common.ui.base.fragment.BaseFragment
import com.welsato.parent.module.basebiz.components.ViewClickBinder
import com.welsato.parent.module.commonui.uibase.listener.AntiShakeClickListener
import com.welsato.parent.plugin.publish.imageedit.text.TextContract
import com.welsato.parent.plugin.publish.imageedit.text.TextViewModel
import com.welsato.parent.plugin.publish.imageedit.text.font.ItemClickListener
import com.welsato.parent.plugin.publish.track.ImageEditTrackViewModel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged

class TextBubbleFragment : BaseFragment(), View.OnClickListener {

    private val viewModel: TextViewModel by activityViewModels()
    private val trackViewModel: ImageEditTrackViewModel by activityViewModels()

    /**
     * Exposed as a plain Java field so other classes can reach the same adapter instance that the
     * grid and the item decoration both use.
     */
    @JvmField
    val adapter = TextBubbleAdapter()
    /**
     * Spinner rotation from 0 to 360 degrees over 1000 ms at constant speed, restarting without
     * end, so the icon turns once per second until cancelled.
     */
    private val rotationAnimator = ValueAnimator.ofFloat(0f, 360f).apply {
        duration = 1000
        repeatCount = ValueAnimator.INFINITE
        repeatMode = ValueAnimator.RESTART
        interpolator = LinearInterpolator()
    }

    override fun getLayoutId(): Int {
        return R.layout.publish_image_edit_fragment_text_bubble
    }

    /**
     * The same Done event is sent here and by the retry button, so the first load and a retry
     * reach the view model the same way. Listeners are attached before the event is sent.
     */
    override fun initViews(view: View) {
        ViewClickBinder.bind(this, AntiShakeClickListener(this))

        initRecyclerView()
        initListeners()
        viewModel.sendEvent(TextContract.TextEvent.Done)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_bubble_load_retry -> {
                viewModel.sendEvent(TextContract.TextEvent.Done)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun initRecyclerView() {
        view?.findViewById<RecyclerView>(R.id.rv_text_bubble)?.run {
            adapter = this@TextBubbleFragment.adapter
            // With no item animator, notifyItemChanged from a scroll event redraws the cell in
            // place instead of cross-fading it.
            itemAnimator = null
            // With two spans laid out horizontally, even positions fill the top row and odd
            // positions the bottom row, so each column holds a pair such as 0 and 1, then 2 and 3.
            layoutManager = GridLayoutManager(requireContext(), 2, RecyclerView.HORIZONTAL, false)
            // Leading margin on the first column, top gap on the second row, wider trailing gap except at the end
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    super.getItemOffsets(outRect, view, parent, state)
                    val position = parent.getChildAdapterPosition(view)
                    // Positions 0 and 1 form the first column, which gets a 16 dp leading margin.
                    if (position <= 1) {
                        outRect.left =
                            TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                16f,
                                NCAppContext.getAppContext().resources.displayMetrics
                            )
                                .toInt()
                    }
                    // Odd positions sit in the bottom row, so this 4 dp top offset spaces the two
                    // rows apart.
                    if (position % 2 != 0) {
                        outRect.top =
                            TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                4f,
                                NCAppContext.getAppContext().resources.displayMetrics
                            )
                                .toInt()
                    }
                    outRect.right =
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            20f,
                            NCAppContext.getAppContext().resources.displayMetrics
                        )
                            .toInt()
                    // With itemCount 6, positions 4 and 5 get 16 dp on the right instead of 20 dp.
                    // All other positions keep the 20 dp gap set just above.
                    if (position >= this@TextBubbleFragment.adapter.itemCount - 2) {
                        outRect.right =
                            TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                16f,
                                NCAppContext.getAppContext().resources.displayMetrics
                            )
                                .toInt()
                    }

                }
            })
        }
        adapter.itemClickListener = (object : ItemClickListener {
            override fun onItemClick(position: Int, v: View) {
                // Cell 0 acts as an action rather than a bubble and sends Confirm. It is not
                // tracked.
                if (position == 0) viewModel.sendEvent(TextContract.TextEvent.Confirm)
                else {
                    viewModel.sendEvent(
                        TextContract.TextEvent.FontPageSelected(
                            position
                        )
                    )
                    // getOrNull skips the tracking call when the position is past the end of the
                    // current list.
                    val model = viewModel.currentState.textBubbles.getOrNull(position)
                    model?.let {
                        trackViewModel.logContextItemClick(
                            com.welsato.parent.module.basebiz.runtime.ext.getString(R.string.publish_text_bubble),
                            model.name
                        )
                    }
                }
            }
        })
    }

    private fun initListeners() {
        lifecycleScope.launchWhenStarted {
            // The comparison is by reference, so the adapter is refilled only when the view model
            // publishes a new list instance. Changes made inside the same list object do not reach
            // setItems here.
            viewModel.uiState.distinctUntilChanged { old, new ->
                old.textBubbles === new.textBubbles
            }.collect {
                adapter.setItems(it.textBubbles)
            }
        }
        // This collector takes every uiState emission, not only changes to the load status. The
        // visibility checks below therefore avoid setting a value the view already has.
        lifecycleScope.launchWhenCreated {
            viewModel.uiState.collect {
                when (it.bubblePageState) {
                    // While loading, the grid is made INVISIBLE rather than GONE, so it keeps its
                    // layout space.
                    TextContract.LoadingStatus.LOADING -> {
                        view?.findViewById<RecyclerView>(R.id.rv_text_bubble)?.run {
                            if (visibility != View.INVISIBLE) visibility = View.INVISIBLE
                        }

                        showLoading()
                        hideFailPage()
                    }
                    TextContract.LoadingStatus.SUCCESS -> {
                        view?.findViewById<RecyclerView>(R.id.rv_text_bubble)?.run {
                            if (visibility != View.VISIBLE) visibility = View.VISIBLE
                        }
                        hideLoading()
                        hideFailPage()
                    }
                    TextContract.LoadingStatus.FAIL -> {
                        view?.findViewById<RecyclerView>(R.id.rv_text_bubble)?.run {
                            if (visibility != View.INVISIBLE) visibility = View.INVISIBLE
                        }
                        hideLoading()
                        showFailPage()
                    }
                }
            }
        }
        // Only FontPageScrolled events are handled here. Every other event on the stream is
        // ignored by this fragment.
        lifecycleScope.launchWhenStarted {
            viewModel.event.collect {
                if (it is TextContract.TextEvent.FontPageScrolled) {
                    adapter.notifyItemChanged(it.position)
                }
            }
        }
    }

    private fun showLoading() {
        view?.findViewById<ImageView>(R.id.iv_bubble_loading)?.run {
            // The rotation is reset so each loading phase starts the spinner from upright.
            this.rotation = 0f
        }
        view?.findViewById<ImageView>(R.id.iv_bubble_loading)?.run {
            if (visibility != View.VISIBLE) visibility = View.VISIBLE
        }
        view?.findViewById<TextView>(R.id.tv_bubble_loading)?.run {
            if (visibility != View.VISIBLE) visibility = View.VISIBLE
        }
        // The update listener is added on every call and removed in hideLoading, so each
        // LOADING-to-other change leaves no listener behind. It looks the view up again each
        // frame, so the listener does nothing after the view is gone.
        rotationAnimator.addUpdateListener {
            val value = it.animatedValue as Float
            view?.findViewById<ImageView>(R.id.iv_bubble_loading)?.run {
                this.rotation = value
            }
        }
        rotationAnimator.start()
    }

    private fun hideLoading() {
        view?.findViewById<ImageView>(R.id.iv_bubble_loading)?.run {
            if (visibility != View.INVISIBLE) visibility = View.INVISIBLE
        }
        view?.findViewById<TextView>(R.id.tv_bubble_loading)?.run {
            if (visibility != View.INVISIBLE) visibility = View.INVISIBLE
        }
        // Listeners are removed before cancel, so no further rotation updates reach the icon once
        // loading ends.
        rotationAnimator.removeAllUpdateListeners()
        rotationAnimator.cancel()
    }

    /**
     * Shows the failure message and the retry button together. Its onClick sends Done again.
     */
    private fun showFailPage() {
        view?.findViewById<TextView>(R.id.tv_bubble_load_fail)?.run {
            if (visibility != View.VISIBLE) visibility = View.VISIBLE
        }
        view?.findViewById<TextView>(R.id.btn_bubble_load_retry)?.run {
            if (visibility != View.VISIBLE) visibility = View.VISIBLE
        }
    }

    /**
     * Both views are made INVISIBLE rather than GONE, matching how the grid and the spinner are
     * hidden.
     */
    private fun hideFailPage() {
        view?.findViewById<TextView>(R.id.tv_bubble_load_fail)?.run {
            if (visibility != View.INVISIBLE) visibility = View.INVISIBLE
        }
        view?.findViewById<TextView>(R.id.btn_bubble_load_retry)?.run {
            if (visibility != View.INVISIBLE) visibility = View.INVISIBLE
        }
    }
}
