/*
 * Pairs a DAO class key with a way to fetch that DAO from HDatabase.
 */
package com.welsato.parent.module.basebiz.store.db

interface DaoGetter<T> {
    val clazz: Class<*>
    fun get(database: HDatabase): T
}
