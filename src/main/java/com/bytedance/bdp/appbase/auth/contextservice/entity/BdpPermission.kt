/*
 * Enumerates permissions, each with a numeric id, an optional scope string and an optional array
 * of Android system permission names. Each entry overrides getPermissionName to read its own
 * localized title from resources. Ids run from 11 to 21 but are not declared in order: ALBUM (17)
 * comes before ADDRESS (15). Ordinal and permissionId therefore differ, and id matching, as in
 * getEventAuthTypeByPermissionId, compares permissionId. A null systemPermissions means the entry
 * lists no Android permission.
 */
package com.bytedance.bdp.appbase.auth.contextservice.entity

import android.content.Context

import com.bytedance.bdp.bdpbase.util.UIUtils
import com.welsato.android.h.parent.R

/**
 *	当前枚举类主要保存其权限的Id，小程序中声明的scope以及其对应的系统权限;
 *	permissionScope：小程序中声明的scope
 */
enum class BdpPermission(val permissionId: Int, val permissionScope: String?, val systemPermissions: Array<String>?) {
    USER_INFO(11, "scope.userInfo", null) {
        override fun getPermissionName(context: Context): String {
            return UIUtils.getString(context, R.string.bdp_auth_permission_user_info)
        }
    },
    /**
     * Only the coarse location permission is listed, not the fine one.
     */
    LOCATION(12, "scope.userLocation", arrayOf("android.permission.ACCESS_COARSE_LOCATION")) {
        override fun getPermissionName(context: Context): String {
            return UIUtils.getString(context, R.string.bdp_auth_permission_location)
        }
    },
    RECORD_AUDIO(13, "scope.record", arrayOf("android.permission.RECORD_AUDIO")) {
        override fun getPermissionName(context: Context): String {
            return UIUtils.getString(context, R.string.bdp_auth_permission_record_audio)
        }
    },

    CAMERA(14, "scope.camera", arrayOf("android.permission.CAMERA")) {
        override fun getPermissionName(context: Context): String {
            return UIUtils.getString(context, R.string.bdp_auth_permission_camera)
        }
    },

    /**
     * Album access maps to the external-storage read permission. Its id 17 is declared before
     * ADDRESS (15).
     */
    ALBUM(17, "scope.album", arrayOf("android.permission.READ_EXTERNAL_STORAGE")) {
        override fun getPermissionName(context: Context): String {
            return UIUtils.getString(context, R.string.bdp_auth_permission_album)
        }
    },

    ADDRESS(15, "scope.address", null) {
        override fun getPermissionName(context: Context): String {
            return UIUtils.getString(context, R.string.bdp_auth_permission_address)
        }
    },

    /**
     * Has neither a scope string nor system permissions, so its id is its only key; FACIAL_VERIFY,
     * SUBSCRIBE_MESSAGE and VIDEO_BACKGROUND_PLAY share this shape.
     */
    PHONE_NUMBER(16, null, null) {
        override fun getPermissionName(context: Context): String {
            return UIUtils.getString(context, R.string.bdp_auth_permission_phone_number)
        }
    },
    SCREEN_RECORD(18, "scope.screenRecord", null) {
        override fun getPermissionName(context: Context): String {
            return UIUtils.getString(context, R.string.bdp_auth_permission_screen_record)
        }
    },

    FACIAL_VERIFY(19, null, null) {  //人脸识别
        override fun getPermissionName(context: Context): String {
            return UIUtils.getString(context, R.string.bdp_auth_permission_facial_verify)
        }
    },
    SUBSCRIBE_MESSAGE(20, null, null) {
        override fun getPermissionName(context: Context): String {
            return UIUtils.getString(context, R.string.bdp_auth_permission_subscribe_message)
        }
    },
    /**
     * Has a name and a description in PermissionFlavorProvider, but appears in none of its init
     * lists.
     */
    VIDEO_BACKGROUND_PLAY(21, null, null) {
        override fun getPermissionName(context: Context): String {
            return UIUtils.getString(context, R.string.bdp_auth_permission_play_in_background)
        }
    };

    // 获取权限名称
    abstract fun getPermissionName(context: Context): String
}
