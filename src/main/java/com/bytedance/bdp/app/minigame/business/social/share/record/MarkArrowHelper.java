/*
 * Builds the arrow mark that can be laid over game recordings: an arrow image and a short label in
 * a nine-patch bubble, merged into one bitmap with its screen rectangle. buildConfig reads the
 * mark settings, preferring the global block when the app's API whitelist holds "__gameArrowMark"
 * and falling back to the default block. fetchMarkBitMap loads the arrow image on the main thread,
 * then hands it to buildMarkBitMap on a work thread, which lays out both parts, merges them and
 * caches the result. Landscape games, missing settings and parse failures give a closed entity,
 * and callers then get a null bitmap with an empty rectangle.
 */
package com.bytedance.bdp.app.minigame.business.social.share.record;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.NinePatchDrawable;
import android.text.TextUtils;

import com.bytedance.bdp.app.miniapp.business.apipermission.contextservice.ApiPermissionManager;
import com.bytedance.bdp.appbase.context.BdpAppContext;
import com.bytedance.bdp.appbase.util.ResUtils;
import com.bytedance.bdp.bdpbase.manager.BdpManager;
import com.bytedance.bdp.serviceapi.hostimpl.info.BdpContextService;
import com.welsato.android.h.parent.R;
import com.tt.miniapp.thread.MainThreadRunner;
import com.tt.miniapp.settings.helper.SettingsHelper2;
import com.tt.miniapp.settings.keys.Settings;
import com.tt.miniapp.util.ScreenUtils;
import com.tt.miniapp.util.StringUtils;
import com.tt.miniapphost.AppBrandLogger;
import com.tt.miniapphost.util.AnimationUtils2;
import com.tt.miniapphost.util.ClockUtil;

import java.lang.ref.SoftReference;

import org.json.JSONArray;
import org.json.JSONObject;

public class MarkArrowHelper {

    private final BdpAppContext appContext;
    /**
     * Stays null when buildConfig returned a closed entity for a landscape game or for missing
     * settings, so those checks run again on each call.
     */
    private MarkArrowEntity mEntity;
    /**
     * Held softly so the merged bitmap can be reclaimed under memory pressure; once the reference
     * is cleared, fetchMarkBitMap loads and composes the bitmap again.
     */
    private SoftReference<Bitmap> mMarkBitMap;
    private RectF mMarkRectF;

    public MarkArrowHelper(BdpAppContext appContext) {
        this.appContext = appContext;
        // Parsing here also starts the early arrow image load inside buildConfig when the mark is
        // open.
        this.mEntity = buildConfig();
    }

    public boolean isMarkOpen() {
        return buildConfig().isOpen;
    }

    /**
     * Serialises the current config as JSON text; if a put fails, the failure is logged and
     * whatever was already added is returned.
     */
    public String getMarkConfigForMp() {
        JSONObject jsObject = new JSONObject();
        try {
            MarkArrowEntity config = buildConfig();
            if ((config != null)) {
                jsObject.put("type", "arrow_mark");
                jsObject.put("is_open", config.isOpen);
                jsObject.put("img_url", config.imgUrl);
                jsObject.put("text", config.text);
                jsObject.put("location", config.textLocation);
            } else {
                jsObject.put("type", "unknown");
            }
        } catch (Exception e) {
            AppBrandLogger.e("MarArrowHelper", e.getMessage());
        }
        return jsObject.toString();
    }


    /**
     * The callback runs on the calling thread for a closed mark or a cache hit. After an image
     * load it runs on a work thread, and a failed load still reaches buildMarkBitMap with a null
     * bitmap.
     */
    public void fetchMarkBitMap(MarkCallback markCallback) {
        final Context context = BdpManager.getInst().getService(BdpContextService.class).getHostApplication();
        final MarkArrowEntity entity = buildConfig();
        if (!entity.isOpen) {
            markCallback.onFinished(null, new RectF(0.f, 0.f, 0.f, 0.f));
            return;
        }

        Bitmap cachedBitmap = mMarkBitMap != null ? mMarkBitMap.get() : null;
        if (cachedBitmap != null && mMarkRectF != null) {
            markCallback.onFinished(cachedBitmap, mMarkRectF);
            return;
        }

        MainThreadRunner.execute(new Runnable() {
            @Override
            public void run() {
                Rect rect = new Rect(0, 0, (int) entity.imageWidth, (int) entity.imageHeight);
                StringUtils.loadImage(context, entity.imgUrl, rect, new StringUtils.ImageEditContract() {
                    @Override
                    public void onSucceed(Bitmap bitmap) {
                        callOnWorkThread(bitmap);
                    }

                    @Override
                    public void onFailed() {
                        callOnWorkThread(null);
                    }

                    // Success and failure both continue on a work thread, so drawing the two
                    // bitmaps in buildMarkBitMap does not happen inside the load callback.
                    private void callOnWorkThread(final Bitmap bitmap) {
                        MainThreadRunner.executeOnWorkThread(new Runnable() {
                            @Override
                            public void run() {
                                buildMarkBitMap(context, entity, bitmap, markCallback);
                            }
                        });
                    }
                });
            }
        });
    }


    /**
     * Checks the cache again, since another fetch may have filled it while this one was loading. A
     * null entity or image, or any exception while drawing, gives a null bitmap and an empty
     * rectangle.
     */
    public void buildMarkBitMap(Context context, MarkArrowEntity entity, Bitmap bitmap, MarkCallback markCallback) {
        if (mMarkBitMap != null && mMarkBitMap.get() != null && mMarkRectF != null) {
            markCallback.onFinished(mMarkBitMap.get(), mMarkRectF);
            return;
        }

        if (entity == null || bitmap == null) {
            markCallback.onFinished(null, new RectF(0.f, 0.f, 0.f, 0.f));
            return;
        }
        try {
            // The arrow is centred on imageCenterLeft and rests on imageBottom. For example,
            // centre 200, width 60, bottom 500 and height 80 give left 170, top 420, right 230 and
            // bottom 500.
            RectF arrowRectF = new RectF(entity.imageCenterLeft - (entity.imageWidth / 2), entity.imageBottom - entity.imageHeight,
                    entity.imageCenterLeft + (entity.imageWidth / 2), entity.imageBottom);
            float dx = AnimationUtils2.dip2px(context, 16);
            float dy = AnimationUtils2.dip2px(context, 8);
            int[] screenWH = ScreenUtils.getScreenSize(appContext);
            String markText = entity.text;
            // Labels longer than eight characters are cut to their first eight.
            int maxLength = 8;
            if (markText.length() > maxLength) {
                markText = markText.substring(0, maxLength);
            }
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setDither(true);
            paint.setFilterBitmap(true);
            paint.setColor(entity.textColor);
            paint.setTextAlign(Paint.Align.CENTER);
            // textSize is kept in dp in the entity and converted to pixels only here, unlike the
            // other dimensions.
            paint.setTextSize(AnimationUtils2.dip2px(context, entity.textSize));
            Paint.FontMetricsInt fm = paint.getFontMetricsInt();
            float textHeight = (fm.bottom - fm.top);
            float textWidth = paint.measureText(markText);
            RectF bgRect;
            // "default" centres the bubble over the arrow, 10 dp above its top; a 100 px label
            // with dx 32 and dy 16 px gives a bubble 164 px wide and textHeight plus 32 px tall.
            // "top" and "center" both take the else branch, which centres the bubble on the screen
            // width with its top at textTop.
            if (TextUtils.equals(entity.textLocation, "default")) {
                float g = AnimationUtils2.dip2px(context, 10);
                bgRect = new RectF(entity.imageCenterLeft - dx - textWidth / 2, (arrowRectF.top - g - textHeight - 2 * dy),
                        entity.imageCenterLeft + dx + textWidth / 2, arrowRectF.top - g);
            } else {
                bgRect = new RectF(screenWH[0] / 2f - dx - textWidth / 2, entity.textTop,
                        screenWH[0] / 2f + dx + textWidth / 2, entity.textTop + textHeight + 2 * dy);
            }
            NinePatchDrawable ninePatchDrawable = (NinePatchDrawable) ResUtils.getDrawable(R.drawable.microapp_g_record_mark_bg_small);
            // 通常情况下只有背景图片和箭头图片，两张图+最多8个字
            Bitmap textBitMap = Bitmap.createBitmap((int) bgRect.width(), (int) bgRect.height(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(textBitMap);
            ninePatchDrawable.setBounds(0, 0, (int) bgRect.width(), (int) bgRect.height());
            ninePatchDrawable.draw(canvas);
            // This baseline centres the font's top-to-bottom box in the bubble. Because fm.top is
            // negative, a height of 80, textHeight 48 and top -38 give 40 - 24 + 38 = 54.
            float y = bgRect.height() / 2 - textHeight / 2 - fm.top;
            canvas.drawText(markText, bgRect.width() / 2, y, paint);
            // 合并文字背景和箭头图片的区域
            RectF markRectF = buildMarkRectF(bgRect, arrowRectF);
            Bitmap markBitMap = Bitmap.createBitmap((int) markRectF.width(), (int) markRectF.height(), Bitmap.Config.ARGB_8888);
            canvas = new Canvas(markBitMap);
            // Subtracting the union's top-left corner turns each part's screen position into a
            // position inside the merged bitmap.
            canvas.drawBitmap(textBitMap, bgRect.left - markRectF.left, bgRect.top - markRectF.top, null);
            canvas.drawBitmap(bitmap, arrowRectF.left - markRectF.left, arrowRectF.top - markRectF.top, null);
            // Later fetches reuse this result until the soft reference is cleared.
            mMarkBitMap = new SoftReference<>(markBitMap);
            mMarkRectF = new RectF(markRectF.left, markRectF.top, markRectF.right, markRectF.bottom);
            markCallback.onFinished(markBitMap, mMarkRectF);
        } catch (Exception e) {
            markCallback.onFinished(null, new RectF(0.f, 0.f, 0.f, 0.f));
        }
    }


    /**
     * Smallest rectangle that holds both the text bubble and the arrow, in screen coordinates.
     */
    private RectF buildMarkRectF(RectF text, RectF image) {
        float left = Math.min(image.left, text.left);
        float right = Math.max(image.right, text.right);
        float top = Math.min(image.top, text.top);
        float bottom = Math.max(image.bottom, text.bottom);
        return new RectF(left, top, right, bottom);
    }

    /**
     * Returns the cached entity when there is one. A landscape game, or settings without is_open,
     * gets a new closed entity that is not cached.
     */
    private MarkArrowEntity buildConfig() {
        if (mEntity != null) {
            return mEntity;
        }
        if (appContext.getAppInfo().isLandScape()) {
            AppBrandLogger.d("MarArrowHelper", "game is landscape");
            return new MarkArrowEntity();
        }
        Application context = BdpManager.getInst().getService(BdpContextService.class).getHostApplication();
        final JSONObject config = SettingsHelper2.getJson(context, Settings.BDP_GAME_RECORD_MARK_MORE);
        if (config == null || !config.has("is_open")) {
            AppBrandLogger.d("MarArrowHelper", "error settings");
            return new MarkArrowEntity();
        }
        AppBrandLogger.d("MarArrowHelper", String.valueOf(config));
        final MarkArrowEntity entity = new MarkArrowEntity(config);
        // Starts loading the arrow image early on the main thread, with no target size and no
        // callback.
        if (entity.isOpen) {
            MainThreadRunner.execute(new Runnable() {
                @Override
                public void run() {
                    StringUtils.loadImage(context, entity.imgUrl, null, null);
                }
            });
        }
        // Cached even when parsing left the entity closed, so the settings are read only once per
        // helper.
        mEntity = entity;
        return mEntity;
    }

    public class MarkArrowEntity {
        boolean isOpen = false;
        String imgUrl = ClockUtil.getEmptyString();
        float imageWidth;
        float imageHeight;
        float imageCenterLeft;
        float imageBottom;

        String text = ClockUtil.getEmptyString();
        int textColor;
        float textTop;
        float textSize;

        String textLocation = "default"; // 目前支持三种类型，top、center和default，默认是箭头图片顶部

        public MarkArrowEntity() {
        }

        /**
         * isOpen comes from the top-level is_open being 1, while the image and text come from one
         * of the nested blocks.
         */
        public MarkArrowEntity(JSONObject config) {
            try {
                isOpen = (1 == config.optInt("is_open", 0));
                boolean parseSuccess = false;
                // The do-while(false) is a block that break can leave once a block parses; falling
                // through to its end resets the entity to closed.
                do {
                    if (isOpenGlobalArrowMark()) { // 判断玩法全局开关
                        JSONObject gameConfig = config.optJSONObject("global");
                        if (gameConfig != null) {
                            parseSuccess = parseConfigJson(gameConfig);
                            if (parseSuccess) {
                                break;
                            }
                        }
                    }

                    JSONObject gameDefConfig = config.optJSONObject("default");
                    if (gameDefConfig != null) {
                        parseSuccess = parseConfigJson(gameDefConfig);
                        if (parseSuccess) {
                            break;
                        }
                    }

                    // 解析结构出错
                    isOpen = false;
                    imgUrl = ClockUtil.getEmptyString();
                    text = ClockUtil.getEmptyString();
                    textLocation = "default";
                } while (false);
            } catch (Exception e) {
                isOpen = false;
                imgUrl = ClockUtil.getEmptyString();
                text = ClockUtil.getEmptyString();
                textLocation = "default";
            }
        }

        /**
         * Reads one block into the fields, converting image sizes and text_top from dp to pixels.
         * The fields are written even when it then returns false, and the next block parsed
         * overwrites them.
         */
        private boolean parseConfigJson(JSONObject config) {
            try {
                imgUrl = config.optString("img_url", "");
                Application context = BdpManager.getInst().getService(BdpContextService.class).getHostApplication();
                imageWidth = AnimationUtils2.dip2px(context, (float) config.optDouble("img_width", 0));
                imageHeight = AnimationUtils2.dip2px(context, (float) config.optDouble("img_height", 0));
                imageCenterLeft = AnimationUtils2.dip2px(context, (float) config.optDouble("img_center_left", 0));
                imageBottom = AnimationUtils2.dip2px(context, (float) config.optDouble("img_bottom", 0));

                text = config.optString("text", "");
                textTop = AnimationUtils2.dip2px(context, (float) config.optDouble("text_top", 0));
                try {
                    // A missing or unparseable colour falls back to white.
                    textColor = Color.parseColor(config.optString("text_color", "#FFFFFF"));
                } catch (Throwable throwable) {
                    textColor = Color.WHITE;
                }
                textSize = (float) config.optDouble("text_size", 0);
                // An absent text_location gives an empty string, which the check below turns into
                // "default", as it does any other unknown value.
                textLocation = config.optString("text_location");

                if (!TextUtils.equals(textLocation, "top")
                        && !TextUtils.equals(textLocation, "center")) {
                    textLocation = "default";
                }

                // A block counts as parsed only when both img_url and text are non-empty.
                return !TextUtils.isEmpty(imgUrl) && !TextUtils.isEmpty(text);
            } catch (Exception e) {
            }
            return false;
        }
    }

    /**
     * True when the app's API whitelist contains the "__gameArrowMark" entry.
     */
    public boolean isOpenGlobalArrowMark() {
        JSONArray array = appContext.getService(ApiPermissionManager.class).getWhiteListJsonArray();
        for (int i = 0; i < array.length(); i++) {
            if (TextUtils.equals(array.optString(i), "__gameArrowMark")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Receives the mark bitmap and its screen rectangle; a null bitmap always comes with an
     * all-zero rectangle.
     */
    public interface MarkCallback {

        void onFinished(Bitmap bitmap, RectF rectF);

    }
}
