package com.tt.miniapp.follow

/** The message of a follow error: the procedure's code, the server's own code when it gave one, and why. */
object FollowErrorFormatter {
    @JvmStatic
    fun format(errorCode: Int, errMsg: String?): String = "errCode:$errorCode, errMsg:$errMsg"

    @JvmStatic
    fun format(errorCode: Int, serverCode: Int, errMsg: String?): String =
        "errCode:$errorCode, serverCode:$serverCode, errMsg:$errMsg"
}
