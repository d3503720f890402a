/*
 * Requests the overlay permission through a fragment with no layout and reports the outcome
 * through a callback. requestOverlayPermission stores the callback in a companion field, then
 * attaches this fragment to the activity. Once the activity is created, the fragment starts the
 * request through OverlayPermissionHelper. onActivityResult re-checks the permission, invokes the
 * stored callback and removes the fragment. Each method returns early when PatchProxy.proxy
 * reports isSupported.
 */
package com.welsato.common.permission

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.common.base.log.HLogger
import com.welsato.common.fragment.fragment

class FloatPermissionFragment : Fragment() {

    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * The callback lives in the companion, so all instances share it, and a second request
         * made before the first result arrives replaces it.
         */
        @JvmField
        var permissionResult: ((Boolean) -> Unit)? = null
        fun requestOverlayPermission(activity: FragmentActivity, permissionResult: ((Boolean) -> Unit)) {
            if (PatchProxy.proxy(arrayOf(activity, permissionResult), this, changeQuickRedirect, false, 2224).isSupported) {
                return
            }
            this.permissionResult = permissionResult
            activity.fragment {
                fragmentName = FloatPermissionFragment::class.java.name
                contentId = 0
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(arrayOf(savedInstanceState), this, changeQuickRedirect, false, 2228).isSupported) {
            return
        }
        super.onActivityCreated(savedInstanceState)
        // With no attached activity, no request is started and the callback is not invoked.
        activity?.run {
            OverlayPermissionHelper.requestPermission(this, this@FloatPermissionFragment)
            HLogger.tag("common-permission")
                .d("FloatPermissionFragment：requestPermission")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (PatchProxy.proxy(arrayOf(requestCode, Integer.valueOf(resultCode), data), this, changeQuickRedirect, false, 2227).isSupported) {
            return
        }
        // Results with other request codes are ignored, so the fragment stays attached and the
        // callback is not called.
        if (requestCode == OverlayPermissionHelper.REQUEST_CODE) {
            activity?.run {
                // resultCode and data are not read; the permission is re-queried through the
                // helper instead.
                val hasPermission = OverlayPermissionHelper.hasPermission(this)
                HLogger.tag("common-permission")
                    .d("FloatPermissionFragment onActivityResult: $hasPermission")
                permissionResult?.invoke(hasPermission)
                // commitAllowingStateLoss lets the removal go ahead even after the activity's
                // state has been saved, where commit would throw.
                this@FloatPermissionFragment.fragmentManager?.beginTransaction()
                    ?.remove(this@FloatPermissionFragment)
                    ?.commitAllowingStateLoss()
            }
        }
    }

    override fun onDestroyView() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 2229).isSupported) {
            return
        }
        super.onDestroyView()
    }
}
