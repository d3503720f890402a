/*
 * A touch-drawing View that records single-finger strokes and redraws them, storing every stroke
 * in a StepOperator whose currentIndex bounds what is drawn, counted and exported, which is how
 * undo and redo take effect. Touch positions are mapped from view pixels into board coordinates
 * with the scale and translation taken from updateMatrix, and onDraw applies that same matrix to
 * the canvas. A stroke is started on down, extended on moves past the touch slop, and ended on up
 * or cancelled by a second pointer, with the listener told of start, move and end. Notes can be
 * loaded from wrappers, Graffiti lists or Gson JSON, each replacing the board, and exported back
 * in those forms.
 */
package com.bytedance.em.drawingboard

import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration

import com.bytedance.em.drawingboard.bean.Graffiti
import com.bytedance.em.drawingboard.bean.GraffitiWrapper
import com.bytedance.em.drawingboard.bean.LineConfig
import com.bytedance.em.drawingboard.bean.Point
import com.bytedance.em.drawingboard.bean.RGBA
import com.bytedance.em.drawingboard.exception.DrawingBoardException
import com.bytedance.em.drawingboard.model.StepOperator
import com.bytedance.em.drawingboard.utils.DisplayUtil
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

open class DrawingBoard @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr),
    IDrawingBoard {

    /**
     * Holds all strokes; currentIndex is the last one shown, and -1 means the board is empty.
     */
    private val mStepOperator = StepOperator()
    private var isEditable = true
    /**
     * Default style is opaque black at width 2; each new stroke reads the style current at its
     * start.
     */
    private var mCurrentLineStyle: LineConfig = LineConfig(RGBA.build(0xff000000.toInt()), 2f)
    private var mIntercept: IGraffitiIntercept? = null
    private var mGraffitiListener: OnGraffitiDrawingListener? = null
    /**
     * The stroke being recorded; null between gestures, which makes recordGraffiti a no-op.
     */
    private var mLastGraffiti: GraffitiWrapper? = null
    /**
     * Scale and translation used to turn touch pixels into board coordinates; written only through
     * setScaleAndOffset.
     */
    private var mScale: Float = 1f
    private val mScaleOffset = PointF(0f, 0f)
    /**
     * Offset and the screen-fit scales below are read only by the two convert functions at the end
     * of the class.
     */
    private var mCoordinateSystemOffset = PointF(0f, 0f)
    /**
     * Reused buffer filled by Matrix.getValues on each updateMatrix.
     */
    private var mMatrixValues: FloatArray = FloatArray(9)
    private var mScreenAdaptive = ScreenAdaptive(1f, 1f)
    private var mMatrix: Matrix? = null
    /**
     * Minimum frame space passed to toGraffiti whenever wrappers are converted to Graffiti.
     */
    private var mFrameMinSpace = 0

    private val vc = ViewConfiguration.get(context)
    /**
     * Touch slop in pixels; a move must go farther than this from the down point before points are
     * recorded.
     */
    private val mSlop = vc.scaledTouchSlop
    private var isMoving = false

    private val mPaint = Paint()

    init {
        init()
    }

    /**
     * Raw view coordinates of the last down, kept until the finger leaves the slop circle; null
     * means the slop was already passed.
     */
    private var mDownPoint: Point? = null

    private fun init() {
        initPaint()
    }


    private fun initPaint() {
        // Base width is 6dp, but drawGraffiti overwrites color and width from each stroke before
        // drawing.
        val width = DisplayUtil.dip2px(context, 6f)
        mPaint.apply {
            color = 0xff000000.toInt()
            strokeWidth = width.toFloat()
            style = Paint.Style.STROKE
            alpha = 255
            isAntiAlias = true
            strokeMiter = 1f
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEditEnable()) {
            return false
        }
        val pointerId = event.getPointerId(event.actionIndex)
        // Maps view pixels to board coordinates; with scale 2 and offset (100, 50), a touch at
        // (300, 250) becomes (100, 100).
        val point: Point = Point(
            (event.getX(event.actionIndex) - mScaleOffset.x) / mScale,
            (event.getY(event.actionIndex) - mScaleOffset.y) / mScale
        )

        // Tracks the down point apart from stroke handling: down sets it, move keeps it, every
        // other action clears it.
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                mDownPoint = Point(event.getX(event.actionIndex), event.getY(event.actionIndex))
            }
            MotionEvent.ACTION_MOVE -> {

            }
            else -> {
                mDownPoint = null
            }
        }

        // A pointer id above 0 means another finger is involved, so the open stroke is cancelled
        // and the event is not consumed.
        if (pointerId > 0) {
            //当前为多点触控，取消手绘
            cancelRecordGraffiti()
            return false
        }
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                isMoving = false
                // If the intercept claims the down, false is returned, so the View gets no later
                // events of this gesture and no stroke starts.
                val intercept = mIntercept?.intercept(point) ?: false
                if (intercept) {
                    //intercept 返回 true 代表消耗掉此手势，不后续处理
                    return false
                }
                startRecordGraffiti(point)
            }
            MotionEvent.ACTION_MOVE -> {
                //move 阶段 记录手势顶点
                val moving = mDownPoint?.let {
                    val dx = event.getX(event.actionIndex) - it.x
                    val dy = event.getY(event.actionIndex) - it.y
                    dx * dx + dy * dy > mSlop * mSlop
                } ?: true
                if (moving) {
                    mDownPoint = null
                    recordGraffiti(point)
                    invalidate()
                }
            }
            MotionEvent.ACTION_POINTER_UP, MotionEvent.ACTION_CANCEL -> {
                //下列事件倚赖此判断处理，从多指触摸状态恢复
                //多点触摸结束后，抬起一个手指，点击事件不处理，直到第一个手指抬起
                //对i中途意外，直接取消本次手绘
                cancelRecordGraffiti()
            }
            MotionEvent.ACTION_UP -> {
                //手绘结束
                stopRecordGraffiti()
                invalidate()
            }
            else -> {
                return false
            }
        }
        return true
    }

    private fun startRecordGraffiti(point: Point) {
        // The stroke joins the StepOperator at once, so onDraw can show it while it is still being
        // drawn.
        val wrapper = GraffitiWrapper(this, getCurrentLineStyle())
        wrapper.addPositionPoint(point)
        mStepOperator.addGraffiti(wrapper)
        mGraffitiListener?.onStart(wrapper)
        mLastGraffiti = wrapper
    }

    private fun recordGraffiti(point: Point) {
        val graffiti = mLastGraffiti ?: return
        // After stop or cancel the stroke is finished, so stray moves cannot extend it.
        if (graffiti.isRecordFinished) {
            return
        }
        graffiti.addPositionPoint(point)
        mGraffitiListener?.onMove(graffiti)
    }

    /**
     * Cancelling marks the stroke finished without onEnd; strokes with two or more points stay on
     * the board.
     */
    private fun cancelRecordGraffiti() {
        val graffiti = mLastGraffiti
        if (graffiti != null && !graffiti.isRecordFinished) {
            //只记录一个点，不完整，移除
            graffiti.isRecordFinished = true
            if (graffiti.position.size < 2) {
                mStepOperator.removeLast(graffiti)
            }
        }
        mLastGraffiti = null
    }

    /**
     * Ending keeps single-point strokes, which drawGraffiti shows as a dot; only a stroke with no
     * points is removed, and only kept strokes get onEnd.
     */
    private fun stopRecordGraffiti() {
        val graffiti = mLastGraffiti
        if (graffiti != null) {
            graffiti.isRecordFinished = true
            if (graffiti.position.isEmpty()) {
                mStepOperator.removeLast(graffiti)
            } else {
                mGraffitiListener?.onEnd(graffiti)
            }
        }
        mLastGraffiti = null
    }

    override fun onDraw(canvas: Canvas) {
        if (canvas == null) {
            return
        }
        // The layer is restored by count at the end, which also drops the matrix concatenated
        // below.
        val stateId = canvas.saveLayer(null, null)
        mMatrix?.run {
            canvas.concat(this)
        }
        super.onDraw(canvas)
        // Only strokes up to currentIndex are drawn, so entries past it are hidden.
        val lastIndex = mStepOperator.currentIndex
        if (lastIndex >= 0) {
            for (i in 0..lastIndex) {
                val wrapper = mStepOperator.graffiti[i]
                drawGraffiti(wrapper, canvas)
                if (i == lastIndex) {
                    break
                }
            }
        }
        canvas.restoreToCount(stateId)
    }

    override fun updateMatrix(matrix: Matrix) {
        this.mMatrix = matrix
        matrix.getValues(mMatrixValues)
        // Only MSCALE_X is read, so touch mapping applies one scale factor to both axes.
        setScaleAndOffset(mMatrixValues[Matrix.MSCALE_X], mMatrixValues[Matrix.MTRANS_X], mMatrixValues[Matrix.MTRANS_Y])
        invalidate()
    }

    override fun clearMatrix() {
        mMatrix = null
        // Returns touch mapping to identity: scale 1, no translation.
        setScaleAndOffset(1f, 0f, 0f)
    }

    override fun setScaleAndOffset(scale: Float, dx: Float, dy: Float) {
        mScale = scale
        mScaleOffset.x = dx
        mScaleOffset.y = dy
    }

    override fun getCurrentMatrix(): Matrix? {
        return mMatrix
    }

    override fun getBoardDx(): Float {
        return mScaleOffset.x
    }

    override fun getBoardDy(): Float {
        return mScaleOffset.y
    }

    override fun getBoardScale(): Float {
        return mScale
    }

    override fun setFitScreenValue(scaleX: Float, scaleY: Float) {
        // Read only by convertPointScreenAdaptive and convertToStandardPoint.
        mScreenAdaptive = ScreenAdaptive(scaleX, scaleY)
    }

    private fun drawGraffiti(graffiti: GraffitiWrapper, canvas: Canvas) {
        if (graffiti.position.isEmpty()) {
            return
        }
        // A single point on an unfinished stroke is not drawn, so no dot appears while the finger
        // is still within the slop.
        if (graffiti.position.size == 1 && !graffiti.isRecordFinished) {
            return
        }
        mPaint.apply {
            style = Paint.Style.STROKE
            color = graffiti.paintColor
            strokeWidth = graffiti.paintWidth
        }
        //只有一个坐标,画点
        if (graffiti.position.size == 1) {
            val point = graffiti.position[0]
            // A dot is a radius-1 circle stroked with the stroke's width.
            canvas.drawCircle(point.x, point.y, 1f, mPaint)
        } else {
            mPaint.style = Paint.Style.STROKE
            canvas.drawPath(graffiti.drawingPath, mPaint)
        }
    }

    override fun isEditEnable(): Boolean {
        return isEditable
    }

    override fun setNote(data: MutableList<GraffitiWrapper>, coordinateOffset: PointF) {
        // The offset is stored before the new wrappers are built with this board.
        setCoordinateOffset(coordinateOffset)
        val convertList = mutableListOf<GraffitiWrapper>()
        data.forEach {
            // Each wrapper is converted to Graffiti with the current frame space and rewrapped so
            // it belongs to this board.
            convertList.add(GraffitiWrapper(this, it.toGraffiti(mFrameMinSpace)))
        }
        setNoteInternal(convertList)
    }

    override fun setNote(note: String, coordinateOffset: PointF) {
        setCoordinateOffset(coordinateOffset)
        try {
            // TypeToken keeps the List<Graffiti> element type for Gson.
            val resultType = object : TypeToken<List<Graffiti>>() {}.type
            val list: List<Graffiti> = Gson().fromJson(note, resultType)
            val data = mutableListOf<GraffitiWrapper>()
            list.forEach {
                data.add(GraffitiWrapper(this, it))
            }
            setNoteInternal(data)
        } catch (e: Exception) {
            throw DrawingBoardException(e)
        }
    }

    override fun setGraffitiNote(note: MutableList<Graffiti>, coordinateOffset: PointF) {
        setCoordinateOffset(coordinateOffset)
        val data = mutableListOf<GraffitiWrapper>()
        note.forEach {
            data.add(GraffitiWrapper(this, it))
        }
        setNoteInternal(data)
    }

    /**
     * clearBoard throws when editing is disabled, so loading a note needs an editable board;
     * loaded strokes are marked finished so they draw fully and cannot be extended.
     */
    private fun setNoteInternal(note: List<GraffitiWrapper>) {
        clearBoard()
        note.forEach {
            it.isRecordFinished = true
            mStepOperator.addGraffiti(it)
        }
        invalidate()
    }

    override fun setCoordinateOffset(coordinateOffset: PointF) {
        mCoordinateSystemOffset = coordinateOffset
    }

    override fun getCurrentCoordinateOffset(): PointF {
        return mCoordinateSystemOffset
    }

    override fun getCurrentGraffitiSize(): Int {
        // Count of visible strokes; an empty board has currentIndex -1 and gives 0.
        return mStepOperator.currentIndex + 1
    }

    override fun getGraffiti(id: Int): GraffitiWrapper {
        return mStepOperator.graffiti[id]
    }

    override fun isBoardEmpty(): Boolean {
        return mStepOperator.currentIndex == -1
    }

    /**
     * Exports only the current stroke stack, converted with the frame space.
     */
    override fun exportNote(): MutableList<Graffiti> {
        val data = mutableListOf<Graffiti>()
        val currentList = mStepOperator.getCurrentGraffitiStack()
        currentList.forEach {
            data.add(it.toGraffiti(mFrameMinSpace))
        }
        return data
    }

    /**
     * Copies every wrapper in the graffiti list through copy().
     */
    override fun exportNoteWrapper(): MutableList<GraffitiWrapper> {
        val data = mutableListOf<GraffitiWrapper>()
        val currentList = mStepOperator.graffiti
        currentList.forEach {
            data.add(it.copy())
        }
        return data
    }

    override fun exportNoteStr(): String {
        // Produces JSON that setNote(String) parses back as List<Graffiti>.
        return Gson().toJson(exportNote())
    }

    override fun enableEdit(enable: Boolean) {
        isEditable = enable
    }

    override fun setLineStyle(style: LineConfig) {
        // Mutating calls throw when editing is disabled, while canUndo and canRedo just return
        // false.
        if (!isEditEnable()) {
            throw DrawingBoardException("drawing broad is not editable,can't modify line style!")
        }
        mCurrentLineStyle = style
    }

    override fun setMinFrameSpace(space: Int) {
        mFrameMinSpace = space
    }

    override fun getCurrentLineStyle(): LineConfig {
        return mCurrentLineStyle
    }

    override fun undo() {
        if (!isEditEnable()) {
            throw DrawingBoardException("drawing broad is not editable,can't undo!")
        }
        mStepOperator.undo()
        invalidate()
    }

    override fun canUndo(): Boolean {
        if (!isEditEnable()) {
            return false
        }
        return mStepOperator.canUndo()
    }

    override fun redo() {
        if (!isEditEnable()) {
            throw DrawingBoardException("drawing broad is not editable,can't redo!")
        }
        mStepOperator.redo()
        invalidate()
    }

    override fun canRedo(): Boolean {
        if (!isEditEnable()) {
            return false
        }
        return mStepOperator.canRedo()
    }

    override fun clearBoard() {
        if (!isEditEnable()) {
            throw DrawingBoardException("drawing broad is not editable,can't clearBoard!")
        }
        mStepOperator.reset()
        invalidate()
    }

    override fun setOnGraffitiIntercept(intercept: IGraffitiIntercept) {
        mIntercept = intercept
    }

    override fun setOnGraffitiListener(listener: OnGraffitiDrawingListener) {
        mGraffitiListener = listener
    }

    /**
     * Adds the offset, then scales; offset (10, 20) and scales (2, 0.5) turn (5, 4) into (30, 12).
     */
    internal fun convertPointScreenAdaptive(origin: Point): Point {
        return Point(
            (origin.x + mCoordinateSystemOffset.x) * mScreenAdaptive.scaleX,
            (origin.y + mCoordinateSystemOffset.y) * mScreenAdaptive.scaleY
        )
    }

    /**
     * Subtracts the offset, then divides; offset (10, 20) and scales (2, 2) turn (50, 60) into
     * (20, 20), and a scale of 0 gives infinite or NaN values.
     */
    internal fun convertToStandardPoint(origin: Point): Point {
        return Point(
            (origin.x - mCoordinateSystemOffset.x) / mScreenAdaptive.scaleX,
            (origin.y - mCoordinateSystemOffset.y) / mScreenAdaptive.scaleY
        )
    }

}
