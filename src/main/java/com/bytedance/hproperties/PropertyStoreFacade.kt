/*
 * Entry point for outside callers that forwards every call unchanged to PropertyStoreRouter.
 * PublishedApi lets public inline functions reference this internal object.
 */
package com.bytedance.hproperties

/**
 * 给外部使用的入口，直接转发给router
 */
@PublishedApi
internal object PropertyStoreFacade : PropertyStore {
    /**
     * Returns the object itself, giving callers an instance-style accessor.
     */
    val instance: PropertyStoreFacade get() = this
    private val router = PropertyStoreRouter

    override fun put(id: Int, value: Any) {
        router.put(id, value)
    }

    override fun getBoolean(id: Int): Boolean {
        return router.getBoolean(id)
    }

    override fun getInt(id: Int): Int {
        return router.getInt(id)
    }

    override fun getString(id: Int): String {
        return router.getString(id)
    }
}
