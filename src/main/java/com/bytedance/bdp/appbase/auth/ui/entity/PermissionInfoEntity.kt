/*
 * Holds one permission entry for the authorization UI: a key, a display name, a suffix, a
 * three-way type and optional extra JSON. An entry can be made directly through the constructor or
 * through Builder, which fills in blank text and a default type for anything not set. All fields
 * stay public and mutable after construction.
 */
package com.bytedance.bdp.appbase.auth.ui.entity

import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject

open class PermissionInfoEntity constructor(
    permissionKey: String,
    permissionName: String,
    permissionSuffix: String,
    permissionType: PermissionType,
    extraData: SandboxJsonObject?
) {
    @JvmField
    var permissionKey: String
    @JvmField
    var permissionName: String
    @JvmField
    var permissionSuffix: String
    @JvmField
    var permissionType: PermissionType
    @JvmField
    var extraData: SandboxJsonObject?

    enum class PermissionType {
        REQUIRED,
        DEFAULT_CHOSEN,
        DEFAULT_NOT_CHOSEN
    }

    open class Builder {
        private var permissionKey: String? = null
        private var permissionName: String? = null
        private var permissionSuffix: String? = null
        private var permissionType: PermissionType? = null
        private var extraData: SandboxJsonObject? = null

        fun setPermissionKey(permissionKey: String): Builder =
            apply { this.permissionKey = permissionKey }

        fun setPermissionName(permissionName: String): Builder =
            apply { this.permissionName = permissionName }

        fun setPermissionSuffix(permissionSuffix: String): Builder =
            apply { this.permissionSuffix = permissionSuffix }

        fun setPermissionType(permissionType: PermissionType): Builder =
            apply { this.permissionType = permissionType }

        fun setExtraData(extraData: SandboxJsonObject?): Builder =
            apply { this.extraData = extraData }

        /**
         * Only the key is required: calling build without setPermissionKey throws
         * NullPointerException. A missing name or suffix becomes an empty string, and a missing
         * type becomes DEFAULT_CHOSEN, so a builder given only a key yields an entry that starts
         * out selected.
         */
        fun build(): PermissionInfoEntity {
            return PermissionInfoEntity(
                permissionKey!!,
                permissionName ?: "",
                permissionSuffix ?: "",
                permissionType ?: PermissionType.DEFAULT_CHOSEN,
                extraData
            )
        }
    }

    init {
        this.permissionKey = permissionKey
        this.permissionName = permissionName
        this.permissionSuffix = permissionSuffix
        this.permissionType = permissionType
        this.extraData = extraData
    }
}
