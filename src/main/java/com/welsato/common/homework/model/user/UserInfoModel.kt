/*
 * Holds a user's profile and session fields as mutable properties, filled one field at a time,
 * through the full constructor, or cleared by reset. Each String property's setter first asks
 * PatchProxy.proxy, and when that reports the call as supported, the setter returns without
 * storing the value. The numeric and Boolean properties have plain setters. The constructor and
 * reset both assign through these setters, so the same rule applies to them.
 */
package com.welsato.common.homework.model.user

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class UserInfoModel {
    var userId: Long = 0
    var introduction: String = ""
        set(value) {
            // On a supported proxy call the new value is dropped and the field keeps its old
            // value; the other proxied setters below work the same way.
            if (PatchProxy.proxy(arrayOf<Any>(value), this,
                    changeQuickRedirect, false, 1906).isSupported
            ) {
                return
            }
            field = value
        }

    var gender: Int = 0

    var avatarUrl: String = ""
        set(value) {
            if (PatchProxy.proxy(arrayOf<Any>(value), this,
                    changeQuickRedirect, false, 1905).isSupported
            ) {
                return
            }
            field = value
        }

    var school: String = ""
        set(value) {
            if (PatchProxy.proxy(arrayOf<Any>(value), this,
                    changeQuickRedirect, false, 1907).isSupported
            ) {
                return
            }
            field = value
        }

    var schoolId: Int = 0

    var grade: Int = 0

    var nickName: String = ""
        set(value) {
            if (PatchProxy.proxy(arrayOf<Any>(value), this,
                    changeQuickRedirect, false, 1909).isSupported
            ) {
                return
            }
            field = value
        }

    var mobile: String = ""
        set(value) {
            if (PatchProxy.proxy(arrayOf<Any>(value), this,
                    changeQuickRedirect, false, 1908).isSupported
            ) {
                return
            }
            field = value
        }

    /**
     * sessionKey has no counterpart in what convertToUserInfo fills, so it is left out there; the
     * full constructor fills it from its sessionId argument.
     */
    var sessionKey: String = ""
        set(value) {
            if (PatchProxy.proxy(arrayOf<Any>(value), this,
                    changeQuickRedirect, false, 1910).isSupported
            ) {
                return
            }
            field = value
        }

    var userType: Int = 0

    /**
     * isBindDevice is also not copied by convertToUserInfo.
     */
    var isBindDevice = false

    var schoolProvinceName: String = ""
        set(value) {
            if (PatchProxy.proxy(arrayOf<Any>(value), this,
                    changeQuickRedirect, false, 1911).isSupported
            ) {
                return
            }
            field = value
        }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    constructor()

    /**
     * The parameter order differs from the property order, so check positions when calling. The
     * sessionId argument ends up in sessionKey.
     */
    constructor(userId: Long, gender: Int, avatarUrl: String, school: String,
                schoolId: Int, grade: Int, nickName: String,
                mobile: String, sessionId: String, userType: Int, isBindDevice: Boolean,
                schoolProvinceName: String, introduction: String) {
        this.userId = userId
        this.gender = gender
        this.avatarUrl = avatarUrl
        this.school = school
        this.schoolId = schoolId
        this.grade = grade
        this.nickName = nickName
        this.mobile = mobile
        this.sessionKey = sessionId
        this.userType = userType
        this.isBindDevice = isBindDevice
        this.schoolProvinceName = schoolProvinceName
        this.introduction = introduction
    }

    /**
     * Restores each property to its declared default of 0, empty string or false. Because the
     * String setters are proxied, a supported proxy call leaves that field's old value in place.
     */
    fun reset() {
        userId = 0
        gender = 0
        avatarUrl = ""
        school = ""
        schoolId = 0
        grade = 0
        nickName = ""
        mobile = ""
        sessionKey = ""
        userType = 0
        isBindDevice = false
        schoolProvinceName = ""
        introduction = ""
    }
}
