/*
 * Supplies a Long version, which UserSharedPreferences fills from a user-id callback.
 */
package com.welsato.common.store

interface UserIdProvider {
    fun getVersion(): Long
}
