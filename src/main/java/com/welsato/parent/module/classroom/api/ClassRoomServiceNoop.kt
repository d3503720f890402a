/*
 * Implements IClassRoomService by doing nothing: navigation, login and coupon calls return at
 * once. init and the coupon count only write a debug log line.
 */
package com.welsato.parent.module.classroom.api

import android.content.Context
import com.bytedance.i18n.claymore.ClaymoreNoop
import com.welsato.common.base.log.HLogger

@ClaymoreNoop
class ClassRoomServiceNoop : IClassRoomService {

    override fun mustInitInMainThread(): Boolean {
        return super.mustInitInMainThread()
    }

    override fun init() {
        HLogger.tag("ClassRoomServiceNoop").d("initOnlineClassroom ")
    }

    override fun goClassRoomEntrance(context: Context, fromPage: String) {
    }

    override fun goTestEntrance(context: Context) {
    }

    override fun sendLoginResult(isSuccess: Boolean) {
    }

    override fun requestCoupons() {
    }

    override fun getAvailableCouponsCount(): Int {
        HLogger.tag("ClassRoomServiceNoop").d("getAvailableCouponsCount")
        // With no classroom support, callers always see zero coupons.
        return 0
    }

}
