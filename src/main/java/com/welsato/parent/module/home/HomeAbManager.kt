/*
 * Decides which home-page A/B group the app uses and keeps it in HomePagePrefs. fetchUgcSettings
 * first stores group 2 when no group is saved, then requests UGC settings asynchronously. On
 * success the callback saves the server's group and tells Flutter whether the new home page
 * applies. It then logs the stored group on both success and failure.
 */
package com.welsato.parent.module.home

import com.bytedance.rpc.RpcException
import com.bytedance.rpc.callback.RpcCallback
import com.welsato.common.base.log.HLogger
import com.welsato.h.ugc.proto.PB_Ugc
import com.welsato.h.ugc_service.proto.Pb_UGC_Service
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.basebiz.ext.log
import com.welsato.parent.module.basebiz.store.sp.HomePagePrefs
import com.welsato.parent.module.flutter.api.IFlutterService

object HomeAbManager {

    private var groupTwo = 2

    private var groupTen = 10

    fun getGroupTwo(): Int {
        return groupTwo
    }

    fun fetchUgcSettings() {
        initDefaultGroup()
        Pb_UGC_Service.ugcSettingAsync(
            PB_Ugc.UgcSettingReq(),
            UgcSettingCallback()
        )
    }

    fun handleUgcSetting(resp: PB_Ugc.UgcSettingResp) {
        val fullAmountGroup = resp.fullAmountGroup
        val group = HomePagePrefs.instance.homeABGroup
        // A fullAmountGroup of 0 keeps the stored group. For example, 10 saves 10, sets
        // isCourseNewHome true and sends new_home_page=true.
        if (fullAmountGroup != 0) {
            saveGroup(fullAmountGroup)
            load(IFlutterService::class.java)
                .notifyFlutter(
                    "update_home_page_style",
                    hashMapOf("new_home_page" to (fullAmountGroup == 10))
                )
        } else {
            // Re-saving the stored group reapplies isCourseNewHome for it.
            saveGroup(group)
            load(IFlutterService::class.java)
                .notifyFlutter(
                    "update_home_page_style",
                    hashMapOf("new_home_page" to (group == 10))
                )
        }
        // The group logged here is the value read before saving, so it can differ from what was
        // just stored.
        HLogger.tag("HomeABManager")
            .i {
                "HomeABManager onUgcSettingsGetSuccess group：" +
                        "$group fullAmountGroup:$fullAmountGroup"
            }
    }

    /**
     * Runs before the request, so on a first launch the failure path logs group2 rather than the
     * unset -1.
     */
    private fun initDefaultGroup() {
        // 没有实验数据时，默认写入分组2
        if (HomePagePrefs.instance.homeABGroup != -1) {
            return
        }
        saveGroup(groupTwo)
        HLogger.tag("HomeABManager").i { "HomeABManager divideGroups group:" + getGroupTwo() }
    }

    /**
     * Groups other than 2 or 10 are stored but leave isCourseNewHome unchanged.
     */
    private fun saveGroup(group: Int) {
        HomePagePrefs.instance.homeABGroup = group
        if (group == groupTwo) {
            HomePagePrefs.instance.isCourseNewHome = false
        } else if (group == groupTen) {
            HomePagePrefs.instance.isCourseNewHome = true
        }
    }

    class UgcSettingCallback : RpcCallback<PB_Ugc.UgcSettingResp> {
        override fun onSuccess(resp: PB_Ugc.UgcSettingResp) {
            handleUgcSetting(resp)
            logAbTestGroup()
        }

        /**
         * A failure leaves the stored group as it was, so the log reports the default or the
         * previous group.
         */
        override fun onFailure(exception: RpcException) {
            logAbTestGroup()
            HLogger.tag("HomeABManager").e(exception) { "HomeABManager fetchUgcSettingsWhenStartUp onFailure " }
        }
    }

    private fun logAbTestGroup() {
        val group = HomePagePrefs.instance.homeABGroup
        log(
            "target_main_abtest_did", "ab_group" to when (group) {
                groupTwo -> "group2"
                groupTen -> "group10"
                else -> ""
            }
        )
    }
}
