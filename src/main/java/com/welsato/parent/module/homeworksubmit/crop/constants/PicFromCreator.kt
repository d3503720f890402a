/*
 * Turns the name string written by PicFrom.writeToParcel back into a PicFrom, and allocates arrays
 * for parcelled lists.
 */
package com.welsato.parent.module.homeworksubmit.crop.constants

import android.os.Parcel
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class PicFromCreator : android.os.Parcelable.Creator<PicFrom?> {
    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }

    override fun createFromParcel(source: Parcel): PicFrom? {
        val proxy = PatchProxy.proxy(arrayOf<Any?>(source), this, patchRedirect, false, 21641)
        // A null string throws at !!, and a name with no matching constant makes valueOf throw.
        return (if (proxy.isSupported) proxy.result else PicFrom.valueOf(source.readString()!!)) as PicFrom?
    }

    override fun newArray(size: Int): Array<PicFrom?> {
        return arrayOfNulls(size)
    }
}
