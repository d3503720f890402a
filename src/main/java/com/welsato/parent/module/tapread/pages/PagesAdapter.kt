/*
 * Binds each PageItem to a grid cell by loading its image, writing its page number and aligning
 * the image according to its column.
 */
package com.welsato.parent.module.tapread.pages

import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.welsato.android.h.parent.R
import com.welsato.common.base.NCAppContext

/**
 * 书本详情页封面足迹适配器
 *
 */
class PagesAdapter : BaseQuickAdapter<PageItem, BaseViewHolder>(R.layout.tapread_item_page) {
    override fun convert(helper: BaseViewHolder, item: PageItem) {
        helper.getView<SimpleDraweeView>(R.id.iv_cover_img).apply {
            setImageURI(item.imgUrl)

            helper.setText(
                R.id.tv_page_no,
                if (item.pageRealNo < 0) {
                    ""
                } else {
                    NCAppContext.getAppContext()
                        .getString(R.string.tapread_book_detail_item_page_no, item.pageRealNo)
                }
            )

            val param = this.layoutParams
            if (param is ConstraintLayout.LayoutParams) {
                // 按列做 left|center_horizontal|right 对齐
                param.horizontalBias = ((helper.adapterPosition - this@PagesAdapter.headerLayoutCount) % 3) * 0.5f
                // Assigned back so the view applies the changed bias.
                this.layoutParams = param
            }
        }
    }
}
