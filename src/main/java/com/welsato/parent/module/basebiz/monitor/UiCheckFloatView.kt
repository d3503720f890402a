/*
 * Builds a draggable floating panel meant for a FrameLayout parent: a small text view on top,
 * whose text setContent replaces, and below it a labelled switch that starts or stops
 * UIComponentsCheck on the current activity. The init block runs initViews, which creates both
 * children and then adds them. Touches that begin inside the text view are intercepted.
 * onTouchEvent then moves the panel by rewriting its FrameLayout margins on MOVE, and on UP opens
 * the debug panel service unless a drag happened. The switch hands the shared ViewCheckStrategy to
 * the check, and that strategy keeps only views whose class name contains commonui.
 */
package com.welsato.parent.module.basebiz.monitor

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.android.h.parent.R
import com.welsato.common.base.lifecycle.ActivityManager
import com.welsato.common.ui.utils.UIUtils
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.commonui.uicheck.IUiCheckStrategy
import com.welsato.parent.module.commonui.uicheck.UIComponentsCheck
import com.welsato.parent.module.debugpanel.api.IDebugPanelService

/**
 * 可拖动的监控悬浮窗，点击打开调试面板，并提供UI走查开关
 */
class UiCheckFloatView(context: Context) : LinearLayout(context) {
    /**
     * This view both shows the setContent text and serves as the handle for dragging and clicking.
     * It stays null until createMonitorView runs.
     */
    private var monitorView: TextView? = null
    private var container: LinearLayout? = null
    private var uiCheckSwitch: SwitchCompat? = null
    private var switchLabel: TextView? = null
    /**
     * The same instance is passed to every startUIComponentsCheck call made from the switch.
     */
    val strategy = ViewCheckStrategy()
    /**
     * Touch position from the last ACTION_DOWN, in this layout's own coordinates. MOVE measures
     * its offset from this point.
     */
    private var downX = 0
    private var downY = 0
    /**
     * Set once a MOVE passes the threshold, so that the following UP ends the drag instead of
     * counting as a click.
     */
    private var isDragging = false
    private fun initViews() {
        if (PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 11590).isSupported
        ) {
            return
        }
        // Both creators must run before the addView calls below, because those calls read the
        // fields these two methods fill.
        createMonitorView()
        createSwitchLayout()
        id = R.id.monitor_layout_id
        setWillNotDraw(false)
        setBackgroundResource(R.drawable.basebiz_floating_view_bg)
        // The 150dp top margin with TOP gravity sets the starting position inside the FrameLayout
        // parent. Dragging later replaces these params.
        val layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutParams.topMargin = UIUtils.dp2px(context, 150f)
        layoutParams.gravity = Gravity.TOP
        this.layoutParams = layoutParams
        // Vertical order puts the text view on top and the label-and-switch group below it.
        orientation = VERTICAL
        addView(monitorView)
        addView(container)
    }

    private fun createMonitorView() {
        if (PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 11594).isSupported
        ) {
            return
        }
        monitorView = TextView(context)
        val monitorParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
        monitorView!!.setId(R.id.monitor_view_id)
        monitorView!!.setLayoutParams(monitorParams)
        monitorView!!.setTextColor(
            ContextCompat.getColor(monitorView!!.context, android.R.color.holo_blue_bright)
        )
        // sp2px converts 10sp to pixels, so the size is passed with COMPLEX_UNIT_PX to avoid
        // converting it a second time.
        monitorView!!.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            UIUtils.sp2px(monitorView!!.context, 10.0f)
        )
        val padding = UIUtils.dp2px(monitorView!!.context, 6.0f)
        monitorView!!.setPadding(padding, padding, padding, padding)
        monitorView!!.setGravity(Gravity.END)
    }

    private fun createSwitchLayout() {
        if (PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 11587).isSupported
        ) {
            return
        }
        switchLabel = TextView(context)
        val params = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
        switchLabel!!.setLayoutParams(params)
        switchLabel!!.setTextColor(
            ContextCompat.getColor(switchLabel!!.context, android.R.color.holo_blue_bright)
        )
        switchLabel!!.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            com.welsato.parent.module.commonui.uibase.util.UIUtils.sp2px(
                switchLabel!!.context,
                10.0f
            )
        )
        switchLabel!!.setText("UI走查开关")
        // This padding uses the commonui UIUtils, not the UIUtils imported at the top of the file,
        // unlike createMonitorView.
        val padding = com.welsato.parent.module.commonui.uibase.util.UIUtils.dp2px(
            switchLabel!!.getContext(),
            6.0f
        )
        switchLabel!!.setPadding(padding, padding, padding, padding)
        switchLabel!!.setGravity(Gravity.CENTER)
        uiCheckSwitch = SwitchCompat(context!!)
        val switchParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
        uiCheckSwitch!!.setLayoutParams(switchParams)
        // The activity is looked up at toggle time, so the check targets whichever activity is
        // current at that moment. When there is no current activity, the toggle starts or stops
        // nothing.
        uiCheckSwitch!!.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
                if (PatchProxy.proxy(
                        arrayOf<Any>(buttonView, isChecked),
                        this,
                        changeQuickRedirect,
                        false,
                        11584
                    ).isSupported
                ) {
                    return
                }
                val activity = ActivityManager.getInstance().currentActivity
                if (activity != null) {
                    if (isChecked) {
                        UIComponentsCheck.startUIComponentsCheck(activity, strategy)
                    } else {
                        UIComponentsCheck.stopUIComponentsCheck(activity)
                    }
                }
            }
        })
        // The container stacks the label above the switch and is added under monitorView by
        // initViews.
        container = LinearLayout(context)
        val containerLayoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
        container!!.setLayoutParams(containerLayoutParams)
        container!!.setGravity(Gravity.CENTER_VERTICAL)
        container!!.setOrientation(LinearLayout.VERTICAL)
        container!!.addView(switchLabel)
        container!!.addView(uiCheckSwitch)
    }

    /**
     * 按下点落在监控文本内时拦截事件，交给自身处理拖动和点击
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any>(event),
            this,
            changeQuickRedirect,
            false,
            11591
        )
        if (result.isSupported) {
            return result.result as Boolean
        }
        // Only ACTION_DOWN is tested. Once it returns true, the rest of the gesture goes to this
        // view's onTouchEvent.
        if (event.action == MotionEvent.ACTION_DOWN) {
            val view = monitorView
            if (view != null) {
                // The edges count as inside. For example, with the text view at x=0 and width 80,
                // a touch at x=80 is intercepted and a touch at x=81 is not.
                if (event.x.toInt() >= view.x && event.x.toInt() <= view.x + view.width && event.y.toInt() >= view.y && event.y.toInt() <= view.y + view.height) {
                    return true
                }
            }
        }
        // Touches outside the text view follow default dispatch, so they still reach the switch.
        return super.onInterceptTouchEvent(event)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any>(event),
            this,
            changeQuickRedirect,
            false,
            11592
        )
        if (result.isSupported) {
            return result.result as Boolean
        }
        // These coordinates are relative to this view, which itself moves while it is being
        // dragged.
        val touchX = event.x.toInt()
        val touchY = event.y.toInt()
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = touchX
                downY = touchY
            }
            MotionEvent.ACTION_MOVE -> {
                // The offset is divided by 3 using integer division, which truncates toward zero.
                // For example, a move of 10 px right and 5 px down gives dx 3 and dy 1.
                var dx = touchX - downX
                var dy = touchY - downY
                dx /= 3
                dy /= 3
                // Either axis must exceed 2 after damping, i.e. at least 9 raw pixels, so
                // motion along one axis alone also drags.
                if (Math.abs(dx) > 2 || Math.abs(dy) > 2) {
                    // Fresh params replace the ones set in initViews, so the original top margin
                    // and TOP gravity stop applying. The new position is the current left/top plus
                    // the damped offset; for example, top 300 with dy 4 gives topMargin 304.
                    val params = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    params.leftMargin = left + dx
                    params.topMargin = top + dy
                    layoutParams = params
                    isDragging = true
                }
            }
            // Clearing the flag on cancel means the next gesture's UP is judged on its own.
            MotionEvent.ACTION_CANCEL -> {
                isDragging = false
            }
            MotionEvent.ACTION_UP -> {
                // 拖动结束时不当作点击
                if (isDragging) {
                    isDragging = false
                    return true
                }

                // A plain tap, with no move past the threshold, loads IDebugPanelService and opens
                // the panel with this view's context.
                val service = load(
                    IDebugPanelService::class.java
                )
                service.startDebugPanel(context)
                return true
            }
        }
        // Returning true for every action, including DOWN, keeps this view receiving the whole
        // gesture.
        return true
    }

    /**
     * Does nothing when monitorView was never created.
     */
    fun setContent(content: String) {
        if (PatchProxy.proxy(arrayOf(content), this, changeQuickRedirect, false, 11588).isSupported
        ) {
            return
        }
        if (monitorView != null) {
            monitorView!!.setText(content)
        }
    }

    /**
     * 只把类名包含 commonui 的 view 当作UI组件
     */
    class ViewCheckStrategy : IUiCheckStrategy {
        /**
         * javaClass.toString() gives "class " followed by the fully qualified name, so the match
         * also covers package segments. For example, any view class inside a package named
         * commonui matches.
         */
        override fun isUIComponents(view: View): Boolean {
            val result: PatchProxyResult = PatchProxy.proxy(
                arrayOf<Any>(view),
                this,
                changeQuickRedirect,
                false,
                11586
            )
            if (result.isSupported) {
                return result.result as Boolean
            }
            val clazz = view.javaClass.toString()
            return clazz.contains("commonui")
        }

        /**
         * Always true, so the check descends into every ViewGroup.
         */
        override fun needDFS(view: ViewGroup): Boolean {
            val result: PatchProxyResult = PatchProxy.proxy(
                arrayOf<Any>(view),
                this,
                changeQuickRedirect,
                false,
                11585
            )
            if (result.isSupported) {
                return result.result as Boolean
            }
            return true
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    /**
     * Each PatchProxy.proxy call in this class reads this field. The nested strategy class keeps
     * its own separate field.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * This init sits after every property initializer, so strategy, downX and the other fields are
     * already set when initViews runs.
     */
    init {
        initViews()
    }
}
