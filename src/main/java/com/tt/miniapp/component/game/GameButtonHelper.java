/*
 * Builds game buttons on views, and resolves and caches their images. resolveImagePath turns a
 * script path into an existing local file. preloadImages and each image button's apply share one
 * LRU cache of decoded bitmaps, keyed by path, so a file is decoded once and then reused.
 * ViewButton applies its model on the UI thread when it is created and after each update. Each
 * apply replaces the background and content, and the place and size when the view sits in a
 * ButtonContainer.
 */
package com.tt.miniapp.component.game;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.LruCache;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.bdp.appbase.base.thread.BdpThreadUtil;
import com.bytedance.bdp.appbase.context.BdpAppContext;
import com.bytedance.bdp.appbase.service.protocol.path.PathService;

import java.io.File;
import java.util.List;

/**
 * Makes a game's text and image buttons, and finds the local files of their images (kept decoded
 * once they are preloaded or shown).
 */
public final class GameButtonHelper {

    /**
     * Holds up to 16 bitmaps, because the default sizeOf counts entries. Adding a 17th drops the
     * least recently used one.
     */
    private static final LruCache<String, Bitmap> IMAGES = new LruCache<>(16);

    private GameButtonHelper() {
    }

    /**
     * The local path of a script's image path, or null with the reason appended to emsg.
     *
     * @param checkReadable whether the app must be allowed to read the path
     */
    public static String resolveImagePath(BdpAppContext context, boolean checkReadable, String source, StringBuilder emsg) {
        // The checks run in order and the first failure returns, so emsg gets exactly one reason.
        if (TextUtils.isEmpty(source)) {
            append(emsg, "image is empty");
            return null;
        }
        PathService pathService = context.getService(PathService.class);
        // With checkReadable false this check is skipped, but the path must still map to an
        // existing file.
        if (checkReadable && !pathService.isReadable(source)) {
            append(emsg, "permission denied, read " + source);
            return null;
        }
        String realPath = pathService.toRealPath(source);
        // Fails both when the path maps to nothing and when it names a directory or a missing
        // file.
        if (TextUtils.isEmpty(realPath) || !new File(realPath).isFile()) {
            append(emsg, "no such file " + source);
            return null;
        }
        return realPath;
    }

    /**
     * With a null emsg the reason is dropped, and the caller sees only the null result.
     */
    private static void append(StringBuilder emsg, String msg) {
        if (emsg != null) {
            emsg.append(msg);
        }
    }

    /**
     * Decodes each path into the cache so later image buttons skip decoding. The context is not
     * used.
     */
    public static void preloadImages(Context context, List<String> filePaths) {
        for (String path : filePaths) {
            image(path);
        }
    }

    /**
     * A miss decodes the file and caches only a successful decode. A missing or undecodable file
     * yields null, which leaves the ImageView blank, and is decoded again on the next call.
     */
    private static Bitmap image(String path) {
        Bitmap bitmap = IMAGES.get(path);
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeFile(path);
            if (bitmap != null) {
                IMAGES.put(path, bitmap);
            }
        }
        return bitmap;
    }

    /**
     * Forces the model's type to image over whatever parse set. FIT_XY stretches the bitmap to the
     * button's full width and height.
     */
    public static GameButton createImageButton(Context context, ButtonLayout layout) {
        layout.type = ButtonLayout.TYPE_IMAGE;
        ImageView view = new ImageView(context);
        view.setScaleType(ImageView.ScaleType.FIT_XY);
        return new ViewButton(view, layout, ButtonLayout.TYPE_IMAGE);
    }

    public static GameButton createTextButton(Context context, ButtonLayout layout) {
        layout.type = ButtonLayout.TYPE_TEXT;
        return new ViewButton(new TextView(context), layout, ButtonLayout.TYPE_TEXT);
    }

    /**
     * A button on its view: its look follows its model; an update with a style plays the style's
     * animation and shows the new model at the style's time into it.
     */
    private static final class ViewButton extends GameButton {
        private final int type;

        /**
         * The first apply is posted to the UI thread, so the view keeps its default look until
         * that runs.
         */
        ViewButton(View view, ButtonLayout model, int type) {
            super(view, model);
            this.type = type;
            BdpThreadUtil.runOnUIThread(new Runnable() {
                @Override
                public void run() {
                    apply();
                }
            });
        }

        @Override
        public int getType() {
            return type;
        }

        /**
         * The model is swapped when the UI-thread block runs, but with a style it is shown only
         * buttonStyle.duration ms after the animation starts. Without a style it is shown at once.
         */
        @Override
        public void update(final ButtonLayout buttonLayout, final ButtonStyle buttonStyle) {
            BdpThreadUtil.runOnUIThread(new Runnable() {
                @Override
                public void run() {
                    model = buttonLayout;
                    if (buttonStyle == null) {
                        apply();
                        return;
                    }
                    view.startAnimation(buttonStyle.animation);
                    view.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            apply();
                        }
                    }, buttonStyle.duration);
                }
            });
        }

        private void apply() {
            // A new background is built on every apply, so colour, radius and border all replace
            // the old ones together.
            GradientDrawable background = new GradientDrawable();
            background.setColor(model.backgroundColor);
            background.setCornerRadius(model.borderRadius);
            background.setStroke(model.borderWidth, model.borderColor);
            view.setBackground(background);
            if (view instanceof ImageView) {
                ((ImageView) view).setImageBitmap(image(model.content));
            } else {
                TextView text = (TextView) view;
                text.setText(model.content);
                text.setTextColor(model.textColor);
                // TextView.setTextSize(float) takes sp, so fontSize is in sp.
                text.setTextSize(model.fontSize);
                // For example, "left" gives CENTER_VERTICAL|START. Any value other than "left" or
                // "right" centres the text horizontally.
                text.setGravity(Gravity.CENTER_VERTICAL | ("left".equals(model.textAlign) ? Gravity.START
                        : "right".equals(model.textAlign) ? Gravity.END : Gravity.CENTER_HORIZONTAL));
            }
            // Place and size are applied only when the view's current params are
            // ButtonLayoutParams. A view laid out with other params keeps them.
            if (view.getLayoutParams() instanceof ButtonContainer.ButtonLayoutParams) {
                view.setLayoutParams(new ButtonContainer.ButtonLayoutParams(model.width, model.height, model.left, model.top));
            }
        }
    }
}
