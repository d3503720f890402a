/*
 * Maps Android permission strings to explanation dialog entries, each with a title and a body
 * text, and picks a wording variant when the user is a device user. getTipsList walks the
 * requested permissions in order and returns the matching entries once each, in the order they
 * were first requested.
 */
package com.welsato.parent.module.permission

import android.Manifest

enum class PermissionTips(val title: String, val content: String) {

    CAMERA("相机权限使用说明", "用于拍摄作业、扫码绑定设备。"),
    CAMERA_DEVICE_USER("相机权限使用说明", "用于拍摄作业、扫码绑定设备、与孩子视频通话。"),

    STORAGE("存储权限使用说明", "用于访问您设备上的照片或视频，或者存储和处理拍摄的内容。"),

    RECORD_AUDIO("麦克风权限使用说明", "用于批注作业和布置作业时录制声音。"),
    RECORD_AUDIO_DEVICE_USER("麦克风权限使用说明", "用于与孩子通话、批注作业和布置作业时录制声音。"),

    CONTACT_DEVICE_USER("通讯录权限使用说明", "用于邀请孩子的其他家长，以及将孩子添加到紧急联系人，避免错过孩子的来电。");

    companion object {

        /**
         * 获取 弹窗提示列表
         *
         * @param permissionList  需要申请的权限列表
         * @param isDeviceUser    是否为设备端用户
         */
        fun getTipsList(permissionList: List<String>, isDeviceUser: Boolean): List<PermissionTips> {
            val list = mutableListOf<PermissionTips>()
            permissionList.forEach {
                // Permissions with no branch here add nothing, so an empty or unmatched list
                // yields an empty result.
                when (it) {
                    // 相机权限
                    Manifest.permission.CAMERA -> list.add(if (isDeviceUser) CAMERA_DEVICE_USER else CAMERA)
                    // 存储权限
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE -> list.add(STORAGE)
                    // 麦克风权限
                    Manifest.permission.RECORD_AUDIO -> list.add(if (isDeviceUser) RECORD_AUDIO_DEVICE_USER else RECORD_AUDIO)
                    // 通讯录权限 (只在 isDeviceUser 情况提示，否则直接忽略)
                    Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS -> {
                        if (isDeviceUser) {
                            list.add(CONTACT_DEVICE_USER)
                        }
                    }
                }
            }
            // distinct keeps the first occurrence: requesting READ_EXTERNAL_STORAGE and
            // WRITE_EXTERNAL_STORAGE adds STORAGE twice but returns it once.
            return list.distinct()
        }
    }
}
