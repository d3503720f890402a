/*
 * An empty-task card that switches one inflated layout between three looks: not created, not
 * started, and start time passed. Each show method compares the requested state with currentState.
 * Only on a change does it rebind the image, description, tips text, child margins and notify
 * button, and it then makes the card visible. hide only sets GONE and keeps currentState. All
 * constructors inflate the same layout and set the WrapLayout to one centered item per line.
 */
package com.welsato.parent.module.myhomework.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.android.h.parent.R
import com.welsato.common.utils.ResUtils
import com.welsato.parent.module.basebiz.util.SpanUtils
import com.welsato.parent.module.commonui.button.FlatButton
import com.welsato.uikit.widget.layout.RadiusLayout
import com.welsato.uikit.widget.layout.WrapLayout

class TaskEmptyLayout : WrapLayout {

    /**
     * The initial 0 matches none of the companion states 1 to 3, so the first show call of any
     * kind always rebinds the views.
     */
    private var currentState = 0

    /**
     * Each constructor repeats the same inflate-and-configure steps, so any change to setup must
     * be made in all three.
     */
    constructor(context: Context) : super(context) {
        View.inflate(getContext(), R.layout.myhomework_layout_homework_task_empty, this)
        setEachLineCenterHorizontal(true)
        setEachLineMaxItemCount(1)
        currentState = 0
    }

    constructor(
        context: Context,
        attrs: AttributeSet
    ) : super(context, attrs) {
        View.inflate(getContext(), R.layout.myhomework_layout_homework_task_empty, this)
        setEachLineCenterHorizontal(true)
        setEachLineMaxItemCount(1)
        currentState = 0
    }

    constructor(
        context: Context,
        attrs: AttributeSet,
        styleAttr: Int
    ) : super(context, attrs, styleAttr) {
        View.inflate(getContext(), R.layout.myhomework_layout_homework_task_empty, this)
        setEachLineCenterHorizontal(true)
        setEachLineMaxItemCount(1)
        currentState = 0
    }

    /**
     * Reports the last state shown, even after hide(), because hide leaves currentState alone.
     */
    fun isUncreated(): Boolean {
        return stateUncreated == currentState
    }

    /**
     * A repeated call while already uncreated only reapplies VISIBLE and does not touch the
     * children.
     */
    fun showUncreated() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 23250).isSupported) {
            return
        }
        if (stateUncreated != currentState) {
            currentState = stateUncreated
            findViewById<ImageView>(R.id.iv_task_empty).setImageResource(R.drawable.myhomework_img_task_uncreat)
            findViewById<TextView>(R.id.tv_task_describe).setText(R.string.myhomework_tips_homework_today_uncreate)
            (findViewById<TextView>(R.id.tv_task_describe).layoutParams as? RadiusLayout.LayoutParams)?.let {
                it.topMargin = ResUtils.dip2px(24f)
                it.bottomMargin = ResUtils.dip2px(16f)
            }
            (findViewById<ImageView>(R.id.iv_task_empty).layoutParams as? RadiusLayout.LayoutParams)?.let {
                it.leftMargin = ResUtils.dip2px(12f)
            }
            // The tv_task_tips margins are left as the previous look set them, since the view is
            // hidden here.
            findViewById<TextView>(R.id.tv_task_tips).visibility = View.GONE
            findViewById<FlatButton>(R.id.btn_notify).visibility = View.VISIBLE
        }
        visibility = View.VISIBLE
    }

    /**
     * time fills the placeholder of myhomework_homework_time_start. The guard checks only the
     * state, so a second call while already unstarted keeps the text built from the first time
     * value.
     */
    fun setTaskUnStarted(time: String) {
        if (PatchProxy.proxy(arrayOf(time), this, changeQuickRedirect, false, 23251).isSupported) {
            return
        }
        if (stateUnstarted != currentState) {
            currentState = stateUnstarted
            findViewById<ImageView>(R.id.iv_task_empty).setImageResource(R.drawable.myhomework_img_task_unstart)
            findViewById<TextView>(R.id.tv_task_describe).setText(R.string.myhomework_tips_homework_today_unstart)
            findViewById<TextView>(R.id.tv_task_tips).text = String.format(
                ResUtils.string(R.string.myhomework_homework_time_start),
                time
            )
            (findViewById<TextView>(R.id.tv_task_describe).layoutParams as? RadiusLayout.LayoutParams)?.let {
                it.topMargin = ResUtils.dip2px(27f)
                it.bottomMargin = ResUtils.dip2px(8f)
            }
            (findViewById<TextView>(R.id.tv_task_tips).layoutParams as? RadiusLayout.LayoutParams)?.let {
                // Puts back to 0 the bottom margin that the timeout look sets to 12 dp, because
                // both looks share tv_task_tips.
                it.bottomMargin = ResUtils.dip2px(0f)
            }
            (findViewById<ImageView>(R.id.iv_task_empty).layoutParams as? RadiusLayout.LayoutParams)?.let {
                it.leftMargin = ResUtils.dip2px(3f)
            }
            findViewById<TextView>(R.id.tv_task_tips).visibility = View.VISIBLE
            findViewById<FlatButton>(R.id.btn_notify).visibility = View.GONE
        }
        visibility = View.VISIBLE
    }

    /**
     * Like the unstarted look, but the tips text is tinted with myhomework_warn and the notify
     * button is shown too. As with setTaskUnStarted, a repeated call in this state does not
     * refresh time.
     */
    fun setTaskUnStartTimeout(time: String) {
        if (PatchProxy.proxy(arrayOf(time), this, changeQuickRedirect, false, 23248).isSupported) {
            return
        }
        if (stateUnstartTimeout != currentState) {
            currentState = stateUnstartTimeout
            findViewById<ImageView>(R.id.iv_task_empty)
                .setImageResource(R.drawable.myhomework_img_task_unstart_timeout)
            findViewById<TextView>(R.id.tv_task_describe)
                .setText(R.string.myhomework_tips_homework_today_unstart)
            // SpanUtils builds the formatted myhomework_homework_time_exceed string as a span
            // colored myhomework_warn, targeting tv_task_tips when create() runs.
            SpanUtils.with(findViewById<TextView?>(R.id.tv_task_tips))
                .append(
                    String.format(
                        ResUtils.string(R.string.myhomework_homework_time_exceed),
                        time
                    )
                )
                .setForegroundColor(ResUtils.color(R.color.myhomework_warn))
                .create()
            (findViewById<TextView>(R.id.tv_task_describe).layoutParams as? RadiusLayout.LayoutParams)?.let {
                it.topMargin = ResUtils.dip2px(2f)
                it.bottomMargin = ResUtils.dip2px(12f)
            }
            (
                findViewById<TextView>(R.id.tv_task_tips).layoutParams
                    as? RadiusLayout.LayoutParams
                )
                ?.let {
                    it.bottomMargin = ResUtils.dip2px(12f)
                }
            (
                findViewById<ImageView>(R.id.iv_task_empty).layoutParams as? RadiusLayout.LayoutParams
                )?.let {
                it.leftMargin = ResUtils.dip2px(11f)
            }
            findViewById<TextView>(R.id.tv_task_tips).visibility = View.VISIBLE
            findViewById<FlatButton>(R.id.btn_notify).visibility = View.VISIBLE
        }
        visibility = View.VISIBLE
    }

    /**
     * currentState is kept, so a later call for the same state just makes the card visible again
     * without rebinding.
     */
    fun hide() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 23249).isSupported) {
            return
        }
        visibility = View.GONE
    }

    companion object {
        @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
        /**
         * Private markers compared with currentState; their values only need to differ from each
         * other and from the initial 0.
         */
        private var stateUncreated = 1
        private var stateUnstarted = 2
        private var stateUnstartTimeout = 3
    }
}
