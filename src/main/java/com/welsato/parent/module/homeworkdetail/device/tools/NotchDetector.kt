/*
 * Decides whether the device screen has a notch by trying, in turn, a Xiaomi system property,
 * Huawei and Vivo helper classes reached by reflection, an Oppo package feature, and the platform
 * DisplayCutout of the activity's window. hasNotch is the entry point; it ORs these checks and
 * stops at the first that reports a notch. Every method first calls PatchProxy.proxy with its own
 * integer id and the shared quickRedirect field, and when the returned object says isSupported,
 * its result is returned in place of the method body. Reflection failures are caught and end as
 * false or 0.
 */
package com.welsato.parent.module.homeworkdetail.device.tools

import android.app.Activity
import android.content.Context
import android.os.Build
import android.view.DisplayCutout
import android.view.View
import android.view.Window
import android.view.WindowInsets
import com.bytedance.bdturing.f_2
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import java.lang.reflect.InvocationTargetException

class NotchDetector {
    companion object NotchChecker {
        /**
         * Passed to every PatchProxy.proxy call below; being a public var, whatever is assigned
         * here affects all later checks.
         */
        var quickRedirect: ChangeQuickRedirect? = null

        /**
         * 判断是否是刘海屏
         */
        fun hasNotch(activity: Activity?): Boolean {
            var result = false
            val redirect = PatchProxy.proxy(
                arrayOf<Any?>(activity), this, quickRedirect, false, 20703
            )
            if (redirect.isSupported) {
                return redirect.result as Boolean
            }
            // 检测平台是否支持
            if (getSystemPropertyInt("ro.miui.notch", activity!!) == 1 || hasHuaweiNotch(activity) || hasOppoNotch(
                    activity
                ) || hasVivoNotch(activity) || getDisplayCutout(activity) != null
            ) {
                result = true
            }
            return result
        }

        /**
         * Returns 0 on non-Xiaomi devices and on any reflection failure, so a caller comparing
         * with 1 treats both as no notch.
         */
        fun getSystemPropertyInt(key: String?, activity: Activity): Int {
            var result = 0
            val redirect =
                PatchProxy.proxy(arrayOf<Any?>(key, activity), this, quickRedirect, false, 20699)
            if (redirect.isSupported) {
                return redirect.result as Int
            }
            if (isXiaomi()) {
                try {
                    val classLoader = activity.classLoader
                    // The class is loaded by name through the activity's class loader rather than
                    // referenced directly, and 0 is passed as the default for getInt.
                    val clazz = classLoader.loadClass("android.os.SystemProperties")
                    val getInt = clazz.getMethod(
                        "getInt", String::class.java, Int::class.javaPrimitiveType
                    )
                    result = getInt.invoke(clazz, key, 0) as Int
                } catch (e: ClassNotFoundException) {
                    e.printStackTrace()
                } catch (e: NoSuchMethodException) {
                    e.printStackTrace()
                } catch (e: IllegalAccessException) {
                    e.printStackTrace()
                } catch (e: IllegalArgumentException) {
                    e.printStackTrace()
                } catch (e: InvocationTargetException) {
                    e.printStackTrace()
                }
            }
            return result
        }

        private fun isXiaomi(): Boolean {
            val redirect = PatchProxy.proxy(arrayOfNulls<Any>(0), this, quickRedirect, false, 20698)
            return if (redirect.isSupported) {
                redirect.result as Boolean
            } else Build.MANUFACTURER == "Xiaomi"
        }

        /**
         * 判断华为是否有刘海屏
         */
        private fun hasHuaweiNotch(context: Context): Boolean {
            val redirect =
                PatchProxy.proxy(arrayOf<Any>(context), this, quickRedirect, false, 20697)
            if (redirect.isSupported) {
                return redirect.result as Boolean
            }
            // The outer Throwable catch also takes Errors, which the inner catches, stopping at
            // Exception, let through.
            try {
                try {
                    val classLoader = context.classLoader
                    val clazz = classLoader.loadClass("com.huawei.android.util.HwNotchSizeUtil")
                    val get = clazz.getMethod("hasNotchInScreen")
                    // A null or non-Boolean return makes this cast throw, which the Exception
                    // catch turns into false.
                    return get.invoke(clazz) as Boolean
                } catch (e: ClassNotFoundException) {
                    f_2.c("Huawei", "hasNotchInScreen ClassNotFoundException")
                } catch (e: NoSuchMethodException) {
                    f_2.c("Huawei", "hasNotchInScreen NoSuchMethodException")
                } catch (e: Exception) {
                    f_2.c("Huawei", "hasNotchInScreen Exception")
                }
            } catch (e: Throwable) {
                // any other failure counts as no notch
            }
            return false
        }

        private fun hasVivoNotch(context: Context): Boolean {
            val redirect =
                PatchProxy.proxy(arrayOf<Any>(context), this, quickRedirect, false, 20700)
            if (redirect.isSupported) {
                return redirect.result as Boolean
            }
            try {
                try {
                    val classLoader = context.classLoader
                    val clazz = classLoader.loadClass("android.util.FtFeature")
                    val get = clazz.getMethod(
                        "isFeatureSupport", Int::class.javaPrimitiveType
                    )
                    // The constant is passed unchanged as the int argument of isFeatureSupport,
                    // and its answer is returned as is.
                    return get.invoke(clazz, 0x00000020) as Boolean
                } catch (e: ClassNotFoundException) {
                    f_2.c("Vivo", "hasNotchAtVivo ClassNotFoundException")
                } catch (e: NoSuchMethodException) {
                    f_2.c("Vivo", "hasNotchAtVivo NoSuchMethodException")
                } catch (e: Exception) {
                    f_2.c("Vivo", "hasNotchAtVivo Exception")
                }
            } catch (e: Throwable) {
                // any other failure counts as no notch
            }
            return false
        }

        private fun hasOppoNotch(context: Context): Boolean {
            val redirect =
                PatchProxy.proxy(arrayOf<Any>(context), this, quickRedirect, false, 20702)
            if (redirect.isSupported) {
                return redirect.result as Boolean
            }
            // No reflection here, so this check runs on every device and is false wherever that
            // feature name is not declared.
            return context.packageManager.hasSystemFeature("com.oppo.feature.screen.heteromorphism")
        }

        private fun getDisplayCutout(activity: Activity): DisplayCutout? {
            val redirect =
                PatchProxy.proxy(arrayOf<Any>(activity), this, quickRedirect, false, 20701)
            if (redirect.isSupported) {
                return redirect.result as DisplayCutout?
            }
            val window: Window = activity.window
            val decorView: View? = window.decorView
            // displayCutout exists only from API 28, and rootWindowInsets is null while the view
            // is not attached; both cases fall through to null, which hasNotch reads as no notch.
            if (decorView != null && Build.VERSION.SDK_INT >= 28) {
                val windowInsets: WindowInsets? = decorView.rootWindowInsets
                if (windowInsets != null) {
                    // This is itself null when the window has no cutout.
                    return windowInsets.displayCutout
                }
            }
            return null
        }
    }
}
