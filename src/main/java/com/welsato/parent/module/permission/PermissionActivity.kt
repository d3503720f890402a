/*
 * requestPermission stores the config and callback in a static map under a fresh integer key, then
 * starts this activity with that key. onCreate looks the pair up and asks the system for the
 * config's permissions. onRequestPermissionsResult removes the pair, finishes the activity and
 * calls the callback once. A key that is not in the map, such as after the process is recreated
 * with an empty map, finishes the activity without any callback.
 */
package com.welsato.parent.module.permission

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle

/**
 * The window that asks the system for the permissions of one HPermission request and reports the
 * outcome to its callback: granted when every permission was given, else the list of denied ones.
 */
class PermissionActivity : Activity() {

    interface PermissionCallback {
        fun onGranted()

        fun onDenied(deniedList: List<String>)
    }

    private var requestKey = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestKey = intent.getIntExtra(EXTRA_KEY, -1)
        val request = pending[requestKey]
        if (request == null) {
            finish()
            return
        }
        // The request code is always 1, and the result handler does not check it.
        requestPermissions(request.first.permissions.toTypedArray(), REQUEST_CODE)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Removing the pair means a key's callback runs at most once; a later result for the same
        // key returns early.
        val request = pending.remove(requestKey) ?: return
        // An empty permissions array, as for an interrupted request, counts every requested
        // permission as denied. Otherwise a permission is denied when its grant result is missing
        // or not GRANTED; for example, [CAMERA, RECORD_AUDIO] with [0, -1] gives [RECORD_AUDIO].
        val denied = if (permissions.isEmpty()) request.first.permissions.toList() else permissions.filterIndexed { i, _ ->
            grantResults.getOrNull(i) != PackageManager.PERMISSION_GRANTED
        }
        // The activity finishes before the callback runs, so the callback is not bound to this
        // window.
        finish()
        if (denied.isEmpty()) {
            request.second.onGranted()
        } else {
            request.second.onDenied(denied)
        }
    }

    companion object {
        private const val EXTRA_KEY = "permission_request_key"
        private const val REQUEST_CODE = 1
        private var nextKey = 0
        private val pending = HashMap<Int, Pair<PermissionConfig, PermissionCallback>>()

        fun requestPermission(context: Context, config: PermissionConfig, callback: PermissionCallback) {
            // Keys count up from 0 and are not reused within the process.
            val key = nextKey++
            pending[key] = config to callback
            val intent = Intent(context, PermissionActivity::class.java).putExtra(EXTRA_KEY, key)
            // Starting an activity from a context that is not an activity needs a new task.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
