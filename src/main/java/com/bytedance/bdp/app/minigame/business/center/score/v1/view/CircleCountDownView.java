/*
 * Draws a square countdown badge: a filled background disc, a clockwise progress arc starting at
 * the top, an optional bitmap and an optional line of text, layered in that order. Sizes and
 * colors are read once in the constructors from styled attributes with dp fallbacks; initView then
 * builds the paints from them and fixes the layout size. Callers drive the view through setters:
 * the progress and text setters request a redraw, while the text-position and bitmap setters only
 * store converted coordinates that appear on the next redraw. Clicks are forwarded to an optional
 * ClickListener.
 */
package com.bytedance.bdp.app.minigame.business.center.score.v1.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.welsato.android.h.parent.R;
import com.tt.miniapphost.util.AnimationUtils2;

public class CircleCountDownView extends View implements View.OnClickListener {

    /**
     * Kept for the dp-to-pixel conversions in setTextAndPosition and setBitMap.
     */
    private Context mContext;

    /**
     * Side of the square layout set in initView, in pixels.
     */
    private int mViewSize;

    /**
     * 进度环半径
     */
    private float mProgressRadius;

    /**
     * 进度条宽度
     */
    private float mStrokeWidth;

    /**
     * 进度条颜色
     */
    private int mProgressColor;

    /**
     * 进度条画笔
     */
    private Paint mRingPaint;

    /**
     * 最大进度
     */
    private float mTotalProgress = 100;

    /**
     * 当前进度
     */
    private float mCurProgress = 0;

    /**
     * 字体大小
     */
    private float mTextSize;

    /**
     * 字体颜色
     */
    private int mTextColor;

    /**
     * 字体画笔
     */
    private Paint mTextPaint;

    /**
     * 内部圆半径
     */
    private float mBgRadius;

    /**
     * 内部圆颜色
     */
    private int mBgColor;

    /**
     * 内部圆画笔
     */
    private Paint mBgPaint;

    /**
     * 要显示的文字
     */
    private String mText;

    /**
     * 文案竖直居中的位置（相对控件最上方的距离）
     */
    private int mTextPositionY;

    /**
     * 要显示的图片
     */
    private Bitmap mBitmap;

    /**
     * Anti-aliased paint used only to draw mBitmap.
     */
    private Paint mPaint;

    /**
     * Offsets already converted from dp by setBitMap, measured from the view's top-left corner.
     */
    private float mBitmapLeft;
    private float mBitmapTop;

    /**
     * Optional; onClick does nothing while this is null.
     */
    private ClickListener mListener;

    public CircleCountDownView(Context context) {
        super(context);
        this.mContext = context;
        // No attribute set is passed here, so every value comes from the style resource or from
        // the fallbacks in initAttrs.
        initAttrs(context, null, 0, R.style.microapp_m_gold_circle_value);
        initView();
    }

    public CircleCountDownView(Context context, AttributeSet attrs) {
        super(context, attrs, 0, R.style.microapp_m_gold_circle_value);
        this.mContext = context;
        initAttrs(context, attrs, 0, R.style.microapp_m_gold_circle_value);
        initView();
    }

    public CircleCountDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, R.style.microapp_m_gold_circle_value);
        this.mContext = context;
        initAttrs(context, attrs, defStyleAttr, R.style.microapp_m_gold_circle_value);
        initView();
    }

    public CircleCountDownView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.mContext = context;
        initAttrs(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    /**
     * 初始化自定义属性
     *
     * @param context  context
     * @param attrs    attrs
     * @param defStyle defStyle
     * @param defRes   defRes
     */
    private void initAttrs(Context context, AttributeSet attrs, int defStyle, int defRes) {
        // Each attribute is taken from the XML set, then the default style attribute, then the
        // style resource; the fallbacks below apply only when none of these supplies a value.
        TypedArray attribute = context.getTheme().obtainStyledAttributes(attrs,
                com.tt.minigame.R.styleable.microapp_m_gold_circle, defStyle, defRes);
        // Fallbacks are given in dp, converted by AnimationUtils2.dip2Px and truncated to int;
        // with the defaults, the ring's centerline at 38.25dp lies inside a 40dp background disc
        // in an 80dp view.
        mProgressRadius = attribute.getDimension(R.styleable.microapp_m_gold_circle_microapp_m_gc_2_progress_radius, (int) AnimationUtils2.dip2Px(context, 38.25f));
        mStrokeWidth = attribute.getDimension(R.styleable.microapp_m_gold_circle_microapp_m_gc_3_stroke_width, (int) AnimationUtils2.dip2Px(context, 4f));
        mProgressColor = attribute.getColor(R.styleable.microapp_m_gold_circle_microapp_m_gc_4_progress_color, Color.parseColor("#FFD65B"));
        mTextSize = attribute.getDimension(R.styleable.microapp_m_gold_circle_microapp_m_gc_6_text_size, (int) AnimationUtils2.dip2Px(context, 12f));
        mTextColor = attribute.getColor(R.styleable.microapp_m_gold_circle_microapp_m_gc_5_text_color, Color.parseColor("#A30000"));
        mBgColor = attribute.getColor(R.styleable.microapp_m_gold_circle_microapp_m_gc_0_bg_color, Color.parseColor("#B3000000"));
        mBgRadius = attribute.getDimension(R.styleable.microapp_m_gold_circle_microapp_m_gc_1_bg_radius, (int) AnimationUtils2.dip2Px(context, 40f));
        mViewSize = (int) attribute.getDimension(R.styleable.microapp_m_gold_circle_microapp_m_gc_7_view_size, (int) AnimationUtils2.dip2Px(context, 80f));
        // The TypedArray must be recycled once all values are read, and must not be used after
        // that.
        attribute.recycle();
    }

    /**
     * 初始化
     */
    private void initView() {
        // 设置画笔
        mRingPaint = new Paint();
        mRingPaint.setColor(mProgressColor);
        //空心
        mRingPaint.setStyle(Paint.Style.STROKE);
        //无间隔
        mRingPaint.setStrokeCap(Paint.Cap.ROUND);
        mRingPaint.setStrokeWidth(mStrokeWidth);
        //抗锯齿
        mRingPaint.setAntiAlias(true);
        //防抖动
        mRingPaint.setDither(true);

        // 设置字体
        mTextPaint = new Paint();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setDither(true);
        mTextPaint.setTextSize(mTextSize);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setColor(mTextColor);
        mTextPaint.setStrokeWidth(0);

        // 设置内圆背景画笔
        mBgPaint = new Paint();
        mBgPaint.setColor(mBgColor);
        mBgPaint.setStyle(Paint.Style.FILL);
        mBgPaint.setStrokeCap(Paint.Cap.ROUND);
        mBgPaint.setAntiAlias(true);
        mBgPaint.setDither(true);

        mPaint = new Paint();
        mPaint.setAntiAlias(true);

        // The view is its own OnClickListener, so a tap runs onClick below, which forwards it to
        // mListener.
        setOnClickListener(this);
        // A square mViewSize layout makes width/2, which onDraw uses as both center coordinates,
        // land in the middle.
        ViewGroup.LayoutParams param = new ViewGroup.LayoutParams(mViewSize, mViewSize);
        setLayoutParams(param);
    }

    private void drawText(Canvas canvas, int cxOrigin, int cyOrigin) {
        if (TextUtils.isEmpty(mText)) return;
        // 获取字体大小
        Rect rect = new Rect();
        mTextPaint.getTextBounds(mText, 0, mText.length(), rect);
        // baseline修正, 基线到中线的距离
        Paint.FontMetricsInt fontMetrics = mTextPaint.getFontMetricsInt();
        // Moves the baseline so that the glyph box is vertically centered on cyOrigin; for
        // example, top -30 and bottom 8 give 38/2 - 8 = 11, putting the baseline 11 px below
        // cyOrigin.
        int baseline = cyOrigin + (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom;
        // 绘制
        canvas.drawText(mText, cxOrigin, baseline, mTextPaint);
    }

    /**
     * cxOrigin serves as both x and y of the center, so the disc and ring are centered only when
     * the view is square.
     */
    private void drawCircle(Canvas canvas, int cxOrigin) {
        // 绘制内圆
        canvas.drawCircle(cxOrigin, cxOrigin, mBgRadius, mBgPaint);

        // Negative progress leaves only the background disc; the negated comparison also skips the
        // arc for NaN.
        if (!(mCurProgress >= 0)) {
            return;
        }

        // 开始绘制进度环
        RectF progressRect = new RectF((cxOrigin - mProgressRadius), (cxOrigin - mProgressRadius), (cxOrigin + mProgressRadius), (cxOrigin + mProgressRadius));

        mRingPaint.setStyle(Paint.Style.STROKE);
        mRingPaint.setColor(mProgressColor);
        mRingPaint.setStrokeCap(Paint.Cap.ROUND);//弧形首尾圆角处理
        // The sweep starts at -90 degrees (the top) and runs clockwise; for example, progress 25
        // of 100 gives 90 degrees, ending at three o'clock, and 100 of 100 closes the ring.
        canvas.drawArc(progressRect, -90, mCurProgress / mTotalProgress * 360, false, mRingPaint);
    }

    private void drawBitmap(Canvas canvas, int cxOrigin) {
        if (mBitmap == null) return;
        canvas.drawBitmap(mBitmap, mBitmapLeft, mBitmapTop, mPaint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Later draws cover earlier ones, so the text lies over the bitmap, which lies over the
        // ring and disc.
        int cxOrigin = getWidth() / 2;
        drawCircle(canvas, cxOrigin);
        drawBitmap(canvas, cxOrigin);
        // The text's vertical center is mTextPositionY, which stays 0 (the top edge) until
        // setTextAndPosition runs.
        drawText(canvas, cxOrigin, mTextPositionY);
    }

    /**
     * Only stores the sweep denominator and requests no redraw, so the change shows on the next
     * one.
     */
    public void setTotalProgress(int maxProgress) {
        mTotalProgress = maxProgress;
    }

    /**
     * 设置进度
     *
     * @param curProgress 要显示的进度
     */
    public void setProgress(int curProgress) {
        mCurProgress = curProgress;
        // postInvalidate schedules the redraw on the UI thread, so this setter may be called from
        // other threads.
        postInvalidate();
    }

    /**
     * 设置文案
     *
     * @param text 要显示的文字
     */
    public void setText(String text) {
        mText = text;
        postInvalidate();
    }

    /**
     * 设置进度和文案
     *
     * @param curProgress 要显示的进度
     * @param text        要显示的文字
     */
    public void setProgressAndText(int curProgress, String text) {
        mCurProgress = curProgress;
        mText = text;
        postInvalidate();
    }

    /**
     * @param text 要显示的文字
     * @param y    要显示的文案纵轴坐标（基于控件的最上方）
     */
    public void setTextAndPosition(String text, float y) {
        mText = text;
        // The position is taken in dp and stored in pixels without a redraw request; it shows on
        // the next redraw, for example one triggered by setProgress.
        mTextPositionY = (int) AnimationUtils2.dip2Px(mContext, y);
    }

    /**
     * 设置图片
     *
     * @param bitmap 要显示的图片
     * @param left   相对于画布的左边缘的距离
     * @param top    相对于画布的上边缘的距离
     */
    public void setBitMap(Bitmap bitmap, float left, float top) {
        mBitmap = bitmap;
        // Offsets are taken in dp and stored in pixels; like setTextAndPosition, this does not
        // trigger a redraw.
        mBitmapLeft = AnimationUtils2.dip2Px(mContext, left);
        mBitmapTop = AnimationUtils2.dip2Px(mContext, top);
    }

    public void setClickListener(ClickListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View v) {
        // Without a registered listener the tap is ignored.
        if (mListener != null)
            mListener.onClick();
    }

}
