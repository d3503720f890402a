/*
 * Shows the text editor's font list and color swatch row. Both are driven by a TextViewModel
 * shared at activity scope. initViews binds clicks, builds the horizontal font RecyclerView and
 * one inflated swatch per entry in TextContract.colors, starts three collectors, then sends Reset.
 * Font and swatch taps only send events to the view model, and the collectors do the redrawing:
 * they replace the font list, toggle the retry view, refresh one font item, scroll back to the
 * start, or select the swatch that matches.
 */
package com.welsato.parent.plugin.publish.imageedit.text.font

import android.graphics.Color
import android.graphics.Rect
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.HorizontalScrollView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.welsato.android.h.parent.R
import com.welsato.common.base.NCAppContext
import com.welsato.common.ui.base.fragment.BaseFragment
import com.welsato.common.ui.utils.UIUtils
import com.welsato.parent.module.basebiz.components.ViewClickBinder
import com.welsato.parent.module.basebiz.runtime.ext.getDrawable
import com.welsato.parent.module.basebiz.runtime.ext.getString
import com.welsato.parent.module.commonui.uibase.listener.AntiShakeClickListener
import com.welsato.parent.plugin.publish.imageedit.text.TextContract
import com.welsato.parent.plugin.publish.imageedit.text.TextViewModel
import com.welsato.parent.plugin.publish.track.ImageEditTrackViewModel
import kotlinx.android.synthetic.main.publish_image_edit_fragment_text_font.*
import kotlinx.android.synthetic.main.publish_image_edit_text_color_item.view.*
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged

class TextFontFragment : BaseFragment(), View.OnClickListener {
    private val viewModel by activityViewModels<TextViewModel>()
    private val trackViewModel by activityViewModels<ImageEditTrackViewModel>()
    val adapter = TextFontAdapter()

    /**
     * Filled once by initColors, keyed by color int. If a color appeared twice in
     * TextContract.colors, the later view would replace the earlier entry here while both stayed
     * in the layout.
     */
    val colorToView = HashMap<Int, View>()
    override fun getLayoutId(): Int = R.layout.publish_image_edit_fragment_text_font

    override fun initViews(view: View) {
        ViewClickBinder.bind(this, AntiShakeClickListener(this))

        initRV()
        initColors()
        initListeners()

        // Sent on each view creation, after the collectors are launched. The retry button sends
        // the same event.
        viewModel.sendEvent(TextContract.TextEvent.Reset)
    }

    override fun onClick(v: View?) {
        ClickAgent.onClick(v)
        when (v?.id) {
            R.id.fl_text_font_retry -> {
                viewModel.sendEvent(TextContract.TextEvent.Reset)
            }
        }
    }

    private fun initListeners() {
        lifecycleScope.launchWhenStarted {
            // Compares by reference. A new list with equal contents still triggers setItems, but
            // the same list instance mutated in place would not.
            viewModel.uiState.distinctUntilChanged { old, new -> old.textFonts === new.textFonts }
                .collect { uiState ->
                    adapter.setItems(uiState.textFonts)
                }
        }
        // Tied to the view lifecycle because it touches fl_text_font_retry. The other two
        // collectors run on the fragment's own lifecycleScope.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            viewModel.uiState.collect { uiState ->
                when (uiState.fontPageState) {
                    TextContract.LoadingStatus.LOADING,
                    TextContract.LoadingStatus.SUCCESS -> {
                        // Every emitted state reaches this collector, not just font page changes,
                        // so visibility is written only when it actually differs. INVISIBLE keeps
                        // the retry view's space in the layout.
                        if (fl_text_font_retry.visibility != View.INVISIBLE) {
                            fl_text_font_retry.visibility = View.INVISIBLE
                        }
                    }
                    TextContract.LoadingStatus.FAIL -> {
                        if (fl_text_font_retry.visibility != View.VISIBLE) {
                            fl_text_font_retry.visibility = View.VISIBLE
                        }
                    }
                    else -> {}
                }
            }
        }
        lifecycleScope.launchWhenStarted {
            viewModel.event.collect { event ->
                when (event) {
                    is TextContract.TextEvent.BubblePageSelected -> {
                        adapter.notifyItemChanged(event.position)
                    }
                    is TextContract.TextEvent.StickerUpdated -> {
                        // The as? cast yields null for any other layout manager, in which case no
                        // scroll happens.
                        rv_text_font.layoutManager.run {
                            this as? LinearLayoutManager
                        }?.scrollToPosition(0)
                    }
                    is TextContract.TextEvent.TextColorChanged -> {
                        colorToView.forEach {
                            val color = it.key
                            val view = it.value
                            // Each swatch is reset here. Only the one whose key equals event.color
                            // ends up selected, and if nothing matches, all are deselected.
                            view.isSelected = color == event.color
                            if (view.isSelected) {
                                scrollViewToMiddle(hsv_text_colors, view)
                            }
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    private fun scrollViewToMiddle(scrollView: HorizontalScrollView, view: View) {
        val screenWidth = UIUtils.getWindowWidth(requireContext())
        // Centers the view using the window width as the visible width, with view.x relative to
        // its parent row. For example, a window of 1080 and a view 100 wide at x 800 give dx = 800
        // - (1080 - 100) / 2 = 310.
        val dx = view.x.toInt() - (screenWidth - view.width) / 2
        scrollView.smoothScrollTo(dx, 0)
    }


    private fun initRV() {
        adapter.listener = (object : ItemClickListener {
            override fun onItemClick(position: Int, view: View) {
                viewModel.sendEvent(TextContract.TextEvent.BubbleSelected(position))
                // Reads currentState right after sending BubbleSelected. getOrNull skips the
                // tracking log when the position is out of range.
                viewModel.currentState.textFonts.getOrNull(position)?.let {
                    trackViewModel.logContextItemClick(
                        getString(R.string.publish_text),
                        it.id
                    )
                }

            }
        })
        rv_text_font.let {
            it.adapter = adapter
            it.layoutManager = LinearLayoutManager(it.context, RecyclerView.HORIZONTAL, false)
            // With no animator, the notifyItemChanged calls from BubblePageSelected redraw the
            // item without a change animation.
            it.itemAnimator = null
            it.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    super.getItemOffsets(outRect, view, parent, state)
                    // The 16dp value is converted on every offset query. The first item gets both
                    // a left and a right margin, and the others only a right margin, so there are
                    // 16dp gaps between items and at both ends.
                    val margin = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        16f,
                        NCAppContext.getAppContext().resources.displayMetrics
                    ).toInt()
                    if (parent.getChildAdapterPosition(view) == 0) {
                        outRect.left = margin
                    }
                    outRect.right = margin
                }
            })
        }
    }

    private fun initColors() {
        TextContract.colors.forEach { color ->
            val view =
                LayoutInflater.from(requireContext()).inflate(R.layout.publish_image_edit_text_color_item,
                    ll_text_colors,
                    false)
            // Black gets a dedicated drawable. Every other color tints the inflated background
            // instead.
            if (color == Color.BLACK) {
                view.v_text_color.background = getDrawable(R.drawable.publish_text_color_item_black, requireContext())
            } else {
                view.v_text_color.background.setTint(color)
            }
            // A swatch tap only sends ColorChanged. The selection highlight changes only when a
            // TextColorChanged event comes back through the event collector.
            view.setOnClickListener {
                ClickAgent.onClick(it)
                onColorClick(color)
            }
            colorToView[color] = view
            ll_text_colors.addView(view)
        }
    }

    private fun onColorClick(color: Int) {
        viewModel.sendEvent(TextContract.TextEvent.ColorChanged(color))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
