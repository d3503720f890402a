/*
 * Captures handwriting from a single pointer and draws it into an offscreen bitmap, which onDraw
 * paints before the live strokes. Touch events go to either drawer or eraser, with bufferCanvas
 * backed by lastBitmap. After each lift, recognition is posted after recogniseDelayPeriod, and a
 * new touch-down cancels it, so strokes written in quick succession are recognised together. On
 * success, the text is committed to inputConnection; on success or error, the view is cleared.
 * BitmapCache receives a snapshot per drawn stroke, and its position sets canUndo and canRedo.
 */
package com.bytedance.em.lib.answer.keyboard.handwrite

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputConnection

import com.bytedance.em.lib.answer.keyboard.handwrite.config.InkColors
import com.bytedance.em.lib.answer.keyboard.handwrite.config.RecogniseConfig
import com.bytedance.em.lib.answer.keyboard.handwrite.stroke.EraserTool
import com.bytedance.em.lib.answer.keyboard.handwrite.stroke.StrokeDrawer
import com.bytedance.em.lib.answer.keyboard.handwrite.model.RecogniseResult
import com.welsato.android.h.parent.R
import com.bytedance.em.lib.answer.keyboard.handwrite.render.BitmapCache
import com.bytedance.em.lib.answer.keyboard.handwrite.render.PixelConverter

@SuppressLint("ViewConstructor", "ClickableViewAccessibility")
class HandwritingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : View(context, attrs, defStyleAttr) {

    /**
     * Created on the first touch at the current view size and bound to bufferCanvas. It stays null
     * until then.
     */
    var lastBitmap: Bitmap? = null
        private set
    private var strokeWidth: Int = 0
    var onWritingListener: RecogniseCallback? = null
    var inputConnection: InputConnection? = null
    private var eraserMode: Boolean = false
    private var dirty: Boolean = false
    private var strokeListener: StrokeListener? = null
    private var canUndo: Boolean = false
    private var canRedo: Boolean = false
    private var viewWidth: Int = 0
    private var viewHeight: Int = 0
    private var isDrawing: Boolean = false
    /**
     * Holds the tool type of the latest handled event. The value 2 is
     * MotionEvent.TOOL_TYPE_STYLUS.
     */
    private var toolType: Int = 0
    private val paint = Paint()
    private val bufferCanvas = Canvas()
    private val drawer = StrokeDrawer()
    private val recogniser = StrokeRecogniser()
    /**
     * Delay in milliseconds between a lift and recognition.
     */
    var recogniseDelayPeriod = 1000L
    private var fingerEnabled = true
    /**是否显示笔锋*/
    var enablEturns = true
        set(value) {
            field = value
            drawer.setTurnsEnabled(value)
        }

    private val eraser = EraserTool(resources.getDimensionPixelSize(R.dimen.sign_eraser_size))
    private val bitmapCache = BitmapCache()

    /**
     * Skips recognition when drawer holds no strokes, for example after a tap or a clear.
     */
    private val recogniseRunnable = object : Runnable {
        override fun run() {
            if (drawer.getStrokes().isEmpty()) {
                return
            }
            recogniser.recognise(drawer.getStrokes(), recogniseListener)
        }
    }

    private val recogniseListener = object : RecogniseListener {
        override fun onStart() {
            onWritingListener?.onReset()
        }

        // Commits the recognised text with cursor position 1, placing the cursor after the
        // inserted text. It then notifies the listener and wipes the board for the next input.
        override fun onSuccess(result: RecogniseResult) {
            inputConnection?.commitText(result.text, 1)
            onWritingListener?.onSuccess(result)

            drawer.commitPath()
            clear()
        }

        override fun onError(error: Exception) {
            onWritingListener?.onError(error)
            clear()
        }
    }

    var recognizerConfig: RecogniseConfig? = null
        set(value) {
            field = value
            recogniser.config = value
        }

    fun setFingerEnable(enable: Boolean) {
        this.fingerEnabled = enable
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewWidth = getWidth()
        viewHeight = getHeight()
    }

    /**
     * Runs after the property initializers above it, so paint and drawer already exist when
     * initPaint uses them.
     */
    init {
        this.initPaint()
        bufferCanvas.drawColor(0)
    }

    /**
     * Converts a width of 6 through PixelConverter. setPaintWidth and setPaintColor later change
     * this same Paint and hand it to drawer again.
     */
    private fun initPaint() {
        val density = getContext()
        this.strokeWidth = PixelConverter.convert(density, 6f)
        this.paint.color = InkColors.strokeColor()
        this.paint.strokeWidth = strokeWidth.toFloat()
        this.paint.style = Paint.Style.STROKE
        this.paint.alpha = 255
        this.paint.isAntiAlias = true
        this.paint.strokeMiter = 1.0f
        drawer.setPaint(paint)
    }

    /**
     * Requires onSizeChanged to have set non-zero dimensions, because Bitmap.createBitmap rejects
     * a zero width or height. The blank bitmap is added as the first snapshot.
     */
    private fun ensureBitmap() {
        if (this.lastBitmap != null) {
            return
        }
        this.lastBitmap = Bitmap.createBitmap(this.viewWidth, this.viewHeight, Bitmap.Config.ARGB_8888)
        this.bufferCanvas.setBitmap(this.lastBitmap)
        if (this.bitmapCache != null) {
            bitmapCache.addSnapshot(this.lastBitmap!!)
        }
    }

    /**
     * In eraser mode, only the bitmap is shown and the live strokes are not drawn.
     */
    override fun onDraw(canvas: Canvas) {
        if (this.lastBitmap != null) {
            canvas.drawBitmap(this.lastBitmap!!, 0.0f, 0.0f, this.paint)
        }
        if (!this.eraserMode) {
            drawer.draw(canvas)
        }

        super.onDraw(canvas)
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Stops scrolling parents from intercepting the gesture while the user writes.
        parent.requestDisallowInterceptTouchEvent(true)
        return super.dispatchTouchEvent(event)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        ensureBitmap()

        // Only pointer id 0 is handled. For example, a second finger with id 1 returns false and
        // draws nothing.
        val id = event.getPointerId(event.actionIndex)
        if (id > 0) {
            return false
        }

        val tool = event.getToolType(event.actionIndex)
        this.toolType = tool

        // With fingers disabled, only stylus events continue.
        if (!this.fingerEnabled && this.toolType != 2) {
            return false
        }

        // The tool receives every action, including down and up, before the state handling below.
        if (this.eraserMode) {
            eraser.handleTouch(event, this.bufferCanvas)
        } else {
            drawer.handleTouch(event, bufferCanvas)
        }

        when (event.actionMasked) {
            // Cancelling the pending runnable lets the next stroke join the same recognition
            // batch.
            MotionEvent.ACTION_DOWN -> {
                this.isDrawing = false
                this.onWritingListener?.onStart()
                removeCallbacks(recogniseRunnable)
                recogniser.clearTraceIds()
            }

            // Returns early after marking the board dirty and undoable.
            MotionEvent.ACTION_MOVE -> {
                this.dirty = true
                this.canUndo = true
                isDrawing = true
                invalidate()
                return true
            }

            MotionEvent.ACTION_POINTER_UP, MotionEvent.ACTION_UP -> {
                // Adds a snapshot only when movement happened, so a plain tap adds none.
                if (bitmapCache != null && this.isDrawing) {
                    bitmapCache.addSnapshot(this.lastBitmap!!)
                }
                this.canUndo = !bitmapCache.isAtOldest()
                this.canRedo = !bitmapCache.isAtLatest()
                strokeListener?.onStrokeFinished()
                isDrawing = false
                this.onWritingListener?.onCancel()
                // Each lift reschedules recognition. A later ACTION_DOWN removes it again.
                this.postDelayed(recogniseRunnable, this.recogniseDelayPeriod)
            }

            // Neither a snapshot nor a recognition is scheduled for a cancelled gesture.
            MotionEvent.ACTION_CANCEL -> {
                this.isDrawing = false
                invalidate()
                return true
            }
        }

        invalidate()
        return true
    }

    /**
     * Erases the bitmap to transparent and resets drawer. It leaves the cache holding a single
     * blank snapshot, so undo and redo both become unavailable.
     */
    fun clear() {
        this.lastBitmap!!.eraseColor(0)
        this.dirty = false
        this.drawer.reset()
        this.drawer.commitPath()
        if (bitmapCache != null) {
            bitmapCache.clear()
            bitmapCache.addSnapshot(this.lastBitmap!!)
        }
        this.canRedo = false
        this.canUndo = false

        strokeListener?.onStrokeFinished()
        invalidate()
    }

    fun setPaintWidth(width: Int) {
        this.paint.strokeWidth = PixelConverter.convert(getContext(), width.toFloat()).toFloat()
        drawer.setPaint(this.paint)
        invalidate()
    }

    fun setPaintColor(color: Int) {
        this.paint.color = color
        this.drawer.setPaint(this.paint)
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // 0 selects width and 1 selects height in measureSize.
        val width = this.measureSize(0, widthMeasureSpec)
        val height = this.measureSize(1, heightMeasureSpec)
        this.setMeasuredDimension(width, height)
    }

    private fun measureSize(dimen: Int, measureSpec: Int): Int {
        val mode = MeasureSpec.getMode(measureSpec)
        val size = MeasureSpec.getSize(measureSpec)
        return when (mode) {
            // Uses the bitmap size, or the last known view size, plus padding, and ignores any
            // AT_MOST bound. For example, a bitmap 300 wide with 8 padding on each side gives 316.
            // Before any size is known, the result is the padding alone.
            MeasureSpec.AT_MOST, MeasureSpec.UNSPECIFIED -> {
                val defaultSize: Float = if (dimen == 0) {
                    (if (this.lastBitmap != null) this.lastBitmap!!.width.toFloat() else this.viewWidth.toFloat()) + this.paddingLeft + this.paddingRight
                } else {
                    if (dimen == 1) {
                        (if (this.lastBitmap != null) this.lastBitmap!!.height.toFloat() else this.viewHeight.toFloat()) + this.paddingTop + this.paddingBottom
                    } else {
                        0F
                    }
                }
                defaultSize.toInt()
            }
            // An exact spec is taken as given.
            MeasureSpec.EXACTLY -> size
            else -> 0
        }
    }

    /**
     * Called after each lift and after clear.
     */
    interface StrokeListener {
        fun onStrokeFinished()
    }

    companion object
}
