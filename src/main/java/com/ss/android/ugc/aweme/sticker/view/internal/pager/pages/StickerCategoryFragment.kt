/*
 * Shows one sticker category page in a pager. On activity creation it resolves the category at its
 * pager position and creates or reuses the CategoryStickerAdapter. If the category has a key, it
 * loads that category through the list view model and starts observing LiveData from the presenter
 * and the view model. Those observers map UI state onto the status view, push effect lists into
 * the adapter and refresh single rows when a sticker changes or a download state arrives.
 * Listeners on the recycler view report shown props through the optional prop mob helper, keyed by
 * category name. The per-row attach listener stays active only until the first scroll-state change
 * or intercepted touch.
 */
package com.ss.android.ugc.aweme.sticker.view.internal.pager.pages

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.backends.pipeline.Fresco
import com.ss.android.ugc.aweme.sticker.repository.getCategoryModels
import com.ss.android.ugc.aweme.sticker.view.api.StickerDependencies
import com.ss.android.ugc.aweme.sticker.view.internal.pager.adapter.CategoryStickerAdapter
import com.ss.android.ugc.aweme.sticker.view.internal.viewmodels.SharedPoolStickerListViewModel
import com.ss.android.ugc.aweme.sticker.view.internal.viewmodels.StickerListActions
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.tools.view.widget.state.CommonUiState
import kotlin.collections.getOrNull

open class StickerCategoryFragment : AbstractStickerFragment<CategoryStickerAdapter>() {

    companion object {
        /**
         * The position passed to setData later picks which category this page shows.
         */
        fun newInstance(position: Int,
                        requiredDependency: StickerDependencies.RequiredDependency,
                        optionalDependency: StickerDependencies.OptionalDependency,
                        recycledViewPool: RecyclerView.RecycledViewPool?): StickerCategoryFragment {
            val fragment = StickerCategoryFragment()
            fragment.setData(
                    position,
                    requiredDependency,
                    optionalDependency,
                    recycledViewPool
            )
            return fragment
        }
    }

    protected var mCategoryKey: String? = null
    /**
     * Lazy, so it is first built when provideStickerAdapter or loadSticker runs in
     * onActivityCreated, after the data manager check.
     */
    protected val listViewModel by lazy { provideListViewModel() }
    /**
     * True while childAttachListener is registered; the first scroll-state change or intercepted
     * touch removes the listener and clears this flag.
     */
    var isChildAttachStateRegister = false
    protected var mCategoryName: String? = null

    /**
     * Open so subclasses can supply a different StickerListActions implementation.
     */
    protected open fun provideListViewModel(): StickerListActions<Effect> {
        return SharedPoolStickerListViewModel(
                this,
                stickerDataManager,
                clickController,
                tagHandler
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Without an activity or a valid data manager, the method registers nothing and the page
        // stays unconfigured.
        activity?: return
        if (!isStickerDataManagerValid) return
        // getOrNull returns null past the end: with 3 categories and position 3, the method
        // returns here.
        val category = getCategoryModels(
                stickerDataManager.stickerRepository().categoryListState()
        ).getOrNull(position) ?: return
        mCategoryName = category.name
        mCategoryKey = category.key
        // A null adapter means the view is new; otherwise the existing adapter is kept and only
        // mAdapter is re-pointed, so the Fresco scroll listener is added once.
        if (recyclerView.adapter == null) {
            // With no item animator, the payload refreshes from notifyEffectChanged redraw rows
            // without a change animation.
            recyclerView.itemAnimator = null
            recyclerView.adapter = provideStickerAdapter().also { mAdapter = it }
            // Pauses Fresco image loading while the list settles and resumes it otherwise
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                private var lastScrollState = 0
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    when (newState) {
                        RecyclerView.SCROLL_STATE_SETTLING -> {
                            Fresco.getImagePipeline().pause()
                        }

                        RecyclerView.SCROLL_STATE_IDLE -> {
                            if (Fresco.getImagePipeline().isPaused) {
                                Fresco.getImagePipeline().resume()
                            }
                        }

                        // Dragging straight after settling, as when a fling is caught, keeps
                        // loading paused; any other drag resumes a paused pipeline.
                        RecyclerView.SCROLL_STATE_DRAGGING -> {
                            if (lastScrollState == RecyclerView.SCROLL_STATE_SETTLING) {
                                Fresco.getImagePipeline().pause()
                            } else if (Fresco.getImagePipeline().isPaused) {
                                Fresco.getImagePipeline().resume()
                            }
                        }
                    }
                    // Remembered so the next DRAGGING callback can tell whether it interrupted a
                    // fling.
                    lastScrollState = newState
                }
            })
        } else {
            mAdapter = recyclerView.adapter as? CategoryStickerAdapter
        }
        // Without a key the page shows loading, and neither loading nor observers start in this
        // call.
        if (mCategoryKey == null) {
            statusView.setState(CommonUiState.LOADING)
        } else {
            loadSticker()
            observeStickerChanged()
        }

        // Reports each newly attached row while the page is visible, covering rows laid out before
        // any scroll.
        val childAttachListener = object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {
                if (userVisibleHint) {
                    mobPropShowWithoutPreloading(view)
                }
            }

            override fun onChildViewDetachedFromWindow(view: View) {}
        }
        // On the first state change this drops the per-row listener; after that, exposure is
        // reported for the whole visible range each time scrolling becomes idle.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(view: RecyclerView, newState: Int) {
                if (isChildAttachStateRegister) {
                    isChildAttachStateRegister = false
                    view.removeOnChildAttachStateChangeListener(childAttachListener)
                }
                super.onScrollStateChanged(view, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    mobPropShow()
                }
            }
        })
        // Attaching while visible reports the visible props; detaching clears the helper's
        // recorded container for this category.
        recyclerView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                if (userVisibleHint) {
                    mobPropShow()
                }
            }

            override fun onViewDetachedFromWindow(v: View) {
                clearMobContainer()
            }
        })
        // Returns false so touches still reach the rows; it exists only to drop the per-row
        // listener on the first touch.
        recyclerView.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
            override fun onInterceptTouchEvent(view: RecyclerView, motionEvent: MotionEvent): Boolean {
                if (isChildAttachStateRegister) {
                    isChildAttachStateRegister = false
                    view.removeOnChildAttachStateChangeListener(childAttachListener)
                }
                return false
            }

            override fun onTouchEvent(recyclerView: RecyclerView, motionEvent: MotionEvent) {}
            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
        })
        // Registered last and flagged, so the removal in the scroll and touch handlers runs at
        // most once.
        recyclerView.addOnChildAttachStateChangeListener(childAttachListener)
        isChildAttachStateRegister = true
    }

    /**
     * Every observer uses this fragment as lifecycle owner, so updates stop when its lifecycle is
     * destroyed.
     */
    private fun observeStickerChanged() {
        stickerDataManager.stickerPresenter().stickerChangeEvents().observe(this, Observer {
            it?: return@Observer
            val adapter = mAdapter?: return@Observer
            // Both the previous and the current sticker rows redraw; getViewTypeOf's result is
            // used as a position, and a negative value skips that row.
            val (oldSticker, curSticker) = it
            val oldViewType = adapter.getViewTypeOf(oldSticker)
            val newViewType = adapter.getViewTypeOf(curSticker)
            if (oldViewType >= 0) {
                notifyEffectChanged(adapter, oldViewType, oldSticker)
            }
            if (newViewType >= 0) {
                notifyEffectChanged(adapter, newViewType, curSticker)
            }
        })
        listViewModel.uiState.observe(this, Observer {
            when (it?: return@Observer) {
                CommonUiState.LOADING -> {
                    statusView.setState(CommonUiState.LOADING)
                }

                CommonUiState.NONE -> {
                    statusView.setState(CommonUiState.NONE)
                    // NONE reports status 0 to the helper, while EMPTY and ERROR both report 1.
                    mobStickerShowElapsedTime(0)
                }

                CommonUiState.EMPTY -> {
                    statusView.setState(CommonUiState.EMPTY)
                    mobStickerShowElapsedTime(1)
                }

                CommonUiState.ERROR -> {
                    statusView.setState(CommonUiState.ERROR)
                    mobStickerShowElapsedTime(1)
                }

                else -> {}
            }
        })
        listViewModel.effectList.observe(this, Observer { list ->
            list?: return@Observer
            // Null lists are ignored here; empty lists are ignored in setStickerList, so the
            // adapter keeps its previous data.
            setStickerList(list)
        })

        listViewModel.downloadStates.observe(this, Observer { triple ->
            val (effect, _, _) = triple ?: return@Observer
            val adapter = mAdapter?: return@Observer
            val viewType = adapter.getViewTypeOf(effect)
            if (viewType < 0) return@Observer
            notifyEffectChanged(adapter, viewType, effect)
        })

        // Failure events go to DownloadFailureObserver, which shows a toast.
        listViewModel.eventData.observe(this, DownloadFailureObserver(this))

    }

    /**
     * Adapter rows sit one past the given value: a value of 4 refreshes row 5, passing the effect
     * as a partial-bind payload.
     */
    fun notifyEffectChanged(adapter: RecyclerView.Adapter<*>, position: Int, effect: Effect) {
        adapter.notifyItemChanged(
                position + 1,
                effect
        )
    }

    /**
     * The adapter shares listViewModel with this fragment.
     */
    override fun provideStickerAdapter(): CategoryStickerAdapter {
        return CategoryStickerAdapter(
                stickerDataManager,
                tagHandler,
                listViewModel,
                requiredDependency.uiConfig().adapterConfig(),
                optionalDependency.adapterOption(),
                optionalDependency.adapterExtension()
        )
    }

    /**
     * Becoming visible reports the props on screen; becoming hidden clears the helper's container.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        if (isVisibleToUser) {
            mobPropShow()
        } else {
            clearMobContainer()
        }
    }

    /**
     * Does nothing until onActivityCreated has set the category key.
     */
    override fun loadSticker() {
        val categoryKey = mCategoryKey ?: return
        listViewModel.loadCategory(categoryKey)
    }

    override fun setStickerList(list: List<Effect>) {
        val adapter = mAdapter?: return
        activity?: return
        if (list.isEmpty()) return
        // The offset is set before the data so the adapter sees both for this page's position.
        adapter.setDataOffset(position)
        adapter.setData(list)
    }

    /**
     * Reports a single attached row by its adapter position, skipping position 0; it needs the
     * category name, an adapter and a non-empty item list.
     */
    fun mobPropShowWithoutPreloading(view: View) {
        val categoryKey = mCategoryName?: return
        val adapter = mAdapter?: return
        val mobPropList = adapter.items

        if (mobPropList.isNullOrEmpty()) return
        val pos = recyclerView.getChildAdapterPosition(view)
        if (pos != 0) {
            optionalDependency.propMobHelper()?.mobPropShowAt(pos, categoryKey) {
                adapter.getItemAt(it)
            }
        }
    }

    /**
     * Sends the first-to-last visible range to the helper with a lookup from position to item,
     * then reports status 3.
     */
    fun mobPropShow() {
        val categoryName = mCategoryName?: return
        val adapter = mAdapter?: return
        val mobPropList = adapter.items
        if (mobPropList.isNullOrEmpty()) return
        val start = layoutManager.findFirstVisibleItemPosition()
        val end = layoutManager.findLastVisibleItemPosition()
        optionalDependency.propMobHelper()?.mobPropShowRange(start, end, categoryName) {
            adapter.getItemAt(it)
        }
        mobStickerShowElapsedTime(3)
    }

    fun mobStickerShowElapsedTime(status: Int) {
        optionalDependency.propMobHelper()?.mobStickerShowElapsedTime(status)
    }

    /**
     * Applies the same guards as the mob methods and hands the category name and adapter to the
     * callback.
     */
    private fun tryMob(callback: (String, CategoryStickerAdapter)-> Unit) {
        val categoryKey = mCategoryName?: return
        val adapter = mAdapter ?: return
        val mobPropList = adapter.items
        if (mobPropList.isNullOrEmpty()) return
        callback(categoryKey, adapter)
    }

    /**
     * Runs only once an adapter exists; mCategoryName may still be null when it is passed on.
     */
    fun clearMobContainer() {
        mAdapter?: return
        optionalDependency.propMobHelper()?.clearMobContainer(mCategoryName)
    }
}
