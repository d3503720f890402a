/*
 * Top-level Android UI helpers for images, screen metrics, the soft keyboard, window flags, colors
 * and drawables. Most functions first pass their arguments to PatchProxy.proxy with the shared
 * changeQuickRedirect field and an int constant; when the returned proxy reports isSupported, its
 * result is returned instead of running the body below. The image path decodes a file's bounds,
 * picks a sample size with calculateInSampleSize, decodes, then rotates by the EXIF angle from
 * readPictureDegree. The deprecated screen-height helpers build on each other: getAppScreenHeight
 * subtracts the navigation bar from the real screen height.
 */
package com.welsato.common.ui.extutils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Point
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.media.ExifInterface
import android.os.Build
import android.os.Looper
import android.util.Base64
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.common.base.NCAppContext
import java.io.ByteArrayOutputStream
import java.io.IOException
import kotlin.math.max
import kotlin.math.min

/**
 * Shared by every PatchProxy.proxy call in this file; it starts null and nothing here assigns it.
 */
private var changeQuickRedirect: ChangeQuickRedirect? = null

fun zoomBitmapFitScreen(imagePath: String): Bitmap? {
    val proxy = PatchProxy.proxy(arrayOf<Any>(imagePath), null, changeQuickRedirect, true, 2694)
    if (proxy.isSupported) {
        return proxy.result as Bitmap
    }
    val bmpFactoryOptions = BitmapFactory.Options()
    // With inJustDecodeBounds set, the first decodeFile only fills outWidth and outHeight, so
    // calculateInSampleSize can read the image size without allocating pixels.
    bmpFactoryOptions.inJustDecodeBounds = true
    BitmapFactory.decodeFile(imagePath, bmpFactoryOptions)
    val screenWidth: Int = NCAppContext.getAppContext().getResources().getDisplayMetrics().widthPixels
    val screenHeight: Int = NCAppContext.getAppContext().getResources().getDisplayMetrics().heightPixels
    // Must be cleared before the second decodeFile, or that decode would again return no bitmap.
    bmpFactoryOptions.inJustDecodeBounds = false
    // Example: a 4000x3000 file on a 1080-wide screen gives 4000 / 1080 = 3, and BitmapFactory's
    // documented rounding to a power of two then decodes at 1/2 size.
    bmpFactoryOptions.inSampleSize = calculateInSampleSize(bmpFactoryOptions, screenWidth, screenHeight)
    // If the file can't be decoded, null is returned before any EXIF read.
    val resultBitmap: Bitmap = BitmapFactory.decodeFile(imagePath, bmpFactoryOptions) ?: return null
    val angle = readPictureDegree(imagePath)
    return rotateImageView(angle, resultBitmap)
}

/**
 * Divides the longer side by the matching required side using integer division. A square image
 * matches neither branch, and a result of 0 or 1 becomes 1, so the image is never upscaled. Needs
 * outWidth and outHeight already filled by a bounds-only decode.
 */
fun calculateInSampleSize(options: BitmapFactory.Options, requiredWidth: Int,
    requiredHeight: Int): Int {
    val proxy = PatchProxy.proxy(arrayOf(options, requiredWidth, requiredHeight), null, changeQuickRedirect,
        true, 2689)
    if (proxy.isSupported) {
        return proxy.result as Int
    }
    val width: Int = options.outWidth
    val height: Int = options.outHeight
    var inSampleSize = 1
    if (width > height && width > requiredWidth) {
        inSampleSize = width / requiredWidth
    } else if (height > width && height > requiredHeight) {
        inSampleSize = height / requiredHeight
    }
    if (inSampleSize <= 1) {
        inSampleSize = 1
    }
    return inSampleSize
}

/**
 * 读取图片属性：旋转的角度
 *
 * @param path 图片绝对路径
 * @return degree旋转的角度
 */
fun readPictureDegree(path: String): Int {
    val proxy = PatchProxy.proxy(arrayOf<Any?>(path), null, changeQuickRedirect, true, 2696)
    if (proxy.isSupported) {
        return proxy.result as Int
    }
    var degree = 0
    try {
        // An IOException here or from reading the tag leaves degree at 0.
        val exifInterface = ExifInterface(path)
        val orientation: Int = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,
            ExifInterface.ORIENTATION_NORMAL)
        // Only the three pure rotation orientations map to an angle; flipped and transposed values
        // fall to else and keep 0.
        when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> degree = 90
            ExifInterface.ORIENTATION_ROTATE_180 -> degree = 180
            ExifInterface.ORIENTATION_ROTATE_270 -> degree = 270
            else -> {}
        }
    } catch (e: IOException) {
        e.printStackTrace()
    }
    return degree
}

/**
 * 旋转图片
 *
 * @param angle 角度
 * @param bitmap 原始图片
 * @return bitmap 旋转后的图片
 */
fun rotateImageView(angle: Int, bitmap: Bitmap): Bitmap {
    val proxy = PatchProxy.proxy(arrayOf<Any>(angle, bitmap), null, changeQuickRedirect, true,
        2691)
    if (proxy.isSupported) {
        return proxy.result as Bitmap
    }
    // 旋转图片 动作
    val matrix = Matrix()
    // Rotation is about the origin; createBitmap below shifts the result so it starts at (0, 0),
    // so a 90° turn of a 400x300 bitmap yields 300x400.
    matrix.postRotate(angle.toFloat())
    // 创建新的图片
    val resizedBitmap: Bitmap = Bitmap.createBitmap(bitmap, 0, 0,
        bitmap.width, bitmap.height, matrix, true)
    return resizedBitmap
}

/**
 * 旋转方法压缩图片
 *
 * @param angle 角度
 * @param bitmap 原始图片
 * @param width 宽度
 * @param height 高度
 * @return bitmap 缩放过的图片
 */
fun rotateImageView(angle: Int, bitmap: Bitmap, width: Int, height: Int): Bitmap {
    val proxy = PatchProxy.proxy(arrayOf(angle, bitmap, width, height), null, changeQuickRedirect, true,
        2684)
    if (proxy.isSupported) {
        return proxy.result as Bitmap
    }
    // Rotates first, then scales to exactly width by height. For 90° or 270°, the given size
    // applies to the already-swapped dimensions.
    return Bitmap.createScaledBitmap(rotateImageView(angle, bitmap), width, height, true)
}

@Deprecated("使用com.welsato.parent.module.commonui.uibase.util.UIUtils.getNavigationBarHeight")
fun getNavigationBarHeight(context: Context): Int {
    val res: Resources = context.getResources()
    // Looks up the framework dimen by name. An id of 0 means it wasn't found, and the height is
    // then reported as 0.
    val resourceId = res.getIdentifier("navigation_bar_height", "dimen", "android")
    //获取NavigationBar的高度
    return if (resourceId > 0) res.getDimensionPixelSize(resourceId) else 0
}

@Deprecated("使用com.welsato.parent.module.commonui.uibase.util.UIUtils.hasNavigationBar")
fun hasNavigationBar(context: Context): Boolean {
    // Needs an Activity reachable through the context's wrapper chain. Without one, the check
    // returns false.
    val activity = getActivityByContext(context)
    if (activity != null) {
        val rootView = activity.window.decorView as? ViewGroup
        if (rootView != null) {
            // Only direct children of the decor view are scanned. A child counts only if its
            // resource entry name is navigationBarBackground and it is currently VISIBLE, so the
            // result depends on the decor view already being laid out.
            for (i in 0 until rootView.childCount) {
                val id = rootView.getChildAt(i).getId()
                if (id != View.NO_ID) {
                    if ("navigationBarBackground" == activity.getResources()
                            .getResourceEntryName(rootView.getChildAt(i).getId())
                        && rootView.getChildAt(i).getVisibility() == View.VISIBLE) {
                        return true
                    }
                }
            }
        }
    }
    return false
}

/**
 * 真实屏幕在有虚拟键的情况下，减去虚拟键高度
 *
 * @param context context
 */
@Deprecated("使用com.welsato.parent.module.commonui.uibase.util.UIUtils.getAppScreenHeight")
fun getAppScreenHeight(context: Context): Int {
    val screenHeight: Int = getRealScreenHeight(context)
    //如果有虚拟键
    val realScreenHeight: Int = screenHeight - if (hasNavigationBar(context)) getNavigationBarHeight(
        context) else 0
    return realScreenHeight
}

/**
 * 虚拟键盘状态下，真实屏幕的高度
 * Android4.2及其以上版本
 *
 * @param context
 */
@Deprecated("使用com.welsato.parent.module.commonui.uibase.util.UIUtils.getRealScreenHeight")
fun getRealScreenHeight(context: Context): Int {
    // Android4.2及其以上版本
    val point = Point()
    val windowManager: WindowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    // getRealSize includes the status and navigation bars, unlike getSize.
    windowManager.getDefaultDisplay().getRealSize(point)
    //实际屏幕的高度---包含底部虚拟键
    return point.y
}


@Deprecated("使用com.welsato.parent.module.commonui.uibase.util.UIUtils.getAppScreenWidth")
fun getScreenWidth(): Int {
    val context = NCAppContext.getAppContext()
    val wm: WindowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val point = Point()
    // API 17 is where getRealSize appeared. Older versions fall back to getSize, which leaves out
    // system decorations.
    if (Build.VERSION.SDK_INT >= 17) {
        wm.getDefaultDisplay().getRealSize(point)
    } else {
        wm.getDefaultDisplay().getSize(point)
    }
    return point.x
}

/**
 * 获取系统title bar高度
 * @param context
 */
fun getToolbarHeight(context: Context): Int {
    val proxy = PatchProxy.proxy(arrayOf<Any>(context), null, changeQuickRedirect, true,
        2697)
    if (proxy.isSupported) {
        return proxy.result as Int
    }
    // The actionBarSize attribute is resolved from the application context's theme, not from the
    // context argument.
    val myActivity = NCAppContext.getAppContext()
    val typedValue = TypedValue()
    if (myActivity.getTheme().resolveAttribute(android.R.attr.actionBarSize, typedValue, true)) {
        return TypedValue.complexToDimensionPixelSize(typedValue.data,
            myActivity.getResources().getDisplayMetrics())
    }
    // Used when the theme defines no actionBarSize: 56 dp converted to pixels by dp2px.
    return dp2px(56F)
}

/**
 * bitmap转base64String
 */
fun bitmapToBase64(bitmap: Bitmap,
    format: Bitmap.CompressFormat = Bitmap.CompressFormat.WEBP,
    quality: Int = 100): String {
    val proxy = PatchProxy.proxy(arrayOf(bitmap, format, quality), null, changeQuickRedirect,
        true, 2690)
    if (proxy.isSupported) {
        return proxy.result as String
    }
    var result: String = ""
    var out: ByteArrayOutputStream? = null
    try {
        out = ByteArrayOutputStream()
        // compress writes the encoded bytes into the in-memory stream. The defaults are WEBP at
        // quality 100.
        bitmap.compress(format, quality, out)
        out.flush()
        out.close()
        val imgBytes: ByteArray = out.toByteArray()
        // Base64.DEFAULT inserts line breaks into long output.
        result = Base64.encodeToString(imgBytes, Base64.DEFAULT)
    } catch (e: IOException) {
        // On IOException, result keeps its initial value.
        e.printStackTrace()
    } finally {
        try {
            out?.flush()
            out?.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
    return result
}

/**
 * 从 view 中保存图片
 */
fun viewToBitmap(view: View): Bitmap {
    val proxy = PatchProxy.proxy(arrayOf(view), null, changeQuickRedirect, true, 2685)
    if (proxy.isSupported) {
        return proxy.result as Bitmap
    }
    // A view that hasn't been measured yet is measured with UNSPECIFIED specs, so it takes its
    // natural content size, and is then laid out at the origin. An already-measured view keeps its
    // current size.
    if (view.getMeasuredWidth() <= 0 || view.getMeasuredHeight() <= 0) {
        view.setDrawingCacheEnabled(true)
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight())
    }
    // createBitmap requires a positive width and height, so a view whose natural size is still
    // zero after measuring can't be captured.
    val bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(),
        Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    // draw renders onto the bitmap-backed canvas without attaching the view to any window.
    view.draw(canvas)
    return bitmap
}

/**
 * 弹出键盘
 */
fun showSoftInput(editText: EditText) {
    val proxy = PatchProxy.proxy(arrayOf<Any>(editText), null, changeQuickRedirect, true, 2703)
    if (proxy.isSupported) {
        return
    }
    // Focus is requested first, because the input method shows only for the focused view.
    editText.requestFocus()
    val imm = NCAppContext.getAppContext().getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    imm?.showSoftInput(editText, 0)
}

/**
 * 隐藏键盘
 */
fun hideSoftInput(tokenView: View) {
    val proxy = PatchProxy.proxy(arrayOf<Any?>(tokenView), null, changeQuickRedirect, true, 2686)
    if (proxy.isSupported) {
        return
    }
    val imm = NCAppContext.getAppContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // The window token identifies the window whose keyboard is hidden, so any view attached to
    // that window will do. The view must be attached, or its token is null.
    imm.hideSoftInputFromWindow(tokenView.getWindowToken(), 0)
}

/**
 * 保持屏幕常亮
 */
fun keepScreenOn(activity: Activity) {
    val proxy = PatchProxy.proxy(arrayOf<Any>(activity), null, changeQuickRedirect, true, 2698)
    if (proxy.isSupported) {
        return
    }
    // The flag holds only while this window is showing. clearScreenOn removes it.
    activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
}

/**
 * 取消屏幕常亮
 */
fun clearScreenOn(activity: Activity) {
    val proxy = PatchProxy.proxy(arrayOf<Any>(activity), null, changeQuickRedirect, true, 2700)
    if (proxy.isSupported) {
        return
    }
    activity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
}

fun getActivityByContext(c: Context): Activity? {
    val proxy = PatchProxy.proxy(arrayOf<Any>(c), null, changeQuickRedirect, true, 2693)
    if (proxy.isSupported) {
        return proxy.result as Activity?
    }
    var c: Context = c
    // Unwraps baseContext one level at a time until an Activity is found. A chain that ends in a
    // context that isn't a ContextWrapper returns null.
    while (c is ContextWrapper) {
        if (c is Activity) {
            return c
        }
        c = c.baseContext
    }
    return null
}

fun isInUIThread(): Boolean {
    val proxy = PatchProxy.proxy(arrayOf(), null, changeQuickRedirect, true, 2692)
    return if (proxy.isSupported) {
        proxy.result as Boolean
    } else {
        // The current thread is the UI thread only if its Looper is the main Looper. A thread
        // without a Looper gets null here, and the result is false.
        Looper.myLooper() == Looper.getMainLooper()
    }
}

fun createShape(strokeDip: Int, radiusDip: Int, strokeColorResId: Int,
    fillColorResId: Int): GradientDrawable {
    val proxy = PatchProxy.proxy(arrayOf(strokeDip, radiusDip, strokeColorResId, fillColorResId),
        null, changeQuickRedirect, true, 2688)
    if (proxy.isSupported) {
        return proxy.result as GradientDrawable
    }
    val shape = GradientDrawable()
    shape.setColor(ColorResolver.resolveColor(fillColorResId))
    shape.setCornerRadius(dp2px(radiusDip).toFloat())
    // The stroke is added only when both its width and its color resource are non-zero. The fill
    // color and corner radius are always set.
    if (strokeDip != 0 && strokeColorResId != 0) {
        shape.setStroke(dp2px(strokeDip), ColorResolver.resolveColor(strokeColorResId))
    }
    return shape
}

fun createStateSelector(normalColorResId: Int, pressedColorResId: Int, disableColorResId: Int,
    radiusDip: Int): StateListDrawable {
    val proxy = PatchProxy.proxy(arrayOf(normalColorResId, pressedColorResId, disableColorResId,
        radiusDip), null, changeQuickRedirect, true, 2701)
    if (proxy.isSupported) {
        return proxy.result as StateListDrawable
    }
    val bg = StateListDrawable()
    // A zero radius skips dp2px and gives square corners for all three states.
    val radius = if (radiusDip == 0) 0 else dp2px(radiusDip)
    val normal = GradientDrawable()
    normal.setColor(ColorResolver.resolveColor(normalColorResId))
    normal.setShape(GradientDrawable.RECTANGLE)
    normal.setCornerRadius(radius.toFloat())
    val press = GradientDrawable()
    press.setColor(ColorResolver.resolveColor(pressedColorResId))
    press.setShape(GradientDrawable.RECTANGLE)
    press.setCornerRadius(radius.toFloat())
    val disable = GradientDrawable()
    disable.setColor(ColorResolver.resolveColor(disableColorResId))
    disable.setShape(GradientDrawable.RECTANGLE)
    disable.setCornerRadius(radius.toFloat())
    // A StateListDrawable uses the first state set that matches, so order matters. Enabled and
    // pressed must come before plain enabled, and the empty set last catches every remaining case,
    // which is the disabled one.
    bg.addState(intArrayOf(android.R.attr.state_enabled, android.R.attr.state_pressed),
        press)
    bg.addState(intArrayOf(android.R.attr.state_enabled), normal)
    bg.addState(intArrayOf(), disable)
    return bg
}

/**
 * 获取透明度后的颜色值
 * <p>
 * Color.parseColor("#4053D5")  不带透明度透明度，默认0xFF
 * Color.parseColor("#99FF0000") 第一个99就是透明度
 *
 * @param color，目标颜色值。String带透明度的颜色为8位，否则为6位  0-255
 * @param alpha，透明度
 */
fun getColorWithAlpha(color: Int, alpha: Int): Int {
    val proxy = PatchProxy.proxy(arrayOf(color, alpha), null, changeQuickRedirect, true, 2704)
    if (proxy.isSupported) {
        return proxy.result as Int
    }
    // alpha 越大越透明，255 为完全透明
    val a = 255 - min(255, max(0, alpha))
    // Masking the color to its low 24 bits drops any existing alpha, so the addition acts like a
    // bitwise OR. The Int is negative whenever a is 128 or more.
    return (a shl 24) + (color and 0xffffff)
}

/**
 * @param baseColor 颜色 int
 * @param alpha 透明度
 * @return 透明度改变的 int 颜色
 */
fun getColorWithAlphaFloat(baseColor: Int, alpha: Float): Int {
    val proxy = PatchProxy.proxy(arrayOf(baseColor, alpha), null, changeQuickRedirect, true, 2687)
    if (proxy.isSupported) {
        return proxy.result as Int
    }
    // The float is scaled to 0..255 and truncated, then passed to getColorWithAlpha with the same
    // inverted meaning. Example: 0.25 gives 63, which sets the alpha byte to 192.
    return getColorWithAlpha(baseColor, (alpha * 0xff).toInt())
}

/**
 * 将Drawable转换成Bitmap
 *
 * @param width 转换后Bitmap的宽度
 * @param height 转换后Bitmap的高度
 * @param config 转换后Bitmap的位图格式
 */
fun Drawable.toBitmap(width: Int = this.intrinsicWidth, height: Int = this.intrinsicHeight,
    config: Bitmap.Config? = null): Bitmap {
    val proxy = PatchProxy.proxy(arrayOf<Any?>(this, width, height, config), null,
        changeQuickRedirect, true, 2695)
    if (proxy.isSupported) {
        return proxy.result as Bitmap
    }
    // A BitmapDrawable whose config matches, or when no config is asked for, skips drawing. At its
    // intrinsic size it returns the drawable's own bitmap object, not a copy, and otherwise it
    // returns a scaled copy.
    if (this is BitmapDrawable && (config == null || this.bitmap.config == config)) {
        if (width != this.intrinsicWidth || height != this.intrinsicHeight) {
            return Bitmap.createScaledBitmap(bitmap, width, height, true)
        }
        return this.bitmap
    }
    // The current bounds are saved because setBounds below changes the drawable's state for any
    // other user of it. They are restored after drawing.
    val oldLeft = bounds.left
    val oldTop = bounds.top
    val oldRight = bounds.right
    val oldBottom = bounds.bottom
    // A drawable with no intrinsic size reports -1, so the default width or height would fail here
    // unless explicit sizes are given.
    val bitmap = Bitmap.createBitmap(width, height, config ?: Bitmap.Config.ARGB_8888)
    setBounds(0, 0, width, height)
    draw(Canvas(bitmap))
    setBounds(oldLeft, oldTop, oldRight, oldBottom)
    return bitmap
}
