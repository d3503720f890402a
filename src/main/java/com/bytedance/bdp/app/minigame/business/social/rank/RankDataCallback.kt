/*
 * Receives a rank request's result string or one of three failure kinds.
 */
package com.bytedance.bdp.app.minigame.business.social.rank

interface RankDataCallback {

  fun onSucceed(result: String)

  fun onRequestFail()

  fun onInternalFailed(extraMsg: String)

  fun onException(e: Throwable)
}
