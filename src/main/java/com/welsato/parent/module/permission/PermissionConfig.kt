/*
 * Holds the settings for one permission request (the permissions, whether a rationale dialog is
 * shown, the dialog layout and view ids, and the result callbacks) and lets them cross a Parcel.
 * writeToParcel and the Parcel constructor must keep the same field order. The two lambdas are
 * never written, so a copy rebuilt through CREATOR has null onGranted and onDenied.
 */
package com.welsato.parent.module.permission

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.android.h.parent.R

data class PermissionConfig(
    var permissions: ArrayList<String> = ArrayList<String>(),
    var showRationaleDialog: Boolean = true,
    var deniedMessage: String = "授权失败",
    var dialogLayoutId: Int = R.layout.permission_dialog_setting,
    var positiveId: Int = R.id.fbSetting,
    var negativeId: Int = R.id.fbCancel,
    var cancelId: Int = R.id.fl_cancel,
    var dialogContentId: Int = R.id.tvContent,
    var isCallOnStart: Boolean = false,
    var onGranted: (() -> Unit)? = null,
    var onDenied: ((PermissionResult) -> Unit)? = null
) : Parcelable {
    /**
     * Reads in the exact order writeToParcel writes: the list, the rationale flag byte, the
     * message, five ids, then the start flag byte. The two callbacks fall back to their null
     * defaults.
     */
    constructor(parcel: Parcel) : this(
        parcel.createStringArrayList()!!,
        parcel.readByte() != 0.toByte(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readByte() != 0.toByte()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // When the proxy reports isSupported, the method returns before writing, so the parcel is
        // left unchanged.
        if (PatchProxy.proxy(arrayOf<Any>(parcel, java.lang.Integer.valueOf(flags)), this, changeQuickRedirect, false, 23402).isSupported) {
            return
        }
        parcel.writeStringList(permissions)
        // Booleans go out as a single byte, 1 or 0, and any nonzero byte is read back as true.
        parcel.writeByte(if (showRationaleDialog) 1.toByte() else 0.toByte())
        parcel.writeString(deniedMessage)
        parcel.writeInt(dialogLayoutId)
        parcel.writeInt(positiveId)
        parcel.writeInt(negativeId)
        parcel.writeInt(cancelId)
        parcel.writeInt(dialogContentId)
        parcel.writeByte(if (isCallOnStart) 1.toByte() else 0.toByte())
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmField
        val CREATOR: Parcelable.Creator<PermissionConfig> = CREATOR()
    }

    class CREATOR : Parcelable.Creator<PermissionConfig> {

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        override fun createFromParcel(parcel: Parcel): PermissionConfig {
            // If the proxy reports isSupported, its result is returned in place of an instance
            // built from the parcel.
            val proxy = PatchProxy.proxy(arrayOf<Any>(parcel), this, changeQuickRedirect, false, 23396)
            if (proxy.isSupported) {
                return proxy.result as PermissionConfig
            }
            return PermissionConfig(parcel)
        }

        override fun newArray(size: Int): Array<PermissionConfig?> {
            return arrayOfNulls(size)
        }
    }


}
