/*
 * Rebuilds a Direction from the name string that Direction.writeToParcel writes, so the two must
 * stay in step.
 */
package com.welsato.parent.module.homeworksubmit.crop.constants

import android.os.Parcel
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class DirectionCreator : android.os.Parcelable.Creator<Direction?> {
    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }

    override fun createFromParcel(source: Parcel): Direction? {
        val proxy = PatchProxy.proxy(arrayOf<Any?>(source), this, patchRedirect, false, 21637)
        // A null string throws at !!, and a name matching no constant makes valueOf throw.
        return (if (proxy.isSupported) proxy.result else Direction.valueOf(source.readString()!!)) as Direction?
    }

    override fun newArray(size: Int): Array<Direction?> {
        return arrayOfNulls(size)
    }
}
