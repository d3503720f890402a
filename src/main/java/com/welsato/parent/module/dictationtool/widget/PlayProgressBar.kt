/*
 * Draws a thin horizontal bar in which a filled rounded rectangle grows over a rounded background
 * as a timed play run goes on. A caller first sets the play setting, which resets the bar, and
 * then calls setPlayData to compute totalProgress from the audio duration and that setting. The
 * first togglePlay after that starts an ObjectAnimator that moves progress from 0 to
 * totalProgress. Later togglePlay calls resume it, and pause suspends it. isReadyToPlay decides
 * whether togglePlay starts a new run or resumes. onSizeChanged records the size and builds the
 * rectangle that both draw steps reuse.
 */
package com.welsato.parent.module.dictationtool.widget

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.Property
import android.view.View

import androidx.core.content.ContextCompat

import com.welsato.android.h.parent.R
import com.welsato.common.base.log.HLogger
import com.welsato.common.ui.utils.UIUtils
import com.welsato.parent.module.dictationtool.play.PlaySetting

import kotlin.math.min

/**
 * 听写自主选词音频播放进度条
 */
class PlayProgressBar : View {
    /**
     * 播放请求耗费得总体量
     * {音频时长 * 次数 + 间隔 * (次数 - 1) + 等待时长}
     */
    var totalProgress = 0L

    /**
     * 用于绘制的矩形
     */
    private lateinit var roundRect: RectF

    /**
     * 控件宽度，尺寸变化时记录
     */
    private var viewWidth = 0

    /**
     * 控件高度，尺寸变化时记录
     */
    private var viewHeight = 0

    /**
     * 播放进度
     */
    private var progress = 0L

    /**
     * progress 进度的 animator
     */
    private var progressAnimator: ObjectAnimator? = null

    /**
     * 空余处 paint
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * 背景色
     */
    private var backgroundColor = ContextCompat.getColor(context, R.color.color_edeff2)

    /**
     * 进度色
     */
    private var progressColor = ContextCompat.getColor(context, R.color.color_0088ff)

    /**
     * 圆角
     */
    private var cornerRadius = 0f

    /**
     * 播放设置，默认值
     */
    private var playSetting: PlaySetting

    /**
     * 校验是执行下次 playData 设置方法
     */
    private var isReadyToPlay = false

    private constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Starts with a default PlaySetting and in the ready state, so the first togglePlay after
     * setPlayData starts a new animation.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr) {
        cornerRadius = UIUtils.dp2px(context, 4f).toFloat()
        playSetting = PlaySetting()
        isReadyToPlay = true
        initPaint()
    }

    /**
     * 初始化画笔
     */
    private fun initPaint() {
        // Only the fill style is fixed here; each draw step sets its own color on this shared
        // paint.
        paint.style = Paint.Style.FILL
        paint.color = backgroundColor
    }

    /**
     * The background is drawn first, so the progress fill is painted over it.
     */
    public override fun onDraw(canvas: Canvas) {
        drawBackground(canvas)
        drawProgress(canvas)
    }

    /**
     * 绘制进度高亮部分
     *
     * @param canvas canvas
     */
    private fun drawProgress(canvas: Canvas) {
        // Skipping when the total is 0 also avoids dividing by zero in the width calculation
        // below.
        if (totalProgress == 0L) {
            // 未换算完进度，不需要绘制高亮部分
            return
        }
        paint.color = progressColor
        // The filled width is proportional to progress; for example, progress 4500 of 9000 on a
        // 600px bar gives 300px.
        val cutWidth = progress * 1.0f / totalProgress * viewWidth
        // Sets left, top, right and bottom on the rectangle created in onSizeChanged.
        roundRect[0f, 0f, cutWidth] = viewHeight.toFloat()
        canvas.drawRoundRect(roundRect, cornerRadius, cornerRadius, paint)
    }

    /**
     * 绘制背景
     *
     * @param canvas canvas
     */
    private fun drawBackground(canvas: Canvas) {
        paint.color = backgroundColor
        paint.shader = null
        roundRect[0f, 0f, viewWidth.toFloat()] = viewHeight.toFloat()
        canvas.drawRoundRect(roundRect, cornerRadius, cornerRadius, paint)
    }

    /**
     * 设置播放数据，用于计算播放耗时
     *
     * @param playDuration 音频时长
     */
    fun setPlayData(playDuration: Long) {
        // While a run is active (not ready), new durations are ignored until setPlaySetting, or a
        // start with a zero total, makes the bar ready again.
        if (!isReadyToPlay) {
            return
        }
        // 计算播放进度条，播放耗时 = 音频时长 * 次数 + 间隔 * (次数 - 1) + 等待时长 * 1
        totalProgress = playSetting.repeatCount * playDuration +
                (playSetting.repeatCount - 1) * playSetting.playInterval +
                playSetting.playWaitInterval
        // Logs the input and the computed total for each accepted call.
        HLogger.tag("module-dictationtool")
            .d {
                ("PlayProgressBar setPlayData playDuration:$playDuration " +
                        "totalProgress:$totalProgress")
            }
    }

    /**
     * 设置播放配置详情
     *
     * @param playSetting 播放配置详情
     */
    fun setPlaySetting(playSetting: PlaySetting) {
        // reset clears totalProgress, so setPlayData must be called after this method, not before.
        this.playSetting = playSetting
        isReadyToPlay = true
        reset()
    }

    /**
     * 点击播放按钮，进度条重置，恢复至初始状态
     */
    fun reset() {
        // After this, drawProgress draws nothing until setPlayData sets a new total.
        cancelAnimation()
        setProgress(0f)
        totalProgress = 0
    }

    /**
     * 外部调用方管理播放状态
     */
    fun togglePlay() {
        // The first call after the bar becomes ready clears the flag and starts a new animator,
        // dropping any old one. Later calls only resume, which has no effect on an animator that
        // is not paused.
        if (isReadyToPlay) {
            isReadyToPlay = false
            cancelAnimation()
            startAnimation()
        } else {
            resume()
        }
    }

    /**
     * 暂停动画执行
     */
    fun pause() {
        // Has no effect before the first animation is created.
        progressAnimator?.pause()
    }

    /**
     * 继续之前进度，继续动画执行
     */
    private fun resume() {
        progressAnimator?.resume()
    }

    /**
     * 对 progress 属性值进行动画执行
     * 持续时间即为 {音频时长 * 次数 + 间隔 * (次数 - 1) + 等待时长}
     * 在外部监听音频播放结束，动画继续时，需要取消动画执行，并重置进度
     */
    private fun startAnimation() {
        // With nothing to animate, the ready flag is restored so the next togglePlay tries to
        // start again instead of resuming.
        if (totalProgress == 0L) {
            isReadyToPlay = true
            return
        }

        // The animator sets progress through a Property that calls setProgress(float).
        // Values run from 0 to totalProgress over totalProgress ms, so
        // progress tracks elapsed milliseconds; for example, it is 4500 at 4.5s.
        progressAnimator = ObjectAnimator.ofFloat(
            this, object : Property<PlayProgressBar, Float>(Float::class.javaObjectType, "progress") {
                // The get and set methods read and write through the private field and setter,
                // which redraws the bar.
                override fun get(view: PlayProgressBar): Float = view.progress.toFloat()
                override fun set(view: PlayProgressBar, value: Float) = view.setProgress(value)
            },
            0f, totalProgress.toFloat()
        ).apply {
            duration = (totalProgress)
            start()
        }
    }

    /**
     * 取消动画执行
     */
    private fun cancelAnimation() {
        // Listeners are removed first so that cancel notifies none of them.
        progressAnimator?.run {
            removeAllListeners()
            cancel()
        }
    }

    /**
     * 为属性动画设置 get set，用于刷新
     *
     * @param progress 播放进度
     */
    private fun setProgress(progress: Float) {
        // The fraction is truncated to a whole number; invalidate schedules the redraw that shows
        // it.
        this.progress = progress.toLong()
        invalidate()
    }

    /**
     * The width follows the parent's spec; the height defaults to 5dp unless the spec is EXACTLY,
     * or AT_MOST with a smaller limit.
     */
    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val height = UIUtils.dp2px(context, 5f)
        setMeasuredDimension(
            resolveMeasuredSize(widthMeasureSpec, widthSize),
            resolveMeasuredSize(heightMeasureSpec, height)
        )
    }

    /**
     * Uses EXACTLY as given, caps AT_MOST at the spec size, and keeps the default when the mode is
     * UNSPECIFIED.
     */
    private fun resolveMeasuredSize(measureSpec: Int, defaultSize: Int): Int {
        val mode = MeasureSpec.getMode(measureSpec)
        val specSize = MeasureSpec.getSize(measureSpec)
        var result = defaultSize
        if (mode == MeasureSpec.EXACTLY) {
            result = specSize
        } else if (mode == MeasureSpec.AT_MOST) {
            result = min(defaultSize, specSize)
        }
        return result
    }

    /**
     * Rebuilding the rectangle here means it exists with the current size before any draw.
     */
    public override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewWidth = w
        viewHeight = h
        roundRect = RectF(0f, 0f, viewWidth.toFloat(), viewHeight.toFloat())
    }

    /**
     * Cancelling here stops the animator from updating a view that is no longer attached.
     */
    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancelAnimation()
    }

    companion object
}
