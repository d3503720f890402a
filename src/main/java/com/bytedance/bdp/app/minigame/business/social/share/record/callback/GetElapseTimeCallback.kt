/*
 * Receives a recording's elapsed time as a Long, or the exception raised.
 */
package com.bytedance.bdp.app.minigame.business.social.share.record.callback

interface GetElapseTimeCallback {

  fun onSucceed(elapseTime: Long)

  fun onException(e: Throwable)
}
