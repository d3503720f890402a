/*
 * Builds a floating-window configuration from an activity, then checks overlay permission when
 * show is called. If permission is granted, the configuration goes to FloatManager with the
 * application context. If not, a dialog offers to request it: success shows the window and failure
 * shows a toast. Builder gathers all settings into one FloatConfig and seeds the container size
 * from the activity's content view. HFloat holds the activity only weakly, so each step quietly
 * does nothing once the activity is gone. The companion functions check or request permission, and
 * query, dismiss or reset a float by tag, without needing a builder.
 */
package com.welsato.parent.module.basebiz.floatwindow

import android.app.AlertDialog
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.welsato.android.h.parent.R
import com.welsato.common.base.log.HLogger
import com.welsato.parent.module.basebiz.floatwindow.permission.FloatPermissionUtils
import com.welsato.parent.module.commonui.toast.HToast
import java.lang.ref.WeakReference

class HFloat private constructor(private val config: FloatConfig, activity: FragmentActivity) {

    private val TAG = "module-biz"
    /**
     * The activity is held weakly so it can be collected while the dialog or the permission
     * callback is still pending; every use goes through get() and is skipped when it returns null.
     */
    private val activityWef = WeakReference(activity)

    /**
     * 显示浮窗
     */
    private fun show() {
        if (checkFloatWindowPermission()) {
            showFloatWindow()
        } else {
            showRequestFloatDialog()
        }
    }

    /**
     * 显示请求权限的弹窗
     */
    private fun showRequestFloatDialog() {
        activityWef.get()?.run {
            AlertDialog.Builder(this)
                    .setMessage(getString(R.string.basebiz_float_permission_message))
                    .setPositiveButton(getString(R.string.basebiz_float_permission_open)) { _, _ -> requestFloatWindowPermission() }
                    .setNegativeButton(
                            getString(R.string.basebiz_float_permission_cancel)
                    ) { _, _ -> }.show()
        }
    }

    /**
     * 请求浮窗权限
     */
    private fun requestFloatWindowPermission() {
        activityWef.get()?.run {
            FloatPermissionUtils.requestOverlayPermissionWithCallback(this) { result ->
                if (result) {
                    showFloatWindow()
                } else {
                    HToast.show(R.string.basebiz_float_permission_fail_message)
                }
            }
        }
    }

    /**
     * 显示浮窗
     */
    private fun showFloatWindow() {
        activityWef.get()?.run {
            // FloatManager receives the application context rather than the activity itself.
            FloatManager.instance.show(config, applicationContext)
        }
    }

    private fun checkFloatWindowPermission(): Boolean {
        // A collected activity counts as no permission, which sends show() down the dialog path;
        // that path is also skipped without the activity.
        val hasPermission = activityWef.get()?.let { FloatPermissionUtils.isOverlayPermissionGranted(it) } ?: false
        HLogger.tag(TAG).d { "HFloat checkFloatPermission hasPermission:$hasPermission" }
        return hasPermission
    }


    class Builder(
            private val activity: FragmentActivity
    ) {

        private val config = FloatConfig()

        init {
            // The size is read once, when the builder is created; a content view that has not been
            // laid out yet reports 0 for both height and width.
            val contentView = activity.findViewById<View>(android.R.id.content)
            config.floatContainerHeight = contentView.height
            config.floatContainerWidth = contentView.width
        }

        fun layoutId(layoutId: Int): Builder {
            config.layoutId = layoutId
            return this
        }

        fun contentView(contentView: View): Builder {
            config.contentView = contentView
            return this
        }

        fun tag(floatTag: String): Builder {
            config.floatTag = floatTag
            return this
        }

        fun location(x: Int, y: Int): Builder {
            config.locationPair = Pair(x, y)
            return this
        }

        fun stickModel(stickModel: StickModel): Builder {
            config.stickModel = stickModel
            return this
        }

        fun stickMargin(stickMargin: Int): Builder {
            config.stickMargin = stickMargin
            return this
        }

        fun showLastLocation(showLastLocation: Boolean): Builder {
            config.showLastLocation = showLastLocation
            return this
        }

        /**
         * Both offsets default to 0, so calling with only a gravity replaces any offsets set by an
         * earlier call.
         */
        fun floatGravity(floatGravity: FloatGravity, offsetX: Int = 0, offsetY: Int = 0): Builder {
            config.floatGravity = floatGravity
            config.offsetPair = Pair(offsetX, offsetY)
            return this
        }

        fun dragEnable(dragEnable: Boolean): Builder {
            config.dragEnable = dragEnable
            return this
        }

        /**
         * require throws IllegalArgumentException when neither a layout nor a view was set, so
         * nothing is shown; every call creates a new HFloat that shares this builder's single
         * config object.
         */
        fun show(onContentInflate: ((View) -> Unit)? = null) {
            config.onContentInflate = onContentInflate
            ensureContentNotEmpty()
            HFloat(config, activity).show()
        }

        private fun ensureContentNotEmpty() {
            // A layoutId of 0 counts as unset; a contentView on its own is enough to pass.
            val layoutIsNotNull = config.layoutId != 0
            val viewIsNotNull = config.contentView != null
            require(layoutIsNotNull || viewIsNotNull) { "layoutId 和 contentView 至少需要传一个" }
        }

    }

    companion object {
        fun with(activity: FragmentActivity): Builder {
            return Builder(activity)
        }

        fun checkFloatPermission(activity: FragmentActivity): Boolean {
            return FloatPermissionUtils.isOverlayPermissionGranted(activity)
        }

        fun requestFloatWindowPermission(activity: FragmentActivity, permissionResult: (Boolean) -> Unit) {
            FloatPermissionUtils.requestOverlayPermissionWithCallback(activity, permissionResult)
        }

        /**
         * isShowing, dismiss and resetLastPosition all share the same default tag string.
         */
        fun isShowing(floatTag: String = "default_float_tag"): Boolean {
            return FloatManager.instance.hasFloatView(floatTag)
        }

        fun dismiss(floatTag: String = "default_float_tag") {
            FloatManager.instance.removeFloatView(floatTag)
        }

        fun resetLastPosition(floatTag: String = "default_float_tag") {
            FloatManager.instance.clearLastPosition(floatTag)
        }
    }
}
