/*
 * Flattens a StudentManageInfo into string-keyed maps: one map for each student without devices,
 * or one for each distinct modelType among a student's devices, with that type's deviceUniqCode
 * values joined by commas under "sn". The two private helpers supply the "isBelong" flag and a
 * reflection-built field map for "qingbeiAccountInfo". Each function first calls PatchProxy.proxy
 * with changeQuickRedirect and its own id, and returns the proxy result in place of its body when
 * that result is supported.
 */
package com.welsato.parent.module.api.account.bean

import com.bytedance.hotfix.PatchProxy
import com.welsato.h.auth.proto.PB_Auth
import com.welsato.h.model_user.proto.Model_User
import com.ss.android.common.applog.AppLog

/**
 * File-level redirect handed to PatchProxy.proxy by both private helpers in this file.
 */
@JvmField
var changeQuickRedirect: com.bytedance.hotfix.base.ChangeQuickRedirect? = null

@Deprecated("请务必不要再使用！仅有少数业务仍在使用，请务必不要再使用次数据结构")
fun StudentManageInfo.getLegacyStudentList(): List<Map<String, Any?>> {
    val result = arrayListOf<Map<String, Any?>>()
    studentList.forEach { student ->
        val userInfo = student.userInfo
        // thirdPartyDeviceInfos may be null, which isNullOrEmpty treats as empty, so a student
        // with only third-party devices still takes the device branch.
        if (student.deviceInfos.isNotEmpty() || !student.thirdPartyDeviceInfos.isNullOrEmpty()) {
            val deviceInfoList = arrayListOf<Model_User.UserDevice>()
            // Own devices go before third-party ones, so when both share a modelType, the first
            // own device supplies that row's deviceType and modelTypeStr.
            deviceInfoList.addAll(student.deviceInfos)
            if (student.thirdPartyDeviceInfos != null && student.thirdPartyDeviceInfos.isNotEmpty()) {
                deviceInfoList.addAll(student.thirdPartyDeviceInfos)
            }
            // Groups deviceUniqCode values by modelType in encounter order; duplicate codes are
            // kept.
            val deviceMap = mutableMapOf<String, MutableList<String>>()
            // key为类型key
            deviceInfoList.forEach {
                if (deviceMap.containsKey(it.modelType)) {
                    deviceMap[it.modelType]?.add(it.deviceUniqCode)
                } else {
                    deviceMap.put(it.modelType, arrayListOf(it.deviceUniqCode))
                }
            }
            // The first device of each modelType finds its group and emits a row. For example,
            // A(X, sn1), B(Y, sn2), C(X, sn3) give X "sn1,sn3" and then Y "sn2".
            deviceInfoList.forEach {
                if (deviceMap[it.modelType] != null) {
                    result.add(
                        mutableMapOf(
                            "userId" to userInfo.userId.toString(),
                            "userName" to userInfo.nickName,
                            "avatar" to userInfo.icon,
                            "isBelong" to isBelongToCurrentUser(student),
                            "deviceType" to it.deviceType,
                            "modelType" to it.modelType,
                            "modelTypeStr" to it.modelTypeDisplayStr,
                            "qingbeiAccountInfo" to toStringMap(student.qingbeiAccountInfo),
                            "sn" to deviceMap[it.modelType]?.joinToString(",")
                        )
                    )
                    // Removing the group makes later devices of the same modelType fail the null
                    // check, so each type yields exactly one row.
                    deviceMap.remove(it.modelType)
                }
            }
        } else {
            // Rows for students without devices lack the deviceType, modelType, modelTypeStr and
            // sn keys.
            result.add(
                mapOf(
                    "userId" to userInfo.userId.toString(),
                    "userName" to userInfo.nickName,
                    "avatar" to userInfo.icon,
                    "isBelong" to isBelongToCurrentUser(student),
                    "qingbeiAccountInfo" to toStringMap(student.qingbeiAccountInfo)
                )
            )
        }
    }
    return result
}

private fun isBelongToCurrentUser(bean: PB_Auth.DeviceUserInfo): Boolean {
    val proxy = PatchProxy.proxy(
        arrayOf(bean), null, changeQuickRedirect, true, 10581
    )
    if (proxy.isSupported) {
        return proxy.result as Boolean
    }
    // Only the first related user with relationType 2 counts; if there is none, the comparison
    // below is against null and gives false.
    val relationInfo = bean.relatedUserInfos.find {
        it.relationType == 2
    }
    // A user id string that is not numeric becomes null, so the student is reported as not
    // belonging.
    val uid: Long? = AppLog.getUserId().toLongOrNull()
    return uid != null && uid == relationInfo?.userInfo?.userId
}

/**
 * Reads every field declared on the runtime class, static ones included but none inherited, and
 * maps each field name to its toString value, or to an empty string when the field is null.
 */
private fun toStringMap(any: Any): Map<String?, String?>? {
    val proxy = PatchProxy.proxy(
        arrayOf(any), null, changeQuickRedirect, true, 10580
    )
    if (proxy.isSupported) {
        return proxy.result as Map<String?, String?>?
    }

    val map = HashMap<String?, String?>()
    for (field in any.javaClass.declaredFields) {
        // Needed to read private fields; without it, get throws IllegalAccessException.
        field.isAccessible = true
        if (field[any] == null) {
            map[field.name] = ""
        } else {
            map[field.name] = field[any].toString()
        }
    }
    return map
}
