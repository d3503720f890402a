/*
 * A view pager that can be told to skip its own saved state for the next restore while still
 * restoring the base view state beneath it. Call setNeedRestoreState(false) before the state is
 * restored; onRestoreInstanceState then passes only the superState upward and sets the flag back
 * to true.
 */
package com.welsato.parent.module.basebiz.widget

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.ss.android.common.ui.view.SSViewPager

/**
 * 默认情况下，ViewPager会帮忙保留状态
 */
class NoSaveStateViewPager @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null

) : SSViewPager(context, attrs) {
    companion object {
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    private var needRestoreState = true

    fun setNeedRestoreState(need: Boolean) {
        needRestoreState = need
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (PatchProxy.proxy(arrayOf(state),this,changeQuickRedirect,false,13172).isSupported){
            return
        }
        if (needRestoreState) {
            super.onRestoreInstanceState(state)
        } else {
            // Only the ViewPager.SavedState layer is dropped; a state of any other type becomes
            // null here.
            super.onRestoreInstanceState((state as? ViewPager.SavedState)?.superState)
            // Reset so the skip applies to a single restore.
            needRestoreState = true
        }
    }
}
