/*
 * Declares the IPC interface registered as HostDataProvider, with HostDataProviderImpl as its
 * target. It returns user data, cookies and settings as strings. Each method is marked @Cache, and
 * the first two may throw JSONException.
 */
package com.welsato.parent.module.bdp.service.ipc

import com.bytedance.bdp.bdpbase.ipc.IpcInterface
import com.bytedance.bdp.bdpbase.ipc.annotation.Cache
import com.bytedance.bdp.bdpbase.ipc.annotation.RemoteInterface
import com.welsato.parent.module.bdp.service.ipc.impl.HostDataProviderImpl

import org.json.JSONException

@RemoteInterface(value = "HostDataProvider", target = HostDataProviderImpl::class)
interface HostDataProvider : IpcInterface {
    @Cache
    @Throws(JSONException::class)
    fun getUserData(): String

    @Cache
    @Throws(JSONException::class)
    fun getCookie(): String

    @Cache
    fun getSettings(key: String): String
}
