/*
 * Computes size limits for permission dialogs and builds the bottom-anchored Dialog that hosts
 * their content. The two style methods differ only in height. Both use a width from a resource in
 * landscape and -1 in portrait. The dialog builder sets the window to full width and content
 * height, with bottom gravity.
 */
package com.bytedance.bdp.appbase.auth.util

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.res.Configuration
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.bdpbase.util.DevicesUtil
import com.bytedance.bdp.bdpbase.util.UIUtils
import com.welsato.android.h.parent.R
import java.util.Locale

object AuthDialogUtil {

    /**
     * Sizes are in pixels. A width of -1 is not positive, so passing it to
     * MaxWHLinearLayout.setMaxWidthAndHeight means there is no width cap.
     */
    class DialogStyle(val maxWidth: Int, val maxHeight: Int)

    @JvmStatic
    fun getAdjustMultiPermissionDialogStyle(context: Context): DialogStyle {
        val maxWidth = if (context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // The integer resource is read as dp and converted to pixels for the current screen
            // density.
            UIUtils.dip2Px(
                context,
                context.resources.getInteger(R.integer.bdp_auth_permission_dialog_base_max_width).toFloat()
            ).toInt()
        } else {
            // -1 表示当前手机竖屏状态，弹窗使用 match_parent
            -1
        }
        /**
         * Height is capped at three quarters of the screen in either orientation, so a 2000 px
         * screen gives 1500.
         */
        val maxHeight = (DevicesUtil.getScreenHight(context) * 0.75f).toInt()

        return DialogStyle(maxWidth, maxHeight)
    }

    @JvmStatic
    fun getAdjustSubscribeMsgPermissionDialogStyle(context: Context): DialogStyle {
        val isLandscape = context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        val maxWidth: Int = if (isLandscape) {
            UIUtils.dip2Px(
                context,
                context.resources.getInteger(R.integer.bdp_auth_permission_dialog_base_max_width).toFloat()
            ).toInt()
        } else {
            // -1 表示当前手机竖屏状态，弹窗使用 match_parent
            -1
        }

        var maxHeight: Int = DevicesUtil.getScreenHight(context)

        // 横屏下最大高度为屏幕高度；竖屏下为屏幕高度的 3/4
        if (!isLandscape) {
            // The Float product is truncated toward zero, so a 1999 px screen gives 1499.
            maxHeight = (maxHeight * 0.75f).toInt()
        }

        return DialogStyle(maxWidth, maxHeight)
    }

    @JvmStatic
    fun generatePermissionDialog(
        context: BdpAppContext,
        activity: Activity,
        contentView: View,
        cancelable: Boolean = false
    ): Dialog {
        return Dialog(activity, R.style.bdp_auth_dialog_theme).apply {
            setContentView(contentView)
            setCanceledOnTouchOutside(cancelable)
            // An outside touch and the back key dismiss the dialog only when cancelable is true.
            setCancelable(cancelable)

            // If the window is null, no window setup happens. A game app on one specific device
            // brand also gets fullscreen flags and hidden navigation before the shared setup.
            this.window?.apply {
                // 游戏 & 华为 & 沉浸
                if (TextUtils.equals(DevicesUtil.getBrand().lowercase(Locale.ROOT), "huawei") &&
                    context.appInfo.isGame()
                ) {
                    setFlags(
                        WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN
                    )
                    decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                            View.SYSTEM_UI_FLAG_FULLSCREEN or
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                            View.SYSTEM_UI_FLAG_IMMERSIVE
                }

                // The dialog spans the full screen width, takes its content's height, sits at the
                // bottom edge and uses the bottom dialog animation style.
                setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
                setGravity(Gravity.BOTTOM)
                setWindowAnimations(R.style.microapp_i_BottomDialogAnimation)
                decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_IMMERSIVE
            }
        }
    }
}
