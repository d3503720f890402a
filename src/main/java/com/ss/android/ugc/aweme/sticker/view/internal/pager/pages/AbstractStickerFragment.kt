/*
 * Builds a sticker page's view as a grid RecyclerView with a status overlay on top of it in one
 * FrameLayout. The adapter, the loading and the list binding are left to subclasses. setData has
 * to come before onCreateView for the host's span count and shared view pool to take effect. A
 * page created without setData uses a default AdapterConfig and its own pool.
 */
package com.ss.android.ugc.aweme.sticker.view.internal.pager.pages

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.sticker.dispatcher.ClickController
import com.ss.android.ugc.aweme.sticker.presenter.StickerDataManager
import com.ss.android.ugc.aweme.sticker.view.api.StickerDependencies
import com.ss.android.ugc.aweme.sticker.view.internal.StickerTagHandler
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.tools.view.widget.state.CommonUiState
import com.welsato.android.h.parent.R

/**
 * A page of the sticker panel: a grid of stickers with a loading, empty and error state over it.
 * The host hands in the dependencies through setData before the page is shown.
 */
abstract class AbstractStickerFragment<ADAPTER : RecyclerView.Adapter<*>> : Fragment() {

    /**
     * Stays -1 until setData sets it.
     */
    protected var position: Int = -1
    protected lateinit var requiredDependency: StickerDependencies.RequiredDependency
    protected lateinit var optionalDependency: StickerDependencies.OptionalDependency
    /**
     * Null leaves the RecyclerView with its own pool; a pool shared by the host lets pages reuse
     * each other's view holders.
     */
    private var recycledViewPool: RecyclerView.RecycledViewPool? = null

    protected var mAdapter: ADAPTER? = null
    /**
     * Set in onCreateView, like the two fields after it; reading any of them earlier throws.
     */
    protected lateinit var recyclerView: RecyclerView
    protected lateinit var layoutManager: GridLayoutManager
    protected lateinit var statusView: StatusView

    /** False for a page recreated without its host's dependencies. */
    protected val isStickerDataManagerValid: Boolean
        get() = ::requiredDependency.isInitialized

    /**
     * Each getter here reads through requiredDependency, so it throws until setData has run; check
     * isStickerDataManagerValid first.
     */
    protected val stickerDataManager: StickerDataManager
        get() = requiredDependency.stickerDataManager()

    protected val clickController: ClickController
        get() = requiredDependency.clickController()

    protected val tagHandler: StickerTagHandler
        get() = requiredDependency.tagHandler()

    /**
     * Only stores the values, so a call after onCreateView changes neither the span count nor the
     * pool of the RecyclerView already built.
     */
    fun setData(
        position: Int,
        requiredDependency: StickerDependencies.RequiredDependency,
        optionalDependency: StickerDependencies.OptionalDependency,
        recycledViewPool: RecyclerView.RecycledViewPool?
    ) {
        this.position = position
        this.requiredDependency = requiredDependency
        this.optionalDependency = optionalDependency
        this.recycledViewPool = recycledViewPool
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        // Without dependencies, the span count is the default of a new AdapterConfig.
        val spanCount = if (isStickerDataManagerValid) {
            requiredDependency.uiConfig().adapterConfig().spanCount
        } else {
            StickerDependencies.AdapterConfig().spanCount
        }
        layoutManager = GridLayoutManager(context, spanCount)
        recyclerView = RecyclerView(context).also {
            it.layoutManager = layoutManager
            // A null pool leaves the RecyclerView's own pool in place.
            recycledViewPool?.let(it::setRecycledViewPool)
        }
        statusView = StatusView(context)
        // The status view is added second, so it draws over the list and covers the whole page.
        return FrameLayout(context).apply {
            addView(recyclerView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            addView(statusView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
    }

    abstract fun provideStickerAdapter(): ADAPTER

    abstract fun loadSticker()

    abstract fun setStickerList(list: List<Effect>)

    /** A spinner while loading, a line of text when empty or failed, nothing over a list. */
    class StatusView(context: android.content.Context) : FrameLayout(context) {
        private val progress = ProgressBar(context)
        private val message = TextView(context)

        // Anyone can read it, but it changes only through setState.
        var state: CommonUiState = CommonUiState.NONE
            private set

        init {
            addView(progress, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
            addView(message, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
            // Starts as NONE, so the overlay is gone until another state is set.
            setState(CommonUiState.NONE)
        }

        fun setState(state: CommonUiState) {
            this.state = state
            // Any state but NONE shows the overlay, even one that makes neither child visible.
            visibility = if (state == CommonUiState.NONE) View.GONE else View.VISIBLE
            progress.visibility = if (state == CommonUiState.LOADING) View.VISIBLE else View.GONE
            message.visibility = if (state == CommonUiState.EMPTY || state == CommonUiState.ERROR) View.VISIBLE else View.GONE
            // Text is set only for EMPTY and ERROR; during LOADING the message keeps its last text
            // but is hidden.
            when (state) {
                CommonUiState.EMPTY -> message.setText(R.string.effect_sticker_list_empty)
                CommonUiState.ERROR -> message.setText(R.string.effect_sticker_list_error)
                else -> {}
            }
        }
    }
}
