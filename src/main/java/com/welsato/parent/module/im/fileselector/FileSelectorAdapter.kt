/*
 * Binds FileModel items to the file selector row layout: the name, a size string rounded to KB or
 * MB, and a checkbox and icon that show whether the row is selected and whether it may be
 * selected. Full binds go through bindItem and payload binds go through bindItemWithPayloads. Both
 * end in updateSelectionState, so a partial refresh redraws only the selection visuals and the
 * enabled state of the text, not the name or size. Every method first passes its arguments to
 * PatchProxy and returns early when the proxy reports the call as supported.
 */
package com.welsato.parent.module.im.fileselector

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welsato.android.h.parent.R
import com.welsato.parent.module.im.fileselector.filemodel.FileModel

class FileSelectorAdapter :
    BaseQuickAdapter<FileModel, BaseViewHolder>(R.layout.dali_im_file_selector_item) {

    companion object {
        /**
         * Shared by all instances and passed to every PatchProxy.proxy call in this class.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun convert(holder: BaseViewHolder, item: FileModel) {
        bindItem(holder, item)
    }

    override fun convert(holder: BaseViewHolder, item: FileModel, payloads: List<Any>) {
        bindItemWithPayloads(holder, item, payloads)
    }

    fun bindItem(holder: BaseViewHolder, model: FileModel) {
        if (PatchProxy.proxy(
                arrayOf<Any>(
                    holder, model
                ), this, changeQuickRedirect, false, 21733
            ).isSupported
        ) {
            return
        }
        holder.setText(R.id.tv_file_name, model.title)
            .setText(R.id.tv_file_size, formatSize(model.size))
        updateSelectionState(holder, model)
    }

    fun bindItemWithPayloads(holder: BaseViewHolder, model: FileModel, payloads: List<Any>) {
        if (PatchProxy.proxy(
                arrayOf<Any>(
                    holder, model, payloads
                ), this, changeQuickRedirect, false, 21732
            ).isSupported
        ) {
            return
        }
        // The selection drawables and the enabled state of the text are reapplied after the super
        // call for any payload list, including an empty one.
        super.convert(holder, model, payloads)
        updateSelectionState(holder, model)
    }

    private fun updateSelectionState(holder: BaseViewHolder, model: FileModel) {
        if (PatchProxy.proxy(
                arrayOf<Any>(
                    holder, model
                ), this, changeQuickRedirect, false, 21730
            ).isSupported
        ) {
            return
        }
        // A disabled row shows the greyed icon and the cannot-choose mark, whatever isSelect
        // holds.
        if (model.isSelectEnable) {
            if (model.isSelect) {
                holder.setImageResource(R.id.iv_choose, R.drawable.dali_im_media_selected)
            } else {
                holder.setImageResource(R.id.iv_choose, R.drawable.dali_im_file_unselected)
            }
            holder.setImageResource(R.id.iv_file_icon, R.drawable.dali_im_icon_pdf)
        } else {
            holder.setImageResource(R.id.iv_file_icon, R.drawable.dali_im_icon_pdf_cannot)
                .setImageResource(R.id.iv_choose, R.drawable.dali_im_cannot_choose)
        }
        holder.setEnabled(R.id.tv_file_name, model.isSelectEnable)
        holder.setEnabled(R.id.tv_file_size, model.isSelectEnable)
    }

    private fun formatSize(fileSize: Long): String {
        val result = PatchProxy.proxy(
            arrayOf<Any>(fileSize), this,
            changeQuickRedirect, false, 21731
        )
        if (result.isSupported) {
            return result.result as String
        }
        // Integer division drops the remainder. 500 bytes gives 0 and shows as 1 KB, 2048 bytes
        // shows as 2 KB, and 5242880 bytes gives 5120 KB, which becomes 5.0 MB. 1100000 bytes
        // gives 1074 KB and prints as 1.0 MB. The decimal mark follows the default locale.
        var size = fileSize / 1024
        return "" + if (size == 0L) {
            "1 KB"
        } else if (size < 1024) {
            size.toString() + " KB"
        } else {
            //保留一位小数
            String.format("%.1f MB", 1.0 * size / 1024)
        }
    }
}
