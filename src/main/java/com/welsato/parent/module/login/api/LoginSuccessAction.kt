/*
 * Callback contract for running custom steps with an Activity after login succeeds.
 */
package com.welsato.parent.module.login.api

import android.app.Activity

interface LoginSuccessAction {
  /**
   * 登录成功后的处理方法
   */
  fun onLoginSuccess(activity: Activity)
}
