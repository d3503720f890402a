/*
 * Implementation of IUserCenterService, marked @ClaymoreNoop, in which every method has an empty
 * body: nothing is loaded or launched, and no callback block is ever invoked.
 */
package com.welsato.android.h.parent.module.usercenter.api

import android.app.Activity
import android.net.Uri
import com.bytedance.i18n.claymore.ClaymoreNoop

@ClaymoreNoop
class UserCenterServiceNoop : IUserCenterService {

    override fun getDeviceEntrance(block: (hasDevice: Boolean) -> Unit) {
    }

    override fun getFeedBackRedDot(block: (hasNew : Boolean) -> Unit) {
    }

    /**
     * The null default for linkUri comes from the interface, because a Kotlin override cannot
     * restate default values.
     */
    override fun startStepActivity(activity: Activity, linkUri: Uri?) {
    }

    override fun loadUserCounter() {
    }

    /**
     * block is never called, so a caller that waits on its result gets no answer.
     */
    override fun loadUserInfo(block : (result : Boolean) -> Unit) {
    }

    override fun startShareAppActivity(activity: Activity) {

    }

    override fun startUserInfoUIBySchema(activity: Activity) {
    }

    override fun startAvatarChooserForResult(activity: Activity, requestCode: Int) {
    }

    override fun startSettingActivity(activity: Activity) {
    }
}
