/*
 * A collapsible dropdown shows the current resolution title in a header card and, when that card
 * is tapped, scales and fades in a list of resolution items below it. Assigning resolutionList
 * rebuilds the adapter, and the whole view stays hidden unless the list has at least two items.
 * Header clicks notify an optional callback and then toggle the panel through
 * animateResolutionPanel. Item clicks run the chosen item's onSelect only when it differs from the
 * adapter's selected position, recolor the old and new rows, update the header title and then
 * collapse the panel.
 */
package com.welsato.parent.module.rtc.widget.resolution

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.PathInterpolator
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.welsato.android.h.parent.R
import com.welsato.common.base.log.HLogger
import com.welsato.common.ui.extutils.ColorResolver
import com.welsato.parent.module.rtc.widget.resolution.model.ResolutionItem
import kotlinx.android.synthetic.main.plugin_rtc_widget_resolution_selection.*

class ResolutionSelectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), View.OnClickListener, OnItemClickListener {

    // Invoked on every header click, before the panel toggles.
    private var clickHeadListener: (() -> Unit)? = null
    // Only reassigning the property triggers refreshView; adding to or removing from the current
    // list in place does not rebuild the adapter or change visibility.
    var resolutionList: MutableList<ResolutionItem> = mutableListOf()
        set(value) {
            field = value
            refreshView()
        }

    // A fresh set is created for each animation, so the isRunning guard always checks the most
    // recently started animation.
    private var animatorSet = AnimatorSet()

    // Assigned only when hasSelection is true, so callers touching it are guarded by hasSelection
    // or only reachable through the adapter's own item clicks.
    private lateinit var resolutionAdapter: ResolutionAdapter

    /**
     * 首先判断是否需要显示，通过1~n的resolutionList
     * 根据逻辑，只有提供列表相关信息，才显示到ResolutionSelectionView上
     */
    val hasSelection: Boolean
        get() {
            // With a single item this is false and the view is hidden, so there is nothing to
            // choose from.
            return resolutionList.size > 1
        }

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.plugin_rtc_widget_resolution_selection, this, true)
        // At this point the list is still empty, so the view starts gone until a list of two or
        // more items is assigned.
        refreshView()
        bindClickListeners()
    }

    private fun refreshView() {
        if (hasSelection) {
            isVisible = true

            // The header shows the first item's title after every rebuild, whatever was selected
            // before.
            tv_resolution_content.text = resolutionList[0].title

            //recyclerview 设置
            resolutionAdapter = ResolutionAdapter(resolutionList)
            resolutionAdapter.setOnItemClickListener(this)
            rv_solution_selection.layoutManager = LinearLayoutManager(context)
            rv_solution_selection.adapter = resolutionAdapter
            // The panel always starts collapsed after a rebuild.
            cl_resolution_content.isGone = true

        } else {
            isGone = true
        }
    }

    private fun bindClickListeners() {
        cv_resolution_select.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        if (v.id == R.id.cv_resolution_select) {
            clickHeadListener?.invoke()

            if (cl_resolution_content.isVisible) {

                animateResolutionPanel(false)
            } else {
                animateResolutionPanel(true)
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Tapping the already selected row skips onSelect and recoloring but still collapses the
        // panel.
        if (resolutionAdapter.getSelectedPosition() != position) {
            val onSelect = resolutionList[position].onSelect
            onSelect?.invoke()

            (resolutionAdapter.getViewByPosition(
                resolutionAdapter.getSelectedPosition(),
                R.id.tv_resolution
            ) as? TextView)?.setTextColor(ColorResolver.getColor(R.color.white_60_percent))
            (view.findViewById<TextView>(R.id.tv_resolution))?.setTextColor(
                ColorResolver.getColor(
                    R.color.white
                )
            )
            // Updated only after the old row has been dimmed, because that row is looked up by the
            // previous selected position.
            resolutionAdapter.setSelectedPosition(position)

            tv_resolution_content.text = resolutionList[position].title

        }

        animateResolutionPanel(false)
    }

    /**
     * 统一接口，用来控制分辨率的消失和最急
     * @param left : false使用消失动画，true使用显示动画
     */
    fun animateResolutionPanel(left: Boolean) {
        // Requests made while an animation runs are dropped rather than queued.
        if (animatorSet.isRunning) {
            return
        }

        // These two guards make the call a no-op when the panel is already in the requested state.
        if (cl_resolution_content.isVisible && left) {
            return
        }

        if (!cl_resolution_content.isVisible && !left) {
            return
        }
        // Must be visible before expanding, or the scale and fade-in would not be seen.
        cl_resolution_content.visibility = View.VISIBLE

        // For example, left = true animates scale and alpha from 0 to 1; left = false animates
        // them from 1 to 0.
        val from = if (left) 0f else 1f
        val to = if (left) 1f else 0f

        val scaleXAnimator = ObjectAnimator.ofFloat(cl_resolution_content, "scaleX", from, to)
        val scaleYAnimator = ObjectAnimator.ofFloat(cl_resolution_content, "scaleY", from, to)
        val alphaAnimator = ObjectAnimator.ofFloat(cl_resolution_content, "alpha", from, to)

        // The pivot is set at top center, so the panel grows downward from the header and shrinks
        // back up into it.
        cl_resolution_content.pivotX = (cl_resolution_content.width / 2).toFloat()
        cl_resolution_content.pivotY = 0f

        scaleXAnimator.duration = 400
        scaleYAnimator.duration = 400
        alphaAnimator.duration = 400
        // The second control point's y of 1.3 makes the curve overshoot past its end value before
        // settling.
        val interpolator = PathInterpolator(0.3f, 1.3f, 0.3f, 1.0f)
        scaleXAnimator.interpolator = interpolator
        scaleYAnimator.interpolator = interpolator
        alphaAnimator.interpolator = interpolator
        animatorSet = AnimatorSet()
        animatorSet.playTogether(scaleXAnimator, scaleYAnimator, alphaAnimator)

        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animator: Animator) {

            }

            override fun onAnimationEnd(animator: Animator) {
                // The panel is hidden only after the collapse finishes, so the onClick visibility
                // check still sees it as open during that animation.
                if (!left) {
                    cl_resolution_content.isGone = true
                }
            }

            override fun onAnimationCancel(animator: Animator) {

            }

            override fun onAnimationStart(animator: Animator) {

            }

        })

        animatorSet.start()
    }

    /**
     * 强制收起分辨率选择面板
     */
    fun hideResolutionPanel() {
        // Hides the panel at once without stopping any running animation.
        cl_resolution_content.isGone = true
    }

    /**
     * 设置选中的分辨率
     */
    fun setSelectedIndex(index: Int) {
        if (hasSelection) {
            try {
                // An out-of-range index throws here, before anything changes, and is only logged
                // below.
                tv_resolution_content.text = resolutionList[index].title
                (resolutionAdapter.getViewByPosition(
                    resolutionAdapter.getSelectedPosition(),
                    R.id.tv_resolution
                ) as? TextView)?.setTextColor(ColorResolver.getColor(R.color.white_60_percent))
                (resolutionAdapter.getViewByPosition(index, R.id.tv_resolution) as? TextView)?.setTextColor(
                    ColorResolver.getColor(R.color.white)
                )
                resolutionAdapter.setSelectedPosition(index)
            } catch (e: IndexOutOfBoundsException) {
                HLogger.tag("ResolutionSelectionView").i(e.message.toString())
            }
        }
    }

    /**
     * 点击head的回调事件
     */
    fun setOnClickHeadView(onClickHead: () -> Unit) {
        // Replaces any earlier callback.
        clickHeadListener = onClickHead
    }

}
