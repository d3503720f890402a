package com.bytedance.em.drawingboard

import android.graphics.Matrix
import android.graphics.PointF

import com.bytedance.em.drawingboard.bean.Graffiti
import com.bytedance.em.drawingboard.bean.GraffitiWrapper
import com.bytedance.em.drawingboard.bean.LineConfig

interface IDrawingBoard {

    /**
     * Sets the transform used to map touches: board point = (screen - offset) / scale.
     */
    fun setScaleAndOffset(scale: Float, dx: Float, dy: Float)

    /**
     * Drawing goes through this matrix. Its X scale and translation replace the values set by
     * setScaleAndOffset.
     */
    fun updateMatrix(matrix: Matrix)


    /**
     * Resets to scale 1 and offset 0, and draws without a matrix.
     */
    fun clearMatrix()

    fun getCurrentMatrix(): Matrix?

    fun getBoardDx(): Float

    fun getBoardDy(): Float

    fun getBoardScale(): Float


    /**
     * Per-axis factors that convertPointScreenAdaptive applies after adding the coordinate offset.
     */
    fun setFitScreenValue(scaleX: Float,scaleY: Float)


    /**
     * 设置编辑可用状态
     * @param enable
     */
    fun enableEdit(enable: Boolean)


    /**
     * 是否可用编辑
     * @return
     */
    fun isEditEnable(): Boolean


    /**
     * 设置手绘缓存
     * @param note 缓存的手绘
     * @param coordinateOffset 当前画框的坐标系
     */
    fun setNote(note: MutableList<GraffitiWrapper>, coordinateOffset: PointF)

    /**
     * 设置手绘缓存
     * @param note 缓存的手绘
     * @param coordinateOffset 当前画框的坐标系
     */
    fun setNote(note: String, coordinateOffset: PointF)

    /**
     * 设置手绘缓存
     * @param note 缓存的手绘
     * @param coordinateOffset 当前画框的坐标系
     */
    fun setGraffitiNote(note: MutableList<Graffiti>, coordinateOffset: PointF)


    /**
     * 设置当前画板的坐标系。
     * @param coordinateOffset 当前画框的坐标系
     */
    fun setCoordinateOffset(coordinateOffset: PointF)

    /**
     * 获取当前画板坐标系偏差
     * @return PointF
     */
    fun getCurrentCoordinateOffset(): PointF


    /**
     * 获取当前画板所有手绘数量
     */
    fun getCurrentGraffitiSize(): Int


    /**
     * 获取指定id的手绘
     * @return GraffitiWrapper
     */
    fun getGraffiti(id: Int): GraffitiWrapper?

    /**
     * 判断当前画板是否为空画布
     * @return true 画板为空，false 有涂鸦
     */
    fun isBoardEmpty(): Boolean


    /**
     * 导出当前画板上的涂鸦
     * @return MutableList<Graffiti> 可用于序列化存储或输出
     */
    fun exportNote(): MutableList<Graffiti>


    /**
     * 导出当前画板上的涂鸦
     * @return MutableList<GraffitiWrapper> 可用于序列化存储或输出
     */
    fun exportNoteWrapper(): MutableList<GraffitiWrapper>


    /**
     * 导出当前画板上的涂鸦，返回json序列化字符串
     * @return String 当前画板上的涂鸦json序列化字符串
     */
    fun exportNoteStr(): String


    /**
     * 设置后续画线配置
     * @param style 后续画线配置
     */
    fun setLineStyle(style: LineConfig)

    /**
     * 获取当前画线配置
     * @return LineConfig
     */
    fun getCurrentLineStyle(): LineConfig


    /**
     * 撤销上一步操作
     */
    fun undo()


    /**
     * 是否可进行 撤销操作
     * @return true 是，false 否
     */
    fun canUndo(): Boolean


    /**
     * 撤销后，当前可进行重做操作。
     */
    fun redo()


    /**
     * 是否可进行重做操作，
     * @return  true 是，false 否
     */
    fun canRedo(): Boolean


    /**
     * 清空所有步骤
     */
    fun clearBoard()

    /**
     * 拦截手绘，false 继续手绘，
     * true 此次手势不做处理
     * @param intercept IGraffitiIntercept
     */
    fun setOnGraffitiIntercept(intercept: IGraffitiIntercept)

    /**
     * 设置Graffiti生命周期回调
     * @param listener OnGraffitiDrawingListener
     */
    fun setOnGraffitiListener(listener: OnGraffitiDrawingListener)


    /**
     * 设置输出手涂鸦，文件样本时的最小间距，与业务相关
     * @param space
     */
    fun setMinFrameSpace(space: Int)

}
