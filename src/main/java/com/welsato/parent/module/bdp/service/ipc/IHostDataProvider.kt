/*
 * Declares a second view of the same HostDataProvider remote name and target. Here each method
 * returns a nullable Call<String> instead of the string itself, and all three are marked @Cache.
 */
package com.welsato.parent.module.bdp.service.ipc

import com.bytedance.bdp.bdpbase.ipc.Call
import com.bytedance.bdp.bdpbase.ipc.IpcInterface
import com.bytedance.bdp.bdpbase.ipc.annotation.Cache
import com.bytedance.bdp.bdpbase.ipc.annotation.RemoteInterface
import com.welsato.parent.module.bdp.service.ipc.impl.HostDataProviderImpl

@RemoteInterface(value = "HostDataProvider", target = HostDataProviderImpl::class)
interface IHostDataProvider : IpcInterface {
    @Cache
    fun getUserData(): Call<String>?

    @Cache
    fun getCookie(): Call<String>?

    @Cache
    fun getSettings(key: String): Call<String>?
}
