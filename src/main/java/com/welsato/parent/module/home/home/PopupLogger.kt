/*
 * Sends tracking events for home-page popups through the given ITrackHandler. The ad popup show
 * event also keeps a per-day show counter, stored as JSON in DefaultSharedPs.popupAdIndexModel.
 * The first show of a day stores index 1 with the current time, and later shows on that day
 * increment it. The open and close click events read the stored index back without changing it, so
 * they report the index of the latest show. The other methods only forward their arguments as
 * event fields.
 */
package com.welsato.parent.module.home.home

import com.welsato.common.track.ITrackHandler
import com.welsato.common.utils.DateUtil
import com.welsato.common.utils.custom.GsonUtils
import com.welsato.parent.module.basebiz.ext.log
import com.welsato.parent.module.basebiz.store.sp.DefaultSharedPs
import com.welsato.parent.module.home.model.PopupAdData
import com.welsato.parent.module.home.model.PopupAdIndexModel
import java.util.Calendar
import java.util.Locale

class PopupLogger(private val handler: ITrackHandler) {
    /**
     * 活动弹窗 - 展示
     */
    fun logPopupShow(data: PopupAdData,logId: String) {
        // Sent as the strings "yes" or "no", not as a boolean.
        val isCommercial = if (data.isCommercial) "yes" else "no"
        var popupAdIndex = 1
        // 获取本地存储中的索引模型，如果为空则初始化
        val popupAdIndexModelSP = DefaultSharedPs.popupAdIndexModel
        // Nothing stored yet: index 1 is saved with the current time, and the event reports 1.
        if (popupAdIndexModelSP.isEmpty()) {
            val nowCalendar = Calendar.getInstance(Locale.CHINA).timeInMillis
            val newPopupAdIndexModel = PopupAdIndexModel(popupAdIndex, nowCalendar)
            DefaultSharedPs.popupAdIndexModel = GsonUtils.toJson(newPopupAdIndexModel)
        } else {
            // If the stored JSON cannot be parsed into a model, a fresh one with index 1 and the
            // current time is used.
            var popupAdIndexModel = GsonUtils.from(DefaultSharedPs.popupAdIndexModel, PopupAdIndexModel::class.java)?: run {
                PopupAdIndexModel(popupAdIndex, Calendar.getInstance(Locale.CHINA).timeInMillis)
            }

            // 监测标记日期是否为今天
            val cachePopupAdRefreshTime = popupAdIndexModel.popupAdRefreshTime
            // Despite its name, this is true when the stored time falls on the same China day as
            // now; for example, a stored index of 3 from earlier today becomes 4, while one from
            // yesterday resets to 1.
            val isNewCalendar = DateUtil.isSameDayInChina(Calendar.getInstance(Locale.CHINA).timeInMillis, cachePopupAdRefreshTime)
            if (isNewCalendar) {
                // A same-day increment keeps the original timestamp; the time is only refreshed
                // when the day changes.
                popupAdIndexModel.popupAdIndex += 1
                popupAdIndex = popupAdIndexModel.popupAdIndex
            } else {
                popupAdIndex = 1
                popupAdIndexModel = PopupAdIndexModel(popupAdIndex, Calendar.getInstance(Locale.CHINA).timeInMillis)
            }
            // Written back after every show, so the next show and the click events see the updated
            // index.
            DefaultSharedPs.popupAdIndexModel = GsonUtils.toJson(popupAdIndexModel)
        }
        log("popup_window_show", handler,
            "banner_id" to data.bannerId,
            "img_uri" to data.imgUri,
            "scheme" to data.scheme,
            "index" to popupAdIndex,
            "advertise_topic" to data.advertiseTopic,
            "is_commercial" to isCommercial,
            "ad_item_id" to data.adItemId,
            "req_id" to data.reqId,
            "log_id" to logId,
        )
    }

    /**
     * 活动弹窗 - 点击
     */
    fun logPopupOpenClick(data: PopupAdData,logId: String) {
        val isCommercial = if (data.isCommercial) "yes" else "no"
        // This is null when nothing is stored or the JSON cannot be parsed, and the event's index
        // is then null.
        val popupAdIndexModel = GsonUtils.from(DefaultSharedPs.popupAdIndexModel, PopupAdIndexModel::class.java)
        log("popup_window_click", handler,
            "banner_id" to data.bannerId,
            "click_type" to "open",
            "img_uri" to data.imgUri,
            "scheme" to data.scheme,
            "index" to popupAdIndexModel?.popupAdIndex,
            "advertise_topic" to data.advertiseTopic,
            "is_commercial" to isCommercial,
            "ad_item_id" to data.adItemId,
            "req_id" to data.reqId,
            "log_id" to logId,
        )
    }

    /**
     * 活动弹窗 - 关闭按钮点击
     */
    fun logPopupCloseClick(data: PopupAdData,logId: String) {
        val popupAdIndexModel =GsonUtils.from(DefaultSharedPs.popupAdIndexModel, PopupAdIndexModel::class.java)
        val isCommercial = if (data.isCommercial) "yes" else "no"
        // Uses the same event name as the open click; the two are told apart only by click_type.
        log("popup_window_click", handler,
            "banner_id" to data.bannerId,
            "click_type" to "close",
            "img_uri" to data.imgUri,
            "scheme" to data.scheme,
            "index" to popupAdIndexModel.popupAdIndex,
            "advertise_topic" to data.advertiseTopic,
            "is_commercial" to isCommercial,
            "ad_item_id" to data.adItemId,
            "req_id" to data.reqId,
            "log_id" to logId,
        )
    }

    /**
     * 首页展示
     */
    fun logHomeShow() {
        log("home_show", handler)
    }

    /**
     * 升年级弹窗展示
     */
    fun logGradeIncreasePopShow(grade: String?) {
        // grade may be null and is passed on as it is.
        log("grade_increase_pop_show", handler, "grade" to grade)
    }

    /**
     * 升年级弹窗点击
     */
    fun logGradeIncreasePopClick(position: String?, grade: String?) {
        log(
            "grade_increase_pop_click", handler,
            "grade" to grade, "position" to position
        )
    }

    /**
     * 功能弹窗展示
     */
    fun logFunctionPopupShow(imgUri: String?, scheme: String?) {
        log("function_popup_window_show", handler, "img_uri" to imgUri, "scheme" to scheme)
    }

    /**
     * 功能弹窗点击
     */
    fun logFunctionPopupClick(imgUri: String?, scheme: String?) {
        log("function_popup_window_click", handler, "img_uri" to imgUri, "scheme" to scheme)
    }

    /**
     *年级变化弹窗点击
     */
    fun logGradeChangePopClick(grade: String?, chosenGrade: String) {
        // chosenGrade is non-null, while the current grade may be null.
        log("grade_change_pop_click", handler,
            "grade" to grade,
            "chosen_grade" to chosenGrade)
    }

    /**
     * 评测试学弹窗展示
     */
    fun logEvaluatePopTryShow(){
        log("evaluate_pop_try_show", handler)
    }
}
