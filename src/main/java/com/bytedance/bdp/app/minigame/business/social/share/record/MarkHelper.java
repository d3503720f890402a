/*
 * Supplies the corner badge shown on shared screen recordings: a settings entry, read lazily,
 * decides whether the badge is on, where it sits and how big it is, and supplies the image URL and
 * caption styling. fetchMarkBitmap loads the badge image on the main thread. It then draws the app
 * name onto a copy on a worker thread through buildMarkBitmap and hands the result to a
 * MarkCallback. The drawn badge is kept behind a soft reference so later calls can reuse it.
 * getMarkRect reports the badge area as fractions of the screen size, and sendMarkSize pushes the
 * badge width and height to the JS runtime as a "_mark" record-state event.
 */
package com.bytedance.bdp.app.minigame.business.social.share.record;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;

import com.bytedance.bdp.appbase.context.BdpAppContext;
import com.bytedance.bdp.appbase.context.service.ContextService;
import com.bytedance.bdp.appbase.cpapi.contextservice.CpApiService;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;
import com.bytedance.bdp.cpapi.apt.api.miniGame.builder.OnGameRecordStateChangeApiInvokeParamBuilder;
import com.welsato.android.h.parent.R;
import com.tt.frontendapiinterface.JsBridge;
import com.tt.miniapp.jsbridge.JsRuntimeManager;
import com.tt.miniapp.thread.MainThreadRunner;
import com.tt.miniapp.settings.helper.SettingsHelper2;
import com.tt.miniapp.settings.keys.Settings;
import com.tt.miniapp.util.ScreenUtils;
import com.tt.miniapp.util.StringUtils;
import com.tt.miniapphost.AppBrandLogger;
import com.tt.miniapphost.util.AnimationUtils2;
import com.tt.miniapphost.util.ClockUtil;

import java.lang.ref.SoftReference;

import org.json.JSONObject;

/**
 * description ：录屏分享时，添加角标
 */
public class MarkHelper extends ContextService<BdpAppContext> {

    /**
     * Parsed settings, cached after the first successful read; it stays null while the settings
     * entry is missing or lacks is_open, so each buildConfig call tries the read again.
     */
    private MarkEntity mCfg;
    /**
     * Last drawn badge. It is volatile because buildMarkBitmap writes it on a worker thread and
     * fetchMarkBitmap reads it on its caller's thread. The soft reference lets the system reclaim
     * the bitmap under memory pressure, after which the badge is drawn again.
     */
    private volatile SoftReference<Bitmap> mBitmapRef;

    public MarkHelper(BdpAppContext context) {
        super(context);
    }

    /**
     * Goes through buildConfig, so the first call may trigger the settings read and the image
     * request.
     */
    public boolean isMarkOpen() {
        return buildConfig().isOpen;
    }

    /**
     * Returns the badge bounds as fractions of the screen: x values are divided by the screen
     * width and y values by the height. Example: a pixel rect (0, 0, 144, 144) on a 1080 x 1920
     * screen gives (0, 0, 0.133, 0.075). Without a point the stored rect is used; with one, the
     * badge is placed at that position with the configured size.
     */
    public RectF getMarkRect(PointF point) {
        final RectF result;
        if (point == null) {
            result = new RectF(buildConfig().rect);
        } else {
            // buildRect also overwrites the entity's stored rect, so a later call without a point
            // returns this last position rather than the one from settings.
            result = new RectF(buildConfig().buildRect(point.x, point.y));
        }
        // Index 0 is used as the width divisor and index 1 as the height divisor.
        final int[] viewSize = ScreenUtils.getScreenSize(getAppContext());
        result.set(result.left / viewSize[0], result.top / viewSize[1], result.right / viewSize[0], result.bottom / viewSize[1]);
        return result;
    }

    /**
     * Answers through the callback, possibly on another thread. It answers synchronously with null
     * when the badge is off, or with the cached bitmap while it is still reachable. Otherwise it
     * answers after an image load on the main thread and drawing on a worker thread. Concurrent
     * calls made before the cache is filled each start their own load.
     */
    public void fetchMarkBitmap(MarkCallback callback) {
        final Context ctx = getAppContext().getApplicationContext();
        final MarkEntity entity = buildConfig();
        if (!entity.isOpen) {
            callback.onFinished(null);
            return;
        }
        final SoftReference<Bitmap> ref = mBitmapRef;
        if (ref != null) {
            final Bitmap bitmap = ref.get();
            if (bitmap != null) {
                callback.onFinished(bitmap);
                return;
            }
        }

        MainThreadRunner.post(new Runnable() {
            @Override
            public void run() {
                // Requests the image at the configured badge size, passed through dpToPx.
                final Rect resultSize = new Rect(0, 0,
                        (int) AnimationUtils2.dpToPx(ctx, entity.width),
                        (int) AnimationUtils2.dpToPx(ctx, entity.height));
                StringUtils.loadImage(ctx, entity.imgUrl, resultSize, new StringUtils.ImageCallback() {

                    @Override
                    public void onSucceed(final Bitmap bitmap) {
                        callOnWorkThread(bitmap);
                    }

                    @Override
                    public void onFailed() {
                        callOnWorkThread(null);
                    }

                    // Both success and failure move to the worker thread; buildMarkBitmap turns a
                    // null image into a null answer, so the caller is answered in either case.
                    private void callOnWorkThread(final Bitmap bitmap) {
                        MainThreadRunner.postToWorkThread(new Runnable() {
                            @Override
                            public void run() {
                                buildMarkBitmap(ctx, bitmap, entity, callback);
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * Does nothing while no JS bridge exists or the badge is off; the width and height sent are
     * the raw configured values, not run through dpToPx.
     */
    public void sendMarkSize() {
        final JsBridge jsBridge = getAppContext().getService(JsRuntimeManager.class).getJsBridge();
        final MarkEntity entity = buildConfig();
        if (jsBridge == null || entity == null || !entity.isOpen) {
            return;
        }
        jsBridge.getJSCoreApiRuntime().handleApiInvoke(ApiInvokeInfo.Builder.create(
                getAppContext().getService(CpApiService.class).getApiRuntime(),
                "onGameRecordStateChange",
                OnGameRecordStateChangeApiInvokeParamBuilder.create()
                        .state("_mark")
                        .width(entity.width)
                        .height(entity.height)
                        .build()
        ).build());
    }

    /**
     * Synchronized so that callers on different threads share one cached entity once parsing
     * succeeds. Missing settings, or settings without is_open, yield a closed default entity that
     * is not cached. When the badge is on, the image is requested once on the main thread with no
     * size or callback, ahead of fetchMarkBitmap.
     */
    private synchronized MarkEntity buildConfig() {
        if (mCfg != null) {
            return mCfg;
        }
        final Context ctx = getAppContext().getApplicationContext();
        final JSONObject obj = SettingsHelper2.getJson(ctx, Settings.BDP_GAME_RECORD_MARK);
        if (obj == null || !obj.has("is_open")) {
            AppBrandLogger.d("MarkHelper", "error settings");
            return new MarkEntity(ctx);
        }
        AppBrandLogger.d("MarkHelper", String.valueOf(obj));
        final MarkEntity entity = new MarkEntity(obj, ctx);
        if (entity.isOpen) {
            MainThreadRunner.post(new Runnable() {
                @Override
                public void run() {
                    StringUtils.loadImage(ctx, entity.imgUrl, null, null);
                }
            });
        }
        mCfg = entity;
        return entity;
    }

    /**
     * 在角标图片的副本上绘制应用名称
     *
     * @param bitmap 角标图片
     */
    public void buildMarkBitmap(Context context, Bitmap bitmap, MarkEntity entity, MarkCallback
            callback) {
        // A null image means the load failed; the caller still gets exactly one callback.
        if (bitmap == null) {
            callback.onFinished(null);
            return;
        }
        try {
            final String txt = getAppContext().getAppInfo().getAppName();
            final StringBuilder str = new StringBuilder();
            // The repeated unit string, measured with the caption paint below, sets the widest
            // caption allowed, so txt_len controls width in units rather than in characters of the
            // app name.
            for (int i = 0; i <= entity.txtLen; ++i) {
                str.append(context.getString(R.string.microapp_g_game_watermark_unit));
            }
            final Bitmap.Config config = bitmap.getConfig();
            // Drawing goes onto a mutable copy; images without a config are copied as ARGB_8888.
            final Bitmap dst = bitmap.copy(config == null ? Bitmap.Config.ARGB_8888 : config, true);
            final Canvas canvas = new Canvas(dst);
            final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setDither(true);
            paint.setFilterBitmap(true);

            paint.setColor(entity.txtColor);
            paint.setTextAlign(Paint.Align.LEFT);
            paint.setTextSize((int) AnimationUtils2.dpToPx(context, entity.txtSize));

            String text = txt;
            int maxWidth = (int) paint.measureText(str.toString());
            int width = (int) paint.measureText(text);
            // Shortens the name one character at a time, adding an ellipsis, until it fits.
            // Example: "Puzzle" too wide gives "Puzzl…", then "Puzz…", and so on. If even the bare
            // ellipsis at len 0 is too wide, the loop ends at len -1 and the ellipsis alone is
            // drawn.
            if (width > maxWidth) {
                for (int len = txt.length() - 1; ; len--) {
                    if (len < 0) {
                        break;
                    }
                    text = txt.substring(0, len) + "…";
                    width = (int) paint.measureText(text);
                    if (width <= maxWidth) {
                        break;
                    }
                }
            }

            final int x = (int) AnimationUtils2.dpToPx(context, entity.txtLeft);
            final int y = (int) AnimationUtils2.dpToPx(context, entity.txtTop);
            final Paint.FontMetricsInt fm = paint.getFontMetricsInt();
            // Baseline chosen so that the text's vertical centre lands on y: half the font box
            // height, minus the part below the baseline, plus y. Example: top -30 and bottom 8
            // give 38 / 2 - 8 = 11 px below y.
            final float textY = (fm.bottom - fm.top) / 2 - fm.bottom + y;

            canvas.drawText(text, x, textY, paint);
            AppBrandLogger.d("MarkHelper", "buildMarkBitmap text x=", x,
                    ", y=", y, "base:", textY, ", h:", dst.getHeight());

            // The callback gets the copy before it is cached; the source image is recycled after
            // the try block, since only the copy is kept.
            callback.onFinished(dst);

            mBitmapRef = new SoftReference<>(dst); // 缓存生成的角标
        } catch (Throwable t) {
            // On any failure the caller still gets null, and the finally block recycles the source
            // image even if the callback throws.
            try {
                callback.onFinished(null);
            } finally {
                if (!bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            }
            return;
        }
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    @Override
    public void onDestroy() {

    }

    /**
     * Badge settings in dp: position (top, left), size (width, height), caption offset and text
     * size, plus the image URL, caption colour and caption width in units.
     */
    private static final class MarkEntity {

        Context ctx;
        boolean isOpen;
        String imgUrl;
        RectF rect;
        int txtColor;
        int txtLen;
        float top;
        float left;
        float width;
        float height;
        float txtTop;
        float txtLeft;
        float txtSize;

        MarkEntity(JSONObject obj, Context ctx) {
            this.ctx = ctx;
            // Only is_open equal to 1 turns the badge on, and an empty img_url turns it off again.
            isOpen = 1 == obj.optInt("is_open", 0);
            imgUrl = obj.optString("img_url", "");
            if (TextUtils.isEmpty(imgUrl)) {
                isOpen = false;
            }
            top = (float) obj.optDouble("top", 0);
            left = (float) obj.optDouble("left", 0);
            width = (float) obj.optDouble("width", 0);
            height = (float) obj.optDouble("height", 0);
            rect = buildRect(left, top);
            try {
                // A colour string that cannot be parsed falls back to black.
                txtColor = Color.parseColor(obj.optString("txt_color", "#FF000000"));
            } catch (Throwable t) {
                txtColor = Color.BLACK;
            }
            txtSize = (float) obj.optDouble("txt_size", 0);
            txtLen = obj.optInt("txt_len", 0);
            txtTop = (float) obj.optDouble("txt_top", 0);
            txtLeft = (float) obj.optDouble("txt_left", 0);
        }

        /**
         * Used when settings are missing: closed, zero-sized, with the value of
         * ClockUtil.getDefaultPath() in place of a URL.
         */
        MarkEntity(Context ctx) {
            this.ctx = ctx;
            isOpen = false;
            imgUrl = ClockUtil.getDefaultPath();
            rect = buildRect(0, 0);
        }

        /**
         * Converts the position, and the position plus the size, through dpToPx into a pixel
         * rectangle, and stores it as rect as well as returning it.
         */
        RectF buildRect(float x, float y) {
            final float left = AnimationUtils2.dpToPx(ctx, x);
            final float top = AnimationUtils2.dpToPx(ctx, y);
            final float right = AnimationUtils2.dpToPx(ctx, x + width);
            final float bottom = AnimationUtils2.dpToPx(ctx, y + height);
            rect = new RectF(left, top, right, bottom);
            return rect;
        }
    }

    public interface MarkCallback {

        void onFinished(Bitmap bitmap);
    }
}
