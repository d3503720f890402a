/*
 * Tracks Android runtime-permission requests. A caller asks for a set of permissions with an
 * optional PermissionRequestAction; unknown or already-granted names are answered at once, and the
 * rest are posted to the UI thread through BdpPermissionRequestRunnable. When the system answers,
 * notifyPermissionsChange passes each result to the pending actions and registered listeners, and
 * reports a denied permission with no rationale as never-ask. Actions and listeners are held by
 * SoftReference in copy-on-write lists. mPendingRequests holds the names still in flight, so a
 * repeated request for one of them waits for the earlier answer instead of asking again.
 */
package com.bytedance.bdp.bdpplatform.service.permission

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.bytedance.bdp.bdpbase.manager.BdpManager
import com.bytedance.bdp.bdpbase.util.DevicesUtil
import com.bytedance.bdp.bdpbase.util.StackUtil
import com.bytedance.bdp.bdpplatform.service.permission.request.BdpSystemPermissionRequester
import com.bytedance.bdp.serviceapi.defaults.log.BdpLogService
import com.bytedance.bdp.serviceapi.defaults.permission.BdpPermissionResult.ResultType
import com.bytedance.bdp.serviceapi.defaults.permission.BdpPermissionService
import com.bytedance.bdp.serviceapi.defaults.permission.OnPermissionResultListener
import com.bytedance.bdp.serviceapi.defaults.permission.PermissionRequestAction
import com.bytedance.bdp.serviceapi.defaults.thread.BdpThreadService
import com.tt.miniapphost.AppBrandLogger

import java.lang.ref.SoftReference
import java.lang.reflect.Field
import java.util.ArrayList
import java.util.Arrays
import java.util.HashSet
import java.util.LinkedHashSet
import java.util.concurrent.CopyOnWriteArrayList

class BdpPermissionServiceImpl : BdpPermissionService {
    private val TAG = "BdpPermissionServiceImpl"
    /**
     * Names sent to the system and not yet answered. requestPermissions adds them,
     * notifyPermissionsChange removes them one per result, and forceExecutePendingRequest sends
     * them again.
     */
    private val mPendingRequests: MutableSet<String> = HashSet(1)
    /**
     * Every value read from Manifest.permission, which may include null. A name outside this set
     * is reported as NOT_FOUND, and hasPermission treats it as granted.
     */
    private val mPermissions: MutableSet<String?>
    /**
     * Copy-on-write lists let the loops below remove entries while iterating, because each loop
     * walks a snapshot. Soft references let actions and listeners be garbage-collected; cleared
     * entries are pruned when a loop meets them.
     */
    private val mPendingActions: MutableList<SoftReference<PermissionRequestAction>> = CopyOnWriteArrayList()
    private val mRequestPermissionResultListeners: MutableList<SoftReference<OnPermissionResultListener>> = CopyOnWriteArrayList()

    init {
        mPermissions = HashSet(1)

        // Collect all platform permission names
        initializePermissionsMap()
    }

    /**
     * A name outside mPermissions counts as granted; for example, a custom permission string
     * returns true on a non-MIUI device. On MIUI, checkPermissionForMiUI must pass first, or the
     * result is false whatever the grant state.
     */
    @Synchronized
    override fun hasPermission(context: Context, permission: String): Boolean {
        if (DevicesUtil.isMiui()) {
            if (PermissionCompat.checkPermissionForMiUI(context, permission)) {
                return PermissionCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED || !mPermissions.contains(permission)
            }
        } else {
            return PermissionCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED || !mPermissions.contains(permission)
        }
        return false
    }

    @Synchronized
    override fun hasAllPermissions(context: Context, permissions: Array<out String>): Boolean {
        // The loop uses `and`, not `&&`, so hasPermission runs for every name even after a false.
        // An empty array returns true.
        var granted = true
        for (perm in permissions) {
            granted = granted and hasPermission(context, perm)
        }
        return granted
    }

    override fun isPermissionNeverAskAgain(activity: Activity, permission: String): Boolean {
        return !hasPermission(activity, permission) &&
                !PermissionCompat.shouldShowRequestPermissionRationale(activity, permission)
    }

    @Synchronized
    override fun requestPermissions(fragment: Fragment, permissions: LinkedHashSet<String>,
                                    action: PermissionRequestAction?) {
        // If the fragment has no activity, nothing happens and the action is never called.
        val activity: FragmentActivity? = fragment.activity
        if (activity != null) {
            try {
                // The activity overload registers the pending action itself, so this branch
                // registers it only on the pre-M path. doPermissionWorkBeforeAndroidM removes it
                // again when it finishes.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    addPendingAction(permissions, action)
                    doPermissionWorkBeforeAndroidM(activity, permissions, action)
                } else {
                    requestPermissions(activity, permissions, action)
                }
            } catch (throwable: Throwable) {
                AppBrandLogger.e(TAG, throwable)
            }
        }
    }

    override fun requestPermissions(fragment: Fragment, permissions: Array<String>,
                                    action: PermissionRequestAction?) {
        requestPermissions(fragment, LinkedHashSet(Arrays.asList(*permissions)), action)
    }

    @Synchronized
    override fun requestPermissions(activity: Activity, permissions: LinkedHashSet<String>,
                                    action: PermissionRequestAction?) {
        // With an empty set, onGranted fires at once and no pending state is created.
        if (permissions.isEmpty()) {
            action?.onGranted()
            return
        }
        try {
            // The action is registered before any results are sent, so
            // invokeAndClearPendingActions can reach it. getPermissionsListToRequest may remove it
            // again if nothing needs asking.
            addPendingAction(permissions, action)
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                doPermissionWorkBeforeAndroidM(activity, permissions, action)
            } else {
                val permList = getPermissionsListToRequest(activity, permissions, action)
                if (permList.isNotEmpty()) {
                    val permsToReq = permList.toTypedArray()
                    // The names are marked pending before the request is posted. A later call then
                    // skips them instead of asking twice, and notifyPermissionsChange clears them
                    // as the answers arrive.
                    mPendingRequests.addAll(permList)
                    requestPermission(activity, permsToReq)
                }
            }
        } catch (e: Throwable) {
            // Failures are only logged; the action gets no callback for permissions not yet
            // processed.
            AppBrandLogger.e(TAG, "requestPermissionsIfNecessaryForResult", e.message)
        }
    }

    override fun requestPermissions(activity: Activity, permissions: Array<String>, action: PermissionRequestAction?) {
        requestPermissions(activity, LinkedHashSet(Arrays.asList(*permissions)), action)
    }

    @Synchronized
    override fun addPermissionResultListener(listener: OnPermissionResultListener) {
        val softReference = SoftReference(listener)
        mRequestPermissionResultListeners.add(softReference)
    }

    @Synchronized
    override fun removePermissionResultListener(listener: OnPermissionResultListener) {
        for (listenerSoftReference in mRequestPermissionResultListeners) {
            // Entries are removed if they hold this listener or if their referent has been
            // collected. Every other entry is skipped.
            if (listenerSoftReference.get() != null && listenerSoftReference.get() != listener) {
                continue
            }
            mRequestPermissionResultListeners.remove(listenerSoftReference)
        }
    }

    @Synchronized
    override fun forceExecutePendingRequest(activity: Activity) {
        BdpSystemPermissionRequester.removeAllProxy()
        // Sends every name still pending in one request. The set is not cleared here; names leave
        // it only when notifyPermissionsChange reports them.
        if (mPendingRequests.isNotEmpty()) {
            val onReqArray = mPendingRequests.toTypedArray()
            requestPermission(activity, onReqArray)
        }
    }

    @Synchronized
    override fun cleanAllPendingList() {
        // Pending actions are dropped without being called, so they never receive results for the
        // requests they were waiting on.
        if (mPendingActions.isNotEmpty()) {
            mPendingActions.clear()
        }
        if (mPendingRequests.isNotEmpty()) {
            mPendingRequests.clear()
        }
        BdpSystemPermissionRequester.removeAllProxy()
    }

    @Synchronized
    private fun initializePermissionsMap() {
        var field: Field
        // Reflection reads only the public fields of Manifest.permission, each expected to hold a
        // permission name.
        val fields = Manifest.permission::class.java.fields
        for (permissionField in fields) {
            field = permissionField
            var fieldValue: String? = null
            try {
                // The permission fields are static, so the receiver argument is ignored. If access
                // fails, or a field is not static (one a test host adds), null is added to the set.
                fieldValue = field["" ] as String
            } catch (ex: IllegalAccessException) {
                Log.e(TAG, "Could not access field", ex)
            } catch (ex: IllegalArgumentException) {
                Log.e(TAG, "Not a permission field", ex)
            }

            mPermissions.add(fieldValue)
        }
    }


    /**
    Requests the given permissions on the UI thread
     */
    private fun requestPermission(activity: Activity, permissions: Array<String>) {
        val updateTask = BdpPermissionRequestRunnable(this, activity, permissions)
        BdpManager.getInst().getService(BdpThreadService::class.java).runOnUIThread(updateTask)
    }

    /**
    Registers the action as pending for the given permissions
     */
    @Synchronized
    private fun addPendingAction(permissions: MutableSet<String>,
                                 action: PermissionRequestAction?) {
        // With a null action nothing is registered, but results still reach the listeners.
        if (action == null) {
            return
        }
        action.registerPermissions(permissions)
        mPendingActions.add(SoftReference(action))
    }

    @Synchronized
    private fun removePendingAction(action: PermissionRequestAction?) {
        for (softReference in mPendingActions) {
            // Matching is by identity. With a null action, a live entry is skipped, so only
            // collected references are removed.
            if (softReference.get() !== action && softReference.get() != null) {
                continue
            }
            mPendingActions.remove(softReference)
        }
    }

    /**
     * Results are matched to permissions by index. If results is shorter than permissions, the
     * indexing throws, the throwable is logged, and the remaining permissions are not reported.
     */
    @Synchronized
    fun notifyPermissionsChange(activity: Activity, permissions: Array<String>, results: IntArray) {
        try {
            val permissionsSize = permissions.size
            val resultSize = results.size

            var permanentlyDeniedPerms: MutableList<String>? = null
            for (i in permissions.indices) {
                val perm = permissions[i]
                var result  = results[i]
                var _deniedAndNeverAsk = false
                // A result counts as granted only if it is not DENIED and, on MIUI,
                // checkPermissionForMiUI also passes. For example, on MIUI a reported GRANTED that
                // fails that check is turned into DENIED and then tested for rationale.
                if (result != PackageManager.PERMISSION_DENIED &&
                    (!DevicesUtil.isMiui() || PermissionCompat.checkPermissionForMiUI(activity, perm))) {
                    _deniedAndNeverAsk = false
                } else {
                    // MIUI may report a grant that its own check does not confirm
                    if (result != PackageManager.PERMISSION_DENIED) {
                        result = PackageManager.PERMISSION_DENIED
                    }
                    // Denied with no rationale is treated as never-ask. These names are gathered
                    // so listeners get a single never-ask callback after the loop.
                    _deniedAndNeverAsk = !PermissionCompat.shouldShowRequestPermissionRationale(activity, perm)
                    if (_deniedAndNeverAsk) {
                        if (permanentlyDeniedPerms == null) {
                            permanentlyDeniedPerms = ArrayList()
                        }
                        permanentlyDeniedPerms.add(perm)
                    }
                }

                // Pending actions see each result first. The name then leaves mPendingRequests,
                // and only after that are the listeners told.
                invokeAndClearPendingActions(perm, result, _deniedAndNeverAsk)
                mPendingRequests.remove(perm)

                // Listeners get GRANTED only for PERMISSION_GRANTED; any other value, including a
                // MIUI override, is reported as DENIED.
                callbackPermissionResultListener(perm,
                    if (result == PackageManager.PERMISSION_GRANTED) ResultType.GRANTED else ResultType.DENIED)
            }

            if (permanentlyDeniedPerms != null) {
                // This passes the results array as received, so a grant overridden to DENIED on
                // MIUI still shows as granted in it.
                callbackPermissionNeverAsk(permissions, results, permanentlyDeniedPerms.toTypedArray())
            }
        } catch (throwable: Throwable) {
            AppBrandLogger.e(TAG, throwable)
        }
    }

    private fun invokeAndClearPendingActions(perm: String,
                                             result: Int,
                                             deniedAndNeverAsk: Boolean) {
        // Every pending action sees the result. Collected references and actions that return
        // true are removed; actions that return false stay pending.
        for (softReference in mPendingActions) {
            val action = softReference.get()
            if (action == null ||
                action.onResult(perm, result, deniedAndNeverAsk)) {
                // Drop a collected reference or an action that reports it is done
                mPendingActions.remove(softReference)
            }
        }
    }

    private fun callbackPermissionResultListener(perm: String, resultTypeBdp: ResultType) {
        // A collected listener is removed and skipped; each live listener is called in list order.
        if (mRequestPermissionResultListeners.isNotEmpty()) {
            for (softReference in mRequestPermissionResultListeners) {
                val listener = softReference.get()
                if (listener == null) {
                    mRequestPermissionResultListeners.remove(softReference)
                    continue
                }
                listener.onPermissionResult(perm, resultTypeBdp)
            }
        }
    }

    private fun callbackPermissionNeverAsk(requestPermissions: Array<String>,
                                           grantedResult: IntArray,
                                           deniedAndNeverAskPermissions: Array<String>) {
        if (mRequestPermissionResultListeners.isNotEmpty()) {
            for (softReference in mRequestPermissionResultListeners) {
                val listener = softReference.get()
                if (listener == null) {
                    mRequestPermissionResultListeners.remove(softReference)
                    continue
                }
                listener.onPermissionNeverAsk(requestPermissions, grantedResult, deniedAndNeverAskPermissions)
            }
        }
    }

    /**
     * Each name is classified by its current state: NOT_FOUND if it is not a platform permission,
     * DENIED if not granted, GRANTED otherwise. The loop stops at the first name whose onResult
     * returns true. For example, with {A, B, C}, if onResult returns true for B, then C reaches
     * neither the action nor the listeners. A null action stops the loop before any name is
     * reported.
     */
    private fun doPermissionWorkBeforeAndroidM(activity: Activity, permissions: Set<String>,
                                               action: PermissionRequestAction?) {
        for (perm in permissions) {
            var isHandled = false
            if (action == null) {
                break
            }
            try {
                when {
                    !mPermissions.contains(perm) -> {
                        callbackPermissionResultListener(perm, ResultType.NOT_FOUND)
                        isHandled = action.onResult(
                            perm,
                            ResultType.NOT_FOUND,
                            false)

                    }
                    PermissionCompat.checkSelfPermission(activity, perm) != PackageManager.PERMISSION_GRANTED -> {
                        callbackPermissionResultListener(perm, ResultType.DENIED)
                        isHandled = action.onResult(
                            perm,
                            ResultType.DENIED,
                            false)
                    }
                    else -> {
                        callbackPermissionResultListener(perm, ResultType.GRANTED)
                        isHandled = action.onResult(
                            perm,
                            ResultType.GRANTED,
                            false)
                    }
                }
            } catch (throwable: Throwable) {
                // A throwing callback is logged and the loop goes on to the next name, with
                // isHandled still false.
                val service = BdpManager.getInst().getService(BdpLogService::class.java)
                service?.e(TAG, StackUtil.getStackInfoFromThrowable(throwable, 0, 10))
            }
            if (isHandled) {
                break
            }
        }
        // Drop the pending action
        removePendingAction(action)
    }

    /**
    Get the list of permissions that need to initiate a request
     */
    private fun getPermissionsListToRequest(activity: Activity,
                                            permissions: Set<String>,
                                            action: PermissionRequestAction?): List<String> {
        // Each name has three outcomes: unknown names and granted names are reported now, and
        // denied names not already pending are collected for a system request.
        val permList: MutableList<String> = ArrayList(permissions.size)
        var canNotCallbackOnResult = false
        for (perm in permissions) {
            if (!mPermissions.contains(perm)) {
                callbackPermissionResultListener(perm, ResultType.NOT_FOUND)
                action?.onResult(perm, ResultType.NOT_FOUND, false)
                continue
            }
            if (!hasPermission(activity, perm)) {
                // A name already awaiting an answer is not asked again. The action stays
                // registered, so it gets that name's result when the earlier request is answered.
                if (mPendingRequests.contains(perm)) {
                    canNotCallbackOnResult = true
                    // A request for this permission is already pending
                    continue
                }
                permList.add(perm)
            } else {
                callbackPermissionResultListener(perm, ResultType.GRANTED)
                action?.onResult(perm, ResultType.GRANTED, false)
            }
        }
        // The action is dropped only when every name was answered here. If any name is being
        // requested or is still pending, it stays registered for notifyPermissionsChange.
        if (permList.isEmpty() && !canNotCallbackOnResult) {
            // Nothing left to request or wait for
            removePendingAction(action)
        }
        return permList
    }
}
