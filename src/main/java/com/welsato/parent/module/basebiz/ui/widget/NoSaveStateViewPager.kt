/*
 * A view pager that can skip restoring its saved page state for one restore. When needRestoreState
 * is false, onRestoreInstanceState passes on only the superclass part of the saved state and then
 * sets the flag back to true, so later restores are full again.
 */
package com.welsato.parent.module.basebiz.ui.widget

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.ss.android.common.ui.view.SSViewPager

class NoSaveStateViewPager @JvmOverloads constructor(context: Context,
                                                     attrs: AttributeSet? = null)
    : SSViewPager(context, attrs) {
    private var needRestoreState = true

    /**
     * Only the next restore is affected, so call this before that restore happens.
     */
    fun setNeedRestoreState(needRestoreState: Boolean) {
        this.needRestoreState = needRestoreState
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (PatchProxy.proxy(arrayOf<Any?>(state), this, changeQuickRedirect, false, 11576).isSupported) {
            return
        }
        if (needRestoreState) {
            super.onRestoreInstanceState(state)
        } else {
            var ss: SavedState? = null
            // Any state that is not a SavedState leaves ss null, and null is then passed to the
            // superclass.
            if (state != null && state is SavedState) {
                ss = state
            }
            super.onRestoreInstanceState(ss?.superState)
            needRestoreState = true
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
