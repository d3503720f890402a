/*
 * Connects the mini-app storage API to key-value stores scoped by the app's appId. The inner flag
 * picks the store: true selects InternalStorage, false selects Storage. Writes, removals and
 * clears are also reported to RemoteDebugManager. Results are returned as result objects with
 * numeric codes rather than thrown errors. When a write hits a limit, the limit is formatted as a
 * megabyte figure for the message.
 */
package com.tt.miniapp.base.storage

import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.service.protocol.storage.StorageService
import com.bytedance.bdp.appbase.service.protocol.storage.entity.BaseStorageResult
import com.bytedance.bdp.appbase.service.protocol.storage.entity.GetStorageInfoResult
import com.bytedance.bdp.appbase.service.protocol.storage.entity.GetStorageResult
import com.tt.miniapp.debug.RemoteDebugManager
import com.tt.miniapp.storage.InternalStorage
import com.tt.miniapp.storage.Storage
import com.tt.miniapp.storage.kv.KeyValueStorage
import com.tt.miniapp.storage.kv.SetValueResult
import com.tt.miniapp.util.AppIdUtil
import org.json.JSONArray
import java.text.DecimalFormat

class StorageServiceImpl(context: BdpAppContext) : StorageService(context) {
    override fun onDestroy() {

    }

    /**
     * Warms the non-inner store by reading a fixed key, then preloads this app's data in that
     * store. The preload is skipped when there is no appId.
     */
    override fun preHotStorage() {
        getStorage("__pre_hot_sp__", false)
        val appId = appContext.appInfo.appId
        if (appId != null) {
            getKvStorage(false).preload(appId)
        }
    }

    override fun getStorage(key: String, inner: Boolean): GetStorageResult {
        val storage = getKvStorage(inner)
        val appId = appContext.appInfo.appId
        val data = storage.getValue(appId, key)
        val dataType = storage.getType(appId, key)
        // If either the value or its type is missing, the result is a failure with an empty string
        // typed "String", never a half-filled result.
        return if (data == null || dataType == null) {
            GetStorageResult(false, "", "String")
        } else {
            GetStorageResult(true, data, dataType)
        }
    }

    override fun getStorageInfo(inner: Boolean): GetStorageInfoResult {
        val storage = getKvStorage(inner)
        val appId = appContext.appInfo.appId
        val currentSize = AppIdUtil.parseSize(storage.getCurrentSize(appId), true)
        val limitSize = AppIdUtil.parseSize(storage.getTotalLimit(appId), true)
        // Keys come from the same store as the sizes. Without an appId the list is empty.
        val keys = appId?.let { JSONArray(storage.getKeys(it)) } ?: JSONArray()
        val keyList = mutableListOf<String>()
        var argIndex = 0;
        val argsLength = keys.length()
        // Copies the JSON key array into a plain list in order. Any entry that is not a string is
        // converted with optString.
        while (argIndex < argsLength) {
            val key = keys.optString(argIndex)
            keyList.add(key)
            argIndex += 1
        }
        return GetStorageInfoResult(true, currentSize, limitSize, keyList)
    }

    override fun removeStorage(key: String, inner: Boolean): BaseStorageResult {
        getKvStorage(inner).remove(appContext.appInfo.appId, key)
        appContext.getService(RemoteDebugManager::class.java).notifyRemoveRemoteStorage(key, true)
        return BaseStorageResult(true)
    }

    override fun setStorage(key: String, data: String, dataType: String, inner: Boolean): BaseStorageResult {
        val storage = getKvStorage(inner)
        val appId = appContext.appInfo.appId
        val setStorageRet: SetValueResult
        // In remote debug the old value is read before the write, so the debugger gets both old
        // and new values and learns whether the write returned OK.
        if (appContext.getService(RemoteDebugManager::class.java).isRemoteDebug) {
            val pre = storage.getValue(appId, key)
            setStorageRet = storage.setValue(appId, key, data, dataType)
            appContext.getService(RemoteDebugManager::class.java)
                .notifyUpdateRemoteStorage(key, pre, data, setStorageRet == SetValueResult.OK)
        } else {
            setStorageRet = storage.setValue(appId, key, data, dataType)
        }

        // Codes: 2 means the single-item limit was hit, 3 means the app's total limit was hit, and
        // both carry the limit as megabytes. Any other non-OK outcome maps to 4 with an empty
        // message.
        return when (setStorageRet) {
            SetValueResult.OK -> BaseStorageResult(true)
            SetValueResult.ITEM_LIMIT -> BaseStorageResult(
                2,
                formatBytes(storage.getItemLimit(appId))
            )
            SetValueResult.TOTAL_LIMIT -> BaseStorageResult(
                3,
                formatBytes(storage.getTotalLimit(appId))
            )
            SetValueResult.FAIL -> BaseStorageResult(4, "")
            else -> BaseStorageResult(4, "")
        }
    }

    /**
     * Like removeStorage, this reports success to both the caller and the remote debugger without
     * checking the store's outcome.
     */
    override fun clearStorage(inner: Boolean): BaseStorageResult {
        getKvStorage(inner).clear(appContext.appInfo.appId)
        appContext.getService(RemoteDebugManager::class.java).notifyClearRemoteStorage(true)
        return BaseStorageResult(true)
    }


    /**
     * The parameter receives the caller's inner flag: true returns the internal store and false
     * returns the general one.
     */
    private fun getKvStorage(sync: Boolean): KeyValueStorage {
        return if (sync)
            InternalStorage.getStorage()
        else
            Storage.getStorage()
    }

    /**
     * Whole megabytes print with no decimals, for example 10485760 gives "10". Any other size
     * prints with one decimal: 1572864 gives "1.5" and 500000 (about 0.477) gives "0.5". No unit
     * is appended.
     */
    private fun formatBytes(numBytes: Long): String {
        val MB = 1024 * 1024
        return if ((numBytes >= MB && numBytes % MB == 0L)) (numBytes / MB).toString() else {
            DecimalFormat("0.0").format(numBytes / 1024.toDouble() / 1024.toDouble())
        }
    }
}
