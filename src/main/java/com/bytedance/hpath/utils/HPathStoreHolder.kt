/*
 * Forwards version access to the store last passed to setStore; with none set, getVersion returns
 * 0 and setVersion does nothing.
 */
package com.bytedance.hpath.utils

object HPathStoreHolder : HPathStore {

    private var delegate: HPathStore? = null

    fun setStore(store: HPathStore) {
        delegate = store
    }

    override fun getVersion(): Int = delegate?.getVersion() ?: 0

    override fun setVersion(version: Int) {
        delegate?.setVersion(version)
    }
}
