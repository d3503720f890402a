/*
 * Holds boolean flags keyed by group-id string in a single in-memory map on this object; an id
 * with no entry, or with a non-Boolean value, reads back as false.
 */
package com.welsato.parent.module.discover.detail

object ArticleFlagStore {

    private val flags = mutableMapOf<String, Any>()

    fun setFlag(groupId: String, b: Boolean) {
        flags[groupId] = b
    }

    fun getFlag(groupId: String) = flags[groupId] as? Boolean ?: false

}
