/*
 * Decides whether the app may draw overlays and starts the matching request flow. Below Android M,
 * the check and the request both test the RomTypeDetector kinds in a fixed order: primary,
 * secondary, tertiary, fragment, quaternary. The first match wins. Otherwise they take the system
 * path, which reaches Settings.canDrawOverlays and ACTION_MANAGE_OVERLAY_PERMISSION by reflection.
 * The settings screen is started from the fragment with request code 10001, the code
 * FloatPermissionFragment waits for. Each method first asks PatchProxy and returns early when it
 * reports isSupported.
 */
package com.welsato.parent.module.basebiz.floatwindow.permission

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.common.base.log.HLogger
import com.welsato.parent.module.basebiz.floatwindow.permission.rom.FragmentRomOverlayPermission
import com.welsato.parent.module.basebiz.floatwindow.permission.rom.PrimaryRomOverlayPermission
import com.welsato.parent.module.basebiz.floatwindow.permission.rom.QuaternaryRomOverlayPermission
import com.welsato.parent.module.basebiz.floatwindow.permission.rom.RomTypeDetector
import com.welsato.parent.module.basebiz.floatwindow.permission.rom.SecondaryRomOverlayPermission
import com.welsato.parent.module.basebiz.floatwindow.permission.rom.TertiaryRomOverlayPermission

object FloatPermissionUtils {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    @JvmStatic
    fun isOverlayPermissionGranted(context: Context): Boolean {
        val resultPatchProxyReulst = PatchProxy.proxy(
            arrayOf(context),
            null,
            changeQuickRedirect,
            true,
            11430
        )
        if (resultPatchProxyReulst.isSupported) {
            // The proxy's result is cast to Boolean and returned in place of the normal check.
            return resultPatchProxyReulst.result as Boolean
        }
        // Below M the ROM checks run in order, and a device matching none falls through to
        // checkSystemOverlayPermission. For example, a pre-M device with no detected ROM reaches
        // that method, which returns true unless it is a fragment ROM.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if (RomTypeDetector.isPrimaryRom()) {
                return checkPrimaryRomPermission(context.applicationContext)
            } else if (RomTypeDetector.isSecondaryRom()) {
                return checkSecondaryRomPermission(context.applicationContext)
            } else if (RomTypeDetector.isTertiaryRom()) {
                return checkTertiaryRomPermission(context.applicationContext)
            } else if (RomTypeDetector.isFragmentRom()) {
                return checkFragmentRomPermission(context.applicationContext)
            } else if (RomTypeDetector.isQuaternaryRom()) {
                return checkQuaternaryRomPermission(context.applicationContext)
            }
        }
        // Every device on M or later ends here, and so does a pre-M device whose ROM matched none
        // of the kinds above.
        return checkSystemOverlayPermission(context.applicationContext)
    }

    fun requestOverlayPermissionWithCallback(
        activity: FragmentActivity,
        function: (Boolean) -> Unit
    ) {
        if (PatchProxy.proxy(
                arrayOf(activity, function),
                this,
                changeQuickRedirect,
                false,
                11429
            ).isSupported
        ) {
            return
        }

        // The callback is not called here. The fragment stores it and ResultRunnable invokes it
        // after the settings result arrives.
        FloatPermissionFragment.launchPermissionFragment(activity, function)
    }

    /**
     * FloatPermissionFragment.onActivityCreated calls this with itself as the fragment. The
     * fragment ROM handler is given the fragment, while the other ROM handlers are given the
     * activity.
     */
    fun requestOverlayPermission(activity: FragmentActivity, fragment: Fragment) {
        if (PatchProxy.proxy(
                arrayOf(activity, fragment),
                this,
                changeQuickRedirect,
                false,
                11437
            ).isSupported
        ) {
            return
        }

        // A pre-M device that matches no ROM kind starts no request at all. With no result coming
        // back, the fragment's callback does not fire.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if (RomTypeDetector.isPrimaryRom()) {
                PrimaryRomOverlayPermission.request(activity)
            } else if (RomTypeDetector.isSecondaryRom()) {
                SecondaryRomOverlayPermission.request(activity)
            } else if (RomTypeDetector.isTertiaryRom()) {
                TertiaryRomOverlayPermission.request(activity)
            } else if (RomTypeDetector.isFragmentRom()) {
                FragmentRomOverlayPermission.request(fragment)
            } else if (RomTypeDetector.isQuaternaryRom()) {
                QuaternaryRomOverlayPermission.request(activity)
            }
        } else {
            // On M and later the request always goes through dispatchOverlayPermissionRequest.
            dispatchOverlayPermissionRequest(fragment)
        }
    }

    /**
     * The five private ROM checks share one form: a proxy early return, then a call to that ROM
     * class's check with the application context.
     */
    private fun checkPrimaryRomPermission(context: Context): Boolean {
        val resultPatchProxyReulst = PatchProxy.proxy(
            arrayOf(context),
            this,
            changeQuickRedirect,
            false,
            11433
        )
        if (resultPatchProxyReulst.isSupported) {
            return resultPatchProxyReulst.result as Boolean
        }
        return PrimaryRomOverlayPermission.check(context)
    }

    private fun checkSecondaryRomPermission(context: Context): Boolean {
        val resultPatchProxyReulst = PatchProxy.proxy(
            arrayOf(context),
            this,
            changeQuickRedirect,
            false,
            11435
        )
        if (resultPatchProxyReulst.isSupported) {
            return resultPatchProxyReulst.result as Boolean
        }
        return SecondaryRomOverlayPermission.check(context)
    }

    private fun checkFragmentRomPermission(context: Context): Boolean {
        val resultPatchProxyReulst = PatchProxy.proxy(
            arrayOf(context),
            this,
            changeQuickRedirect,
            false,
            11438
        )
        if (resultPatchProxyReulst.isSupported) {
            return resultPatchProxyReulst.result as Boolean
        }
        return FragmentRomOverlayPermission.check(context)
    }

    private fun checkQuaternaryRomPermission(context: Context): Boolean {
        val resultPatchProxyReulst = PatchProxy.proxy(
            arrayOf(context),
            this,
            changeQuickRedirect,
            false,
            11439
        )
        if (resultPatchProxyReulst.isSupported) {
            return resultPatchProxyReulst.result as Boolean
        }
        return QuaternaryRomOverlayPermission.check(context)
    }

    private fun checkTertiaryRomPermission(context: Context): Boolean {
        val resultPatchProxyReulst = PatchProxy.proxy(
            arrayOf(context),
            this,
            changeQuickRedirect,
            false,
            11431
        )
        if (resultPatchProxyReulst.isSupported) {
            return resultPatchProxyReulst.result as Boolean
        }
        return TertiaryRomOverlayPermission.check(context)
    }

    private fun checkSystemOverlayPermission(context: Context): Boolean {
        val resultPatchProxyReulst = PatchProxy.proxy(
            arrayOf(context),
            this,
            changeQuickRedirect,
            false,
            11434
        )
        if (resultPatchProxyReulst.isSupported) {
            return resultPatchProxyReulst.result as Boolean
        }
        // Starts as true and stays true below M unless the device is a fragment ROM. It also stays
        // true when the reflective call throws, because the catch only logs.
        var result = true
        // The fragment ROM test comes before the SDK test, so such devices use their own check at
        // every API level.
        if (RomTypeDetector.isFragmentRom()) {
            return checkFragmentRomPermission(context)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                val clientClass: Class<*> = Settings::class.java
                // canDrawOverlays is found by name and invoked with a null receiver because it is
                // a static method of Settings.
                val canDrawOverlays =
                    clientClass.getDeclaredMethod("canDrawOverlays", Context::class.java)
                result = canDrawOverlays.invoke(null, context) as Boolean
            } catch (e: Exception) {
                Log.e("module-biz", Log.getStackTraceString(e))
            }
        }
        return result
    }

    private fun dispatchOverlayPermissionRequest(fragment: Fragment) {
        if (PatchProxy.proxy(
                arrayOf(fragment),
                this,
                changeQuickRedirect,
                false,
                11432
            ).isSupported
        ) {
            return
        }
        // Same order as the check: fragment ROM first, then the settings screen on M and later,
        // and otherwise only a log line.
        if (RomTypeDetector.isFragmentRom()) {
            FragmentRomOverlayPermission.request(fragment)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                startOverlaySettings(fragment)
            } catch (e: Exception) {
                HLogger.tag("module-biz").e(e) { "FloatPermissionUtils commonROMPermissionApply" }
            }
        } else {
            // android 6.0 以下默认是有悬浮窗权限的,如果没有, 需要用户手动到设置中心设置
            HLogger.tag("module-biz")
                .d { "FloatPermissionUtils commonROMPermissionApply user manually refuse OVERLAY_PERMISSION" }
        }
    }

    /**
     * 调用系统api申请悬浮窗
     */
    @JvmStatic
    fun startOverlaySettings(fragment: Fragment) {
        if (PatchProxy.proxy(arrayOf(fragment), null, changeQuickRedirect, true, 11436)
                .isSupported
        ) {
            return
        }

        try {
            // A fragment with no activity starts nothing, so no 10001 result arrives and the
            // pending callback stays unused.
            fragment.activity?.let {
                val intentKClass: Class<*> = Settings::class.java
                val declaredField = intentKClass.getDeclaredField("ACTION_MANAGE_OVERLAY_PERMISSION")
                // The action string is read from the static field by reflection. The package: URI
                // opens the overlay setting for this app's own package.
                val settingIntent = Intent(declaredField.get(null).toString())
                settingIntent.data = Uri.parse("package:${it.packageName}")
                // Starting from the fragment rather than the activity sends the result to
                // FloatPermissionFragment.onActivityResult, which matches on 10001.
                fragment.startActivityForResult(
                    settingIntent, 10001
                )
            }
        } catch (e: Exception) {
            HLogger.tag("module-biz").e(e) {
                "FloatPermissionUtils commonROMPermissionApplyInternal"
            }
        }
    }
}
