/*
 * Provides static helpers for dp, sp and px conversion, screen and window sizes, loading and
 * rotating bitmaps, rendering views to bitmaps, soft keyboard, keep-screen-on and finding an
 * Activity behind a Context. Every method except getStatusBarHeight first passes its arguments and
 * the shared changeQuickRedirect to PatchProxy.proxy and returns that result when it reports
 * isSupported, so each body only runs otherwise. zoomBitmapFitScreen chains getWindowWidth,
 * getScreenHeight, calculateInSampleSize, readPictureDegree and rotateImageView.
 * getAppScreenHeight combines getRealScreenHeight with hasNavigationBar, which depends on
 * getActivityByContext.
 */
package com.welsato.common.ui.utils

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Point
import android.graphics.Typeface
import android.media.ExifInterface
import android.os.Looper
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.common.base.NCAppContext
import com.welsato.common.ui.DensityHelper

import java.io.IOException
import java.util.Random

object UIUtils {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * 将dp转为px值
     */
    @JvmStatic
    fun dp2px(context: Context, dp: Float): Int {
        val fixContext = PatchProxy.proxy(
            arrayOf(context, dp),
            null,
            changeQuickRedirect,
            true,
            2961
        )
        if (fixContext.isSupported) {
            return fixContext.result as Int
        }
        val scale = context.resources.displayMetrics.density
        // Adding 0.5 before truncating rounds positive values to the nearest pixel: 10 dp at
        // density 2.75 is 27.5, plus 0.5 gives 28.0, so 28 px rather than 27.
        return (dp * scale + 0.5f).toInt()
    }

    /**
     * 将px转为dp值
     *
     * @return dp值
     */
    @JvmStatic
    fun px2dp(context: Context, px: Float): Int {
        val fixContext = PatchProxy.proxy(
            arrayOf(context, px),
            null,
            changeQuickRedirect,
            true,
            2963
        )
        if (fixContext.isSupported) {
            return fixContext.result as Int
        }
        val scale = context.resources.displayMetrics.density
        // The same rounding in reverse: 28 px at density 2.75 is about 10.18, and adding 0.5 gives
        // 10.68, which truncates to 10 dp.
        return (px / scale + 0.5f).toInt()
    }

    /**
     * 将sp转为px值，保证文字大小不变
     */
    @JvmStatic
    fun sp2px(context: Context, sp: Float): Float {
        val fixContext = PatchProxy.proxy(
            arrayOf(context, sp),
            null,
            changeQuickRedirect,
            true,
            2965
        )
        if (fixContext.isSupported) {
            return fixContext.result as Float
        }
        val fontScale = context.resources.displayMetrics.scaledDensity
        // scaledDensity includes the user's font size setting, so text follows system text
        // scaling; unlike the other conversions the Float result is not rounded.
        return sp * fontScale
    }

    /**
     * 将px转为sp值，保证文字大小不变
     */
    @JvmStatic
    fun px2sp(context: Context, px: Float): Int {
        val fixContext = PatchProxy.proxy(
            arrayOf(context, px),
            null,
            changeQuickRedirect,
            true,
            2953
        )
        if (fixContext.isSupported) {
            return fixContext.result as Int
        }
        val fontScale = context.resources.displayMetrics.scaledDensity
        // Rounds to the nearest sp like px2dp: 44 px at scaledDensity 3.0 is about 14.67, and
        // adding 0.5 gives 15.17, which truncates to 15.
        return (px / fontScale + 0.5f).toInt()
    }

    /**
     * 获得屏幕高度（减去状态栏高度）
     */
    @JvmStatic
    fun getScreenHeight(context: Context): Int {
        val fixContext = PatchProxy.proxy(
            arrayOf(context),
            null,
            changeQuickRedirect,
            true,
            2958
        )
        if (fixContext.isSupported) {
            return fixContext.result as Int
        }

        val statusBarHeight = getStatusBarHeight(context)
        val windowHeight = getWindowHeight(context)
        // Example: a display-metrics height of 2340 with an 84 px status bar gives 2256;
        // getRealScreenHeight instead reports the full physical height.
        return windowHeight - statusBarHeight
    }


    /**
     * 随机获取一种不透明的颜色
     */
    @JvmStatic
    fun randomColor(): Int {
        val fixContext = PatchProxy.proxy(
            arrayOf(),
            null,
            changeQuickRedirect,
            true,
            2959
        )
        if (fixContext.isSupported) {
            return fixContext.result as Int
        }

        val rgb = Random().nextInt(256 * 256 * 256 - 1)
        // rgb fills only the low 24 bits; OR-ing with -0x1000000 (0xFF000000) sets alpha to 255,
        // so rgb 0x336699 becomes the opaque color 0xFF336699.
        return -0x1000000 or rgb
    }

    /**
     * 获得屏幕的宽度
     */
    @JvmStatic
    fun getWindowWidth(context: Context): Int {
        val fixContext = PatchProxy.proxy(
            arrayOf(context),
            null,
            changeQuickRedirect,
            true,
            2968
        )
        if (fixContext.isSupported) {
            return fixContext.result as Int
        }
        // Width comes from the application context's metrics, while getWindowHeight reads the
        // given context's own metrics, so the two can differ when an activity's resources use
        // another density.
        val dm = context.applicationContext.resources.displayMetrics
        return dm.widthPixels
    }

    /**
     * 获得屏幕的高度
     */
    @JvmStatic
    fun getWindowHeight(context: Context): Int {
        val fixContext = PatchProxy.proxy(
            arrayOf(context),
            null,
            changeQuickRedirect,
            true,
            2954
        )
        if (fixContext.isSupported) {
            return fixContext.result as Int
        }
        val dm = context.resources.displayMetrics
        return dm.heightPixels
    }


    /**
     * 按屏幕尺寸缩放读取图片，并按Exif方向旋转
     */
    @JvmStatic
    fun zoomBitmapFitScreen(context: Context, imagePath: String): Bitmap? {
        val fixContext = PatchProxy.proxy(
            arrayOf(context, imagePath),
            null,
            changeQuickRedirect,
            true,
            2972
        )
        if (fixContext.isSupported) {
            return fixContext.result as Bitmap
        }
        // 获取图片的原始尺寸
        val options = BitmapFactory.Options()
        // With inJustDecodeBounds set, decodeFile fills only outWidth and outHeight without
        // allocating pixels, which is all calculateInSampleSize reads.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(imagePath, options)

        // 计算合适的缩放比例
        val width = UIUtils.getWindowWidth(context)
        // The target height leaves out the status bar.
        val height = UIUtils.getScreenHeight(context)
        // Must be cleared before the second decode, or that decode would again return no bitmap.
        options.inJustDecodeBounds = false
        // If the second decode fails, the method returns null before any EXIF reading.
        options.inSampleSize = calculateInSampleSize(options, width, height)

        // 使用计算出的缩放比例读取图片
        val bitmap = BitmapFactory.decodeFile(imagePath, options) ?: return null

        // 如果有必要，旋转图片
        val readPictureDegree = readPictureDegree(imagePath)
        // The bitmap is turned by the EXIF rotation so it displays upright; a missing or
        // unreadable tag gives 0 degrees.
        return rotateImageView(readPictureDegree, bitmap)
    }

    @JvmStatic
    fun calculateInSampleSize(options: BitmapFactory.Options, requiredWidth: Int, requiredHeight: Int): Int {
        val fixContext = PatchProxy.proxy(
            arrayOf(options, requiredWidth, requiredHeight),
            null,
            changeQuickRedirect,
            true,
            2960
        )
        if (fixContext.isSupported) {
            return fixContext.result as Int
        }

        val width = options.outWidth
        val height = options.outHeight
        var inSampleSize = 1

        // Only the longer side is compared with its matching target, so a square image matches
        // neither branch and keeps 1. Example: 4000x3000 against a 1080 px wide window gives 4000
        // / 1080 = 3 by integer division; the decoder rounds that down to a power of two, so 2 is
        // used and the image decodes at 2000x1500.
        if (width > height && width > requiredWidth) {
            // 根据宽度计算缩放比例
            inSampleSize = width / requiredWidth
        } else if (height > width && height > requiredHeight) {
            // 根据高度计算缩放比例
            inSampleSize = height / requiredHeight
        }

        // Keeps the result at least 1, the value for no subsampling.
        return if (inSampleSize <= 1) 1 else inSampleSize
    }

    @JvmStatic
    fun readPictureDegree(path: String): Int {
        val fixContext = PatchProxy.proxy(
            arrayOf(path),
            null,
            changeQuickRedirect,
            true,
            2949
        )
        if (fixContext.isSupported) {
            return fixContext.result as Int
        }

        var degree = 0
        try {
            // An unreadable file makes ExifInterface throw IOException; it is caught and 0 is
            // returned, so the image stays unrotated.
            val exifInterface = ExifInterface(path)
            // A missing tag reads as ORIENTATION_NORMAL, and the mirrored orientations (flips,
            // transpose, transverse) also end in the else branch as 0, so only pure rotations are
            // corrected.
            when (exifInterface.getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL
            )) {
                ExifInterface.ORIENTATION_ROTATE_90 -> degree = 90
                ExifInterface.ORIENTATION_ROTATE_180 -> degree = 180
                ExifInterface.ORIENTATION_ROTATE_270 -> degree = 270
                else -> degree = 0  // 横屏或未知方向
            }

        } catch (e: IOException) {
            e.printStackTrace()
        }
        return degree
    }

    @JvmStatic
    fun rotateImageView(angle: Int, bitmap: Bitmap): Bitmap {
        val fixContext = PatchProxy.proxy(
            arrayOf(angle, bitmap),
            null,
            changeQuickRedirect,
            true,
            2962
        )
        if (fixContext.isSupported) {
            return fixContext.result as Bitmap
        }

        //旋转图片 动作
        val matrix = Matrix()
        // postRotate turns around the origin; createBitmap then applies the matrix with filtering
        // and shifts the result into its new bounds, so 90 or 270 degrees swaps the sides, e.g.
        // 400x300 becomes 300x400.
        matrix.postRotate(angle.toFloat())
        // 创建新的图片
        return Bitmap.createBitmap(
            bitmap,
            0, 0, bitmap.width, bitmap.height,
            matrix, true
        )
    }

    @JvmStatic
    fun rotateImageView(angle: Int, bitmap: Bitmap, width: Int, height: Int): Bitmap {
        val fixContext = PatchProxy.proxy(
            arrayOf(angle, bitmap, width, height),
            null,
            changeQuickRedirect,
            true,
            2956
        )
        if (fixContext.isSupported) {
            return fixContext.result as Bitmap
        }

        val rotatedBitmap = rotateImageView(angle, bitmap)
        // Scaling happens after rotation, so width and height describe the rotated orientation,
        // and the result is stretched to exactly that size without keeping the aspect ratio.
        return Bitmap.createScaledBitmap(rotatedBitmap, width, height, true)
    }

    @Deprecated("建议使用StatusBarUtils.getStatusBarHeight")
    @JvmStatic
    fun getStatusBarHeight(context: Context): Int {
        return StatusBarUtils.getStatusBarHeight(context)
    }

    /**
     * 获取虚拟按键的高度
     */
    @JvmStatic
    fun getNavigationBarHeight(context: Context): Int {
        val fixContext = PatchProxy.proxy(
            arrayOf(context),
            null,
            changeQuickRedirect,
            true,
            2947
        )
        if (fixContext.isSupported) {
            return fixContext.result as Int
        }

        var result = 0
        val resources = context.applicationContext.resources
        // The framework dimension is looked up by name at run time; getIdentifier returns 0 when
        // it does not exist, which leaves the result 0.
        val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        if (resourceId > 0) {
            // This is the configured bar size whether or not a bar is showing, which is why
            // getAppScreenHeight checks hasNavigationBar before subtracting it.
            result = resources.getDimensionPixelSize(resourceId)
        }
        return result

    }

    /**
     * 检查是否有底部虚拟按键
     * DecorView中存在可见的navigationBarBackground子View时视为有虚拟按键
     *
     * @return 有底部虚拟按键则是true, 否则false
     */
    @JvmStatic
    fun hasNavigationBar(context: Context): Boolean {
        val fixContext = PatchProxy.proxy(
            arrayOf(context),
            null,
            changeQuickRedirect,
            true,
            2946
        )
        if (fixContext.isSupported) {
            return fixContext.result as Boolean
        }

        var result = false

        // With no Activity in the context chain, such as an application context, the result stays
        // false.
        val activity = getActivityByContext(context)
        if (activity != null) {
            val decorView = activity.window.decorView
            if (decorView is ViewGroup) {
                // Only direct children of the decor view are scanned.
                for (i in 0 until decorView.childCount) {
                    // Children with NO_ID are skipped before the name lookup, and the bar only
                    // counts while its background child is VISIBLE, so a hidden bar gives false.
                    if (decorView.getChildAt(i).id != View.NO_ID
                        && "navigationBarBackground" == activity.resources.getResourceEntryName(decorView.getChildAt(i).id)
                        && decorView.getChildAt(i).visibility == View.VISIBLE
                    ) {
                        result = true
                        break
                    }
                }
            }
        }

        return result
    }

    // 获取App实际显示内容高度, 有虚拟按键需减去虚拟按键高度
    @JvmStatic
    fun getAppScreenHeight(context: Context): Int {
        val fixContext = PatchProxy.proxy(
            arrayOf(context),
            null,
            changeQuickRedirect,
            true,
            2952
        )
        if (fixContext.isSupported) {
            return fixContext.result as Int
        }

        // Example: a real height of 2400 with a visible 126 px bar gives 2274; without a visible
        // bar the full 2400 is returned.
        return getRealScreenHeight(context) -
                (if (hasNavigationBar(context)) getNavigationBarHeight(context) else 0)
    }

    /**
     * 计算 actionBarSize
     *
     * @return px for ActionBarSize
     */
    @JvmStatic
    fun getToolbarHeight(context: Context): Int {
        val fixContext = PatchProxy.proxy(
            arrayOf(context),
            null,
            changeQuickRedirect,
            true,
            2966
        )
        if (fixContext.isSupported) {
            return fixContext.result as Int
        }

        val appContext = context.applicationContext
        val tv = TypedValue()
        // actionBarSize is resolved from the application theme, not from an activity theme, and
        // converted to px with the application's metrics.
        return if (appContext.theme.resolveAttribute(
                android.R.attr.actionBarSize,
                tv,
                true
            )
        ) {
            TypedValue.complexToDimensionPixelSize(
                tv.data,
                appContext.resources.displayMetrics
            )
        } else {
            // Fallback when the attribute does not resolve: 56 dp, e.g. 154 px at density 2.75.
            dp2px(appContext, 56f)
        }
    }

    @JvmStatic
    fun getTypeface(context: Context, fontPath: String): Typeface {
        val fixContext = PatchProxy.proxy(
            arrayOf(context, fontPath),
            null,
            changeQuickRedirect,
            true,
            2969
        )
        if (fixContext.isSupported) {
            return fixContext.result as Typeface
        }

        val typeFace: Typeface
        // The font is loaded from the app's assets by relative path; nothing is cached in this
        // method, and a missing asset makes createFromAsset throw.
        typeFace = Typeface.createFromAsset(context.applicationContext.assets, fontPath)
        return typeFace
    }

    /**
     * view转换成bitmap
     */
    @JvmStatic
    fun viewToBitmap(view: View): Bitmap {
        val fixContext = PatchProxy.proxy(
            arrayOf(view),
            null,
            changeQuickRedirect,
            true,
            2945
        )
        if (fixContext.isSupported) {
            return fixContext.result as Bitmap
        }
        // A view with no measured size is measured UNSPECIFIED, so it takes the size its content
        // asks for, and then laid out at the origin so draw has bounds; a view that is already
        // measured keeps its size.
        if (0 >= view.measuredWidth || 0 >= view.measuredHeight) {
            view.isDrawingCacheEnabled = true
            // 指定整个View的大小 参数是左上角和右下角的坐标
            view.measure(
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        }
        // createBitmap throws if either measured side is still 0, as for a view with no content.
        val bitmap =
            Bitmap.createBitmap(
                view.measuredWidth,
                view.measuredHeight,
                Bitmap.Config.ARGB_8888
            )
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        return bitmap
    }

    @JvmStatic
    fun viewToBitmapByApplicationDensity(view: View): Bitmap {
        val fixContext = PatchProxy.proxy(
            arrayOf(view),
            null,
            changeQuickRedirect,
            true,
            2957
        )
        if (fixContext.isSupported) {
            return fixContext.result as Bitmap
        }

        if (0 >= view.measuredWidth || 0 >= view.measuredHeight) {
            view.isDrawingCacheEnabled = true
            // 指定整个View的大小 参数是左上角和右下角的坐标
            view.measure(
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        }
        val bitmap =
            Bitmap.createBitmap(view.measuredWidth, view.measuredHeight, Bitmap.Config.ARGB_8888)
        // Same rendering as viewToBitmap, but the bitmap is tagged with the application's
        // densityDpi, so later drawing scales it relative to that density rather than the bitmap's
        // default.
        bitmap.density = NCAppContext.getAppContext().resources.displayMetrics.densityDpi
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        return bitmap
    }

    @JvmStatic
    fun getRealScreenHeight(context: Context): Int {
        val fixContext = PatchProxy.proxy(
            arrayOf(context),
            null,
            changeQuickRedirect,
            true,
            2970
        )
        if (fixContext.isSupported) {
            return fixContext.result as Int
        }

        val point = Point()
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // getRealSize reports the full display including system bars, unlike the heightPixels used
        // by getWindowHeight; y is the height in the current orientation, so in landscape it is
        // the shorter side.
        wm.defaultDisplay.getRealSize(point)
        return point.y
    }


    /**
     * 显示软键盘
     */
    @JvmStatic
    fun showSoftInput(context: Context, tokenView: View) {
        val fixContext = PatchProxy.proxy(
            arrayOf(context, tokenView),
            null,
            changeQuickRedirect,
            true,
            2955
        )
        if (fixContext.isSupported) {
            return
        }

        val imm =
            context.applicationContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Flags 0 asks for an explicit show; the request only takes effect for a view that
        // currently holds input focus.
        imm.showSoftInput(tokenView, 0)
    }

    @JvmStatic
    fun hideSoftInput(context: Context, tokenView: View) {
        val fixContext = PatchProxy.proxy(
            arrayOf(context, tokenView),
            null,
            changeQuickRedirect,
            true,
            2951
        )
        if (fixContext.isSupported) {
            return
        }

        val imm =
            context.applicationContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Hiding needs only the window token; a view not attached to a window has a null token,
        // and then nothing is hidden.
        imm.hideSoftInputFromWindow(tokenView.windowToken, 0)
    }

    /**
     * 保持屏幕常亮
     */
    @JvmStatic
    fun keepScreenOn(activity: Activity) {
        val fixContext = PatchProxy.proxy(
            arrayOf(activity),
            null,
            changeQuickRedirect,
            true,
            2950
        )
        if (fixContext.isSupported) {
            return
        }

        // The flag works only while this window is visible, and stays set until clearScreenOn
        // removes it.
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * 取消屏幕常亮
     */
    @JvmStatic
    fun clearScreenOn(activity: Activity) {
        val fixContext = PatchProxy.proxy(
            arrayOf(activity),
            null,
            changeQuickRedirect,
            true,
            2967
        )
        if (fixContext.isSupported) {
            return
        }

        activity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    @JvmStatic
    fun getActivityByContext(c: Context): Activity? {
        val fixContext = PatchProxy.proxy(
            arrayOf(c),
            null,
            changeQuickRedirect,
            true,
            2948
        )
        if (fixContext.isSupported) {
            return fixContext.result as Activity?
        }
        var result: Context? = null
        var context: Context = c
        // Follows baseContext through wrapper layers until an Activity is found; the loop stops at
        // the first context that is not a ContextWrapper, such as the one beneath an Application,
        // and then returns null.
        while (context is ContextWrapper) {
            if (context is Activity) {
                result = context
                break
            }
            context = context.baseContext
        }
        return result as Activity?
    }

    @JvmStatic
    fun isInUIThread(): Boolean {
        val fixContext = PatchProxy.proxy(
            arrayOf(),
            null,
            changeQuickRedirect,
            true,
            2964
        )
        if (fixContext.isSupported) {
            return fixContext.result as Boolean
        }

        // A thread without a Looper gets null from myLooper, which never equals the main looper,
        // so such background threads report false.
        return Looper.myLooper() == Looper.getMainLooper()
    }

    /**
     * 高密度屏幕（density >= 3）下按屏幕宽度重设页面density
     */
    fun fitTablet(activity: Activity, application: Application) {
        // This method is not @JvmStatic, so it passes the object itself and false to the proxy
        // instead of null and true.
        val fixContext = PatchProxy.proxy(
            arrayOf(activity, application),
            this,
            changeQuickRedirect,
            false,
            2971
        )
        if (fixContext.isSupported) {
            return
        }
        val realDisplayMetrics = application.resources.displayMetrics
        // Only densities of 3.0 or higher trigger the change; lower densities leave the activity
        // as it is.
        if (realDisplayMetrics.density >= 3.0f) {
            // The new density is the application's pixel width divided by 3, e.g. 1440 px wide
            // gives 480.
            val customDensity = realDisplayMetrics.widthPixels / 3.0f
            DensityHelper.setCustomDensity(activity, application, customDensity)
        }
    }
}
