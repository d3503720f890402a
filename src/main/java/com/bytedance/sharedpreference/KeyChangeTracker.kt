/*
 * Tells the store's own writes from outside changes: a change notice for a key marked set consumes
 * that mark, and otherwise the key is flagged for a reload.
 */
package com.bytedance.sharedpreference

class KeyChangeTracker {
    private val setKeys = mutableSetOf<String>()
    private val removedKeys = mutableSetOf<String>()

    fun hasRemovedKey(key: String? = null): Boolean {
        return key?.let { removedKeys.contains(it) } ?: removedKeys.isNotEmpty()
    }

    fun markKeySet(key: String) {
        setKeys.add(key)
        removedKeys.remove(key)
    }

    fun markKeyRemoved(key: String) {
        if (!setKeys.remove(key)) {
            removedKeys.add(key)
        }
    }

    fun clearRemovedKeys() {
        removedKeys.clear()
    }
}
