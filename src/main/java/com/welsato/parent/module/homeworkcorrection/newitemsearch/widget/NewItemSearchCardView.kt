/*
 * Shows an image-search page as a bottom-sheet card whose body is a tabbed ViewPager of
 * QuestionItemFragment pages, driven by a CardPresenter. bind must run once the view has layout
 * params: it wires the sheet behavior, attaches the presenter, loads the page, builds the
 * fragments, sets up the pager and tabs, then asks the presenter to select the initial item. Sheet
 * slides and state changes go through SheetCallback to the current fragment, every fragment's
 * expansion flag, the presenter and the container listener. questionItems is shared by the
 * adapter, the tab strip and curItemFragment, so it is refilled in place and followed by adapter
 * and tab refreshes.
 */
package com.welsato.parent.module.homeworkcorrection.newitemsearch.widget

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.welsato.android.h.parent.R
import com.welsato.common.base.NCAppContext
import com.welsato.common.base.log.HLogger
import com.welsato.common.ui.extutils.ColorResolver
import com.welsato.common.ui.extutils.dp2px
import com.welsato.h.model_image_search.proto.Model_ImageSearch
import com.welsato.parent.module.basebiz.widget.NoSaveStateViewPager
import com.welsato.parent.module.basebiz.widget.bottomsheet.HBottomSheetBehavior
import com.welsato.parent.module.questioncard.cardcontainer.CardBehaviorCallback
import com.welsato.parent.module.questioncard.cardcontainer.CardContainerListener
import com.welsato.parent.module.questioncard.cardcontainer.CardContainerView
import com.welsato.parent.module.questioncard.cardcontainer.CardPresenter
import com.welsato.parent.module.questioncard.questionitem.ItemPagerAdapter
import com.welsato.parent.module.questioncard.questionitem.QuestionItemArgs
import com.welsato.parent.module.questioncard.questionitem.QuestionItemCallback
import com.welsato.parent.module.questioncard.questionitem.QuestionItemFragment
import com.welsato.uikit.widget.layout.PageScrollTab
import com.welsato.common.ui.widget.roundview.RoundFrameLayout

class NewItemSearchCardView @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RoundFrameLayout(context, attrs, defStyleAttr), ViewPager.OnPageChangeListener,
  CardBehaviorCallback, CardContainerView {

  /**
   * Sheet heights in pixels, set by bind or updateSheetHeights and handed to the current fragment
   * on every slide.
   */
  private var peekHeight: Int = 0

  private var expandHeight: Int = 0

  /**
   * Set from the qcv_touchConsumed attribute and returned by dispatchTouchEvent; stays false when
   * the attribute is absent.
   */
  private var touchConsumed: Boolean = false

  private lateinit var contentLayout: View

  private lateinit var topIconView: ImageView

  private lateinit var scrollTab: PageScrollTab

  private lateinit var viewPager: NoSaveStateViewPager

  var presenter: CardPresenter? = null

  private var bottomSheetBehavior: HBottomSheetBehavior<View>? = null

  private lateinit var itemPagerAdapter: ItemPagerAdapter

  /**
   * A position in this list is the pager position, as read by curItemFragment, getItemAt and
   * onPageSelected.
   */
  private val questionItems = ArrayList<QuestionItemFragment>()

  private val sheetCallback = SheetCallback()

  init {
    context.obtainStyledAttributes(attrs, com.welsato.parent.module.homeworkcorrection.R.styleable.QuestionCardView)
        .apply {
          touchConsumed = getBoolean(R.styleable.QuestionCardView_qcv_touchConsumed, touchConsumed)
          recycle()
        }

    // Inflating with this as the root adds the layout as a child, and only the two top corners are
    // rounded (20dp).
    inflate(context, R.layout.fk, this)
        .apply {
          delegate.apply {
            setBackgroundColor(
                ColorResolver.getColor(R.color.pf)
            )

            val topRadiusPx = dp2px(20f)
            setCornerRadius_TR(topRadiusPx)
            setCornerRadius_TL(topRadiusPx)
          }
          contentLayout = findViewById(R.id.s6)
          viewPager = findViewById(R.id.adm)
          scrollTab = findViewById(R.id.a15)
          topIconView = findViewById(R.id.qd)
        }
  }

  // Touches are still dispatched to children; the result only reports the configured consumption flag.
  override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
    super.dispatchTouchEvent(ev)
    return touchConsumed
  }

  private val containerListener: CardContainerListener? get() = presenter?.getListener()

  override fun getPeekHeight()= peekHeight
  override fun getExpandHeight()= expandHeight

  fun bind(
    fm: FragmentManager, expandHeight: Int, peekHeight: Int, topHeightWithoutQuestionContent: Int,
    presenter: CardPresenter, page: Model_ImageSearch.ImageSearchPage?, bundle: Bundle?, initIndex: Int
  ) {
    this.peekHeight = peekHeight
    this.expandHeight = expandHeight
    // This must come before configBottomSheetView, which configures the behavior only through a
    // null-safe call.
    bottomSheetBehavior = HBottomSheetBehavior.from(this)

    // The presenter is stored and attached before loadPage, so containerListener and
    // createQuestionItem, which read this.presenter, already see it.
    this.presenter = presenter.apply {
      bindContext(context)
      attachView(this@NewItemSearchCardView)
      onBind()
    }

    configBottomSheetView(expandHeight, peekHeight, topHeightWithoutQuestionContent)
    presenter.loadPage(page, bundle)

    // When data isn't ready yet, the list stays empty here; refreshItems is the path that rebuilds
    // it.
    if (presenter.isDataReady()) {
      populateItems()
      showContent()
    }

    presenter.prepareItems()
    setupViewPager(fm, initIndex)
    if (questionItems.isNotEmpty()) {
      scrollTab.updateTabs()
    }
    attachPresenterView()
    // An index past the adapter count selects nothing, e.g. initIndex 3 with 2 items passes null.
    presenter.selectItem(if (initIndex < itemPagerAdapter.count) initIndex else null)
  }
  /**
   * Changes only the sizes; the sheet keeps its current state.
   */
  fun updateSheetHeights(expandHeight: Int, peekHeight: Int) {
    this.expandHeight = expandHeight
    this.peekHeight = peekHeight
    val lp = layoutParams
    lp.height = expandHeight
    layoutParams = lp
    bottomSheetBehavior?.let {
      it.peekHeight = peekHeight
    }
  }
  private fun configBottomSheetView(
    expandHeight: Int, peekHeight: Int, minHeight: Int
  ) {
    // Reads layoutParams without a null check, so the view must already have layout params from
    // its parent.
    layoutParams.let { lp->
      lp.height = expandHeight
      layoutParams = lp
    }

    bottomSheetBehavior?.apply {
      isHideable = true
      this.peekHeight = peekHeight
      // minHeight is the topHeightWithoutQuestionContent passed to bind.
      setHiddenVisibleHeight(minHeight)
      setBottomSheetCallback(sheetCallback)
      setTopIcon(state == BottomSheetBehavior.STATE_EXPANDED)

      // The behavior asks for the scrolling child on demand, so it always gets the current page's
      // scroll view, or null when no page exists.
      setFindScrollingChildListener {
        curItemFragment?.getScrollView()
      }
    }
  }

  /**
   * Expanded state shows the shrink icon, collapsed shows the other one.
   */
  private fun setTopIcon(isShrink: Boolean) {
    topIconView.setImageResource(
        if (isShrink) R.drawable.mj else R.drawable.mi
    )
  }

  private fun setupViewPager(fragmentManager: FragmentManager, initIndex: Int) {
    itemPagerAdapter = ItemPagerAdapter(fragmentManager, questionItems)
    viewPager.apply {
      adapter = itemPagerAdapter
      currentItem = initIndex
      // Keeps one page on each side of the current page alive.
      offscreenPageLimit = 1
      addOnPageChangeListener(this@NewItemSearchCardView)
    }
    // Reads currentItem back rather than reusing initIndex, so the adapter gets the position the
    // pager actually holds.
    itemPagerAdapter.setCurrentIndex(viewPager.currentItem)
    scrollTab.apply {
      setViewPager(viewPager)
      setEnableAutoScrollToTarget(false)

      // scrollToTab needs a laid-out strip; otherwise a one-shot listener removes itself and
      // scrolls after the next layout.
      if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
        scrollToTab(initIndex, -1, true)
      } else {
        addOnLayoutChangeListener(object : OnLayoutChangeListener {
          override fun onLayoutChange(
            v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
          ) {
            v.removeOnLayoutChangeListener(this)
            scrollToTab(initIndex, -1, true)
          }
        })
      }
    }
  }

  fun setOnTabClickListener(onTabClick: (Int, Int) -> Unit) {
    scrollTab.setTabClick(TabClickListener(onTabClick))
  }

  class TabClickListener(private val onTabClick: (Int, Int) -> Unit) : PageScrollTab.OnTabClickListener {
    /**
     * Forwards the new and previous positions to the lambda and always returns false.
     */
    override fun onTabClick(parent: PageScrollTab, cur: View, curPosition: Int, lastView: View?, lastPosition: Int): Boolean {
      onTabClick(curPosition, lastPosition)
      return false
    }
  }

  private fun attachPresenterView() {
    presenter?.getTopView()?.let { topView ->
      val lp = (topView.layoutParams as? MarginLayoutParams)
        ?: FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
      // Adds to whatever top margin the view already has, so running this twice on the same view
      // would add the offset twice.
      lp.topMargin = lp.topMargin + NCAppContext.getAppContext().resources.getDimensionPixelSize(R.dimen.tb)
      addView(topView, lp)
      presenter?.onTopViewAttached()
    }
  }

  /**
   * Unhooks the behavior's callbacks before releasing the presenter, so no slide or state event
   * reaches a released presenter; onDetach runs before release.
   */
  override fun onDetachedFromWindow() {
    bottomSheetBehavior?.apply {
      setBottomSheetCallback(null)
      setFindScrollingChildListener(null)
    }
    viewPager.setNeedRestoreState(false)
    viewPager.removeOnPageChangeListener(this)
    presenter?.run {
      onDetach()
      release()
    }
    super.onDetachedFromWindow()
  }

  inner class SheetCallback : BottomSheetBehavior.BottomSheetCallback() {

    /**
     * offset follows BottomSheetBehavior: -1 hidden, 0 collapsed, 1 expanded; only an attached
     * fragment receives it.
     */
    override fun onSlide(bottomSheet: View, offset: Float) {
      curItemFragment?.let { fragment ->
        if (fragment.isAttached()) {
          fragment.onSheetSlide(offset, expandHeight, peekHeight, getTopHeightWithoutQuestionContent())
        }
      }
    }

    /**
     * Order per change: icon or hidden notice, fragment expansion, presenter, then container
     * listener.
     */
    override fun onStateChanged(view: View, state: Int) {
      when (state) {
        BottomSheetBehavior.STATE_EXPANDED -> setTopIcon(true)
        BottomSheetBehavior.STATE_COLLAPSED -> setTopIcon(false)
        BottomSheetBehavior.STATE_HIDDEN -> {
          HLogger.tag("questioncard-module").i { "ItemSearchCardView onStateChanged for STATE_HIDDEN" }
          containerListener?.onCardsHidden()
        }

        else -> Unit
      }
      updateItemExpansion(state)
      presenter?.onSheetState(state, curItemFragment?.getCallback())
      containerListener?.onCardStateChanged(state)
    }
  }

  private fun createQuestionItem(
    index: Int, total: Int, item: Model_ImageSearch.ImageSearchItem
  ): QuestionItemFragment {
    // With no container listener, the bundle is null and the item callback receives null.
    val bundle = containerListener?.getCardArguments(index, total, item)
    val itemCallback = presenter?.getItemCallback()?.apply {
      onItemBundle(item, bundle)
    }

    // Every fragment gets this view as its behavior listener.
    return QuestionItemFragment.newInstance(getBehaviorListener()).apply {
      setArgs(QuestionItemArgs(item.searchItemId, item.searchCorrectId))
      itemCallback?.let {
        setCallback(it)
      }
    }
  }

  private fun populateItems() {
    questionItems.clear()
    forEachImageItem { index, total, item ->
      questionItems += createQuestionItem(index, total, item)
      // Always returning true advances the index for every item.
      return@forEachImageItem true
    }
  }

  /**
   * Visits every item, but total counts only items with display set, and index advances only when
   * the function returns true. For items A (shown), B (hidden), C (shown), total is 2 and the
   * indices are 0, 1, 2.
   */
  private fun forEachImageItem(
    function: (index: Int, total: Int, item: Model_ImageSearch.ImageSearchItem) -> Boolean
  ) {
    var index = 0
    presenter?.getPage()?.items?.run {
      count { it.display }.let { total ->
        forEach {
          val proceed = function(index, total, it)
          if (proceed) {
            index += 1
          }
        }
      }
    }
  }

  /**
   * Null when the pager position has no fragment, e.g. while the list is empty.
   */
  private val curItemFragment get() = questionItems.getOrNull(viewPager.currentItem)

  override fun onPageSelected(pos: Int) {
    // Ignored until a behavior exists, and for pages whose fragment has no args.
    val sheetState = bottomSheetBehavior?.state ?: return

    val questionItem = questionItems.getOrNull(pos) ?: return
    val args = questionItem.getArgs() ?: return
    containerListener?.onCardPageSelected(pos, args.searchItemId, args.searchCorrectId, sheetState)
    itemPagerAdapter.setCurrentIndex(pos)
    scrollTab.updateTabs()
    // Same deferred scroll as in setupViewPager, because the tab may not be measured yet after
    // updateTabs.
    if (ViewCompat.isLaidOut(scrollTab) && !scrollTab.isLayoutRequested) {
      scrollTab.scrollToTab(pos, -1, true)
    } else {
      scrollTab.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
        override fun onLayoutChange(
          v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
        ) {
          v.removeOnLayoutChangeListener(this)
          scrollTab.scrollToTab(pos, -1, true)
        }
      })
    }
  }

  override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit

  override fun onPageScrollStateChanged(state: Int) = Unit

  /**
   * Only the settled expanded and collapsed states change the fragments; dragging, settling and
   * hidden leave them as they were.
   */
  private fun updateItemExpansion(state: Int) {
    if (state == BottomSheetBehavior.STATE_EXPANDED || state == BottomSheetBehavior.STATE_COLLAPSED) {
      questionItems.forEach { fragment ->
        fragment.setExpanded(BottomSheetBehavior.STATE_EXPANDED == state)
      }
    }
  }


  /**
   * Creates new fragment instances every time, then refreshes the adapter and the tabs over the
   * same list.
   */
  override fun refreshItems() {
    populateItems()
    itemPagerAdapter.notifyDataSetChanged()
    scrollTab.updateTabs()
  }

  override fun showContent() {
    contentLayout.visibility = View.VISIBLE
  }

  override fun hideContent() {
    contentLayout.visibility = View.GONE
  }

  /**
   * The listener hears about the hide before the state change, so its onCardsHidden call comes
   * later through SheetCallback.
   */
  override fun hideSheet() {
    containerListener?.onHideRequested()
    bottomSheetBehavior?.setStateExternal(BottomSheetBehavior.STATE_HIDDEN)
  }
  /**
   * Returns the callback of the fragment at index, or null when the index is out of range.
   */
  override fun <T : QuestionItemCallback> getItemAt(index: Int): T? {
    return (questionItems.getOrNull(index)?.getCallback() as? T)
  }

  /**
   * A missing behavior counts as hidden.
   */
  override fun getBehaviorState() = bottomSheetBehavior?.state ?: BottomSheetBehavior.STATE_HIDDEN

  override fun getBehaviorListener(): CardBehaviorCallback = this

  /**
   * Derived from the current layout: a card 800px tall with a 600px pager gives 200. Before
   * layout, both heights are 0.
   */
  fun getTopHeightWithoutQuestionContent() = height - viewPager.height

  /**
   * Goes through the pager, so onPageSelected updates the adapter index and the tabs when the page
   * changes.
   */
  override fun setCurItemAt(index: Int) {
    viewPager.currentItem = index
  }

  fun collapseSheet() {
    bottomSheetBehavior?.setStateExternal(BottomSheetBehavior.STATE_COLLAPSED)
  }

  override fun isExpanded() = bottomSheetBehavior?.state == BottomSheetBehavior.STATE_EXPANDED

  override fun getBehavior(): HBottomSheetBehavior<View>? = bottomSheetBehavior
}
