/*
 * Carries a stat request for one path and its outcome, which pairs a result type with a JSON stat
 * object.
 */
package com.bytedance.bdp.appbase.service.protocol.file.entity

import org.json.JSONObject

class StatFileEntity {

    data class Request(@JvmField val path: String) {
        override fun toString(): String {
            return "StatFileEntity.Request(path='$path')"
        }
    }

    class Result(type: ResultType) : BaseResult(type) {
        // FileStat
        var stat: JSONObject? = null
        /**
         * The stat object stays null unless this constructor supplies it.
         */
        constructor(type: ResultType, stat: JSONObject) : this(type) {
            this.stat = stat
        }

        override fun toString(): String {
            return "StatFileEntity.Result(type=${type}, stat=${stat})"
        }
    }
}
