/*
 * Plugin service contract for opening the classroom and test entrances, reporting login results
 * and handling coupons.
 */
package com.welsato.parent.module.classroom.api

import android.content.Context
import com.welsato.common.service.PluginService

interface IClassRoomService : PluginService {

    fun goClassRoomEntrance(context: Context, fromPage: String = "")

    fun goTestEntrance(context: Context)

    fun sendLoginResult(isSuccess: Boolean)

    fun requestCoupons()

    fun getAvailableCouponsCount(): Int
}
