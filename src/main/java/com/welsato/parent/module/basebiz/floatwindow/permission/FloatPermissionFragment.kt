/*
 * Requests the overlay permission through a fragment attached to the given activity, and reports
 * the outcome to one stored callback. launchPermissionFragment stores the callback in a companion
 * field and attaches this fragment with contentId 0. When the activity is created, the fragment
 * asks FloatPermissionUtils to start the request. A result with request code 10001 posts a
 * ResultRunnable to the main looper 500 ms later. That runnable reads the permission state, hands
 * it to the callback, then removes the fragment.
 */
package com.welsato.parent.module.basebiz.floatwindow.permission

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.common.base.log.HLogger
import com.welsato.common.fragment.fragment

class FloatPermissionFragment : Fragment() {
    private var cache: HashMap<Any, Any>? = null

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
        @JvmField
        var permissionResultCallback: ((Boolean) -> Unit)? = null

        fun launchPermissionFragment(
            activity: FragmentActivity,
            permissionResult: (Boolean) -> Unit
        ) {
            // Whenever the proxy reports isSupported, the method returns without storing the
            // callback or attaching the fragment.
            if (PatchProxy.proxy(
                    arrayOf(activity, permissionResult),
                    this,
                    changeQuickRedirect,
                    false,
                    11422
                ).isSupported
            ) {
                return
            }
            // The callback must be set before the fragment is attached, because the result path
            // reads it from this field rather than from the fragment.
            this.permissionResultCallback = permissionResult

            activity.fragment {
                fragmentName = FloatPermissionFragment::class.java.name
                contentId = 0
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(arrayOf(savedInstanceState), this, changeQuickRedirect, false, 11427).isSupported) {
            return
        }
        super.onActivityCreated(savedInstanceState)
        // If the fragment has no activity here, no request is started and the stored callback is
        // never invoked.
        activity?.let {
            FloatPermissionUtils.requestOverlayPermission(it, this)
            HLogger.tag("module-biz").d("FloatPermissionFragment：requestPermission")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (PatchProxy.proxy(
                arrayOf(requestCode, resultCode, data),
                this,
                changeQuickRedirect,
                false,
                11426
            ).isSupported
        ) {
            return
        }
        // Only 10001, the code startOverlaySettings passes to startActivityForResult, leads to a
        // callback. Any other request code is ignored, and the fragment then stays attached.
        if (requestCode == 10001) {
            activity?.let {
                Handler(Looper.getMainLooper()).postDelayed(ResultRunnable(it, this), 500)
            }
        }
    }

    fun clearCache() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 11424).isSupported) {
            return
        }
        cache?.clear()
    }


    class ResultRunnable(
        private val activity: FragmentActivity,
        private val fragment: FloatPermissionFragment
    ) : Runnable {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        override fun run() {
            if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 11423).isSupported) {
                return
            }

            val result =
                FloatPermissionUtils.isOverlayPermissionGranted(activity)
            HLogger.tag("module-biz").d("FloatPermissionFragment onActivityResult: $result")
            // The field is cleared before the call. If the callback launches a new request, the
            // new callback it stores survives, and each stored callback fires at most once.
            val callback = permissionResultCallback
            permissionResultCallback = null
            callback?.invoke(result)
            // fragmentManager is null once the fragment is detached, and then removal is skipped.
            // commitAllowingStateLoss lets the removal go through even after the activity state
            // was saved.
            val findFragment = fragment.fragmentManager
            if (findFragment != null) {
                findFragment.beginTransaction()?.remove(fragment)?.commitAllowingStateLoss()
            }
        }

    }

    override fun onDestroyView() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 11428).isSupported) {
            return
        }
        super.onDestroyView()
        clearCache()
    }
}
