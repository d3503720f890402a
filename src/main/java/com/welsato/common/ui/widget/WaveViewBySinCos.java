/*
 * Draws a filled sine wave, one period wide, that keeps moving; its look comes from RadarWaveView
 * XML attributes. The constructor reads the attributes, builds the paint and then sets up an
 * animator whose only job is to call invalidate repeatedly. Each draw advances the shared phase
 * field and rebuilds the path, so the motion depends on how many frames are drawn, not on the
 * animated value. onSizeChanged derives the angular frequency and the optional gradient from the
 * view size, and attach/detach pause and resume the animator. Most methods first let a Robust
 * PatchProxy redirect handle the call and return early when it does.
 */
package com.welsato.common.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.welsato.common.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class WaveViewBySinCos extends View {

    /**
     * When a patch sets this, PatchProxy may run patched code instead of a method's own body.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Value 0 draws through drawWaveBackground and 1 through drawWaveForeground; both choose the
     * fill by direction in the same way, and any other value draws nothing.
     */
    private int mode;
    /**
     * 0 puts the wave near the bottom edge with the fill above it; 1 (the default) puts it near
     * the top edge with the fill below it.
     */
    private int direction;
    private int amplitude;
    private int waveColor = 0xAAFF7E37;
    private int gradientStartColor = 0xAAFF7E37;
    private int gradientEndColor = 0xAAFF7E37;
    /**
     * Radians per pixel, set to 2π / width so one full sine cycle spans the view; a width of 1080
     * gives about 0.00582.
     */
    private double angularFrequency;
    private float speed = 3.0f;  // 默认波动速度
    private double phaseShift; // 相位偏移量（单位：π的倍数）
    /**
     * Copied from amplitude in the constructor, which lifts the sine so y stays within
     * 0..2·amplitude instead of going negative.
     */
    private int baseOffset;
    private boolean autoStart;
    private boolean useGradient;

    /**
     * Radians, lowered by speed/100 on every draw; at speed 3 that is 0.03 per frame, about 5 px
     * per frame toward larger x at width 1080.
     */
    private float phase;
    private Path wavePath;
    private Paint paint;
    private Context context;
    private ValueAnimator animator;
    LinearGradient gradient;
    /**
     * Set when a detach stopped a running animator, so the next attach restarts it; cleared on
     * that restart or by stopAnimation.
     */
    private boolean resumeOnAttach;

    public WaveViewBySinCos(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stored before loadAttributes, which reads through it; amplitude must be loaded before
        // baseOffset copies it, and waveColor before initPaint applies it.
        this.context = context;
        loadAttributes(attrs);
        this.baseOffset = amplitude;
        initPaint();
        setupAnimator();
    }

    private void loadAttributes(AttributeSet attrs) {
        if (PatchProxy.proxy(new Object[]{attrs}, this, patchRedirect, false, 2348).isSupported) {
            return;
        }
        // Each default applies when its attribute is absent; for example, amplitude falls back to
        // dpToPx(10).
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RadarWaveView);
        mode = ta.getInt(R.styleable.RadarWaveView_rwv_l_mode, 0);
        direction = ta.getInt(R.styleable.RadarWaveView_rwv_h_direction, 1);
        amplitude = ta.getDimensionPixelOffset(R.styleable.RadarWaveView_rwv_b_amplitude, dpToPx(10));
        waveColor = ta.getColor(R.styleable.RadarWaveView_rwv_c_wave_color, waveColor);
        gradientStartColor = ta.getColor(R.styleable.RadarWaveView_rwv_e_gradient_start_color, gradientStartColor);
        gradientEndColor = ta.getColor(R.styleable.RadarWaveView_rwv_d_gradient_end_color, gradientEndColor);
        speed = ta.getFloat(R.styleable.RadarWaveView_rwv_i_speed, speed);
        phaseShift = ta.getFloat(R.styleable.RadarWaveView_rwv_k_phase_shift, 0);
        autoStart = ta.getBoolean(R.styleable.RadarWaveView_rwv_j_auto_start, false);
        useGradient = ta.getBoolean(R.styleable.RadarWaveView_rwv_a_use_gradient, false);
        // Returns the TypedArray for reuse, so ta must not be read after this.
        ta.recycle();
    }

    private void initPaint() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2349).isSupported) {
            return;
        }
        wavePath = new Path();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        // When useGradient is set, the shader added in onSizeChanged replaces this solid color
        // when drawing.
        paint.setColor(waveColor);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (PatchProxy.proxy(new Object[]{w, h, oldw, oldh}, this, patchRedirect, false, 2350).isSupported) {
            return;
        }
        super.onSizeChanged(w, h, oldw, oldh);
        angularFrequency = 2.0f * Math.PI / getWidth(); // 角频率
        if (this.useGradient) {
            // Vertical ramp from the start color at the top to the end color at the measured
            // height; it is rebuilt on each size change so it follows the current height.
            gradient = new LinearGradient(0, 0, 0, this.getMeasuredHeight(), this.gradientStartColor, this.gradientEndColor, Shader.TileMode.CLAMP);
            paint.setShader(gradient);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, patchRedirect, false, 2351).isSupported) {
            return;
        }
        switch (mode) {
            case 0:
                drawWaveBackground(canvas);
                break;
            case 1:
                drawWaveForeground(canvas);
                break;
        }
    }

    private void drawWaveForeground(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, patchRedirect, false, 2352).isSupported) {
            return;
        }
        // 波形方向
        switch (direction) {
            case 0:
                drawFilledFromBottom(canvas);
                break;
            case 1:
                drawFilledFromTop(canvas);
                break;
        }
    }

    private void drawWaveBackground(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, patchRedirect, false, 2353).isSupported) {
            return;
        }
        // 波形方向
        switch (direction) {
            case 0:
                drawFilledFromBottom(canvas);
                break;
            case 1:
                drawFilledFromTop(canvas);
                break;
        }
    }

    /**
     * 从底部填充
     *
     * @param canvas
     */
    private void drawFilledFromBottom(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, patchRedirect, false, 2354).isSupported) {
            return;
        }
        // 更新动画相位 (ω * t - φ)
        phase -= speed / 100f; // 可调节速度

        wavePath.reset();
        // The path starts at the bottom-left corner.
        wavePath.moveTo(0, getHeight());

        // Samples every 20 px, so width 1080 gives 55 points from 0 to 1080; if the width is not a
        // multiple of 20, the last sample falls short of the right edge.
        for (float x = 0; x <= getWidth(); x += 20) {
            // 波峰偏移 (A * sin(ω * x - φ) + A)，这里通过baseOffset固定波峰高度
            float y = (float) (amplitude * Math.sin(angularFrequency * x + phase + phaseShift * Math.PI) + baseOffset);
            // Screen y grows downward, so subtracting from the height keeps the wave in the bottom
            // 2·amplitude px; amplitude 30 places it between height-60 and height.
            wavePath.lineTo(x, getHeight() - y);
        }

        // Closing through the two top corners makes the filled shape the area between the wave and
        // the top edge.
        wavePath.lineTo(getWidth(), 0);
        wavePath.lineTo(0, 0);
        wavePath.close();

        // 填充颜色
        canvas.drawPath(wavePath, paint);
    }

    /**
     * 从顶部填充
     *
     * @param canvas
     */
    private void drawFilledFromTop(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, patchRedirect, false, 2355).isSupported) {
            return;
        }
        phase -= speed / 100f; // 可调节速度

        wavePath.reset();
        wavePath.moveTo(0, 0); // 设置起始点

        for (float x = 0; x <= getWidth(); x += 20) {
            // 波峰偏移 (A * sin(ω * x - φ) + A)
            float y = (float) (amplitude * Math.sin(angularFrequency * x + phase + phaseShift * Math.PI) + baseOffset);
            // Here y is used as is, so the wave lies in the top 2·amplitude px, and closing
            // through the bottom corners fills from the wave down.
            wavePath.lineTo(x, y);
        }

        wavePath.lineTo(getWidth(), getHeight());
        wavePath.lineTo(0, getHeight());
        wavePath.close();

        // 填充颜色
        canvas.drawPath(wavePath, paint);
    }

    private void setupAnimator() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2356).isSupported) {
            return;
        }

        // 设置动画的属性，控制动画效果
        animator = ValueAnimator.ofInt(0, getWidth());
        animator.setDuration(1000);
        // Keeps running until stopAnimation or a detach cancels it.
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());

        // 动画进度更新时，重新绘制View
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (PatchProxy.proxy(new Object[]{animation}, this, patchRedirect, false, 2362).isSupported) {
                    return;
                }
                // 重绘View
                invalidate();
            }
        });

        // 自动启动
        if (autoStart) {
            // Without autoStart, nothing in this class starts it, because attach only resumes an
            // animator that was running at the moment of detach.
            animator.start();
        }
    }

    public void stopAnimation() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2358).isSupported) {
            return;
        }

        // Cleared first so that a later reattach does not restart an animation the caller stopped.
        resumeOnAttach = false;
        if (animator != null) {
            animator.cancel();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (resumeOnAttach && animator != null) {
            resumeOnAttach = false;
            animator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels the redraws while the view is off-screen, and the flag records that the animator
        // should resume on attach.
        if (animator != null && animator.isStarted()) {
            resumeOnAttach = true;
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    public int dpToPx(int dp) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{dp}, this, patchRedirect, false, 2361);
        if (proxy.isSupported) {
            return (int) proxy.result;
        }

        // The cast truncates: 10dp at density 2.625 is 26.25, which gives 26 px.
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp,
                getResources().getDisplayMetrics()
        );
    }
}
