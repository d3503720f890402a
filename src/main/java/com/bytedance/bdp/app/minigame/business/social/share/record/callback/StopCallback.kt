/*
 * Reports stopping a recording: success gives the video path and an Int duration, and failure
 * gives a CallbackType reason and optional message.
 */
package com.bytedance.bdp.app.minigame.business.social.share.record.callback

interface StopCallback {

  fun onSucceed(videoPath: String, videoDuration: Int)

  fun onFailed(callbackType: CallbackType, extraMsg: String?)

  fun onException(e: Throwable)

  enum class CallbackType {
    NO_RECORD_PERMISSION,  //无录屏权限
    NOT_START_RECORD,      //未开始录屏
    INTERNAL_ERROR,        //内部错误
    SUCCESS,

    /**
     * 停止录屏：内部执行异常
     */
    EXCEPTION
  }
}
