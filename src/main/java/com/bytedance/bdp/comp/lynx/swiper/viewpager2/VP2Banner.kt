/*
 * Shows a list of caller-supplied views as a swipeable banner built on ViewPager2, with an
 * indicator, optional looping, auto-play, page margins and a settable scroll duration. VP2Banner
 * builds all of its helpers over one ViewPager2 and one CircularController and forwards each
 * ITTBanner setter to one or more of them. The CircularController maps between real view indexes
 * and adapter positions, and the adapter, the page-change listener, auto-play and the banner all
 * read that mapping. Page selection, scroll state and auto-play timing meet in
 * ViewPagerOnChangeListener, which defers the looping jump and the finish event until scrolling
 * goes idle. Setting circular mode or orientation ends in notifyDataSetChanged, so pages are
 * rebound against the new mapping or axis.
 */
package com.bytedance.bdp.comp.lynx.swiper.viewpager2

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.bdp.comp.lynx.swiper.common.ITTBanner
import com.bytedance.bdp.comp.lynx.swiper.common.IndicatorLayoutController
import com.bytedance.bdp.comp.lynx.swiper.common.TTBannerIndicator
import com.bytedance.bdp.comp.lynx.swiper.viewpager2.widget.ViewPager2
import com.bytedance.bdp.comp.lynx.util.SizeParser

/*
 * 基于ViewPager2的swiper实现
 * */
class VP2Banner : FrameLayout, ITTBanner {

  private val viewPager: ViewPager2 = ViewPager2(context)
  private val indicators: TTBannerIndicator = TTBannerIndicator(context)
  private val indicatorController: IndicatorLayoutController =
      IndicatorLayoutController(indicators, this)

  private val circularController: CircularController = CircularController()
  private val adapter: NoViewRecyclerAdapter = NoViewRecyclerAdapter(circularController)
  private val autoPlayController: AutoPlayController =
      AutoPlayController(viewPager, circularController)
  private val viewPagerChangeListener: ViewPagerOnChangeListener =
      ViewPagerOnChangeListener(viewPager, circularController, indicators, autoPlayController)
  private val scrollSpeedController: ScrollSpeedController = ScrollSpeedController(viewPager)
  private val itemMarginController: ItemMarginController = ItemMarginController(viewPager)

  private val recyclerView: RecyclerView

  init {
    // INVISIBLE rather than GONE, so the indicator keeps its layout space while hidden.
    setShowIndicator(false)
    recyclerView = viewPager.mRecyclerView
    viewPager.adapter = adapter
    addView(viewPager, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    // The indicator is laid out for the horizontal axis first, which matches the ViewPager2
    // orientation set by setVertical(false).
    indicatorController.updateOrientation(false)
  }

  constructor(context: Context) : this(context, null)

  constructor(context: Context, attributeSet: AttributeSet?) : super(
      context, attributeSet
  )

  override fun setShowIndicator(visible: Boolean) {
    indicators.visibility = if (visible) View.VISIBLE else View.INVISIBLE
  }

  override fun setIndicatorColor(color: Int) {
    indicators.setColor(color)
  }

  override fun setIndicatorActiveColor(color: Int) {
    indicators.setActiveColor(color)
  }

  override fun enableAutoPlay(auto: Boolean) {
    if (auto) {
      autoPlayController.startAutoPlay()
    } else {
      autoPlayController.stopAutoPlay()
    }
  }

  override fun setCurrentIndex(index: Int) {
    // In circular mode the index is shifted past the leading placeholder, so index 0 lands on
    // adapter position 1.
    viewPager.currentItem = circularController.indexToPos(index)
  }

  override fun setAutoPlayInterval(interval: Int) {
    autoPlayController.setAutoPlayInterval(interval)
  }

  override fun setSwitchPlayDuration(duration: Int) {
    scrollSpeedController.setSwitchPlayDuration(duration)
  }

  override fun setPagePreviousMargin(margin: Int) {
    itemMarginController.setPagePreviousMargin(margin)
  }

  override fun setPageNextMargin(margin: Int) {
    itemMarginController.setPageNextMargin(margin)
  }

  /**
   * Both branches read the current index under the old mapping before switching modes, then move
   * to that same index under the new mapping without animating, so the visible page stays the
   * same.
   */
  override fun setCircular(circular: Boolean) {
    if (circular) {
      val index: Int = circularController.posToIndex(viewPager.currentItem)

      circularController.setCircular(circular)
      val pos: Int = circularController.indexToPos(index)
      viewPager.setCurrentItem(pos, false)
    } else {
      val index: Int = circularController.posToIndex(viewPager.currentItem)
      circularController.setCircular(circular)
      // Without looping, position and index are equal, so the index is used as the position
      // directly.
      viewPager.setCurrentItem(index, false)
    }

    adapter.notifyDataSetChanged()
  }

  override fun setVertical(vertical: Boolean) {
    if (vertical) {
      viewPager.orientation = ViewPager2.ORIENTATION_VERTICAL
    } else {
      viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
    }
    viewPagerChangeListener.vertical = vertical
    indicators.setVertical(vertical)
    indicatorController.updateOrientation(vertical)
    itemMarginController.updateVertical(vertical)
    adapter.notifyDataSetChanged()
  }

  override fun bindChange(listener: ITTBanner.BindChangeListener?) {
    viewPagerChangeListener.onBindChangeListener = listener
  }

  override fun bindAnimationFinish(listener: ITTBanner.BindAnimationFinishListener?) {
    viewPagerChangeListener.onAnimationFinishListener = listener
  }

  override fun bindTransition(listener: ITTBanner.BindTransitionListener?) {
    viewPagerChangeListener.onBindTransitionListener = listener
  }

  /**
   * Copies the current list and appends, then goes through setViews, so adding one view also
   * resets the indicator count and jumps back to the start position.
   */
  override fun addItemView(view: View) {
    val views: ArrayList<View> = ArrayList()
    views.addAll(adapter.views)
    views.add(view)
    this.setViews(views)
  }

  /**
   * Nothing happens while no adapter is attached. Otherwise realCount must be updated before the
   * current item is set, because startIndex and the adapter count both depend on it.
   */
  override fun setViews(views: List<View>) {
    val viewPagerAdapter = viewPager.adapter
    if (viewPagerAdapter != null) {
      indicators.setTotalCount(views.size)
      circularController.realCount = views.size

      if (viewPagerAdapter is NoViewRecyclerAdapter) {
        viewPagerAdapter.views = views
        // Goes to position 1 when looping over more than one view, otherwise to position 0.
        viewPager.setCurrentItem(circularController.startIndex(), false)
      }

      viewPagerAdapter.notifyDataSetChanged()
    }
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    // Passing false keeps the auto flag, so onAttachedToWindow can resume auto-play after the view
    // is re-attached.
    autoPlayController.stopAutoPlay(false)
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    autoPlayController.resume()
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)
  }

  override fun measureChildWithMargins(
      child: View?,
      parentWidthMeasureSpec: Int,
      widthUsed: Int,
      parentHeightMeasureSpec: Int,
      heightUsed: Int
  ) {
    super.measureChildWithMargins(
        child,
        parentWidthMeasureSpec,
        widthUsed,
        parentHeightMeasureSpec,
        heightUsed
    )
  }

  /**
   * Each page is an empty FrameLayout that holds one caller view. A view can have only one parent,
   * and in circular mode the edge placeholders show the same views as real pages.
   */
  class NoViewRecyclerAdapter(val circularController: CircularController) :
      RecyclerView.Adapter<NoViewRecyclerHolder>() {
    var views: List<View> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NoViewRecyclerHolder {
      val rootView = FrameLayout(parent.context)
      rootView.layoutParams =
          ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
      return NoViewRecyclerHolder(rootView)
    }

    override fun getItemCount(): Int {
      return circularController.adapterCount()
    }

    override fun onBindViewHolder(holder: NoViewRecyclerHolder, position: Int) {
      val index: Int = circularController.posToIndex(position)

      // Covers positions whose mapped index falls outside the current list, for example when the
      // list has just changed.
      if (index < 0 || index >= views.size) {
        return
      }

      val view: View = views[index]

      // The view is already in this holder, so rebinding would only remove it and add it again.
      if ((holder.view as? ViewGroup)?.getChildAt(0) === view) {
        return
      }
      if (view.parent == null) {
        holder.view.removeAllViews()
        holder.view.addView(view)
      } else {
        // True only at the view's own position, not at a placeholder. For example, with 3 views,
        // positions 1 and 4 both map to index 0, but only position 1 takes the view away from its
        // current parent.
        val jumpPos = circularController.indexToPos(index) == position

        // The old parent is cleared completely, which is valid because each holder frame contains
        // at most one view.
        if (jumpPos && view.parent != null) {
          (view.parent as? ViewGroup)?.let {
            it.removeAllViews()
          }
        }
        if (view.parent == null) {
          holder.view.removeAllViews()
          holder.view.addView(view)
        }
      }
    }

    /**
     * Detaches the caller view so it can be placed in another holder later.
     */
    override fun onViewRecycled(holder: NoViewRecyclerHolder) {
      (holder.itemView as ViewGroup).removeAllViews()
    }
  }

  class NoViewRecyclerHolder(val view: FrameLayout) : RecyclerView.ViewHolder(view)

  /**
   * In circular mode it adds one placeholder on each side. With realCount 3 there are positions
   * 0..4: position 0 shows index 2, positions 1..3 show indexes 0..2, and position 4 shows index
   * 0.
   */
  class CircularController {
    // ViewPager2 sortViews count
    var realCount: Int = 0

    // 循环播放时，左右两侧各预留的占位位置
    private var leftIndex: Int = 1
    private var rightIndex: Int = 1

    private var circlular: Boolean = false

    fun setCircular(circular: Boolean) {
      this.circlular = circular
    }

    fun canCirclular(): Boolean {
      // Looping needs at least two views, and with 0 or 1 view every mapping below is the
      // identity.
      return circlular && realCount > 1
    }

    // 初始开始站位位置
    fun startIndex(): Int {
      return if (canCirclular()) leftIndex else 0
    }

    // 根据position位置反推index
    fun posToIndex(pos: Int): Int {
      var index: Int = pos
      if (canCirclular()) {
        // 从leftIndex开始，按realCount取余得到真实index
        if (index < leftIndex) {
          // Position 0 with realCount 3 gives (3 - 1 % 3) % 3 = 2, the last view.
          index = (realCount - (leftIndex - index) % realCount) % realCount
        } else {
          // Position 4 with realCount 3 gives (4 - 1) % 3 = 0, the first view.
          index = (index - leftIndex) % realCount
        }
      }
      return index
    }

    // 根据index正推pos
    fun indexToPos(index: Int): Int {
      return if (canCirclular()) index + leftIndex else index
    }

    // adapter视图个数
    fun adapterCount(): Int {
      return if (canCirclular()) {
        // The realCount == 0 check cannot be true here, because canCirclular already requires
        // realCount > 1.
        if (realCount == 0) 0 else leftIndex + realCount + rightIndex
      } else {
        realCount
      }
    }

    // 获取自动播放下一个位置
    fun nextIndex(index: Int): Int {
      // The argument is the current adapter position. In circular mode it steps onto the trailing
      // placeholder, and onPageSelected later jumps back to the real page. Otherwise it wraps from
      // the last index to 0.
      return if (canCirclular()) {
        index + 1
      } else {
        val next = index + 1
        if (next == realCount) 0 else next
      }
    }

    // 需要自动跳转重置位置的话，返回具体位置
    fun autoJump(pos: Int): Int {
      return if (canCirclular()) {
        // Maps a placeholder position to the real position of the same view. For example, with
        // realCount 3, position 4 gives 1 and position 0 gives 3. Real positions map to
        // themselves.
        return posToIndex(pos) + leftIndex
      } else {
        pos
      }
    }
  }

  /**
   * Turns ViewPager2 page and scroll callbacks into banner events. indexOld is the index where the
   * last scroll finished, and lastActionSource records whether auto-play or a touch started the
   * current move.
   */
  class ViewPagerOnChangeListener(
    val viewPager: ViewPager2,
    private val circularController: CircularController,
    private val indicator: TTBannerIndicator,
    private val autoPlayController: AutoPlayController
  ) :
      ViewPager2.OnPageChangeCallback() {
    private var circularResetTask: Runnable? = null
    private var waitAnimationFinishTask: Runnable? = null
    var lastActionSource: String = ""
    var indexOld: Int = 0
    var onAnimationFinishListener: ITTBanner.BindAnimationFinishListener? = null
    var onBindChangeListener: ITTBanner.BindChangeListener? = null
    var onBindTransitionListener: ITTBanner.BindTransitionListener? = null
    private var recyclerView: RecyclerView? = null
    var vertical: Boolean = false
    var dxSum: Int = 0
    var dySum: Int = 0

    init {
      recyclerView = viewPager.mRecyclerView
      // A cache size of 0 keeps no off-screen holders cached, so views released by onViewRecycled
      // are free for other positions.
      recyclerView?.setItemViewCacheSize(0)
      viewPager.registerOnPageChangeCallback(this)

      recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
          // These sums are offsets since the last idle state. They are reported in dip and only
          // when the scroll moved along the pager's own axis.
          this@ViewPagerOnChangeListener.dxSum += dx
          this@ViewPagerOnChangeListener.dySum += dy
          if ((!this@ViewPagerOnChangeListener.vertical && dx != 0) || (this@ViewPagerOnChangeListener.vertical && dy != 0)) {
            onBindTransitionListener?.onTransition(
                SizeParser.px2dip(viewPager.context, dxSum) * 1.0f,
                SizeParser.px2dip(viewPager.context, dySum) * 1.0f
            )
          }
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {

        }
      })

      // Runs just before each auto-play page change, so onChange can report "autoplay" as the
      // source.
      autoPlayController.scrollToNextCallback = {
        lastActionSource = "autoplay"
      }
    }

    override fun onPageScrollStateChanged(state: Int) {
      super.onPageScrollStateChanged(state)
      if (state == ViewPager2.SCROLL_STATE_IDLE) {
        // Each task is cleared before it runs, so it fires at most once per idle state even if
        // running it starts a new scroll.
        val resetTask = circularResetTask
        circularResetTask = null
        resetTask?.run()

        val finishTask = waitAnimationFinishTask
        waitAnimationFinishTask = null
        finishTask?.run()

        autoPlayController.resume()

        dxSum = 0
        dySum = 0
        // 只有两项且循环时，手动重新绑定另一项在两侧的位置
        if (circularController.realCount == 2 && circularController.canCirclular()) {
          if (indexOld == 0) {
            viewPager.adapter?.notifyItemChanged(circularController.startIndex() - 1)
            viewPager.adapter?.notifyItemChanged(circularController.startIndex() + 1)
          } else if (indexOld == 1) {
            viewPager.adapter?.notifyItemChanged(circularController.startIndex())
            viewPager.adapter?.notifyItemChanged(circularController.startIndex() + 2)
          }

        }

      } else if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
        // While a finger drags, auto-play stops posting, and the idle branch resumes it.
        autoPlayController.pause()
        lastActionSource = "touch"
      }
    }

    override fun onPageSelected(position: Int) {
      // Landing on a placeholder reports nothing. The jump to the real page waits until idle, and
      // that jump selects the page again through the normal path.
      val realPos = circularController.autoJump(position)
      if (realPos != position) {
        circularResetTask = Runnable {
          viewPager.setCurrentItem(realPos, false)
          viewPager.adapter?.run {
            notifyDataSetChanged()
          }
        }
        return
      }

      val index: Int = circularController.posToIndex(position)
      // indexOld is updated only when scrolling settles, so onChange compares against the last
      // settled page, not against intermediate selections.
      waitAnimationFinishTask = Runnable {
        indexOld = index
        onAnimationFinishListener?.onAnimationFinish(index)
      }
      indicator.setCurrentIndex(index)

      if (index != indexOld) {
        onBindChangeListener?.onChange(index, lastActionSource)
      }
    }
  }

  /**
   * pause tracks whether a task is posted, which lets resume post at most one task per pause. auto
   * tracks whether auto-play is wanted at all.
   */
  class AutoPlayController(val viewPager: ViewPager2, private val circularController: CircularController) {
    private var task: ScrollToNextTask = ScrollToNextTask()
    private var autoPlayInterval: Int = ITTBanner.AUTO_PLAY_INTERVAL
    var auto: Boolean = false
    private var pause: Boolean = true
    var scrollToNextCallback: (() -> Unit)? = null

    fun pause() {
      viewPager.removeCallbacks(task)
      pause = true
    }

    fun resume() {
      if (auto && (pause)) {
        // The first page change comes one full interval after resuming.
        viewPager.postDelayed(task, autoPlayInterval.toLong())
        pause = false
      }
    }

    fun startAutoPlay() {
      auto = true
      pause = false
      // Removes any pending task first, so calling start twice leaves only one task posted.
      viewPager.removeCallbacks(task)
      viewPager.postDelayed(task, autoPlayInterval.toLong())
    }

    fun setAutoPlayInterval(autoPlayInterval: Int) {
      // The interval is kept at 50 ms or more. An already posted task keeps its old delay, and the
      // new value applies from the next post.
      this.autoPlayInterval = autoPlayInterval.coerceAtLeast(50)
    }

    fun scrollToNext() {
      val nextIndex = circularController.nextIndex(viewPager.currentItem)
      scrollToNextCallback?.invoke()
      viewPager.setCurrentItem(nextIndex, true)
    }

    fun stopAutoPlay(always: Boolean = true) {
      if (always) {
        auto = false
      }
      pause = true
      viewPager.removeCallbacks(task)
    }

    inner class ScrollToNextTask: Runnable {
      override fun run() {
        if (!auto) return
        // Removes any other pending copy of this task before posting it again, so only one copy is
        // ever queued.
        viewPager.removeCallbacks(this)
        scrollToNext()
        // The task posts itself again after each step, so it keeps running until auto is false or
        // the callbacks are removed.
        viewPager.postDelayed(this, autoPlayInterval.toLong())
      }
    }
  }

  class ScrollSpeedController(viewPager: ViewPager2) {
    private var speedChangeLayoutManger: ViewPager2.LinearLayoutManagerImpl? = null
    private var switchPlayDuration: Int = ITTBanner.SWITCH_PAGE_DURATION

    init {
      val recyclerView = viewPager.mRecyclerView
      // The duration can only be applied when the layout manager is ViewPager2's
      // LinearLayoutManagerImpl. Otherwise the duration is only stored.
      speedChangeLayoutManger =
          recyclerView.layoutManager as? ViewPager2.LinearLayoutManagerImpl
    }

    fun setSwitchPlayDuration(duration: Int) {
      // The duration is kept at 50 or more.
      switchPlayDuration = duration.coerceAtLeast(50)
      speedChangeLayoutManger?.setPagerScrollDuration(switchPlayDuration)
    }

  }

  class ItemMarginController(viewPager: ViewPager2) {
    private var previousMargin = 0
    private var nextMargin = 0
    /**
     * The margins are padding on the inner RecyclerView along the paging axis, so each page is
     * narrower and its neighbours show in the padded strips.
     */
    private var recyclerView: RecyclerView? = viewPager.mRecyclerView
    private var vertical = false

    init {
      if (previousMargin > 0 || nextMargin > 0) {
        if (vertical) {
          recyclerView?.setPadding(0, previousMargin, 0, nextMargin)
        } else {
          recyclerView?.setPadding(previousMargin, 0, nextMargin, 0)
        }
      }
    }

    fun updateVertical(vertical: Boolean) {
      // Re-applies both margins so the padding moves to the edges of the new axis.
      this.vertical = vertical
      setPagePreviousMargin(previousMargin)
      setPageNextMargin(nextMargin)
    }

    fun setPagePreviousMargin(margin: Int) {
      previousMargin = margin
      if (vertical) {
        recyclerView?.setPadding(0, previousMargin, 0, nextMargin)
      } else {
        recyclerView?.setPadding(previousMargin, 0, nextMargin, 0)
      }
    }

    fun setPageNextMargin(margin: Int) {
      nextMargin = margin
      if (vertical) {
        recyclerView?.setPadding(0, previousMargin, 0, nextMargin)
      } else {
        recyclerView?.setPadding(previousMargin, 0, nextMargin, 0)
      }
      // Lets neighbouring pages draw inside the padding instead of being clipped at it.
      recyclerView?.clipToPadding = false
    }
  }

  companion object {
  }
}
