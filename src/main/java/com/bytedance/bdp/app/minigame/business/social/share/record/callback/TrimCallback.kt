/*
 * Reports trimming a recorded video. Unlike StopCallback, success gives a path with a nullable
 * duration, and failure gives a CallbackType reason.
 */
package com.bytedance.bdp.app.minigame.business.social.share.record.callback

interface TrimCallback {

  fun onSucceed(videoPath: String, videoDuration: Int?)

  fun onFailed(callbackType: CallbackType, extraMsg: String?)

  fun onException(e: Throwable)

  enum class CallbackType {
    ILLEGAL_TRIM_PARAM,        //trim请求参数本身不合法，例如开始时间大于结束时间
    ILLEGAL_VIDEO_PATH_PARAM,  //录样片路径本身不合法，例如非有效路径
    ILLEGAL_RANGE_PARAM,       //trim操作的范围参数非法，不在有效范围内
    INTERNAL_ERROR,            //内部错误
    SUCCESS,

    /**
     * 录屏trim：内部执行异常
     */
    EXCEPTION
  }
}
