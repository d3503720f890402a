package com.bytedance.bdp.appbase.auth.contextservice

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.pm.PackageManager
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.bytedance.bdp.serviceapi.defaults.permission.BdpPermissionResult
import com.bytedance.bdp.serviceapi.defaults.permission.BdpPermissionService
import com.bytedance.bdp.serviceapi.defaults.permission.OnPermissionResultListener
import com.bytedance.bdp.serviceapi.defaults.permission.PermissionRequestAction
import com.bytedance.bdp.serviceapi.defaults.ui.BdpHostBaseUIService
import com.bytedance.bdp.serviceapi.defaults.ui.listener.BdpShowActionSheetCallback
import com.bytedance.bdp.serviceapi.defaults.ui.listener.BdpShowModalCallback
import com.bytedance.bdp.serviceapi.defaults.ui.model.BdpCustomUiConfig
import com.bytedance.bdp.serviceapi.defaults.ui.model.BdpModalConfig
import java.util.LinkedHashSet

/**
 * The host's permission and UI services for the tests (the host program registers its own), found
 * by BdpManager through src/test/resources/META-INF/services. A system permission counts as granted
 * when the app holds it.
 */
class TestHostPermissionService : BdpPermissionService {
    private val listeners = ArrayList<OnPermissionResultListener>()

    override fun hasPermission(context: Context, permission: String) =
        context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED

    override fun hasAllPermissions(context: Context, permissions: Array<String>) =
        permissions.all { hasPermission(context, it) }

    override fun isPermissionNeverAskAgain(activity: Activity, permission: String) = false

    override fun requestPermissions(fragment: Fragment, permissions: LinkedHashSet<String>, action: PermissionRequestAction?) =
        requestPermissions(fragment.requireActivity(), permissions, action)

    override fun requestPermissions(fragment: Fragment, permissions: Array<String>, action: PermissionRequestAction?) =
        requestPermissions(fragment.requireActivity(), LinkedHashSet(permissions.toList()), action)

    override fun requestPermissions(activity: Activity, permissions: Array<String>, action: PermissionRequestAction?) =
        requestPermissions(activity, LinkedHashSet(permissions.toList()), action)

    override fun requestPermissions(activity: Activity, permissions: LinkedHashSet<String>, action: PermissionRequestAction?) {
        val denied = permissions.filter { !hasPermission(activity, it) }
        if (denied.isEmpty()) {
            action?.onGranted()
        } else {
            action?.onDenied(denied.map { BdpPermissionResult(BdpPermissionResult.ResultType.DENIED, it, false) })
        }
    }

    override fun addPermissionResultListener(listener: OnPermissionResultListener) {
        listeners.add(listener)
    }

    override fun removePermissionResultListener(listener: OnPermissionResultListener) {
        listeners.remove(listener)
    }

    override fun forceExecutePendingRequest(activity: Activity) {}

    override fun cleanAllPendingList() {}
}

/** Shows toasts, modals and action sheets as plain Android toasts and alert dialogs. */
class TestHostUiService : BdpHostBaseUIService {
    override fun getHostCustomUiConfig(): BdpCustomUiConfig = BdpCustomUiConfig.Builder().build()

    override fun showToast(context: Context, params: String?, title: String?, duration: Long, icon: String?) {
        Toast.makeText(context, title, if (duration > 2000) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).show()
    }

    override fun hideToast() {}

    override fun showModal(activity: Activity, modalConfig: BdpModalConfig, callback: BdpShowModalCallback) {
        AlertDialog.Builder(activity).setTitle(modalConfig.title).setMessage(modalConfig.content)
            .setPositiveButton(modalConfig.confirmText ?: "OK") { _, _ -> callback.onConfirmClick() }
            .apply { if (modalConfig.showCancel) setNegativeButton(modalConfig.cancelText ?: "Cancel") { _, _ -> callback.onCancelClick() } }
            .show()
    }

    override fun showActionSheet(activity: Activity, params: String?, items: Array<String>, callback: BdpShowActionSheetCallback) {
        AlertDialog.Builder(activity).setItems(items) { _, which -> callback.onItemClick(which) }
            .setOnCancelListener { callback.onItemClick(-1) }
            .show()
    }
}
