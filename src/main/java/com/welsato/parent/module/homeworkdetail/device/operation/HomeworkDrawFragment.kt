/*
 * Provides the pen-editing panel for a drawing board: it forwards undo, clear and pen-setting
 * changes to the hosting context through OnDrawBoardListener, and shows whether undo and clear are
 * available as two icons. Pen width comes from a seek bar whose level is looked up in
 * paintWidthList, and pen color comes from a radio color group. Each width or color change sends
 * action 2 with a LineConfig built from the current lineColor and lineWidth. The listener is taken
 * from the context in onAttach and cleared in onDetach, so host calls are skipped while it is
 * unset.
 */
package com.welsato.parent.module.homeworkdetail.device.operation

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.RadioGroup
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.em.drawingboard.bean.LineConfig
import com.bytedance.em.drawingboard.bean.RGBA
import com.welsato.android.h.parent.R
import com.welsato.common.base.log.HLogger
import com.welsato.common.ui.extutils.ColorResolver
import com.welsato.common.ui.extutils.dp2pxFloat
import com.welsato.parent.module.basebiz.components.ViewClickBinder
import com.welsato.parent.module.basebiz.components.fragment.BaseParentFragment
import com.welsato.parent.module.homeworkdetail.device.widget.PaintWidthSeekBar
import com.welsato.parent.module.homeworkdetail.device.widget.PaintWidthSeekBarContanier
import com.welsato.parent.module.homeworkdetail.device.widget.sticker.view.StickerColorGroup

/**
 * @desc 画笔编辑控制界面
 */
class HomeworkDrawFragment : BaseParentFragment(), View.OnClickListener,
    RadioGroup.OnCheckedChangeListener {

    /**
     * Set only when the context implements the interface; otherwise it stays null and every call
     * made through it is skipped.
     */
    private var onDrawBoardListener: OnDrawBoardListener? = null
    /**
     * Indexed by seek bar level: level 0 is 2dp, level 1 is the 4dp default and level 2 is 6dp.
     */
    private val paintWidthList = listOf(dp2pxFloat(2f), HomeworkDrawFragment.DEF_PAINT_WIDTH, dp2pxFloat(6f))

    /**
     * Last answers from canClear and canUndo; the previous value is kept when no listener is
     * attached.
     */
    private var isClearAble: Boolean = false
    private var isUndoAble: Boolean = false

    /**
     * Current pen color, sent with every config; resetDrawBoardState sets it back to red.
     */
    var lineColor = ColorResolver.resolveColor(R.color.homeworkdetail_device_color_red)
    /**
     * Current pen width in px, kept in step with the seek bar level through
     * getPaintWidthBySeekBarLevel.
     */
    var lineWidth = DEF_PAINT_WIDTH

    //控制外层滑动控制器可用与否
    var outerViewGroupScrollable: ((Boolean) -> Unit)? = null

    companion object {
        val DEF_PAINT_WIDTH = dp2pxFloat(4f)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A failed cast is only logged and leaves the listener null.
            onDrawBoardListener = context as OnDrawBoardListener
        } catch (e: ClassCastException) {
            HLogger.tag("HomeworkDrawFragment").e("context must be OnDrawBoardListener")
        }
    }

    override fun initViews(view: View) {
        super.initViews(view)
        updateUndoIcon()
        updateClearIcon()

        // Hands over the callback held at this moment; assigning outerViewGroupScrollable after
        // initViews does not reach the container.
        view.findViewById<PaintWidthSeekBarContanier>(R.id.seek_bar_container)
            .outerViewGroupScrollable = outerViewGroupScrollable

        view.findViewById<PaintWidthSeekBar>(R.id.draw_board_seekbar).apply {
            // Level 1 maps to DEF_PAINT_WIDTH, which matches the starting lineWidth.
            setProgress(1)
        }

        // A width change stores the new width and sends action 2 with the current color, so the
        // color is left unchanged.
        view.findViewById<PaintWidthSeekBar>(R.id.draw_board_seekbar)
            .onPaintWidthChanged = {
                lineWidth = getPaintWidthBySeekBarLevel(it)
                onDrawBoardListener?.onDrawAction(
                    2,
                    LineConfig(
                        RGBA.build(lineColor),
                        getPaintWidthBySeekBarLevel(it)
                    )
                )
            }

        view.findViewById<PaintWidthSeekBar>(R.id.draw_board_seekbar).invalidate()

        view.findViewById<StickerColorGroup>(R.id.cg_draw_board_colors)
            .setOnCheckedChangeListener(this)

        ViewClickBinder.bindClick(
            this,
            this,
            view.findViewById<ImageView>(R.id.draw_board_undo),
            view.findViewById<ImageView>(R.id.draw_board_clear)
        )
    }

    // 颜色变化回调
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        // Reads the newly checked color and sends action 2 with the current width.
        view!!.findViewById<StickerColorGroup>(R.id.cg_draw_board_colors).run {
            lineColor = getCheckColor()
            onDrawBoardListener?.onDrawAction(
                2,
                LineConfig(
                    RGBA.build(lineColor),
                    lineWidth
                )
            )
        }
    }

    //刷新相关操作按钮
    fun refreshDrawButtonState() {
        // Runs only while the fragment is added, because the icon updates look up views in the
        // fragment's view.
        if (isAdded) {
            updateUndoIcon()
            updateClearIcon()
        }
    }

    fun resetDrawBoardState() : LineConfig? {
       // Puts the seek bar back to level 1 (4dp) and the color back to red, then returns that
       // config for the host to apply; returns null when not added.
       return if (isAdded) {
            view?.findViewById<PaintWidthSeekBar>(R.id.draw_board_seekbar)?.run {
                setProgress(1)
            }
            lineWidth = getPaintWidthBySeekBarLevel(1)
            lineColor = ColorResolver.resolveColor(R.color.homeworkdetail_device_color_red)
           LineConfig(RGBA.build(lineColor), lineWidth)
        } else {
            null
        }
    }

    private fun getPaintWidthBySeekBarLevel(level: Int) : Float {
       // A level outside 0..2 falls back to the first entry, so level 3 gives 2dp.
       return paintWidthList.getOrNull(level) ?: paintWidthList[0]
    }

    private fun updateUndoIcon() {
        // The host decides availability; the icon image and clickability both follow the cached
        // answer.
        onDrawBoardListener?.let { isUndoAble = it.canUndo() }
        view!!.findViewById<ImageView>(R.id.draw_board_undo).run {
            isClickable = isUndoAble
            if (isUndoAble)
                setImageResource(R.drawable.homeworkdetail_device_draw_undo_vis)
            else
                setImageResource(R.drawable.homeworkdetail_device_draw_undo_invis)
        }
    }

    private fun updateClearIcon() {
        onDrawBoardListener?.let { isClearAble = it.canClear() }
        view!!.findViewById<ImageView>(R.id.draw_board_clear).run {
            isClickable = isClearAble
            if (isClearAble)
                setImageResource(R.drawable.homeworkdetail_device_draw_clear_vis)
            else
                setImageResource(R.drawable.homeworkdetail_device_draw_clear_invis)
        }
    }

    override fun onClick(v: View?) {
        ClickAgent.onClick(v)
        // Compares the clicked view with the looked-up views: undo sends action 0 and clear sends
        // action 1 with no config, then the icons are refreshed from the host's new state.
        when (v) {
            view!!.findViewById<ImageView>(R.id.draw_board_undo) -> {
                onDrawBoardListener?.run {
                    onDrawAction(0, null)
                    refreshDrawButtonState()
                }
            }
            view!!.findViewById<ImageView>(R.id.draw_board_clear) -> {
                onDrawBoardListener?.run {
                    onDrawAction(1, null)
                    refreshDrawButtonState()
                }
            }
        }
    }

    override fun onDetach() {
        super.onDetach()
        onDrawBoardListener = null
    }

    override fun getLayoutId(): Int {
        return R.layout.homeworkdetail_device_layout_paint
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    //画板外部操作
    interface OnDrawBoardListener {
        /**
         * Asked again on every icon refresh, so the answer should reflect the board's state after
         * the last action.
         */
        fun canUndo(): Boolean
        fun canClear(): Boolean
        // action: 0 撤销，1 清空，2 画笔配置变化
        fun onDrawAction(
            action: Int,
            config: LineConfig?
        )
    }
}
