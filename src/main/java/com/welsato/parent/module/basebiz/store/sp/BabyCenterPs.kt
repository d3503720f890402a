/*
 * Keeps persisted per-user settings about the parent's children, the selected child and device,
 * and one-time prompt flags. Each public property is routed through a private
 * HSharedPreferencesDelegate built with this store, a key and a default, so reading or assigning
 * the property goes to that key in the "baby_sp" store. Notify times use keys built at call time
 * instead of delegates, and clearBabyInfo deletes a fixed set of those keys by name.
 */
package com.welsato.parent.module.basebiz.store.sp

import com.welsato.common.store.HSharedPreferencesDelegate
import com.welsato.common.store.UserSharedPreferences

// Preferences are stored per user; the lambda supplies the current user id
@Deprecated("不要直接调用底层数据BabyCenterPs，请通过IEHAccountService相关api实现")
object BabyCenterPs : UserSharedPreferences("baby_sp", { LoginSp.userId }) {

    // Unlike the other text fields, which default to an empty string, the child list defaults to
    // the two-character text "[]".
    private var childListPsDelegate =
        HSharedPreferencesDelegate(this, "child_list", "[]")

    var childListPs: String by childListPsDelegate

    // The key embeds the given userId, so for userId 42 both this getter and the setter below use
    // "notify_task_42"; each user id therefore gets its own entry inside the current user's store.
    fun getNotifyTimeByUser(userId: Long, defaultLong: Long = 0L): Long =
        getValue("notify_task_$userId", defaultLong)

    fun setNotifyTimeByUser(userId: Long, time: Long) {
        putValue("notify_task_$userId", time)
    }

    // These literals must match the keys given to the avatar, gender, nickname, grade and
    // relationship delegates below; grade is stored under "stu_grade", not "grade", so renaming a
    // key in only one place leaves the other out of step.
    fun clearBabyInfo() {
        remove("avatar")
        remove("gender")
        remove("nickname")
        remove("stu_grade")
        remove("relationship")
    }


    private var avatarDelegate = HSharedPreferencesDelegate(this, "avatar", "")
    var avatar: String by avatarDelegate

    // Gender, grade and relationship fall back to -1 when unset, whereas babyList and deviceNumber
    // fall back to 0.
    private var genderDelegate = HSharedPreferencesDelegate(this, "gender", -1)
    var gender: Int by genderDelegate


    private var nicknameDelegate = HSharedPreferencesDelegate(this, "nickname", "")
    var nickname: String by nicknameDelegate

    private var gradeDelegate = HSharedPreferencesDelegate(this, "stu_grade", -1)
    var grade: Int by gradeDelegate

    private var relationshipDelegate =
        HSharedPreferencesDelegate(this, "relationship", -1)
    var relationship: Int by relationshipDelegate

    private var babyListDelegate = HSharedPreferencesDelegate(this, "baby_list", 0)
    var babyList: Int by babyListDelegate

    private var deviceNumberDelegate = HSharedPreferencesDelegate(this, "device_number", 0)
    var deviceNumber: Int by deviceNumberDelegate

    // This field and deviceProtocolAccepted are ordinary properties, not delegates, so their
    // values live only in this object's memory and are not written to the store.
    var deviceUserIdFromLink: Long = 0

    var deviceProtocolAccepted = false

    private var topUserIdDelegate = HSharedPreferencesDelegate(this, "top_user_id", "")
    var topUserId: String by topUserIdDelegate

    /** The top baby's id as the baby list reads it. */
    val compatibleTopUserId: String
        get() = topUserId

    private var babySelectedIdDelegate =
        HSharedPreferencesDelegate(this, "baby_selected", "")
    var babySelectedId: String by babySelectedIdDelegate


    private var babySelectedDeviceTypeDelegate =
        HSharedPreferencesDelegate(this, "baby_device_type_selected", "")
    var babySelectedDeviceType: String by babySelectedDeviceTypeDelegate

    private var babySelectedModelTypeDelegate =
        HSharedPreferencesDelegate(this, "baby_model_type_selected", "")
    var babySelectedModelType: String by babySelectedModelTypeDelegate

    private var babySelectedModelSnListDelegate =
        HSharedPreferencesDelegate(this, "baby_selected_model_sn_list", "")
    var babySelectedModelSnList: String by babySelectedModelSnListDelegate

    private var bindDevicesDelegate =
        HSharedPreferencesDelegate(this, "bind_devices", "")
    var bindDevices: String by bindDevicesDelegate

    private var inviteTipForHomeworkDelegate =
        HSharedPreferencesDelegate(this, "invite_tips_homework", false)
    var inviteTipForHomework: Boolean by inviteTipForHomeworkDelegate

    // lastTimeSeconds falls back to -1 when unset, while pushAlertTime below falls back to 0.
    private var lastTimeSecondsDelegate =
        HSharedPreferencesDelegate(this, "last_time_seconds", -1L)
    var lastTimeSeconds: Long by lastTimeSecondsDelegate

    private var hasCallWithChildDelegate =
        HSharedPreferencesDelegate(this, "has_call_with_child", false)
    var hasCallWithChild: Boolean by hasCallWithChildDelegate

    private var hasSentHomeworkDelegate =
        HSharedPreferencesDelegate(this, "has_sent_homework", false)
    var hasSentHomework: Boolean by hasSentHomeworkDelegate

    private var showCallTooltipDelegate =
        HSharedPreferencesDelegate(this, "show_call_tooltip", false)
    var showCallTooltip: Boolean by showCallTooltipDelegate

    private var pushAlertTimeDelegate =
        HSharedPreferencesDelegate(this, "push_alert_time", 0L)
    var pushAlertTime: Long by pushAlertTimeDelegate

    private var pushAlertCountDelegate =
        HSharedPreferencesDelegate(this, "push_alert_count", 0)
    var pushAlertCount: Int by pushAlertCountDelegate
}
