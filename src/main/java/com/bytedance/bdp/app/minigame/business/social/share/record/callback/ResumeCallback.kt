/*
 * Single success notification for resuming; like pause, it defines no failure method.
 */
package com.bytedance.bdp.app.minigame.business.social.share.record.callback

interface ResumeCallback {

  fun onSucceed()
}
