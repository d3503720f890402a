/*
 * Declares user-center operations: loaders that report their outcome through a callback block, and
 * launchers that open screens from a given Activity.
 */
package com.welsato.android.h.parent.module.usercenter.api

import android.app.Activity
import android.net.Uri

interface IUserCenterService {

    fun loadUserCounter()

    fun loadUserInfo(block : (result : Boolean) -> Unit)

    fun getFeedBackRedDot(block: (hasNew : Boolean) -> Unit)
    
    /**
     * linkUri defaults to null, so callers may leave it out.
     */
    fun startStepActivity(activity: Activity, linkUri: Uri? = null)

    fun getDeviceEntrance(block: (hasDevice: Boolean) -> Unit)

    fun startShareAppActivity(activity: Activity)

    fun startAvatarChooserForResult(activity: Activity, requestCode: Int)

    fun startUserInfoUIBySchema(activity: Activity)

    fun startSettingActivity(activity: Activity)
}
