/*
 * Holds three query strings and reports the first one that is empty.
 */
package com.bytedance.bdp.netapi.apt.miniapp.service

class SortCollectParams(@JvmField val queryAppid: String, @JvmField val queryPivotappid: String, @JvmField val queryIsbefore: String) {
    /**
     * The checks run in the order queryAppid, queryPivotappid, queryIsbefore, so with all three
     * empty only "queryAppid is empty!" is returned.
     */
    fun paramErrMsg(): String? {
        if (queryAppid.isEmpty()) {
            return "queryAppid is empty!"
        }
        if (queryPivotappid.isEmpty()) {
            return "queryPivotappid is empty!"
        }
        if (queryIsbefore.isEmpty()) {
            return "queryIsbefore is empty!"
        }
        return null
    }
}
