/*
 * Holds the outcome of creating a follow button: a result type plus an optional button id and a
 * message. The constructors differ only in how many of these they fill in; whatever is left out
 * keeps its default.
 */
package com.bytedance.bdp.appbase.service.protocol.hostRelated.entity

class CreateFollowButtonEntity {

    class Result(type: ResultType) : BaseResult(type) {
        var buttonId: String? = null
        /**
         * Stays an empty string unless the three-argument constructor supplies a message.
         */
        var msg: String = ""

        constructor(type: ResultType, buttonId: String?) : this(type) {
            this.buttonId = buttonId
        }

        constructor(type: ResultType, buttonId: String?, msg: String) : this(type) {
            this.buttonId = buttonId
            this.msg = msg
        }

        override fun toString(): String {
            return "GetFileInfoEntity.Result(type=${type}, buttonId=${buttonId})"
        }
    }
}
