/*
 * Reports starting a recording as success, a CallbackType reason with an optional message, or an
 * exception; the enum also holds SUCCESS and EXCEPTION.
 */
package com.bytedance.bdp.app.minigame.business.social.share.record.callback

interface StartCallback {

  fun onSucceed()

  fun onFailed(callbackType: CallbackType, extraMsg: String?)

  fun onException(e: Throwable)

  enum class CallbackType {
    ILLEGAL_RECORDABLE_PARAM,//参数不合法
    NO_RECORD_PERMISSION,    //无录屏权限
    HAS_START_RECORD,        //重复启动
    ILLEGAL_VIDEO_PATH,      //录屏文件路径异常
    NOT_READY_RECORD,
    INTERNAL_ERROR,          //内部错误
    SUCCESS,

    /**
     * 启动录屏：内部执行异常
     */
    EXCEPTION
  }
}
