/*
 * Holds the session and ttcode query values for a phone-number request, plus hostUrl and path,
 * which may be set after construction.
 */
package com.bytedance.bdp.netapi.apt.miniapp.service

public class PhoneNumberParams {
    @JvmField
    public val querySession: String
    @JvmField
    public val queryTtcode: String
    @JvmField
    public var hostUrl: String? = null
    @JvmField
    public var path: String? = null

    public constructor(querySession: String, queryTtcode: String) {
        this.querySession = querySession
        this.queryTtcode = queryTtcode
    }

    /**
     * Returns the message for the first empty value, checking querySession before queryTtcode, or
     * null when both are filled; hostUrl and path are not checked.
     */
    public fun paramErrMsg(): String? {
        if (querySession.isEmpty()) {
            return "querySession is empty!"
        }
        if (queryTtcode.isEmpty()) {
            return "queryTtcode is empty!"
        }

        return null
    }
}
