/*
 * Process-wide store that forwards all reads and writes to one delegate, obtained from
 * StoreSelector.execute. The selector offers a binder-backed RemotePropertyStore as primary and an
 * in-memory SparseArrayStore as fallback. Its shouldRunLocal reports true when ProcessSwitch is
 * disabled.
 */
package com.bytedance.hproperties

import com.bytedance.hprocess.DualPathTask
import com.bytedance.hprocess.common.ProcessSwitch

object PropertyStoreRouter : PropertyStore {
    /**
     * Evaluated once, when the object is first initialized; a later change to ProcessSwitch does
     * not replace the delegate.
     */
    private val delegate = StoreSelector.execute()

    override fun put(id: Int, value: Any) {
        delegate.put(id, value)
    }

    override fun getBoolean(id: Int): Boolean {
        return delegate.getBoolean(id)
    }

    override fun getInt(id: Int): Int {
        return delegate.getInt(id)
    }

    override fun getString(id: Int): String {
        return delegate.getString(id)
    }

    // 按当前进程选择本地存储或跨进程桥接
    object StoreSelector : DualPathTask<PropertyStore>() {
        private val propertiesImpl by lazy { SparseArrayStore() }
        private val propertiesBridge by lazy { RemotePropertyStore() }

        override fun primary(): PropertyStore {
            return propertiesBridge
        }

        override fun fallback(): PropertyStore {
            return propertiesImpl
        }

        /**
         * For example, with ProcessSwitch disabled this returns true, and with it enabled it
         * returns false.
         */
        override fun shouldRunLocal(): Boolean {
            return !ProcessSwitch.instance.isEnabled
        }
    }
}
