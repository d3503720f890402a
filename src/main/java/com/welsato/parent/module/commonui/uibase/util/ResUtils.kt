/*
 * Looks up strings, colors, drawables, dimensions and screen sizes, mostly through the application
 * context of the context passed in. Every method first calls the patch proxy with its own id. When
 * that result is supported, the method returns it cast to its own return type instead of doing the
 * normal lookup. getString, getColorStateList, getDimen, width and density all go through
 * getResources. getColor and getDrawable use ContextCompat on the given context, and height reads
 * the real display size from the WindowManager. getContext takes no argument and finds the running
 * Application by reflection.
 */
package com.welsato.parent.module.commonui.uibase.util

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.Log
import android.view.WindowManager

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect

import kotlin.jvm.JvmStatic

object ResUtils {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    fun getContext(): Context? {
        val patchProxy: PatchProxyResult =
            PatchProxy.proxy(
                arrayOf<Any>(),
                ResUtils, changeQuickRedirect, false, 15049
            )
        if (patchProxy.isSupported) {
            return patchProxy.result as Context
        }
        var context: Application? = null

        try {
            // Calls ActivityThread.currentApplication through reflection. A missing class or
            // method, a failed invoke, or a null or non-Application return all throw an Exception.
            // That exception is caught and logged, so the method then returns null.
            @SuppressLint("PrivateApi") val at =
                Class.forName("android.app.ActivityThread").getMethod("currentApplication")
            context = at.invoke(null) as Application
        } catch (e: Exception) {
            Log.e("commonui-ResUtils", "get context error: ${e.cause}")
        }
        return context
    }

    fun getResources(context: Context): Resources {

        val patchProxy: PatchProxyResult =
            PatchProxy.proxy(
                arrayOf<Any>(context),
                ResUtils, changeQuickRedirect, false, 15047
            )
        if (patchProxy.isSupported) {
            return patchProxy.result as Resources
        }
        // Resources come from the application context rather than the passed context itself, so
        // lookups see the application's configuration.
        return context.applicationContext.resources
    }

    fun getString(context: Context, @StringRes resId: Int): String {


        val patchProxy: PatchProxyResult =
            PatchProxy.proxy(
                arrayOf<Any>(context, resId),
                ResUtils, changeQuickRedirect, false, 15044
            )
        if (patchProxy.isSupported) {
            return patchProxy.result as String
        }
        return getResources(context).getString(resId)
    }

    fun getColor(context: Context, @ColorRes resId: Int): Int {

        val patchProxy: PatchProxyResult =
            PatchProxy.proxy(
                arrayOf<Any>(context, resId),
                ResUtils, changeQuickRedirect, false, 15046
            )
        if (patchProxy.isSupported) {
            return patchProxy.result as Int
        }
        // Unlike getString, this goes through the given context directly, so that context's theme
        // applies to themed colors.
        return ContextCompat.getColor(context, resId)
    }

    fun getColorStateList(context: Context, @ColorRes resId: Int): ColorStateList {

        val patchProxy: PatchProxyResult =
            PatchProxy.proxy(
                arrayOf<Any>(context, resId),
                ResUtils, changeQuickRedirect, false, 15050
            )
        if (patchProxy.isSupported) {
            return patchProxy.result as ColorStateList
        }
        // From API 23 on, the context's theme resolves theme attributes inside the state list;
        // older releases use the overload that takes no theme.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getResources(context).getColorStateList(resId, context.theme)
        } else {
            getResources(context).getColorStateList(resId)
        }
    }

    fun getDrawable(context: Context, @DrawableRes resId: Int): Drawable? {

        val patchProxy: PatchProxyResult =
            PatchProxy.proxy(
                arrayOf<Any>(context, resId),
                ResUtils, changeQuickRedirect, false, 15042
            )
        return if (patchProxy.isSupported) {
            patchProxy.result as Drawable
        } else ContextCompat.getDrawable(context, resId)
    }

    fun getDimen(context: Context, @DimenRes resId: Int): Float {

        val patchProxy: PatchProxyResult =
            PatchProxy.proxy(
                arrayOf<Any>(context, resId),
                ResUtils, changeQuickRedirect, false, 15043
            )
        if (patchProxy.isSupported) {
            return patchProxy.result as Float
        }
        return getResources(context).getDimension(resId)
    }

    fun width(context: Context): Int {
        val patchProxy: PatchProxyResult =
            PatchProxy.proxy(
                arrayOf<Any>(context),
                ResUtils, changeQuickRedirect, false, 15041
            )
        return if (patchProxy.isSupported) {
            patchProxy.result as Int
        } else getResources(context).displayMetrics.widthPixels
    }

    fun density(context: Context): Float {

        val patchProxy: PatchProxyResult =
            PatchProxy.proxy(
                arrayOf<Any>(context),
                ResUtils, changeQuickRedirect, false, 15045
            )
        return if (patchProxy.isSupported) {
            patchProxy.result as Float
        } else getResources(context).displayMetrics.density
    }

    @JvmStatic
    fun height(context: Context): Int {
        val patchProxy: PatchProxyResult =
            PatchProxy.proxy(
                arrayOf<Any>(context),
                null,
                changeQuickRedirect,
                true,
                15048
            )
        if (patchProxy.isSupported) {
            return patchProxy.result as Int
        }
        //新的获取屏幕高度的方式会把底部虚拟按键也计算进去
        val point = Point()
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // Unlike width, which reads displayMetrics, this uses the display's real size; point.y
        // follows the current rotation.
        windowManager.defaultDisplay.getRealSize(point)
        return point.y
    }

}
