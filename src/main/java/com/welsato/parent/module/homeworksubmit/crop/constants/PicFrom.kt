/*
 * Marks where a picture came from and parcels the value as its constant name, which PicFromCreator
 * turns back into a constant with valueOf.
 */
package com.welsato.parent.module.homeworksubmit.crop.constants

import android.os.Parcel
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

enum class PicFrom: android.os.Parcelable {
    CAMERA,
    GALLERY,
    DEFAULT;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(dest, flags), this, changeQuickRedirect, false, 21644).isSupported) {
            return
        }
        // Only the name goes into the parcel; flags are not used.
        dest.writeString(name)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
        @JvmField
        val CREATOR: android.os.Parcelable.Creator<PicFrom?> = PicFromCreator()
    }
}
