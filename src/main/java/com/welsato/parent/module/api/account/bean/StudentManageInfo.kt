package com.welsato.parent.module.api.account.bean

import com.bytedance.hotfix.PatchProxy
import com.welsato.h.auth.proto.PB_Auth
import com.welsato.parent.module.api.account.convert.toStudentInfo

/**
 * Equality and hash compare the DeviceUserInfoConverter.toStudentInfo forms of the students,
 * element by element in list order, not the raw protobuf objects.
 */
class StudentManageInfo(
    val studentList: List<PB_Auth.DeviceUserInfo> = emptyList()
) {
    companion object {
        @JvmField
        var changeQuickRedirect: com.bytedance.hotfix.base.ChangeQuickRedirect? = null
    }

    override fun equals(other: Any?): Boolean {
        val proxy = PatchProxy.proxy(
            arrayOf(other),
            this,
            changeQuickRedirect,
            false,
            10606
        )
        if (proxy.isSupported) {
            return proxy.result as Boolean
        }
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as StudentManageInfo

        // Every call converts both whole lists. hashCode must keep the same conversion so equal
        // instances hash alike.
        if (studentList.map { it.toStudentInfo() } != other.studentList.map {
                it.toStudentInfo()
            }) return false

        return true
    }

    override fun hashCode(): Int {
        val proxy = PatchProxy.proxy(
            arrayOf(),
            this,
            changeQuickRedirect,
            false,
            10605
        )
        if (proxy.isSupported) {
            return proxy.result as Int
        }
        return studentList.map {
            it.toStudentInfo()
        }.hashCode()
    }

    override fun toString(): String {
        val proxy = PatchProxy.proxy(
            arrayOf(),
            this,
            changeQuickRedirect,
            false,
            10607
        )
        if (proxy.isSupported) {
            return proxy.result as String
        }
        // Prints the raw list, not the converted form used for equality.
        return "StudentManageInfo(studentList=$studentList)"
    }
}
