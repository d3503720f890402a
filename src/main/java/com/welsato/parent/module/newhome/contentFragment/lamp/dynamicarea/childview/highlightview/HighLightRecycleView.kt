/*
 * Shows highlight lines in a box one or two rows high. With more than two lines, it moves up one
 * row every three seconds in a loop. updateHighlights keeps the real lines, gives the adapter a
 * copy with the first two lines appended, and posts AdapterSizer to set the height.
 * startAutoScroll starts an interval whose ticks pass through TickConsumer and tickNext to
 * scrollToNext, which animates one row through scroller. updateHighlights stops the timer, so
 * startAutoScroll must be called again after it.
 */
package com.welsato.parent.module.newhome.contentFragment.lamp.dynamicarea.childview.highlightview

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.PathInterpolator
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.common.base.log.HLogger
import com.welsato.parent.module.commonui.uibase.util.UIUtils
import com.welsato.parents.module.nativetabs.util.MainThreadRunner

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

class HighLightRecycleView : RecyclerView {
    /**
     * Holds the interval subscription; startAutoScroll clears it before adding a new one, so these
     * methods keep at most one timer running.
     */
    private lateinit var disposables: CompositeDisposable
    /**
     * Real row at the top between ticks: 0 after updateHighlights or a timer error, then 1 up to
     * highlights.size as ticks advance; highlights.size means the copy of the first line is on
     * top.
     */
    var currentIndex = 0
        private set
    /**
     * The real lines without the wrap copies; every size check here (more than two to scroll, the
     * wrap test at animation end) reads this list, not the adapter data.
     */
    lateinit var highlights: MutableList<String>
    lateinit var scroller: HighLightScroller

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs,
        defStyleAttr
    ) {
        val adapter = HighLightAdapter(mutableListOf())

        // Vertical scrolling is reported as off so the user cannot drag the list; rows move only
        // through scroller and scrollToPosition.
        layoutManager = object : LinearLayoutManager(context, VERTICAL, false)
        {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        setAdapter(adapter)

        disposables = CompositeDisposable()
        highlights = mutableListOf()
        scroller = HighLightScroller(this, false)
    }

    fun updateHighlights(list: MutableList<String>) {
        if (PatchProxy.proxy(arrayOf(list), this, changeQuickRedirect, false, 24886).isSupported) {
            return
        }
        val hLogger = HLogger.tag("HighlightRecycleView")
        hLogger.i("highlight on update")
        // A list that passes isUnchanged leaves the running timer and position as they are.
        if (isUnchanged(list)) {
            return
        }
        // Called before highlights is replaced, so its more-than-two check uses the old count, the
        // one the running timer was started with.
        stopAutoScroll()

        val adapter = adapter
        if (adapter is HighLightAdapter) {
            highlights.clear()
            highlights.addAll(list)

            adapter.setList(copyWithWrap(list))

            // Posted so the height is set on a later turn of the main loop, after setList; sizing
            // reads the wrapped adapter list, e.g. 3 lines give 5 items and a 56dp box.
            post(AdapterSizer(adapter, this, list))

            currentIndex = 0
            scrollToPosition(0)
        }
    }

    /**
     * Compares only size and membership, not order or repeat counts, so [a, b, c] followed by [c,
     * b, a] counts as unchanged; also returns true when the adapter is not a HighLightAdapter.
     */
    private fun isUnchanged(list: MutableList<String>) : Boolean {
        val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf(list), this, changeQuickRedirect, false, 24887)
        if (proxyResult.isSupported) {
            return proxyResult.result as Boolean
        }
        val adapter = adapter
        if (adapter is HighLightAdapter) {
            if (highlights.size != list.size || !(highlights.containsAll(list))) {
                return false
            }
        }
        return true
    }

    /**
     * Runnable posted by updateHighlights; run forwards to applyAdapterSize, which reaches the
     * private adjustLayoutSize.
     */
    class AdapterSizer(private val adapter: HighLightAdapter, private val view: HighLightRecycleView, private val list: List<String>) : Runnable {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
        override fun run() {
            if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 24873)
                    .isSupported
            ) {
                return
            }
            applyAdapterSize(view, adapter)
        }
    }

    // Height shows one line for a single item and two lines otherwise
    private fun adjustLayoutSize(adapter: HighLightAdapter) {
        if (PatchProxy.proxy(arrayOf(adapter), this, changeQuickRedirect, false, 24885)
                .isSupported
        ) {
            return
        }
        // Made visible first so a box hidden by an earlier empty list comes back; each branch sets
        // new LinearLayout params that keep the current width.
        visibility = View.VISIBLE
        if (adapter.data.size <= 0) {
            layoutParams = LinearLayout.LayoutParams(width, 0)
            visibility = View.GONE
        } else if (adapter.data.size == 1) {
            layoutParams = LinearLayout.LayoutParams(width,
                UIUtils.dp2px(context, 28f)
            )
        } else if (adapter.data.size>= 2) {
            layoutParams = LinearLayout.LayoutParams(width,
                UIUtils.dp2px(context, 56f)
            )
        }
    }

    // Appends the first two items again so scrolling past the end can wrap around
    private fun copyWithWrap(list: List<String>) : List<String> {
        val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf(list), this, changeQuickRedirect, false, 24877)
        if (proxyResult.isSupported) {
            @Suppress("UNCHECKED_CAST")
            return proxyResult.result as List<String>
        }
        // Two or fewer lines come back as the same list object with no copies; such lists never
        // auto-scroll, so nothing needs to wrap.
        if (list.size <= 2) {
            return list
        }
        val result: MutableList<String> = mutableListOf()
        for (h in list) {
            result.add(h)
        }
        // Example: [a, b, c] becomes [a, b, c, a, b]; two copies because the box shows two rows,
        // so the window at position 3 looks the same as at position 0.
        result.add(list[0])
        result.add(list[1])
        return result
    }

    fun startAutoScroll() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 24880).isSupported) {
            return
        }
        HLogger.tag("HighlightRecycleView").i("highlight start fling")

        // Clearing first means a repeated call replaces the timer instead of adding a second one.
        disposables.clear()
        val adapter = adapter
        if (adapter is HighLightAdapter) {
            // Nothing is scheduled with two or fewer lines, since they all fit in the two-row box.
            adapter.takeIf { highlights.size > 2 }?.run {

                // Fires first after 3 s and then every 3 s on an io thread; TickConsumer runs
                // there and passes the scroll to the main thread.
                val disposable: Disposable = Observable.interval(3L, 3L, TimeUnit.SECONDS, Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(TickConsumer(
                        this@HighLightRecycleView
                    ), object : Consumer<Throwable> {
                        override fun accept(t: Throwable) {
                            if (PatchProxy.proxy(arrayOf<Any>(t), this, changeQuickRedirect, false, 24872).isSupported) {
                                return
                            }
                            // An error ends the stream, so after this reset ticking stays stopped
                            // until startAutoScroll runs again.
                            currentIndex = 0
                        }
                    })

                disposables.add(disposable)
            }
        }
    }

    fun stopAutoScroll() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 24881).isSupported) {
            return
        }
        HLogger.tag("HighlightRecycleView").i("highlight stop fling")
        val adapter = adapter
        if (adapter is HighLightAdapter) {
            // Same more-than-two rule as startAutoScroll, so with fewer lines the disposables are
            // left alone.
            adapter.takeIf { highlights.size > 2 }?.run {
                this@HighLightRecycleView.disposables.clear()
            }
        }
    }

    class TickConsumer(private val view: HighLightRecycleView) : Consumer<Any> {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        override fun accept(t: Any) {
            // Interval items are Long tick counts; the count itself is not used.
            onTick(t as Long)
        }

        fun onTick(it: Long?) {
            if (PatchProxy.proxy(arrayOf(it), this, changeQuickRedirect, false, 24871).isSupported) {
                return
            }
            // View changes must run on the main thread, so tickNext goes through
            // MainThreadRunner.post instead of running on this io thread.
            MainThreadRunner.post {
                tickNext(view)
            }
        }
    }

    private fun scrollToNext() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 24882).isSupported) {
            return
        }

        val adapter = adapter
        if (adapter is HighLightAdapter) {
            adapter.takeIf { highlights.size > 2 }?.run {
                // Moves one row, height / 2 pixels in the two-row box, over one second with an
                // ease-in-out curve; the step is always one row because currentIndex still holds
                // the old value here.
                animateTo(currentIndex + 1, 1000L, PathInterpolator(0.65f, 0f, 0.35f, 1f), height / 2)
                HLogger.tag("HighlightRecycleView").d("currentIndex is $currentIndex")
                // Trace with 3 lines: 0→1, 1→2, 2→3, then 3→1 because 3 % 3 + 1 = 1, so
                // currentIndex equals highlights.size only while the copy of the first line is on
                // top.
                currentIndex = currentIndex % highlights.size + 1
            }
        }
    }

    /**
     * Animates an int from 0 to (targetIndex - currentIndex) * size and passes each frame's change
     * to scroller.scrollBy with its sign flipped, so the steps add up to the whole distance; e.g.
     * a box 112 px high gives size 56.
     */
    private fun animateTo(targetIndex: Int, duration: Long,  interpolator: PathInterpolator?, size: Int) {
        if (PatchProxy.proxy(arrayOf(targetIndex, duration, interpolator, size), this, changeQuickRedirect, false, 24878)
                .isSupported
        ) {
            return
        }

        val startAnimateValue = 0
        val midAnimate = targetIndex - currentIndex
        val endAnimateValue = midAnimate * size

        val valueAnimator = ValueAnimator.ofInt(startAnimateValue, endAnimateValue)
        // Shared with the update listener so each frame sends only the change since the previous
        // frame.
        var lastValue = startAnimateValue

        valueAnimator.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animation: ValueAnimator?) {
                if (PatchProxy.proxy(arrayOf(animation), this, changeQuickRedirect, false, 24867)
                        .isSupported
                ) {
                    return
                }
                val currentValue = animation!!.animatedValue as Int
                val dx = (currentValue - lastValue).toFloat()
                scroller.scrollBy(-dx)
                lastValue = currentValue
            }
        })

        valueAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator?) {
                if (PatchProxy.proxy(arrayOf(animation), this, changeQuickRedirect, false, 24868)
                        .isSupported
                ) {
                    return
                }
                scroller.startFling()
            }

            override fun onAnimationEnd(animation: Animator?) {
                if (PatchProxy.proxy(arrayOf(animation), this, changeQuickRedirect, false, 24869)
                        .isSupported
                ) {
                    return
                }
                scroller.stopFling()
                // scrollToNext has already advanced currentIndex when this runs, so a match means
                // the copy of the first line is on top; jumping to real position 0 shows the same
                // two lines, and the next tick continues from there.
                if (currentIndex == highlights.size) {
                    scrollToPosition(0)
                }
            }

            override fun onAnimationCancel(animation: Animator?) {
            }

            override fun onAnimationRepeat(animation: Animator?) {
            }

        })

        valueAnimator.interpolator = interpolator
        valueAnimator.duration = duration
        valueAnimator.start()
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf(event), this, changeQuickRedirect, false, 24879)
        if (proxyResult.isSupported) {
            return proxyResult.result as Boolean
        }
        return super.onTouchEvent(event)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Static entry used by TickConsumer to reach the private scrollToNext.
         */
        fun tickNext(view: HighLightRecycleView) {
            if (PatchProxy.proxy(arrayOf(view), null, changeQuickRedirect, true, 24883).isSupported) {
                return
            }
            view.scrollToNext()
        }

        /**
         * Static entry used by AdapterSizer to reach the private adjustLayoutSize.
         */
        fun applyAdapterSize(view: HighLightRecycleView, adapter: HighLightAdapter) {
            if (PatchProxy.proxy(arrayOf(view, adapter), null, changeQuickRedirect, true, 24874)
                    .isSupported
            ) {
                return
            }
            view.adjustLayoutSize(adapter)
        }
    }
}
