/*
 * Client-side PropertyStore that reaches HPropertiesMainService through ServiceBridge and calls
 * its IHPropertiesService methods. Each read passes getOrLoad a type default (empty string, false
 * or 0) and a lambda that yields null when no service is held. Writes go through callRemote and
 * pick a setter by the value's runtime type.
 */
package com.bytedance.hproperties

import android.os.IBinder
import android.os.IInterface

import com.bytedance.hprocess.bridge.ServiceBridge

class RemotePropertyStore : ServiceBridge<IInterface>(HPropertiesMainService::class.java), PropertyStore {
    /**
     * Stub.asInterface gives the local object when the binder lives in this process and a proxy
     * otherwise.
     */
    override fun asInterface(binder: IBinder): IInterface {
        return asService(binder)
    }

    protected fun asService(service: IBinder): IHPropertiesService {
        return IHPropertiesService.Stub.asInterface(service)
    }

    override fun getString(id: Int): String {
        return getOrLoad("") {
            (service as IHPropertiesService?)?.getString(id)
        }
    }

    override fun getBoolean(id: Int): Boolean {
        return getOrLoad(false) {
            (service as IHPropertiesService?)?.getBoolean(id)
        }
    }

    override fun getInt(id: Int): Int {
        return getOrLoad(0) {
            (service as IHPropertiesService?)?.getInt(id)
        }
    }

    override fun put(id: Int, value: Any) {
        callRemote {
            // Accepts only String, Boolean and Int, matching the three AIDL setters; any other
            // type throws IllegalAccessError inside callRemote.
            when (value) {
                is String -> (service as IHPropertiesService?)?.setString(id, value)
                is Boolean -> (service as IHPropertiesService?)?.setBoolean(id, value)
                is Int -> (service as IHPropertiesService?)?.setInt(id, value)
                else -> throw IllegalAccessError("not support $value type save yet")
            }
        }
    }
}
