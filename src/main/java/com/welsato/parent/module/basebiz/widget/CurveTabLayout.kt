/*
 * A tab strip that lays out its children with WrapLayout and draws one curved outline behind them,
 * with a raised bump under the selected tab. A click on a child (TabClickHandler) or a call to
 * selectTab leads to setSelected. setSelected checks the Checkable child, notifies
 * tabClickListener, and then either requests a layout or starts an animator. layoutContent widens
 * the gap around the selected child by selectedHorizontalPadding and records
 * indicatorLeft/indicatorRight, which dispatchDraw turns into a path through drawTabShape. During
 * an animation, computeTranslations fills childOffsets and applyAnimationFraction shifts children,
 * fades the expandable sub-views and interpolates the indicator edges. While animating is set,
 * measuring and layout are frozen.
 */
package com.welsato.parent.module.basebiz.widget

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.TypeEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.util.Log
import android.util.SparseIntArray
import android.view.Gravity
import android.view.View
import android.widget.Checkable

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.welsato.android.h.parent.R
import com.welsato.common.ui.utils.GravityHelper
import com.welsato.common.ui.widget.layout.WidgetLayout
import com.welsato.common.ui.widget.layout.WrapLayout
import com.welsato.parent.module.basebiz.widget.provider.ItemProvider
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class CurveTabLayout : WrapLayout {
    companion object {
        /**
         * Each method first asks PatchProxy.isSupport whether patchRedirect offers a replacement
         * for the method's numeric id. If it does, the call goes through accessDispatch and the
         * rest of the body is skipped.
         */
        @JvmStatic
        var patchRedirect: ChangeQuickRedirect? = null
    }

    /**
     * View tag key under which each child stores its Int position. TabClickHandler reads it back
     * to learn which tab was clicked. rebuildTabs and onFinishInflate write it.
     */
    val tagKey = R.id.aes

    /**
     * Turns on logDebug output and an extra stroked rectangle around the indicator bounds in
     * drawTabShape.
     */
    var devmode: Boolean = false
    private fun logDebug(tag: CharSequence, msg: CharSequence) {
        if (PatchProxy.isSupport(arrayOf<Any?>(tag, msg), this, patchRedirect, false, 5454, arrayOf(CharSequence::class.java, CharSequence::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(tag, msg), this, patchRedirect, false, 5454, arrayOf(CharSequence::class.java, CharSequence::class.java), Void.TYPE)
            return
        }
        if (devmode) {
            Log.i("jdoe_curve", "$tag>${msg}")
        }
    }

    /**
     * Set from startIndicatorAnimation until the animator ends. While it is true, layoutContent
     * returns early, measureContent reports the cached height, and getChildDrawingOrder reorders
     * the children.
     */
    private var animating = false;

    /**
     * A value of -1 means no tab is selected. Only setSelected assigns a real index. rebuildTabs
     * resets it to -1 when it no longer fits, and onDetachedFromWindow always resets it to -1.
     */
    var selectedIndex = -1
        private set

    /**
     * The selection that was current before the last setSelected call. It is read by the animation
     * code and by getChildDrawingOrder.
     */
    private var previousIndex = -1;

    /**
     * An index to select on the next measure pass while selectedIndex is -1. It is seeded from
     * resources or attributes, set by selectTab before the view can show anything, and cleared
     * after each non-animating measure.
     */
    private var pendingIndex = -1

    /**
     * Reused on every draw and reset at the start of drawTabShape. rect is likewise shared by
     * addArcTo and the devmode outline.
     */
    private val path = Path();

    private val rect = RectF()

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Id of the sub-view inside each tab that is shown only on the selected tab. Its measured
     * width is added to a tab when that tab becomes selected during an animation.
     */
    var expandableViewId = -1

    /**
     * indicatorLeft and indicatorRight are the horizontal edges of the raised part, in this view's
     * coordinates. When they are equal, dispatchDraw draws no shape at all.
     */
    private var indicatorLeft = 0f

    private var indicatorRight = 0f

    /**
     * This setter and the other drawing-only setters below invalidate only when the value actually
     * changes. They affect the outline, not child positions, so no new layout is requested.
     * offsetTop is the gap between the view's top and the outline's top edge.
     */
    var offsetTop = 0
        set(value) {
            if (PatchProxy.isSupport(arrayOf<Any>(value), this, patchRedirect, false, 5455, arrayOf(Integer.TYPE), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, patchRedirect, false, 5455, arrayOf(Integer.TYPE), Void.TYPE)
                return
            }
            if (field != value) {
                field = value
                invalidate()
            }
        }

    /**
     * The distance from the view's bottom up to the bottom of the outline's end arcs.
     */
    var offsetBottom = 0
        set(value) {
            if (PatchProxy.isSupport(arrayOf<Any>(value), this, patchRedirect, false, 5456, arrayOf(Integer.TYPE), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, patchRedirect, false, 5456, arrayOf(Integer.TYPE), Void.TYPE)
                return
            }
            if (field != value) {
                field = value
                invalidate()
            }
        }

    /**
     * Pushes the outline's outer end arcs outward past the view's left and right edges by this
     * many pixels. With zero, the left arc reaches half a stroke width from the edge.
     */
    var insetHorizontal = 0
        set(value) {
            if (PatchProxy.isSupport(arrayOf<Any>(value), this, patchRedirect, false, 5457, arrayOf(Integer.TYPE), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, patchRedirect, false, 5457, arrayOf(Integer.TYPE), Void.TYPE)
                return
            }
            if (field != value) {
                field = value
                invalidate()
            }
        };

    /**
     * Corner radius of the raised part's two top corners.
     */
    var radiusTop = 0
        set(value) {
            if (PatchProxy.isSupport(arrayOf<Any>(value), this, patchRedirect, false, 5458, arrayOf(Integer.TYPE), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, patchRedirect, false, 5458, arrayOf(Integer.TYPE), Void.TYPE)
                return
            }
            if (field != value) {
                field = value
                invalidate()
            }
        }

    /**
     * Radius of the concave fillets that join the baseline to the raised part's sides.
     */
    var radiusBottom = 0
        set(value) {
            if (PatchProxy.isSupport(arrayOf<Any>(value), this, patchRedirect, false, 5459, arrayOf(Integer.TYPE), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, patchRedirect, false, 5459, arrayOf(Integer.TYPE), Void.TYPE)
                return
            }
            if (field != value) {
                field = value
                invalidate()
            }
        };

    /**
     * Radius of the outline's outer end arcs. It also serves as the top-left corner radius when
     * the indicator starts at or left of the view's left edge.
     */
    var radiusEdge = 0
        set(value) {
            if (PatchProxy.isSupport(arrayOf<Any>(value), this, patchRedirect, false, 5460, arrayOf(Integer.TYPE), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, patchRedirect, false, 5460, arrayOf(Integer.TYPE), Void.TYPE)
                return
            }
            if (field != value) {
                field = value
                invalidate()
            }
        };

    /**
     * A value of 0 turns the fill off. The same holds for strokeColor below, where 0 turns the
     * stroke off.
     */
    var fillColor = 0
        set(value) {
            if (PatchProxy.isSupport(arrayOf<Any>(value), this, patchRedirect, false, 5461, arrayOf(Integer.TYPE), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, patchRedirect, false, 5461, arrayOf(Integer.TYPE), Void.TYPE)
                return
            }
            if (field != value) {
                field = value
                invalidate()
            }
        };

    var strokeColor = 0
        set(value) {
            if (PatchProxy.isSupport(arrayOf<Any>(value), this, patchRedirect, false, 5462, arrayOf(Integer.TYPE), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, patchRedirect, false, 5462, arrayOf(Integer.TYPE), Void.TYPE)
                return
            }
            if (field != value) {
                field = value
                invalidate()
            }
        };

    /**
     * This property has no backing field. It lives in paint.strokeWidth, is truncated to Int on
     * read, and setting it does not invalidate.
     */
    var strokeWidth: Int
        get() {
            return if (PatchProxy.isSupport(arrayOf<Any>(), this, patchRedirect, false, 5463, arrayOf<Class<*>>(), Integer.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any>(), this, patchRedirect, false, 5463, arrayOf<Class<*>>(), Integer.TYPE) as Int
            } else paint.strokeWidth.toInt()
        }
        set(value) {
            if (PatchProxy.isSupport(arrayOf<Any>(value), this, patchRedirect, false, 5464, arrayOf(Integer.TYPE), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, patchRedirect, false, 5464, arrayOf(Integer.TYPE), Void.TYPE)
                return
            }
            paint.strokeWidth = value.toFloat();
        };

    /**
     * Extra extension of the indicator to the left, used only when tab 0 is selected. Children are
     * not moved by it.
     */
    var selectedPaddingStart = 0
        set(value) {
            if (PatchProxy.isSupport(arrayOf<Any>(value), this, patchRedirect, false, 5465, arrayOf(Integer.TYPE), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, patchRedirect, false, 5465, arrayOf(Integer.TYPE), Void.TYPE)
                return
            }
            if (field != value) {
                field = value
                invalidate()
            }
        };

    /**
     * Extra extension of the indicator to the right, used only when the last tab is selected.
     */
    var selectedPaddingEnd = 0
        set(value) {
            if (PatchProxy.isSupport(arrayOf<Any>(value), this, patchRedirect, false, 5466, arrayOf(Integer.TYPE), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, patchRedirect, false, 5466, arrayOf(Integer.TYPE), Void.TYPE)
                return
            }
            if (field != value) {
                field = value
                invalidate()
            }
        };

    /**
     * This padding changes child positions and the measured width, so the setter calls
     * invalidateLayout rather than invalidate.
     */
    var selectedHorizontalPadding = 0
        set(value) {
            if (PatchProxy.isSupport(arrayOf<Any>(value), this, patchRedirect, false, 5467, arrayOf(Integer.TYPE), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, patchRedirect, false, 5467, arrayOf(Integer.TYPE), Void.TYPE)
                return
            }
            if (field != value) {
                field = value
                invalidateLayout()
            }
        };

    /**
     * The child most recently checked. It is remembered so it can be unchecked when the selection
     * moves.
     */
    private var selectedView: View? = null;

    var tabClickListener: TabClickListener? = null

    /**
     * itemProvider 对 item的 创建view的提供器
     * 设置后会重新 rebuild tabs
     */
    var itemProvider: ItemProvider? = null
        set(value) {
            if (PatchProxy.isSupport(arrayOf<Any?>(value), this, patchRedirect, false, 5468, arrayOf(ItemProvider::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any?>(value), this, patchRedirect, false, 5468, arrayOf(ItemProvider::class.java), Void.TYPE)
                return
            }
            // Rebuilding replaces every child. Visibility of the expandable sub-views is then
            // reapplied for whatever selection survived.
            if (field != value) {
                field = value
                rebuildTabs()
                updateExpandableVisibility()
            }
        };

    /**
     * Duration in milliseconds. A value of 0 or less makes setSelected switch without animation.
     */
    var animateDuration = 300;

    /**
     * Height from the last non-animating measure. It is reported while animating so the height
     * stays fixed while children slide.
     */
    private var contentHeightCache = 0

    /**
     * Indicator edges captured when an animation starts. applyAnimationFraction interpolates from
     * these toward the target edges.
     */
    private var animStartLeft = 0f
    private var animStartRight = 0f;

    private var animator: ValueAnimator? = null

    /**
     * Horizontal shift in pixels, keyed by child index, that each child reaches at the end of an
     * animation. computeTranslations fills it and applyAnimationFraction scales it by the current
     * fraction.
     */
    private val childOffsets = SparseIntArray();

    private inner class TabClickHandler : View.OnClickListener {

        override fun onClick(v: View) {
            if (PatchProxy.isSupport(arrayOf<Any>(v), this, patchRedirect, false, 5499, arrayOf(View::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any>(v), this, patchRedirect, false, 5499, arrayOf(View::class.java), Void.TYPE)
                return
            }
            ClickAgent.onClick(v)

            // Defaults to the current selection. A child without an Int tag therefore yields
            // selected == previous, and selectIfChanged does nothing.
            var newSelectedIndex = selectedIndex

            val indexTag = v.getTag(tagKey)
            if (indexTag != null && indexTag is Int) {
                newSelectedIndex = indexTag
            }

            var previousSelectedIndex = selectedIndex

            // If the listener's onTabClick returns true, it claims the click and the selection is
            // left as it is.
            var handle = false
            tabClickListener?.let { listener ->
                handle = listener.onTabClick(this@CurveTabLayout, newSelectedIndex, previousSelectedIndex)
            }
            logDebug("tabClick", "clickAt$newSelectedIndex,previous=$previousSelectedIndex,handled=$handle")
            selectIfChanged( newSelectedIndex, previousSelectedIndex, handle)
        }
    }


    private val clickListener = TabClickHandler()

    constructor(context: Context) : super(context) {
        readAttributes(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        readAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        readAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        readAttributes(context, attrs)
    }

    /**
     * Resource defaults are applied first. Styled attributes then override each one, falling back
     * to the resource value when absent. Every assignment goes through its setter, so most of them
     * call invalidate. With null attrs, only the resource defaults apply and expandableViewId
     * stays -1.
     */
    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        if (PatchProxy.isSupport(arrayOf<Any?>(context, attrs), this, patchRedirect, false, 5469, arrayOf(Context::class.java, AttributeSet::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(context, attrs), this, patchRedirect, false, 5469, arrayOf(Context::class.java, AttributeSet::class.java), Void.TYPE)
            return
        }
        resources?.apply {
            radiusTop = getDimensionPixelSize(R.dimen.c9)
            radiusEdge = getDimensionPixelSize(R.dimen.c8)
            offsetTop = getDimensionPixelSize(R.dimen.c6)
            offsetBottom = getDimensionPixelSize(R.dimen.c5)
            insetHorizontal = getDimensionPixelSize(R.dimen.c4)
            strokeWidth = getDimensionPixelSize(R.dimen.c_)
            radiusBottom = getDimensionPixelSize(R.dimen.c7)
            selectedPaddingStart = getDimensionPixelSize(R.dimen.cc)
            selectedPaddingEnd = getDimensionPixelSize(R.dimen.cb)
            selectedHorizontalPadding = getDimensionPixelSize(R.dimen.ca)
            fillColor = getColor(R.color.df)
            strokeColor = getColor(R.color.dg)
            // A non-negative value here becomes the initial selection when measureContent first
            // runs with enough children.
            pendingIndex = getInteger(R.integer.q)
            animateDuration = getInteger(R.integer.p)
        }
        val a = attrs?.let {
            return@let context.obtainStyledAttributes(attrs, com.welsato.parent.module.basebiz.R.styleable.CurveTabLayout)
        };
        a?.apply {
            expandableViewId = getResourceId(10, -1)
            insetHorizontal = getDimensionPixelSize(2, insetHorizontal)
            offsetTop = getDimensionPixelSize(4, offsetTop)
            offsetBottom = getDimensionPixelSize(3, offsetBottom)
            radiusTop = getDimensionPixelSize(7, radiusTop)
            radiusEdge = getDimensionPixelSize(6, radiusEdge)
            strokeWidth = getDimensionPixelSize(9, strokeWidth)
            radiusBottom = getDimensionPixelSize(5, radiusBottom)
            selectedPaddingStart = getDimensionPixelSize(14, selectedPaddingStart)
            selectedPaddingEnd = getDimensionPixelSize(13, selectedPaddingEnd)
            selectedHorizontalPadding = getDimensionPixelSize(11, selectedHorizontalPadding)
            fillColor = getColor(1, fillColor)
            strokeColor = getColor(8, strokeColor)
            pendingIndex = getInteger(12, pendingIndex)
            animateDuration = getInteger(0, animateDuration)
            // The TypedArray is recycled once all values are read.
            recycle()
        }
        // This must be on, or getChildDrawingOrder is never consulted during animations.
        setChildrenDrawingOrderEnabled(true)
    }

    private fun selectIfChanged(selected: Int, previous: Int, handled: Boolean) {
        if (PatchProxy.isSupport(arrayOf<Any>(selected, previous, (if (handled) 1 else 0).toByte()), this, patchRedirect, false, 5470, arrayOf(Integer.TYPE, Integer.TYPE, java.lang.Boolean.TYPE), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(selected, previous, (if (handled) 1 else 0).toByte()), this, patchRedirect, false, 5470, arrayOf(Integer.TYPE, Integer.TYPE, java.lang.Boolean.TYPE), Void.TYPE)
            return
        }
        // Nothing happens when the listener handled the click or the same tab was clicked again. A
        // real change always animates.
        if (!handled && selected != previous) {
            setSelected(selected, animated = true, byUser = true)
        }
    }

    /**
     * 设置选中第index个tab
     * @param index tab index , 仅在有效时设置
     * @param animate 在有view展示时 是否播放动画
     */
    fun selectTab(index: Int, animate: Boolean = false) {
        if (PatchProxy.isSupport(arrayOf<Any>(index, (if (animate) 1 else 0).toByte()), this, patchRedirect, false, 5471, arrayOf(Integer.TYPE, java.lang.Boolean.TYPE), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(index, (if (animate) 1 else 0).toByte()), this, patchRedirect, false, 5471, arrayOf(Integer.TYPE, java.lang.Boolean.TYPE), Void.TYPE)
            return
        }
        // Selecting the current tab again is a no-op. An index outside 0 until childCount is
        // ignored.
        if (index == selectedIndex) return

        val count = childCount

        if (index < 0 || count <= index) return

        // With no selection yet, the index is only stored, and measureContent applies it without
        // animation. An existing selection switches immediately but without animation.
        if (getVisibleContentBounds().isEmpty()) {
            // 无有效显示区域时，不能直接播放动画，先设置为选中状态，渲染出来后会自动显示到对应位置
            if (selectedIndex == -1) {
                pendingIndex = index
            } else {
                setSelected(index, animated = false, byUser = true)
            }
        } else {
            // byUser is true on every path here, but it only reaches the debug log.
            setSelected(index, animated = animate, byUser = true)
        }
    }

    private fun setSelected(index: Int, animated: Boolean, byUser: Boolean) {
        if (PatchProxy.isSupport(arrayOf<Any>(index, (if (animated) 1 else 0).toByte(), (if (byUser) 1 else 0).toByte()), this, patchRedirect, false, 5473, arrayOf(Integer.TYPE, java.lang.Boolean.TYPE, java.lang.Boolean.TYPE), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(index, (if (animated) 1 else 0).toByte(), (if (byUser) 1 else 0).toByte()), this, patchRedirect, false, 5473, arrayOf(Integer.TYPE, java.lang.Boolean.TYPE, java.lang.Boolean.TYPE), Void.TYPE)
            return
        }
        // previousIndex must be captured before selectedIndex changes. Both the animation and
        // getChildDrawingOrder compare the two values.
        previousIndex = selectedIndex
        selectedIndex = index

        updateCheckedView(index)

        logDebug("onSelectedTabChanged", "selected=$selectedIndex,previous=$previousIndex,anim=$animated,byUser=$byUser")
        // Animation needs a positive duration and a previous index that still names a child. The
        // first selection, with previous -1, is always applied by a plain layout.
        if (animated && animateDuration > 0) {
            val count = childCount
            if (previousIndex < 0 || count <= previousIndex) {
                updateExpandableVisibility()
                requestLayout()
            } else {
                startIndicatorAnimation(selectedIndex, previousIndex)
            }
        } else {
            updateExpandableVisibility()
            requestLayout()
        }

        // The listener is notified synchronously, before the animation runs or the requested
        // layout happens.
        tabClickListener?.onTabSelected(this, selectedIndex, previousIndex)
    }

    private fun updateCheckedView(index: Int) {
        if (PatchProxy.isSupport(arrayOf<Any>(index), this, patchRedirect, false, 5474, arrayOf(Integer.TYPE), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(index), this, patchRedirect, false, 5474, arrayOf(Integer.TYPE), Void.TYPE)
            return
        }
        // getChildAt returns null for an index with no child. In that case the old view is still
        // unchecked and selectedView becomes null.
        val child = getChildAt(index)
        if (selectedView == null || selectedView != child) {
            if (selectedView is Checkable) {
                (selectedView as Checkable).isChecked = false
            }
            selectedView = child
            (child as? Checkable)?.isChecked = true
        }
    }

    /**
     * Makes the tab's expandable sub-view visible and remeasures the whole tab with at most this
     * view's size. It then widens the tab's current bounds to the right by the sub-view's measured
     * width. It returns that width, or 0 when the tab has no such sub-view. The tab is laid out
     * directly here because layoutContent is blocked while animating.
     */
    private fun measureExpandableWidth(child: View): Int {
        if (PatchProxy.isSupport(arrayOf<Any>(child), this, patchRedirect, false, 5475, arrayOf(View::class.java), Integer.TYPE)) {
            return PatchProxy.accessDispatch(arrayOf<Any>(child), this, patchRedirect, false, 5475, arrayOf(View::class.java), Integer.TYPE) as Int
        }
        val selView = child.findViewById<View>(expandableViewId)
        var selectedViewWidth = 0;
        selView?.let {
            it.visibility = View.VISIBLE
            child.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST))
            selectedViewWidth = it.measuredWidth
            child.layout(child.left, child.top, child.right + selectedViewWidth, child.bottom)
        }
        return selectedViewWidth
    }

    private fun startIndicatorAnimation(selectedIndex: Int, previousIndex: Int) {
        if (PatchProxy.isSupport(arrayOf<Any>(selectedIndex, previousIndex), this, patchRedirect, false, 5476, arrayOf(Integer.TYPE, Integer.TYPE), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(selectedIndex, previousIndex), this, patchRedirect, false, 5476, arrayOf(Integer.TYPE, Integer.TYPE), Void.TYPE)
            return
        }

        // Listeners are removed before cancel because cancelling a ValueAnimator calls
        // onAnimationEnd. Otherwise the old end callback would clear animating and request a
        // layout in the middle of this animation.
        animator?.removeAllListeners()
        animator?.cancel()
        animating = true;

        val previousSelect = getChildAt(previousIndex)
        val currentSelect = getChildAt(selectedIndex)

        computeTranslations(currentSelect, previousSelect, selectedIndex, previousIndex)

        // The evaluator serves as a per-frame callback: each evaluation applies the fraction to
        // children and the indicator. The returned value is not used anywhere else.
        animator = ObjectAnimator.ofObject(object : TypeEvaluator<Float> {
            override fun evaluate(fraction: Float, startValue: Float?, endValue: Float?): Float {
                if (PatchProxy.isSupport(arrayOf<Any?>(fraction, startValue, endValue), this, patchRedirect, false, 5497, arrayOf(java.lang.Float.TYPE, java.lang.Float::class.java, java.lang.Float::class.java), java.lang.Float.TYPE)) {
                    return PatchProxy.accessDispatch(arrayOf<Any?>(fraction, startValue, endValue), this, patchRedirect, false, 5497, arrayOf(java.lang.Float.TYPE, java.lang.Float::class.java, java.lang.Float::class.java), java.lang.Float.TYPE) as Float
                }
                applyAnimationFraction(fraction);
                return fraction
            }
        }, 0f, 1f)

        animator?.addListener(object : Animator.AnimatorListener {
            // Clears the flag, applies the final visibilities and requests layout. layoutContent
            // then recomputes real positions and sets translationX back to 0.
            override fun onAnimationEnd(animation: Animator?) {
                if (PatchProxy.isSupport(arrayOf<Any?>(animation), this, patchRedirect, false, 5498, arrayOf(Animator::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf<Any?>(animation), this, patchRedirect, false, 5498, arrayOf(Animator::class.java), Void.TYPE)
                    return
                }
                animating = false;

                updateExpandableVisibility()

                requestLayout()
            }

            override fun onAnimationRepeat(animation: Animator?) {
            }

            override fun onAnimationCancel(animation: Animator?) {
            }

            override fun onAnimationStart(animation: Animator?) {
            }
        });

        this.animator?.duration = animateDuration.toLong();
        // Start edges are taken from where the indicator is currently drawn, which may be mid-way
        // through an interrupted animation.
        animStartLeft = indicatorLeft;
        animStartRight = indicatorRight;
        this.animator?.start();
    }


    /**
     * Target edges come from the selected child's laid-out left plus its full offset, and that
     * left plus the child's measured width. Both are widened by the padding and by the first- or
     * last-tab extension, then interpolated from the start edges. For example, take left 200,
     * offset -40, width 120, padding 10, fraction 0.5 and start edges 20..100. The target is
     * 150..290, and the drawn edges become 85..195.
     */
    private fun applyAnimationFraction(fraction: Float) {
        if (PatchProxy.isSupport(arrayOf<Any>(fraction), this, patchRedirect, false, 5477, arrayOf(java.lang.Float.TYPE), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(fraction), this, patchRedirect, false, 5477, arrayOf(java.lang.Float.TYPE), Void.TYPE)
            return
        }
        val itemCount = childCount
        val selectChild = getChildAt(selectedIndex)
        val unselectChild = getChildAt(previousIndex);
        val left = selectChild.left + childOffsets.get(selectedIndex)
        val right = left + selectChild.measuredWidth
        for (i in 0 until itemCount) {
            val offset = childOffsets.get(i)
            // Children with a zero offset are left untouched.
            if (offset != 0) {
                val child = getChildAt(i)
                child.translationX = offset * fraction
            }
        }

        indicatorLeft = (left - selectedHorizontalPadding).toFloat()
        indicatorRight = (right + selectedHorizontalPadding).toFloat()

        // The same first- and last-tab extensions as in layoutContent, so the animation ends where
        // the final layout puts the indicator.
        if (selectedIndex == 0) {
            indicatorLeft -= selectedPaddingStart.toFloat()
        }

        if (selectedIndex == childCount - 1) {
            indicatorRight += selectedPaddingEnd.toFloat()
        }
        indicatorLeft = animStartLeft + (indicatorLeft - animStartLeft) * fraction
        indicatorRight = animStartRight + (indicatorRight - animStartRight) * fraction

        // The new tab's sub-view fades in and the old one fades out. The old one is hidden only
        // when updateExpandableVisibility runs at the end.
        val selView = selectChild.findViewById<View>(expandableViewId)

        selView?.apply {
            alpha = fraction
        }

        val preView = unselectChild?.findViewById<View>(expandableViewId)
        preView?.apply {
            alpha = 1 - fraction
        }
        invalidate()
    }

    // 计算切换动画中每个 tab 需要平移的距离
    private fun computeTranslations(currentSelect: View, previousSelect: View, selectedIndex: Int, previousIndex: Int) {
        if (PatchProxy.isSupport(arrayOf<Any>(currentSelect, previousSelect, selectedIndex, previousIndex), this, patchRedirect, false, 5478, arrayOf(View::class.java, View::class.java, Integer.TYPE, Integer.TYPE), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(currentSelect, previousSelect, selectedIndex, previousIndex), this, patchRedirect, false, 5478, arrayOf(View::class.java, View::class.java, Integer.TYPE, Integer.TYPE), Void.TYPE)
            return
        }
        val itemCount = childCount
        val preView = previousSelect.findViewById<View?>(expandableViewId)
        // This is the laid-out width at the moment of the call, or 0 when the previous tab has no
        // such sub-view.
        var unSelectWidth = preView?.width ?: 0

        var selectedViewWidth = measureExpandableWidth(currentSelect)

        for (i in 0 until itemCount) {
            if (i == 0) {
                childOffsets.put(i, 0)
                continue
            }
            // Child 0 and every child before both indices keep offset 0.
            if (i >= selectedIndex || i >= previousIndex) {
                // Previously, tab 0 had only trailing padding. Tabs up to the new one lose its
                // width and that padding, and the new tab's own leading padding cancels one
                // padding term.
                if (previousIndex == 0) {
                    if (i == selectedIndex) {
                        childOffsets.put(i, -unSelectWidth)
                    } else if (i < selectedIndex) {
                        childOffsets.put(i, -unSelectWidth - selectedHorizontalPadding)
                    } else {
                        childOffsets.put(i, selectedViewWidth - unSelectWidth + selectedHorizontalPadding)
                    }
                } else {
                    // The new selection is tab 0, which gains selectedViewWidth plus trailing
                    // padding. Tabs from the previous one onward lose that tab's leading padding,
                    // and tabs past it also lose its width and trailing padding.
                    if (selectedIndex == 0) {
                        if (i == previousIndex) {
                            childOffsets.put(i, selectedViewWidth)
                        } else if (i < previousIndex) {
                            childOffsets.put(i, selectedHorizontalPadding + selectedViewWidth)
                        } else if (i > previousIndex) {
                            childOffsets.put(i, selectedViewWidth - unSelectWidth - selectedHorizontalPadding)
                        }
                    } else if (i > selectedIndex && i > previousIndex) {
                        childOffsets.put(i, -unSelectWidth + selectedViewWidth)
                    } else {
                        // With padding p=10, unSelectWidth 30 and selectedViewWidth 40, take
                        // previous 1 and selected 3. Tab 1 moves -10, tab 2 moves -30-10-10 = -50,
                        // tab 3 moves -40, and tab 4 moves 10 through the branch above.
                        if (previousIndex < selectedIndex) {
                            if (i == previousIndex) {
                                childOffsets.put(i, -selectedHorizontalPadding)
                            } else if (i == selectedIndex) {
                                childOffsets.put(i, -unSelectWidth - selectedHorizontalPadding)
                            } else {
                                childOffsets.put(i, -unSelectWidth - selectedHorizontalPadding - selectedHorizontalPadding)
                            }
                        } else {
                            if (i == previousIndex) {
                                childOffsets.put(i, selectedHorizontalPadding + selectedViewWidth)
                            } else if (i == selectedIndex) {
                                childOffsets.put(i, selectedHorizontalPadding)
                            } else {
                                childOffsets.put(i, selectedViewWidth + selectedHorizontalPadding + selectedHorizontalPadding)
                            }
                        }
                    }

                }
            } else {
                childOffsets.put(i, 0)
            }
        }
    }


    /**
     * The selected tab's sub-view is shown with alpha reset to 1, which undoes any fade. Every
     * other tab's sub-view is set to GONE. An expandableViewId of 0 skips the pass.
     */
    private fun updateExpandableVisibility() {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, patchRedirect, false, 5479, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(), this, patchRedirect, false, 5479, arrayOf<Class<*>>(), Void.TYPE)
            return
        }
        if (expandableViewId == 0) {
            return;
        }
        val count = childCount
        var i = 0
        while (i < count) {
            val child = getChildAt(i).findViewById<View?>(expandableViewId)
            child?.apply {
                if (selectedIndex == i) {
                    alpha = 1f
                    visibility = View.VISIBLE
                } else {
                    visibility = View.GONE
                }
            }
            i++
        }
    }

    fun rebuildTabs() {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, patchRedirect, false, 5480, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(), this, patchRedirect, false, 5480, arrayOf<Class<*>>(), Void.TYPE)
            return
        }
        // removeAllViews triggers onViewRemoved for each child, which clears its click listener.
        // addView triggers onViewAdded, which attaches the shared one.
        removeAllViews()

        val count = itemProvider?.getCount() ?: 0

        var i = 0
        while (i < count) {
            // The !! cannot fail here, because count is 0 whenever itemProvider is null.
            val view = itemProvider!!.createView(i, null, this)
            view.setTag(tagKey, i)
            addView(view)
            i++
        }

        // When the old selection does not fit the new count, the indicator collapses (left equals
        // right, so dispatchDraw skips the shape) and selectedIndex becomes -1.
        if (selectedIndex < count && selectedIndex >= 0) {
            // The kept index now refers to a newly created child, which gets checked in place of
            // the removed one.
            updateCheckedView(selectedIndex)
        } else {
            indicatorLeft = 0f
            indicatorRight = 0f
            selectedIndex = -1
        }

    }

    /**
     * 为各子 view 设置 index tag
     */
    override fun onFinishInflate() {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, patchRedirect, false, 5481, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(), this, patchRedirect, false, 5481, arrayOf<Class<*>>(), Void.TYPE)
            return
        }
        super.onFinishInflate()
        // Tags make clicks on inflated children report their position. Their click listeners were
        // already attached by onViewAdded.
        val itemCount = childCount
        var i = 0
        while (i < itemCount) {
            getChildAt(i).setTag(tagKey, i)
            i++
        }
    }

    override fun onViewAdded(child: View?) {
        if (PatchProxy.isSupport(arrayOf<Any?>(child), this, patchRedirect, false, 5482, arrayOf(View::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(child), this, patchRedirect, false, 5482, arrayOf(View::class.java), Void.TYPE)
            return
        }
        super.onViewAdded(child)
        // Every child added by any path shares the same listener. A removed child has its listener
        // cleared below.
        child?.setOnClickListener(clickListener)
    }

    override fun onViewRemoved(child: View?) {
        if (PatchProxy.isSupport(arrayOf<Any?>(child), this, patchRedirect, false, 5483, arrayOf(View::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(child), this, patchRedirect, false, 5483, arrayOf(View::class.java), Void.TYPE)
            return
        }
        super.onViewRemoved(child)
        child?.setOnClickListener(null)
    }

    override fun onDetachedFromWindow() {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, patchRedirect, false, 5484, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(), this, patchRedirect, false, 5484, arrayOf<Class<*>>(), Void.TYPE)
            return
        }
        super.onDetachedFromWindow()
        animator?.cancel()

        // The selection moves into pendingIndex and selectedIndex is cleared. On reattachment,
        // measureContent then reselects the same tab without animation.
        previousIndex = selectedIndex
        pendingIndex = selectedIndex
        selectedIndex = -1
        indicatorLeft = 0f
        indicatorRight = 0f
    }

    /**
     * 动画过程中调整之前选中与当前选中 tab 的绘制顺序
     */
    override fun getChildDrawingOrder(childCount: Int, i: Int): Int {
        if (childCount <= 1 || !animating) {
            return i;
        }

        if (previousIndex == i) {
            return if (previousIndex < selectedIndex) {
                0;
            } else {
                1
            }
        }

        if (selectedIndex == i) {
            return if (previousIndex >= selectedIndex) {
                0;
            } else {
                1
            }
        }

        if (i < previousIndex && i < selectedIndex) {
            return 2 + i;
        }

        if (i <= previousIndex || i <= selectedIndex) {
            return i + 1
        }

        return i
    }


    override fun measureContent(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (PatchProxy.isSupport(arrayOf<Any>(widthMeasureSpec, heightMeasureSpec), this, patchRedirect, false, 5485, arrayOf(Integer.TYPE, Integer.TYPE), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(widthMeasureSpec, heightMeasureSpec), this, patchRedirect, false, 5485, arrayOf(Integer.TYPE, Integer.TYPE), Void.TYPE)
            return
        }
        val count = childCount

        // The pending selection is applied before super measures, so the chosen tab is already
        // selected during this pass.
        if (count > 0 && selectedIndex == -1 && pendingIndex >= 0 && pendingIndex < count) {
            setSelected(pendingIndex, false, false)
        }

        super.measureContent(widthMeasureSpec, heightMeasureSpec)
        // While animating, the width comes from super but the height stays at the value cached by
        // the last normal measure.
        if (animating) {
            setMeasuredDimension(contentWidth, contentHeightCache, measureState)
        } else {

            val itemCount = itemViewCount
            if (selectedIndex >= 0 && itemCount > selectedIndex) {
                // The extra width matches the padding layoutContent places around the selected
                // tab. Tab 0 gets only trailing padding, and any other tab gets both. With p=12
                // and tab 2 selected, 24 is added.
                val widthDiff = selectedHorizontalPadding + if (selectedIndex == 0) 0 else selectedHorizontalPadding
                lineWidth.put(0, lineWidth.get(0) + widthDiff);
                setMeasuredDimension(contentWidth + widthDiff, contentHeight, measureState)

            }
            // Cleared here so a stale pending index cannot reselect a tab later.
            pendingIndex = -1
            contentHeightCache = contentHeight
        }
    }

    override fun layoutContent(l: Int, t: Int, r: Int, b: Int) {
        if (PatchProxy.isSupport(arrayOf<Any>(l, t, r, b), this, patchRedirect, false, 5486, arrayOf(Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(l, t, r, b), this, patchRedirect, false, 5486, arrayOf(Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE), Void.TYPE)
            return
        }

        // While animating, children keep their laid-out positions and the motion is carried by
        // translationX alone.
        if(animating){
            return;
        }

        val count = childCount

        val horizontalPadding = selectedHorizontalPadding
        // Without padding or a valid selection, WrapLayout's own layout is used unchanged.
        if (horizontalPadding <= 0 || (selectedIndex < 0 || count <= selectedIndex)) {
            super.layoutContent(l, t, r, b)
            return
        }
        val borderDivider = borderDivider
        val lineCount = lineEndIndex.size()
        var shouldCenterVertical = eachLineCenterVertical
        val gravity = gravity
        if (!shouldCenterVertical) {
            // Vertical centering is forced when gravity is CENTER_VERTICAL and there is only one
            // line.
            shouldCenterVertical = if (gravity and Gravity.VERTICAL_GRAVITY_MASK == Gravity.CENTER_VERTICAL && lineCount == 1) true else false
        }

        val currentGravity = if (eachLineCenterHorizontal) Gravity.CENTER_HORIZONTAL else gravity
        val horizontalDivider = borderDivider.horizontalSpacing
        val verticalDivider = borderDivider.verticalSpacing
        var index = 0
        var layoutTop = t
        run {
            var i = 0
            while (i < lineCount) {
                val lineEnd = lineEndIndex.get(i + 0)
                val lineHeight = lineHeight.get(i + 0)
                // Each line starts where the gravity places a line of its recorded width.
                // layoutRight holds the line's bottom edge, layoutTop + lineHeight.
                var layoutLeft = GravityHelper.alignHorizontal(l, l + r, lineWidth.get(i + 0), 0, 0, currentGravity)
                val layoutRight = layoutTop + lineHeight
                var j = index
                while (j <= lineEnd) {
                    val child = getChildAt(j)
                    if (shouldSkipChild(child)) {
                        j++
                        continue
                    }
                    // Clears any offsets left from an animation, now that real positions are
                    // applied.
                    child.translationX = 0f
                    val width = child.measuredWidth
                    val height = child.measuredHeight
                    val params = child.layoutParams as WidgetLayout.LayoutParams
                    // With one item per line and no per-line horizontal centering, each child is
                    // aligned by its own layoutGravity instead.
                    if (eachLineMaxItemCount == 1 && !eachLineCenterHorizontal) {
                        layoutLeft = GravityHelper.alignHorizontal(l, l + r, lineWidth.get(i + 0), 0, 0, params.layoutGravity)
                    }
                    // The selected tab gets leading padding unless it is tab 0.
                    layoutLeft += params.marginLeft + if (j == selectedIndex && j != 0) horizontalPadding else 0
                    val layoutEnd = layoutLeft + width
                    val layoutTopChild = GravityHelper.alignVertical(layoutTop, layoutRight, height, params.marginTop, params.marginBottom, if (shouldCenterVertical) Gravity.CENTER_VERTICAL else params.layoutGravity)
                    child.layout(layoutLeft, layoutTopChild, layoutEnd, layoutTopChild + height)
                    layoutLeft = layoutEnd + params.marginRight
                    // The indicator edges follow the selected child's bounds widened by the
                    // padding. For example, a child at 100..180 with p=10 and tab 0 selected with
                    // selectedPaddingStart 8 gives edges 82..190.
                    if (j == selectedIndex) {
                        layoutLeft += horizontalPadding;
                        indicatorLeft = (child.left - horizontalPadding).toFloat()
                        indicatorRight = (child.right + horizontalPadding).toFloat()
                        if (j == 0) {
                            indicatorLeft -= selectedPaddingStart
                        }

                        if (j == count - 1) {
                            indicatorRight += selectedPaddingEnd
                        }
                    }
                    if (horizontalDivider > 0) {
                        layoutLeft += horizontalDivider
                    }
                    j++
                }
                index = lineEnd + 1
                layoutTop = layoutRight + verticalDivider
                i++
            }
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        if (PatchProxy.isSupport(arrayOf<Any>(canvas), this, patchRedirect, false, 5487, arrayOf(Canvas::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(canvas), this, patchRedirect, false, 5487, arrayOf(Canvas::class.java), Void.TYPE)
            return
        }
        // The shape is drawn before the children so it sits behind them. When the edges are equal,
        // such as after the reset in rebuildTabs or onDetachedFromWindow, nothing is drawn.
        if (indicatorLeft != indicatorRight) {
            drawTabShape(canvas)
        }
        super.dispatchDraw(canvas)
    }

    /**
     * Appends a 90-degree arc of the circle centred at (centerX, centerY). Angles are in degrees
     * from the +x axis, clockwise on screen. With forceMoveTo false, a straight line joins the
     * current point to the arc's start.
     */
    private fun addArcTo(centerX: Float, centerY: Float, radius: Float, startAngle: Float, clockwise: Boolean) {
        if (PatchProxy.isSupport(arrayOf<Any>(centerX, centerY, radius, startAngle, (if (clockwise) 1 else 0).toByte()), this, patchRedirect, false, 5488, arrayOf(java.lang.Float.TYPE, java.lang.Float.TYPE, java.lang.Float.TYPE, java.lang.Float.TYPE, java.lang.Boolean.TYPE), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(centerX, centerY, radius, startAngle, (if (clockwise) 1 else 0).toByte()), this, patchRedirect, false, 5488, arrayOf(java.lang.Float.TYPE, java.lang.Float.TYPE, java.lang.Float.TYPE, java.lang.Float.TYPE, java.lang.Boolean.TYPE), Void.TYPE)
            return
        }
        rect.left = centerX - radius
        rect.right = centerX + radius
        rect.top = centerY - radius
        rect.bottom = centerY + radius
        path.arcTo(rect, startAngle, if (clockwise) 90f else -90f, false)
    }

    /**
     * The outline rises from the left end arc to a baseline and curves into the raised part
     * through a concave fillet. It crosses the top between the two radiusTop corners, comes back
     * down through a second fillet, and runs to the right end arc. The path stays open at the
     * bottom.
     */
    private fun drawTabShape(canvas: Canvas) {
        if (PatchProxy.isSupport(arrayOf<Any>(canvas), this, patchRedirect, false, 5489, arrayOf(Canvas::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(canvas), this, patchRedirect, false, 5489, arrayOf(Canvas::class.java), Void.TYPE)
            return
        }

        // Half the stroke width. The top is moved down by this amount so the stroke is not clipped
        // at offsetTop.
        val lineWidth = strokeWidth / 2f

        val bottom: Float = (height - offsetBottom).toFloat()
        val top: Float = offsetTop + lineWidth

        val bottomBaseLine: Float = bottom - radiusEdge.toFloat()
        val topBaseLine: Float = top + radiusTop.toFloat()
        val bottomSelected: Float = bottomBaseLine - radiusBottom

        val xLeftBottomCenter = indicatorLeft - radiusBottom.toFloat()
        // Normally the left end arc is centred radiusEdge plus half a stroke minus insetHorizontal
        // from the left. If the indicator's left fillet lies further left, the outline starts
        // there instead. xEnd mirrors this on the right.
        val xStart = Math.min(xLeftBottomCenter, radiusEdge + lineWidth - insetHorizontal)
        val xLeftTopEnd: Float = indicatorLeft + radiusTop.toFloat()
        val xLeftBottomStart: Float = indicatorLeft + radiusEdge.toFloat()
        val xRightTopStart: Float = indicatorRight - radiusTop.toFloat()
        val xRightBottomEnd: Float = indicatorRight + radiusBottom.toFloat()
        var xEnd: Float = width - radiusEdge.toFloat() - lineWidth + insetHorizontal.toFloat()
        xEnd = Math.max(xEnd, xRightBottomEnd)

        path.reset()

        path.moveTo(xStart, bottom)
        addArcTo(xStart, bottom, radiusEdge.toFloat(), -180f, true)

        path.lineTo(xLeftBottomCenter, bottomBaseLine)

        addArcTo(xLeftBottomCenter, bottomSelected, radiusBottom.toFloat(), 90f, false)

        // Since xLeftBottomStart is indicatorLeft + radiusEdge, this tests whether the indicator
        // starts at or left of x 0. When it does and radiusEdge is the smaller radius, the
        // top-left corner uses radiusEdge instead of radiusTop.
        if (xLeftBottomStart - radiusEdge.toFloat() <= 0 && radiusEdge < radiusTop) {
            path.lineTo(indicatorLeft, top + radiusEdge)
            addArcTo(xLeftBottomStart, top + radiusEdge, radiusEdge.toFloat(), -180f, true)
        } else {
            path.lineTo(indicatorLeft, topBaseLine)
            addArcTo(xLeftTopEnd, topBaseLine, radiusTop.toFloat(), -180f, true)
        }

        path.lineTo(xRightTopStart, top)

        addArcTo(xRightTopStart, topBaseLine, radiusTop.toFloat(), -90f, true)

        path.lineTo(indicatorRight, bottomSelected)
        addArcTo(xRightBottomEnd, bottomSelected, radiusBottom.toFloat(), 180f, false)

        path.lineTo(xEnd, bottomBaseLine)
        addArcTo(xEnd, bottom, radiusEdge.toFloat(), -90f, true)

        // The stroke is drawn only when strokeColor is non-zero and the stroke has positive width.
        if (strokeColor != 0 && lineWidth > 0) {
            paint.style = Paint.Style.STROKE
            paint.color = strokeColor
            canvas.drawPath(path, paint)
        }

        if (fillColor != 0) {
            paint.style = Paint.Style.FILL
            paint.color = fillColor
            // The fill closes the open path with a line back to the left edge at the bottom.
            // Because it is drawn after the stroke, it covers the inner half of the stroke line.
            path.lineTo(lineWidth, bottom)
            canvas.drawPath(path, paint)
        }

        if (devmode) {
            paint.color = strokeColor
            paint.style = Paint.Style.STROKE
            rect.left = indicatorLeft
            rect.right = indicatorRight
            rect.top = top
            rect.bottom = bottom
            canvas.drawRect(rect, paint)
        }
    }

    /**
     * onTabClick runs before any change and returns true to consume the click. onTabSelected runs
     * after selectedIndex has changed, for clicks and for selectTab alike.
     */
    interface TabClickListener {
        fun onTabClick(tabLayout: CurveTabLayout, selectedIndex: Int, previousIndex: Int): Boolean
        fun onTabSelected(tabLayout: CurveTabLayout, selectedIndex: Int, previousIndex: Int)
    }
}
