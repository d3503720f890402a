/*
 * Reports a user group request's success or one of five failure kinds, including the parameters
 * that failed.
 */
package com.bytedance.bdp.app.minigame.business.social.rank

interface UserGroupCallback {

  fun onSucceed()

  fun onServerError(errorMessage: String, errorCode:Int)

  fun onNullResult()

  fun onUserGroupParamError(session: String?, aId: String?, appId: String?)

  fun onInternalFailed(extraMsg: String)

  fun onException(e: Throwable)
}
