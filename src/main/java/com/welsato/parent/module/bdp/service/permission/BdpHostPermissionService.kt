/*
 * Provides the host app's permission service for the bdp platform. All four requestPermissions
 * overloads, whether they start from a Fragment or an Activity and from an array or an ordered
 * set, turn their input into an Activity and a List and pass both to showPermissionTips. That
 * method configures an HPermission builder for the activity. Each denied permission becomes a
 * DENIED BdpPermissionResult, flagged with whether it is marked never-ask-again. Every other
 * service method forwards unchanged to the wrapped default SDK implementation, which also answers
 * that never-ask-again check.
 */
package com.welsato.parent.module.bdp.service.permission

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import com.bytedance.bdp.bdpplatform.service.permission.BdpPermissionServiceImpl
import com.bytedance.bdp.serviceapi.defaults.permission.BdpPermissionResult
import com.bytedance.bdp.serviceapi.defaults.permission.BdpPermissionService
import com.bytedance.bdp.serviceapi.defaults.permission.OnPermissionResultListener
import com.bytedance.bdp.serviceapi.defaults.permission.PermissionRequestAction
import com.welsato.parent.module.permission.HPermission
import java.util.LinkedHashSet

/**
 * 宿主权限处理serivce
 */
class BdpHostPermissionService(private val defaultImpl:BdpPermissionServiceImpl = BdpPermissionServiceImpl()) : BdpPermissionService {
    /**
     * 全局权限申请，从 Fragment 发起
     * @param fragment 当前的 Fragment
     * @param permissions 申请的权限
     * @param action 权限申请成功，拒绝的回调
     */
    override fun requestPermissions(
        fragment: Fragment,
        permissions: Array<out String>,
        action: PermissionRequestAction?
    ) {
        // requireActivity throws IllegalStateException if the fragment is not attached, so this
        // overload must only be called on an attached fragment.
        val activity = fragment.requireActivity()
        showPermissionTips(activity, permissions.asList(), action)
    }

    override fun requestPermissions(
        activity: Activity,
        permissions: Array<out String>,
        action: PermissionRequestAction?
    ) {
        showPermissionTips(activity, permissions.asList(), action)
    }

    override fun requestPermissions(
        fragment: Fragment,
        permissions: LinkedHashSet<String>,
        action: PermissionRequestAction?
    ) {
        val activity = fragment.requireActivity()
        // toList keeps the LinkedHashSet's insertion order, so permissions reach HPermission in
        // the order they were added and without duplicates.
        showPermissionTips(activity, permissions.toList(), action)
    }

    override fun requestPermissions(
        activity: Activity,
        permissions: LinkedHashSet<String>,
        action: PermissionRequestAction?
    ) {
        showPermissionTips(activity, permissions.toList(), action)
    }


    private fun showPermissionTips(
        activity: Activity, permissionList: List<String>,
        action: PermissionRequestAction?
    ) {
        // ArrayList(permissionList) builds a new list, so the builder does not hold the list
        // created by the calling overload.
        HPermission.with(activity).permissions(ArrayList(permissionList)).onDenied { result ->
            if (action != null) {
                // Produces one result per denied permission, so two denied permissions give a
                // two-element list, each with its own never-ask-again flag.
                action.onDenied(result.deniedPermissions.map {
                    BdpPermissionResult(BdpPermissionResult.ResultType.DENIED,it,isPermissionNeverAskAgain(activity, it))
                })
            }
        }.apply {
            action?.onGranted()
        }
    }

    //--------------------------------------------------------------------------------------------
    //------------------------------------------延用SDK----------------------------------------------
    //--------------------------------------------------------------------------------------------

    override fun addPermissionResultListener(p0: OnPermissionResultListener) {
        // From here down, each override returns whatever defaultImpl returns for the same
        // arguments.
        return defaultImpl.addPermissionResultListener(p0);
    }

    override fun forceExecutePendingRequest(p0: Activity) {
        return defaultImpl.forceExecutePendingRequest(p0);
    }

    override fun hasPermission(p0: Context, p1: String): Boolean {
        return defaultImpl.hasPermission(p0, p1);
    }

    override fun cleanAllPendingList() {
        return defaultImpl.cleanAllPendingList();
    }

    override fun hasAllPermissions(p0: Context, p1: Array<out String>): Boolean {
        return defaultImpl.hasAllPermissions(p0, p1);
    }

    override fun isPermissionNeverAskAgain(p0: Activity, p1: String): Boolean {
        // showPermissionTips uses this to set the never-ask-again flag on each DENIED result.
        return defaultImpl.isPermissionNeverAskAgain(p0, p1);
    }

    override fun removePermissionResultListener(p0: OnPermissionResultListener) {
        return defaultImpl.removePermissionResultListener(p0);
    }
}
