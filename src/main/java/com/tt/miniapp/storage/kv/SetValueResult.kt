package com.tt.miniapp.storage.kv

/**
 * The outcome of storing a value: stored, over the one-item limit, over the app's whole limit, or
 * not written.
 */
enum class SetValueResult {
    OK, ITEM_LIMIT, TOTAL_LIMIT, FAIL
}
