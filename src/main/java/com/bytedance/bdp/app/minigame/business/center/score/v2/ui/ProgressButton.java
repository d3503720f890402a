/*
 * A text button that paints its own rounded background and centered label before the TextView's
 * normal drawing. The int mState chooses the look: 0 and 2 give a solid fill, and 1 gives a border
 * plus a two-color fill split at the progress fraction. Callers set the text, state and progress
 * through setCurrentText or setProgressText, and these request a redraw. The plain setters only
 * store values, so a change shows at the next invalidate. Colors, radius and border width come
 * from the ProgressButton styleable attributes, with fallbacks in initAttrs.
 */
package com.bytedance.bdp.app.minigame.business.center.score.v2.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.tt.miniapphost.util.AnimationUtils2;
import com.tt.minigame.R;

public class ProgressButton extends AppCompatTextView {

    private RectF mBackgroundBounds;
    private Paint mBackgroundPaint;
    private Context mContext;
    private float mButtonRadius;
    private int mBackgroundColor;
    private int mBackgroundSecondColor;
    private int mTextColor;
    /**
     * Reset to 0 by init; in state 1 it is divided by mMaxProgress to get the fill fraction.
     */
    private float mProgress = -1;
    private float mBorder;
    private boolean mShowBorder;
    private int mMinProgress;
    private int mMaxProgress;
    private int mState;


    /**
     * Shared by drawTextAbove and, as the layer paint, by setLayerType.
     */
    private volatile Paint mTextPaint;
    private CharSequence mCurrentText;
    private LinearGradient mProgressBgGradient;
    private float mProgressPercent;

    public ProgressButton(Context context) {
        this(context, null);
    }

    /**
     * defStyleAttr is dropped, so this behaves like the two-argument constructor.
     */
    public ProgressButton(Context context, AttributeSet attrs,
                          int defStyleAttr) {
        this(context, attrs);
    }

    public ProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // In the layout editor the paints stay unset; onDraw checks isInEditMode too, so they are
        // never used there.
        if (isInEditMode()) {
            return;
        }

        mContext = context;

        initAttrs(context, attrs);
        init();
    }


    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ProgressButton);
        try {
            // mTextColor falls back to whatever background color is resolved here, so this line
            // must come before the text color lookup.
            mBackgroundColor = ta.getColor(R.styleable.ProgressButton_m_s_backgroundColor, Color.parseColor("#4DFF0000"));
            mBackgroundSecondColor = ta.getColor(R.styleable.ProgressButton_m_s_backgroundSecondColor, Color.WHITE);
            mButtonRadius = ta.getFloat(R.styleable.ProgressButton_m_s_buttonRadius, getMeasuredHeight() / 2f);
            mTextColor = ta.getColor(R.styleable.ProgressButton_m_s_textColor, mBackgroundColor);
            mBorder = ta.getDimension(R.styleable.ProgressButton_m_s_borderWidth, AnimationUtils2.dip2Px(context, 0.5f));
        } finally {
            ta.recycle();
        }
    }

    private void init() {
        mMaxProgress = 100;
        mMinProgress = 0;
        mProgress = 0;

        mBackgroundPaint = new Paint();
        mBackgroundPaint.setAntiAlias(true);
        mBackgroundPaint.setStyle(Paint.Style.FILL);

        mTextPaint = new Paint();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setTextSize(AnimationUtils2.dip2Px(getContext(), 14f));
        // The whole view is drawn in software with mTextPaint as the layer paint.
        setLayerType(LAYER_TYPE_SOFTWARE, mTextPaint);

        mState = 0;
        mShowBorder = false;
        invalidate();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        if (!isInEditMode()) {
            drawing(canvas);
        }
        // The TextView's own content is drawn after, and so above, the custom background and
        // label.
        super.onDraw(canvas);
    }

    private void drawing(Canvas canvas) {
        drawBackground(canvas);
        drawTextAbove(canvas);
    }

    private void drawBackground(Canvas canvas) {
        mBackgroundBounds = new RectF();

        // Only state 1 gets a border; the bounds are inset by mBorder on each side so the stroke
        // stays inside the view.
        if (mState == 1) {
            mShowBorder = true;
        } else {
            mShowBorder = false;
        }
        mBackgroundBounds.left = mShowBorder ? mBorder : 0;
        mBackgroundBounds.top = mShowBorder ? mBorder : 0;
        mBackgroundBounds.right = getMeasuredWidth() - (mShowBorder ? mBorder : 0);
        mBackgroundBounds.bottom = getMeasuredHeight() - (mShowBorder ? mBorder : 0);
        mBackgroundPaint.setColor(mBackgroundColor);
        if (mShowBorder) {
            mBackgroundPaint.setShader(null);
            mBackgroundPaint.setStyle(Paint.Style.STROKE);
            mBackgroundPaint.setStrokeWidth(mBorder);
            canvas.drawRoundRect(mBackgroundBounds, mButtonRadius, mButtonRadius, mBackgroundPaint);
        }
        mBackgroundPaint.setStyle(Paint.Style.FILL);
        // A state other than 0, 1 or 2 draws no fill, and with no border only the label shows.
        switch (mState) {
            case 0:
            case 2:
                mBackgroundPaint.setShader(null);
                canvas.drawRoundRect(mBackgroundBounds, mButtonRadius, mButtonRadius, mBackgroundPaint);
                break;
            case 1:
                // For example, progress 30 with max 100 gives 0.3, so the left 30% is
                // mBackgroundColor and the rest is mBackgroundSecondColor. The 0.001 gap between
                // the two stops makes the edge between them a hard line.
                mProgressPercent = mProgress / (0.f + mMaxProgress);
                mProgressBgGradient = new LinearGradient(mBackgroundBounds.left, mBackgroundBounds.top, mBackgroundBounds.right, mBackgroundBounds.top,
                        new int[]{mBackgroundColor, mBackgroundSecondColor}, new float[]{mProgressPercent, mProgressPercent + 0.001f}, Shader.TileMode.MIRROR);
                mBackgroundPaint.setShader(mProgressBgGradient);
                canvas.drawRoundRect(mBackgroundBounds, mButtonRadius, mButtonRadius, mBackgroundPaint);
                break;
        }
    }

    public void setCurrentText(CharSequence currentText) {
        this.mCurrentText = currentText;
        invalidate();
    }

    public void setCurrentText(CharSequence currentText, int state) {
        this.mCurrentText = currentText;
        this.mState = state;
        invalidate();
    }

    /**
     * Progress is clamped to [mMinProgress, mMaxProgress]. Below the minimum the text is left
     * unchanged, while in range or above the maximum it is replaced.
     */
    public void setProgressText(String text, float progress, int state) {
        mState = state;
        if (progress >= mMinProgress && progress <= mMaxProgress) {
            mCurrentText = text;
            mProgress = progress;
        } else if (progress < mMinProgress) {
            mProgress = mMinProgress;
        } else if (progress > mMaxProgress) {
            mProgress = mMaxProgress;
            mCurrentText = text;
        }
        invalidate();
    }

    private void drawTextAbove(Canvas canvas) {
        // The baseline is moved so the text's vertical middle is at the canvas middle. With height
        // 40, ascent -13 and descent 3: 20 - (-5) = 25.
        float offsetY = (canvas.getHeight() / 2f)
                - (mTextPaint.descent() / 2f + mTextPaint.ascent() / 2f);
        // A null text is turned into an empty string, so measureText and drawText always get a
        // value.
        if (mCurrentText == null) {
            mCurrentText = "";
        }
        float textWidth = mTextPaint.measureText(mCurrentText.toString());
        mTextPaint.setColor(mTextColor);
        canvas.drawText(mCurrentText.toString(), (getMeasuredWidth() - textWidth) / 2, offsetY, mTextPaint);
    }


    public void setState(int state) {
        this.mState = state;
    }

    public void setButtonRadius(float buttonRadius) {
        this.mButtonRadius = buttonRadius;
    }


    /**
     * Overrides the TextView method so it sets only the color of the custom-drawn label.
     */
    @Override
    public void setTextColor(int textColor) {
        this.mTextColor = textColor;
    }

    public void setMinProgress(int mMinProgress) {
        this.mMinProgress = mMinProgress;
    }

    public void setMaxProgress(int mMaxProgress) {
        this.mMaxProgress = mMaxProgress;
    }

    /**
     * Overrides the View method so it sets only the color used by drawBackground, not a view
     * background.
     */
    @Override
    public void setBackgroundColor(int backgroundColor) {
        this.mBackgroundColor = backgroundColor;
    }

    public void setBackgroundSecondColor(int backgroundSecondColor) {
        this.mBackgroundSecondColor = backgroundSecondColor;
    }

}
