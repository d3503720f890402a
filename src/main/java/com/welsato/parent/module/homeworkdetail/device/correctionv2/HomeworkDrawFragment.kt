/*
 * Drives a drawing-board palette screen with a width seek bar, a colour group and undo and clear
 * buttons, all reporting to a host that implements DrawBoardListener. Width and colour are cached
 * in selectedWidth and selectedColor, so a change to either is sent together with the other as one
 * LineConfig. The undo and clear icons and their clickability come from the host's canUndo and
 * canClear, polled at view setup and again through refreshButtons. The host is picked up in
 * onAttach and dropped in onDetach, and while it is absent every notification is skipped.
 */
package com.welsato.parent.module.homeworkdetail.device.correctionv2

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.RadioGroup
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.em.drawingboard.bean.LineConfig
import com.bytedance.em.drawingboard.bean.RGBA
import com.welsato.android.h.parent.R
import com.welsato.common.base.log.HLogger
import com.welsato.common.ui.extutils.dp2pxFloat
import com.welsato.common.ui.extutils.getColor
import com.welsato.parent.module.basebiz.base.fragment.BaseParentFragment
import com.welsato.parent.module.basebiz.clickListeners
import com.welsato.parent.module.homeworkdetail.device.widget.PaintWidthSeekBar
import com.welsato.parent.module.homeworkdetail.device.widget.PaintWidthSeekBarContanier
import com.welsato.parent.module.homeworkdetail.device.widget.sticker.view.StickerColorGroup

class HomeworkDrawFragment : BaseParentFragment(), View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    private var listener: DrawBoardListener? = null
    /**
     * Keeps its last value when no listener is attached, starting as false.
     */
    private var undoEnabled = false
    private var clearEnabled = false
    /**
     * Seek bar positions map to widths by index: 0 is 2dp, 1 is defaultPaintWidth (4dp) and 2 is
     * 6dp.
     */
    private val widthOptions = listOf(
        dp2pxFloat(2f),
        defaultPaintWidth,
        dp2pxFloat(6f),
    )
    // 用户选中的颜色
    private var selectedColor: Int = getColor(R.color.homeworkdetail_device_color_red)
    // 用户选中的笔宽
    private var selectedWidth: Float = defaultPaintWidth
    /**
     * Read only once, in initViews, so it must be set before the view is created to reach the seek
     * bar container.
     */
    private var widthChangeCallback: ((Boolean) -> Unit)? = null
    fun setWidthChangeCallback(callback: ((Boolean) -> Unit)?) {
        this.widthChangeCallback = callback
    }
    companion object {
        val defaultPaintWidth = dp2pxFloat(4f)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // If the host does not implement DrawBoardListener, the cast fails, the error is
            // logged and listener stays null, so the buttons keep their disabled icons and no
            // changes are reported.
            listener = context as DrawBoardListener
        } catch (e: ClassCastException) {
            HLogger.tag("HomeworkDrawFragment").e("context must be OnDrawBoardListener")
        }
    }

    override fun initViews(view: View) {
        super.initViews(view)
        updateUndoButton()
        updateClearButton()

        // 把控制外层容器能否滚动的回调交给滑动条容器
        requireView().findViewById<PaintWidthSeekBarContanier>(R.id.seek_bar_container)
            .outerViewGroupScrollable = widthChangeCallback

        // The seek bar is put on index 1 (defaultPaintWidth) before its callback is attached, so
        // this initial position is not sent to the listener through that callback.
        requireView().findViewById<PaintWidthSeekBar>(R.id.draw_board_seekbar).setProgress(1)
        requireView().findViewById<PaintWidthSeekBar>(R.id.draw_board_seekbar)
            .onPaintWidthChanged = { progress ->
                // 滑动条变化后更新缓存的笔宽
                selectedWidth = getWidthAt(progress)
                val lineConf = LineConfig(RGBA.build(selectedColor), getWidthAt(progress))
                listener?.onPaintConfigChanged(2, lineConf)
            }
        requireView().findViewById<PaintWidthSeekBar>(R.id.draw_board_seekbar).invalidate()
        requireView().findViewById<StickerColorGroup>(R.id.cg_draw_board_colors).setCheckColor(selectedColor)
        requireView().findViewById<StickerColorGroup>(R.id.cg_draw_board_colors).setOnCheckedChangeListener(this)
        clickListeners(
            this,
            requireView().findViewById<ImageView>(R.id.draw_board_undo),
            requireView().findViewById<ImageView>(R.id.draw_board_clear)
        )
    }

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        val colorGroup = requireView().findViewById<StickerColorGroup>(R.id.cg_draw_board_colors)
        // 切换颜色时更新缓存的颜色
        selectedColor = colorGroup.getCheckColor()
        // 使用当前滑动条的笔宽 + 选中的颜色
        val lineConf = LineConfig(RGBA.build(selectedColor), selectedWidth)
        // Sent with the cached width, so a colour change keeps the width last picked on the seek
        // bar.
        listener?.onPaintConfigChanged(2, lineConf)
    }

    // 更新Undo和Clear按钮的显示状态
    fun refreshButtons() {
        // Before attach or after detach there may be no view, and requireView in the update
        // methods would throw, so it returns early.
        if (!isAdded) return
        updateUndoButton()
        updateClearButton()
    }

    private fun updateUndoButton() {
        // Without a listener the previous state is reused, so the icon and clickability stay as
        // they were.
        listener?.let {
            undoEnabled = it.canUndo()
        }
        requireView().findViewById<ImageView>(R.id.draw_board_undo).isClickable = undoEnabled
        if (undoEnabled) {
            requireView().findViewById<ImageView>(R.id.draw_board_undo)
                .setImageResource(R.drawable.homeworkdetail_device_draw_undo_vis)
        } else {
            requireView().findViewById<ImageView>(R.id.draw_board_undo)
                .setImageResource(R.drawable.homeworkdetail_device_draw_undo_invis)
        }
    }

    /**
     * Mirrors updateUndoButton for the clear button, using canClear.
     */
    private fun updateClearButton() {
        listener?.let {
            clearEnabled = it.canClear()
        }
        requireView().findViewById<ImageView>(R.id.draw_board_clear).isClickable = clearEnabled
        if (clearEnabled) {
            requireView().findViewById<ImageView>(R.id.draw_board_clear)
                .setImageResource(R.drawable.homeworkdetail_device_draw_clear_vis)
        } else {
            requireView().findViewById<ImageView>(R.id.draw_board_clear)
                .setImageResource(R.drawable.homeworkdetail_device_draw_clear_invis)
        }
    }

    override fun onClick(listenerView: View?) {
        ClickAgent.onClick(listenerView)
        // Views are matched by identity against fresh lookups of the two buttons, and any other
        // view is ignored.
        when (listenerView) {
            requireView().findViewById<ImageView>(R.id.draw_board_undo) -> {
                listener?.let {
                    // Type 0 with no config is sent for undo, and the buttons are polled again
                    // afterwards because the host's undo and clear state may have changed.
                    it.onPaintConfigChanged(0, null)
                    // 刷新按钮状态
                    refreshButtons()
                }
            }
            requireView().findViewById<ImageView>(R.id.draw_board_clear) -> {
                listener?.let {
                    // Type 1 with no config is sent for clear, followed by the same refresh.
                    it.onPaintConfigChanged(1, null)
                    // 刷新按钮状态
                    refreshButtons()
                }
            }
            else -> {
            }
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Dropping the host here turns later palette and button callbacks into no-ops until the
        // next attach.
        listener = null
    }

    override fun getLayoutId(): Int {
        return R.layout.homeworkdetail_device_layout_paint
    }

    /**
     * The host's contract: canUndo and canClear are polled for the button states, and
     * onPaintConfigChanged receives type 0 for undo and 1 for clear (both with null), and type 2
     * with a LineConfig for width or colour changes.
     */
    interface DrawBoardListener {
        fun canUndo(): Boolean
        fun canClear(): Boolean
        fun onPaintConfigChanged(type: Int, lineConfig: LineConfig?)
    }

    private fun getWidthAt(index: Int): Float {
        // Any index outside the list falls back to the first width, so index 5 or -1 yields 2dp.
        return widthOptions.getOrNull(index) ?: widthOptions[0]
    }

    /**
     * 重置线条配置为默认值
     */
    fun resetLineConfig(): LineConfig? {
        // Returns null before attach; otherwise returns the default config. The seek bar and the
        // colour group are moved back to it too, and each that changes notifies the listener.
        if (!isAdded) return null
        // 重置滑动条为默认位置（1 表示中间位置，对应 defaultPaintWidth）
        val seekBar = view?.findViewById<PaintWidthSeekBar>(R.id.draw_board_seekbar)
        // view may be null even while the fragment is added, so the lookups here are null-safe
        // instead of using requireView.
        seekBar?.setProgress(1)

        // 重置缓存的笔宽和颜色为默认值
        selectedWidth = getWidthAt(1)  // 滑动条默认位置对应的笔宽
        selectedColor = getColor(R.color.homeworkdetail_device_color_red)  // 默认红色
        view?.findViewById<StickerColorGroup>(R.id.cg_draw_board_colors)?.setCheckColor(selectedColor)

        // 返回默认配置用于手写板
        return LineConfig(RGBA.build(selectedColor), selectedWidth)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // listener保持有效，直到onDetach时才清空
    }

}
