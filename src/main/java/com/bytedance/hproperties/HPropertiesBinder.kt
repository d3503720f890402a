/*
 * Server side of the IHPropertiesService binder interface: each incoming setter or getter is
 * passed straight to PropertyStoreRouter. Remote calls therefore land in whichever delegate the
 * router chose in the process hosting this binder.
 */
package com.bytedance.hproperties

class HPropertiesBinder : IHPropertiesService.Stub() {
    private val store = PropertyStoreRouter

    override fun setBoolean(id: Int, value: Boolean) {
        store.put(id, value)
    }

    override fun setString(id: Int, value: String) {
        store.put(id, value)
    }

    override fun setInt(id: Int, value: Int) {
        store.put(id, value)
    }

    override fun getInt(id: Int): Int {
        return store.getInt(id)
    }

    override fun getString(id: Int): String {
        return store.getString(id)
    }

    override fun getBoolean(id: Int): Boolean {
        return store.getBoolean(id)
    }
}
