/*
 * Binds each dictation job to one row of the list layout. The row shows the job's word count
 * through a formatted string resource and the creation time that was formatted beforehand.
 * Load-more support comes from the LoadMoreModule interface.
 */
package com.welsato.parent.module.dictationtool.childtask

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welsato.android.h.parent.R
import com.welsato.common.base.NCAppContext

class ChildListenTaskAdapter :
    BaseQuickAdapter<WrapperDictationUserJob, BaseViewHolder>(R.layout.dictationtool_list_child_listen_task),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: WrapperDictationUserJob) {
        holder.convertItem(item)
    }


    private fun BaseViewHolder.convertItem(item: WrapperDictationUserJob) {
        // The count string is resolved with the application context, not the holder's view
        // context.
        setText(R.id.tv_num,
            NCAppContext.getAppContext().getString(R.string.dictationtool_child_task_item_content_num,
                item.job.wordCount))
            .setText(R.id.tv_time, item.formatTimeStr)
    }

}
