/*
 * Turns each PublishTagUiStateItem from the tag view model's uiState into the visibility of the
 * fragment's add entry and tag detail views. TagFragment passes it to collect, so emit runs inside
 * that fragment's view-lifecycle coroutine and reads views through requireView.
 */
package com.welsato.parent.plugin.publish.tag

import android.view.View
import android.widget.TextView
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.android.h.parent.R
import kotlinx.coroutines.flow.FlowCollector

/**
 * 收集界面状态：根据是否已选标签切换添加入口和标签详情
 */
class TagStateCollector
constructor(private val fragment: TagFragment) : FlowCollector<PublishTagUiState.PublishTagUiStateItem> {
    override suspend fun emit(value: PublishTagUiState.PublishTagUiStateItem) {
        if (PatchProxy.proxy(arrayOf<Any?>(value), this, TagStateCollector.changeQuickRedirect, false, 31727).isSupported) {
            return
        }
        // Both views are set on every emit, so after any state exactly one of cl_add_tag and
        // cl_tag_detail is visible.
        if (value.selectedTag != null) {
            fragment.requireView().findViewById<View>(R.id.cl_add_tag).visibility = View.GONE
            fragment.requireView().findViewById<View>(R.id.cl_tag_detail).visibility = View.VISIBLE
            fragment.requireView().findViewById<TextView>(R.id.tv_tag_content).text =
                value.selectedTag.name
        } else {
            fragment.requireView().findViewById<View>(R.id.cl_add_tag).visibility = View.VISIBLE
            fragment.requireView().findViewById<View>(R.id.cl_tag_detail).visibility = View.GONE
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
