/*
 * Tracks which child account and which of that child's devices is selected, persists the choice in
 * BabyCenterPs and announces changes. Each refreshed student list goes through updateStudentList.
 * It first applies any one-shot pre-selection stored by updateUserInfo, then keeps the stored
 * selection if the child and device pair still exist, or else falls back to a default child and
 * its primary device. Every write goes through saveDeviceInfo, which fills in missing device
 * fields and compares the result with in-memory copies; on a change it stores the new values
 * before notifyChanged publishes the event and refreshes the cached serial list. Getters read
 * BabyCenterPs directly, so they also see values persisted before this object existed.
 */
package com.welsato.parent.module.account.child.local.feature.impl

import android.text.TextUtils
import com.welsato.android.h.parent.R
import com.welsato.common.base.NCAppContext
import com.welsato.common.base.lifecycle.ActivityManager
import com.welsato.common.base.log.HLogger
import com.welsato.h.auth.proto.PB_Auth.DeviceUserInfo
import com.welsato.h.model_user.proto.Model_User.UserDevice
import com.welsato.parent.module.account.event.AccountEventCenter
import com.welsato.parent.module.account.service.ParentAccountModel
import com.welsato.parent.module.account.child.local.feature.query.DeviceUserLookup
import com.welsato.parent.module.account.child.local.feature.query.SelectedStudentStore
import com.welsato.parent.module.account.child.local.feature.query.StudentListApi
import com.welsato.parent.module.api.account.IEHAccountService
import com.welsato.parent.module.api.account.bean.StudentManageInfo
import com.welsato.parent.module.api.account.convert.toStudentInfo
import com.welsato.parent.module.basebiz.applog.DeviceInfoReporter
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.basebiz.store.sp.BabyCenterPs
import com.welsato.parent.module.basebiz.store.sp.LoginSp
import com.welsato.parent.module.commonui.alert.alertbase.HAlert
import com.welsato.parent.module.commonui.alert.alertbase.actionRight

/**
 * Uses two collaborators for lookups: studentListApi supplies the list scanned by
 * getSelectedDeviceUserInfo, while studentApi finds a student by user id or by device unique code
 * for saveDeviceInfo and the unique-code pre-selection.
 */
class SelectedApi internal constructor(
    private val studentListApi: StudentListApi,
    private val studentApi: DeviceUserLookup,
) : SelectedStudentStore {

    /**
     * In-memory copies of the last values that saveDeviceInfo wrote, used to decide whether
     * anything changed; the old id and model type here are what notifyChanged reports as previous.
     * They start empty, so they do not match the persisted values until the first write in this
     * process.
     */
    private var selectedStudentId = ""
    private var selectedDeviceType = ""
    private var selectedModelType = ""

    /**
     * Login user id at the last write; a different LoginSp.userId forces a rewrite and a new
     * event.
     */
    private var loginUserId = 0L

    /**
     * One-shot pre-selection, stored by updateUserInfo and consumed, then cleared, by the next
     * updateStudentList; empty strings and 0 mean unset.
     */
    private var preSelectedStudentId = ""
    private var preSelectedDeviceId = 0L
    private var preSelectedDeviceUniqueCode = ""

    override fun getCurrentUserId(): String {
        return BabyCenterPs.babySelectedId
    }

    /**
     * Returns the stored device type, not a device id.
     */
    override fun getSelectedDeviceId(): String {
        return BabyCenterPs.babySelectedDeviceType
    }

    /**
     * Returns the stored model type, not a user id.
     */
    override fun getSelectedUserId(): String {
        return BabyCenterPs.babySelectedModelType
    }

    /**
     * Compares the stored id, parsed as a number, with each entry's user id. A stored id that is
     * empty or not numeric yields null, and so does a child that is missing from the current list.
     */
    override fun getSelectedDeviceUserInfo(): DeviceUserInfo? {
        val childUserId = getCurrentUserId()
        if (childUserId.isEmpty()) return null
        studentListApi.getStudentList().forEach {
            if (it.userInfo.userId == childUserId.toLongOrNull()) {
                return it
            }
        }
        return null
    }

    /**
     * Picks the selected child's first device whose model type equals the stored model type,
     * searching ordinary devices before third-party ones; the stored device type plays no part in
     * the match.
     */
    override fun getSelectedDevice(): UserDevice? {
        return getSelectedDeviceUserInfo()?.let { userInfo ->
            val modeType = getSelectedUserId()
            // The return inside let exits getSelectedDevice directly with the found device or
            // null.
            return userInfo.deviceInfos?.firstOrNull { it.modelType == modeType }
                ?: userInfo.thirdPartyDeviceInfos?.firstOrNull { it.modelType == modeType }
        }
    }

    /**
     * Rebuilds the comma-joined unique codes of the selected child's ordinary devices that have
     * the stored model type; third-party devices are left out. With two matching devices whose
     * codes are X and Y, the cache becomes "X,Y". If no selected child is found, the previous
     * cached value stays.
     */
    fun updateCachedSelectedStudentSnList() {
        HLogger.tag("EHAccount").d("SelectedApi.updateCachedSelectedStudentSnList()")
        val userId = getSelectedUserId()
        var getSnList = ""
        getSelectedDeviceUserInfo()?.let { userInfo ->
            getSnList = userInfo.deviceInfos
                .filter { it.modelType == userId }
                .map { deviceInfo -> deviceInfo.deviceUniqCode }
                .joinToString(",")

            BabyCenterPs.babySelectedModelSnList = getSnList
            HLogger.tag("EHAccount")
                .d("SelectedApi.updateCachedSelectedStudentSnList() BabyCenterPs.babySelectedModelSnList = ${BabyCenterPs.babySelectedModelSnList}")
        }

    }

    /**
     * Splits the cached list; an empty cache gives a list holding one empty string, not an empty
     * list.
     */
    override fun getRelatedUserIds(): List<String> {
        return BabyCenterPs.babySelectedModelSnList.split(",")
    }

    /**
     * True only when the selected child is in the current list and has at least one ordinary
     * device; third-party devices alone give false.
     */
    override fun isSelectedStudent(): Boolean {
        return getSelectedDeviceUserInfo()?.deviceInfos?.isNotEmpty() == true
    }

    /**
     * Only warns and never changes the selection. The dialog appears when the user is logged in, a
     * child is selected, that child is absent from newInfo but still found in studentListApi's
     * list, it has a related user with relationType 2, and that user is not the current parent
     * profile.
     */
    override fun saveStudentList(newInfo: StudentManageInfo) {
        //1、已登录情况下
        if (!ParentAccountModel.isLoggedIn) return
        //2、当前未选中学生
        val userId = getCurrentUserId()
        if (TextUtils.isEmpty(userId)) return
        //3、当前选中用户仍在列表中
        if (newInfo.studentList.any { it.userInfo.userId.toString() == userId }) return

        //4、当前选中用户丢失 查找其所有者（relationType == 2）
        getSelectedDeviceUserInfo()?.let { deviceUserInfo ->
            val relateInfo = deviceUserInfo.relatedUserInfos.find { it.relationType == 2 }
            relateInfo?.let {
                val selectUserParent = it.userInfo.userId
                val currentUserId = load(IEHAccountService::class.java).getParentProfile().userId
                // When the current parent is that related user, no dialog is shown.
                if (selectUserParent == currentUserId) {
                    return
                }
                val selectUserNick = deviceUserInfo.userInfo.nickName
                val relationName = it.relationNameString

                with(NCAppContext.getAppContext()) {
                    val dialogMsg = getString(R.string.account_child_deleted_message,
                        selectUserNick,
                        relationName)
                    // With no current activity, nothing is shown.
                    ActivityManager.getInstance().currentActivity?.let {
                        HAlert.show(it) {
                            title = getString(R.string.account_child_deleted)
                            message = dialogMsg
                            buttonRight = getString(R.string.account_known)
                            // The close icon is hidden and the right button is given an empty
                            // action.
                            this.closeIconShown = false
                            this.actionRight { }
                        }
                    }
                }

            }
        }

    }

    /**
     * The pre-selection is applied first, so the reads below see whatever it stored. The fallback
     * to updateSelectedStudent runs only when no student in newInfo has the stored id, because the
     * let returns a non-null Unit otherwise.
     */
    override fun updateStudentList(newInfo: StudentManageInfo) {
        HLogger.tag("EHAccount").d("SelectedApi.updateSelected()")
        //优先使用 preInfo
        applyPreSelectedInfo(newInfo)

        val currentStudentUserId = getCurrentUserId()
        val currentDeviceType = getSelectedDeviceId()
        val currentModelType = getSelectedUserId()
        HLogger.tag("EHAccount")
            .d("SelectedApi.updateSelected() currentStudentUserId = $currentStudentUserId")
        HLogger.tag("EHAccount")
            .d("SelectedApi.updateSelected() currentDeviceType = $currentDeviceType")
        HLogger.tag("EHAccount")
            .d("SelectedApi.updateSelected() currentModelType = $currentModelType")
        newInfo.studentList
            .find { it.userInfo.userId.toString() == currentStudentUserId }?.let {
                updateSelectedDevice(it,
                    currentStudentUserId,
                    currentDeviceType,
                    currentModelType)
            } ?: updateSelectedStudent(newInfo)
    }

    /**
     * Unlike updateStudentList, ignores the current selection and any pending pre-selection and
     * always picks the default child.
     */
    override fun cacheStudentList(newInfo: StudentManageInfo) {
        updateSelectedStudent(newInfo)
    }

    /**
     * 记录预选中信息，在 updateSelected 时应用
     */
    override fun updateUserInfo(
        preSelectedStudentId: String,
        preSelectedDeviceUniqueCode: String,
        preSelectedDeviceId: Long,
    ) {
        HLogger.tag("EHAccount").d(
            "SelectedApi.setPreSelectedInfo() preSelectedStudentId = [$preSelectedStudentId] " +
                    "preSelectedDeviceUniqueCode = [$preSelectedDeviceUniqueCode] " +
                    "preSelectedDeviceId = [$preSelectedDeviceId] "
        )
        this.preSelectedStudentId = preSelectedStudentId
        this.preSelectedDeviceId = preSelectedDeviceId
        this.preSelectedDeviceUniqueCode = preSelectedDeviceUniqueCode
    }

    /**
     * 按学生id、设备序列号、设备id的优先顺序应用预选中信息
     */
    private fun applyPreSelectedInfo(newInfo: StudentManageInfo) {
        // Only one source is used: student id first, then unique code, then device id. The
        // student-id branch passes empty types, so saveDeviceInfo picks that child's primary
        // device; the unique-code branch looks up through studentApi rather than newInfo.
        if (preSelectedStudentId.isNotBlank()) {
            //优先使用studentId
            saveDeviceInfo(preSelectedStudentId, deviceType = "", modelType = "")
        } else {
            if (preSelectedDeviceUniqueCode.isNotBlank()) {
                selectStudentByDeviceUniqCode(preSelectedDeviceUniqueCode)
            } else if (preSelectedDeviceId != 0L) {
                selectStudentByDeviceId(newInfo, preSelectedDeviceId)
            }
        }
        // Cleared whether or not a match was found, so each pre-selection is tried once.
        clearPreSelectedInfo()
    }

    private fun clearPreSelectedInfo() {
        preSelectedDeviceUniqueCode = ""
        preSelectedDeviceId = 0L
        preSelectedStudentId = ""
    }

    /**
     * Picks the default: the first child with an ordinary device, else the first with a
     * third-party device, stored with its primary device. If neither exists, the last child is
     * stored with empty types, and an empty list stores an empty id. For children A (no devices),
     * B (third-party only) and C (ordinary), C is chosen.
     */
    private fun updateSelectedStudent(newInfo: StudentManageInfo) {
        HLogger.tag("EHAccount").d("SelectedApi.updateSelectedStudent()")
        val studentWithDeviceInfo = newInfo.studentList.find { it.deviceInfos.size > 0 }
        // Holds whichever student either search found.
        val studentWithThirdPartyDeviceInfo = studentWithDeviceInfo
            ?: newInfo.studentList.find { it.thirdPartyDeviceInfos.size > 0 }
        studentWithThirdPartyDeviceInfo?.let {
            saveDeviceInfo(it.userInfo.userId.toString(), getDeviceType(it), getModelType(it))
        } ?: saveDeviceInfo(newInfo.studentList.lastOrNull()?.userInfo?.userId?.toString() ?: "",
            "",
            "")
    }

    /**
     * Scans children in list order and checks each child's ordinary devices before its third-party
     * ones; the first device with the id decides the child, device type and model type. With no
     * match, nothing is saved and the caller's later steps decide the selection.
     */
    private fun selectStudentByDeviceId(newInfo: StudentManageInfo, deviceId: Long) {
        HLogger.tag("EHAccount")
            .d("SelectedApi.updateRequestSelectedByDeviceId() deviceId = [$deviceId]")
        var targetStu: DeviceUserInfo? = null
        var currentDevice: UserDevice? = null
        for (stu in newInfo.studentList) {
            HLogger.tag("EHAccount")
                .d("SelectedApi.updateRequestSelectedByDeviceId().stuList stu = [${stu.toStudentInfo()}]")
            currentDevice = stu.deviceInfos.find { device -> device.deviceId == deviceId }
            if (currentDevice == null) {
                currentDevice = stu.thirdPartyDeviceInfos.find { device ->
                    device.deviceId == deviceId
                }
            }
            if (currentDevice != null) {
                targetStu = stu
                break
            }
        }

        targetStu?.let {
            HLogger.tag("EHAccount")
                .d("SelectedApi.updateRequestSelectedByDeviceId() targetStu = [${it.userInfo.userId}]")
            currentDevice?.let { device ->
                saveDeviceInfo(
                    studentUserId = it.userInfo.userId.toString(),
                    deviceType = device.deviceType,
                    modelType = device.modelType)
            }
        }
    }

    /**
     * With no child for the code, nothing is saved. When the child has no ordinary device with the
     * code, its first ordinary device is used. With no ordinary devices, both types stay empty and
     * saveDeviceInfo substitutes the primary device, which is then the first third-party device.
     */
    private fun selectStudentByDeviceUniqCode(uniqCode: String) {
        studentApi.findDeviceUserInfoByUniqCode(uniqCode)?.also { deviceUserInfo ->
            var deviceInfo = deviceUserInfo.deviceInfos.find { it.deviceUniqCode == uniqCode }
            if (deviceInfo == null && deviceUserInfo.deviceInfos.isNotEmpty()) {
                deviceInfo = deviceUserInfo.deviceInfos[0]
            }
            saveDeviceInfo(studentUserId = deviceUserInfo.userInfo.userId.toString(),
                deviceType = deviceInfo?.deviceType ?: "",
                modelType = deviceInfo?.modelType ?: "")
        }
    }

    /**
     * Keeps the stored selection when any device of the child, ordinary or third-party, matches
     * both the stored device type and model type. Otherwise it moves to the same child's primary
     * device. When a device matches, nothing is saved, so no event is sent.
     */
    private fun updateSelectedDevice(
        student: DeviceUserInfo,
        currentStudentUserId: String,
        currentDeviceType: String,
        currentModelType: String,
    ) {
        HLogger.tag("EHAccount")
            .d("SelectedApi.updateSelectedDevice() student = [$student] currentStudentUserId = [$currentStudentUserId] currentDeviceType = [$currentDeviceType] currentModelType = [$currentModelType]")
        val currentDevice =
            student.deviceInfos.find { currentDeviceType == it.deviceType && currentModelType == it.modelType }
                ?: student.thirdPartyDeviceInfos?.find {
                    currentDeviceType == it.deviceType && currentModelType == it.modelType
                }
        if (currentDevice == null) {
            saveDeviceInfo(currentStudentUserId, getDeviceType(student), getModelType(student))
        }
    }

    /**
     * Fills each empty type separately from the primary device of the child that studentApi finds,
     * so a given deviceType with an empty modelType takes the primary device's model type. For an
     * unknown child, missing fields stay empty. Example: ("42", "", "") for a child whose primary
     * device has types T and M stores 42, T and M.
     */
    override fun saveDeviceInfo(studentUserId: String, deviceType: String, modelType: String) {
        HLogger.tag("EHAccount")
            .d("SelectedApi.setSelectedStudent()  studentUserId = [$studentUserId] deviceType = [$deviceType] modelType = [$modelType]")
        val selectedStudent = studentApi.findStudentByUserId(studentUserId)
        val newModelType = modelType.takeIf { it.isNotEmpty() } ?:
        selectedStudent?.let { getModelType(selectedStudent) } ?: ""
        val newDeviceType = deviceType.takeIf { it.isNotEmpty() } ?:
        selectedStudent?.let { getDeviceType(selectedStudent) } ?: ""
        HLogger.tag("EHAccount")
            .d("SelectedApi.setSelectedStudent() newModelType = $newModelType")
        HLogger.tag("EHAccount")
            .d("SelectedApi.setSelectedStudent() newDeviceType = $newDeviceType")
        HLogger.tag("EHAccount")
            .d("SelectedApi.setSelectedStudent() before BabyCenterPs.babySelectedId = ${BabyCenterPs.babySelectedId}")
        HLogger.tag("EHAccount")
            .d("SelectedApi.setSelectedStudent() before BabyCenterPs.babySelectedDeviceType = ${BabyCenterPs.babySelectedDeviceType}")
        HLogger.tag("EHAccount")
            .d("SelectedApi.setSelectedStudent() before BabyCenterPs.babySelectedModelType = ${BabyCenterPs.babySelectedModelType}")
        // The in-memory copies start empty with loginUserId 0, so the first call in a process
        // writes and notifies unless every compared value is still empty or zero. A change of
        // LoginSp.userId alone also rewrites and notifies, even for the same student and
        // device.
        if (selectedStudentId != studentUserId || selectedDeviceType != newDeviceType || selectedModelType != newModelType || loginUserId != LoginSp.userId) {
            loginUserId = LoginSp.userId
            // Captured before the overwrite so that the event reports the previous selection.
            val oldID = selectedStudentId
            val oldModelType = selectedModelType

            // Persisted values must be written before notifyChanged, which reads the new id and
            // model type back from BabyCenterPs and rebuilds the serial list from them.
            BabyCenterPs.babySelectedId = studentUserId
            BabyCenterPs.babySelectedDeviceType = newDeviceType
            BabyCenterPs.babySelectedModelType = newModelType
            selectedStudentId = studentUserId
            selectedDeviceType = newDeviceType
            selectedModelType = newModelType
            notifyChanged(oldID, oldModelType)
        }
        HLogger.tag("EHAccount")
            .d("SelectedApi.setSelectedStudent() after BabyCenterPs.babySelectedId = ${BabyCenterPs.babySelectedId}")
        HLogger.tag("EHAccount")
            .d("SelectedApi.setSelectedStudent() after BabyCenterPs.babySelectedDeviceType = ${BabyCenterPs.babySelectedDeviceType}")
        HLogger.tag("EHAccount")
            .d("SelectedApi.setSelectedStudent() after BabyCenterPs.babySelectedModelType = ${BabyCenterPs.babySelectedModelType}")
    }

    /**
     * newChildUserId is sent as a Long, or null when the id is empty or not numeric, while the old
     * id is sent as the raw string. The serial-list refresh and device report run after the event.
     */
    private fun notifyChanged(currentChildUserId: String, currentModelType: String) {
        HLogger.tag("EHAccount").d("SelectedApi.notifyChanged()")
        AccountEventCenter.publishEvent(
            "selected_student_changed", hashMapOf(
                "currentChildUserId" to currentChildUserId,
                "currentModelType" to currentModelType,
                "newChildUserId" to getCurrentUserId().toLongOrNull(),
                "newModelType" to getSelectedUserId()
            )
        )
        updateCachedSelectedStudentSnList()
        DeviceInfoReporter.reportDeviceInfo()

    }

    /**
     * Returns an empty string when the child has no device at all; the same holds for
     * getModelType.
     */
    private fun getDeviceType(student: DeviceUserInfo) = getPrimaryDevice(student)?.deviceType
        ?: ""

    private fun getModelType(student: DeviceUserInfo) = getPrimaryDevice(student)?.modelType
        ?: ""

    /**
     * Ordinary devices take precedence; the first entry of the first non-empty list is the primary
     * device.
     */
    private fun getPrimaryDevice(student: DeviceUserInfo): UserDevice? {
        return if (!student.deviceInfos.isNullOrEmpty()) {
            student.deviceInfos[0]
        } else if (!student.thirdPartyDeviceInfos.isNullOrEmpty()) {
            student.thirdPartyDeviceInfos[0]
        } else null
    }

}
